/*
 * Binds a list of ActivityLink items to image cards. Each card shows the item's label and has
 * Glide load its image resource, centre-cropped. Holders make the whole card clickable and hand
 * each tap, with the adapter position, the image view and a list owned by that holder, to one
 * OnMainImageClickListener.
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
import com.fenvobex.ncertsolutions.binding.MainCardImageBinding;
import com.fenvobex.ncertsolutions.chapter.ActivityLink;

import java.util.ArrayList;
import java.util.List;

public final class MainImageAdapter extends RecyclerView.Adapter<MainImageAdapter.MainImageViewHolder> {

    private final List<ActivityLink> mainModels;

    private final Context context;

    private final OnMainImageClickListener listener;

    public final class MainImageViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private TextView titleView;
        private ImageView imageView;
        /**
         * Owned by the holder rather than by an item, so its contents follow the view as it is
         * reused for other positions.
         */
        private ArrayList<Integer> selectedIds = new ArrayList<>();

        public MainImageViewHolder(@NonNull MainCardImageBinding viewBinding) {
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
            // The position goes out unchecked, so a tap during removal can report NO_POSITION
            // (-1).
            int position = this.getAdapterPosition();
            listener.onItemClick(view, position, this.imageView, selectedIds);
        }
    }

    public MainImageAdapter(@NonNull ArrayList<ActivityLink> mainModels, @NonNull Context context
            , @NonNull OnMainImageClickListener listener) {
        super();

        this.context = context;
        this.listener = listener;
        // The list is stored as given, and getItemCount reads its size on each call.
        this.mainModels = mainModels;
    }

    @Override
    public void onBindViewHolder(@NonNull MainImageViewHolder viewHolder, int position) {
        viewHolder.getTitleView().setText(mainModels.get(position).getLabel());
        // Unlike MainCardAdapter, there is no zero check on the image here, so every item triggers
        // a load.
        Glide.with(context).load(this.mainModels.get(position).getImageResource())
                .centerCrop()
                .into(viewHolder.getImageView());
    }

    @NonNull
    @Override
    public MainImageAdapter.MainImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without being attached, as RecyclerView adds the card to the parent itself.
        MainCardImageBinding viewBinding = MainCardImageBinding
                .inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
        return new MainImageViewHolder(viewBinding);
    }

    @Override
    public int getItemCount() {
        return this.mainModels.size();
    }

    public interface OnMainImageClickListener {
        /**
         * Receives the tapped card's view, position, image view and the holder's own selectedIds
         * list.
         */
        void onItemClick(@NonNull View view, int position, ImageView imageView, ArrayList<Integer> selectedIds);
    }
}
