/*
 * Shows one card per ActivityLink in a list and hands the meaning of a tap to the caller. Each
 * holder makes its whole card view the click target. On a tap it sends its current adapter
 * position, its image view and its own selectedIds list, and the listener decides what happens
 * next.
 */
package com.fenvobex.ncertsolutions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvobex.ncertsolutions.binding.MainCardBinding;
import com.fenvobex.ncertsolutions.chapter.ActivityLink;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the main menu cards. Each card shows an ActivityLink label and, when its image
 * resource is non-zero, that image. Every tap goes to one listener.
 */
public final class MainCardAdapter extends RecyclerView.Adapter<MainCardAdapter.MainCardViewHolder> {

    private final List<ActivityLink> mainModels;

    private final Context context;

    private final OnMainCardClickListener listener;

    public final class MainCardViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private TextView titleView;
        private ImageView imageView;
        /**
         * This list belongs to the holder, not to an item. Holders are reused across positions, so
         * anything the listener stores in it follows the view.
         */
        private ArrayList<Integer> selectedIds = new ArrayList<>();

        public MainCardViewHolder(@NonNull MainCardBinding viewBinding) {
            super(viewBinding.getRoot());
            ImageView imageView = viewBinding.mainImage;
            this.imageView = imageView;
            TextView textView = viewBinding.mainText;
            this.titleView = textView;
            this.itemView.setOnClickListener(this);
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final ImageView getImageView() {
            return imageView;
        }

        public void onClick(@NonNull View view) {
            // The position is passed without a NO_POSITION check, so the listener may receive -1
            // for a holder that is being removed.
            int position = this.getAdapterPosition();
            listener.onItemClick(view, position, this.imageView, selectedIds);
        }
    }

    public MainCardAdapter(@NonNull List<? extends ActivityLink> mainModels, @NonNull Context context
            , @NonNull OnMainCardClickListener listener) {
        super();

        // This class only reads from the cast list and never adds to it, so items of any
        // ActivityLink subtype stay valid.
        this.mainModels = (List<ActivityLink>) mainModels;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MainCardViewHolder viewHolder, int position) {
        viewHolder.getTitleView().setText(this.mainModels.get(position).getLabel());
        // An image resource of 0 means no image is loaded for this card, and a reused card's
        // image is cleared.
        if (this.mainModels.get(position).getImageResource() != 0){
            Glide.with(context).load(this.mainModels.get(position).getImageResource())
                    .centerCrop()
                    .into(viewHolder.getImageView());
        } else {
            Glide.with(context).clear(viewHolder.getImageView());
        }
    }

    @NonNull
    @Override
    public MainCardAdapter.MainCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without being attached, as RecyclerView adds the card to the parent itself.
        MainCardBinding viewBinding = MainCardBinding
                .inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
        return new MainCardViewHolder(viewBinding);
    }

    @Override
    public int getItemCount() {
        return this.mainModels.size();
    }

    public interface OnMainCardClickListener {
        /**
         * selectedIds is the tapped holder's own list, passed by reference.
         */
        void onItemClick(@NonNull View view, int position, ImageView imageView, ArrayList<Integer> selectedIds);
    }
}
