/*
 * Drives a list of chapter cards that move between three states: idle, downloading and downloaded.
 * onBindViewHolder picks the state from each ChapterItem's isDownloaded and isAvailable flags. A
 * tap on a card's main button goes through the holder's onClick to startDownload, which marks the
 * item as downloading, rebinds it and starts DownloadService with a DownloadResultReceiver. The
 * receiver writes byte counts and percent back into the same chapterModels list and rebinds the
 * card, so that list holds the state the bind step reads. Delete, online and finished events go to
 * the ChapterListener.
 */
package com.fenvobex.ncertsolutions.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.StringDecoder;
import com.fenvobex.ncertsolutions.AppUtilsKt;
import com.fenvobex.ncertsolutions.Constants;
import com.fenvobex.ncertsolutions.DownloadService;
import com.fenvobex.ncertsolutions.R;
import com.fenvobex.ncertsolutions.binding.ChapterCardBinding;
import com.fenvobex.ncertsolutions.chapter.ChapterItem;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public final class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {

    /**
     * One shared instance serves every card, as the formatter keeps no state and its constructor
     * is private.
     */
    public static final FileSizeFormatter fileSizeFormatter = new FileSizeFormatter();

    private final Context context;
    private final ChapterListener listener;
    /**
     * The list is kept as passed in, not copied. The bind step and the download receiver both read
     * and write items by position, so positions must match the list order.
     */
    private final List<ChapterItem> chapterModels;
    /**
     * Both fields start empty and are set once in the constructor. startDownload uses bookTitle in
     * the saved file path and bookPath in the download URL.
     */
    private String bookTitle = "";
    private String bookPath = "";
    /**
     * Sent as the payload of the progress-only rebinds the receiver asks for.
     */
    private final String payloadName = "PAYLOAD_NAME";

    public ChapterAdapter(ArrayList<ChapterItem> chapterModels, String booktitle, String bookpath,
                          Context context, ChapterListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.chapterModels = chapterModels;
        bookPath = bookpath;
        bookTitle = booktitle;
    }

    public final String getPayloadName() {
        return payloadName;
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        holder.getChapterNumber().setText(chapterModels.get(position).getLabel());
        // Pinned chapters show their name in red.
        if (chapterModels.get(position).isPinned()) {
            holder.getChapterName().setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark));
        } else {
            // The number's colour is never changed, so it gives the card's own text colour back.
            holder.getChapterName().setTextColor(holder.getChapterNumber().getTextColors());
        }
        holder.getChapterName().setText(chapterModels.get(position).getPath());
        if (chapterModels.get(position).isDownloaded()) {
            holder.getDownloadedText().setText(" ");
            holder.getProgressBar().setVisibility(View.GONE);
            holder.getOnlineButton().setVisibility(View.GONE);
            holder.getDownloadButton().setBackgroundColor(ContextCompat.getColor(context, R.color.lightgreen500));
            holder.getDownloadButton().setText("Read Solution ");
            holder.getDeleteButton().setVisibility(View.GONE);
            holder.getDownloadButton().setEnabled(true);
            holder.getCancelButton().setVisibility(View.GONE);
            holder.getDownloadButton().setVisibility(View.VISIBLE);
            holder.getDownloadedText().setVisibility(View.GONE);
            // The model's progress counters are cleared once the file is on disk, so a later
            // download of the same item starts with the spinning bar.
            chapterModels.get(position).setProgressPercent(0);
            chapterModels.get(position).setDownloadedBytes(0);
        } else if (chapterModels.get(position).isAvailable()) {
            holder.getOnlineButton().setVisibility(View.GONE);
            holder.getProgressBar().setVisibility(View.VISIBLE);
            // A percentage of 0 means no progress has been reported yet, so the bar spins instead
            // of showing a value.
            if (chapterModels.get(position).getProgressPercent() != 0) {
                // For 512000 of 2048000 bytes this reads "512.0 kB/2.0 MB", in SI units.
                holder.getDownloadedText().setText(fileSizeFormatter.format(
                        chapterModels.get(position).getDownloadedBytes(), true)
                        + "/" + fileSizeFormatter.format(chapterModels.get(position)
                        .getFileLength(), true));
                holder.getProgressBar().invalidate();
                // Indeterminate mode is switched off first because a bar in that mode ignores
                // setProgress and keeps spinning.
                holder.getProgressBar().setIndeterminate(false);
                holder.getProgressBar().setProgress(chapterModels.get(position).getProgressPercent());
            } else {
                holder.getDownloadedText().setText("Downloading...");
                holder.getProgressBar().setIndeterminate(true);
            }
            holder.getDownloadButton().setVisibility(View.GONE);
            holder.getDeleteButton().setVisibility(View.GONE);
            holder.getDownloadButton().setEnabled(false);
            holder.getCancelButton().setVisibility(View.GONE);
            holder.getDownloadedText().setVisibility(View.VISIBLE);
        } else {
            // The labels are reset, as a recycled card may still read "Read Solution ".
            holder.getDownloadButton().setText(context.getResources().getString(R.string.download));
            holder.getOnlineButton().setText(context.getResources().getString(R.string.online));
            holder.getOnlineButton().setVisibility(View.VISIBLE);
            // mutate() gives this button its own drawable, so the colour filter does not carry
            // over to other views that share the same background.
            holder.getDownloadButton().getBackground().mutate().setColorFilter(
                    ContextCompat.getColor(context, R.color.colorPrimary),
                    PorterDuff.Mode.MULTIPLY);
            holder.getDeleteButton().setVisibility(View.GONE);
            holder.getDownloadButton().setEnabled(true);
            holder.getCancelButton().setVisibility(View.GONE);
            holder.getDownloadedText().setText(" ");
            holder.getProgressBar().setVisibility(View.GONE);
            holder.getDownloadButton().setVisibility(View.VISIBLE);
            holder.getDownloadedText().setVisibility(View.GONE);
        }
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChapterCardBinding viewBinding = ChapterCardBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChapterViewHolder(viewBinding);
    }

    @Override
    public int getItemCount() {
        return chapterModels.size();
    }

    /**
     * Implemented by the hosting screen. Every call carries the adapter position of the card.
     */
    public interface ChapterListener {
        /**
         * Called on every tap of the main button before any state check, so it also fires for
         * chapters that are already downloaded.
         */
        void onChapterButtonClick(View view, int position);

        void onDeleteClick(View view, int position);

        void onOnlineButtonClick(View view, int position);

        /**
         * Called once the receiver sees 100 percent, after the item has been marked downloaded and
         * rebound.
         */
        void onDownloadFinished(int position);
    }

    /**
     * Keeps the card's views from the binding and routes their clicks by view id.
     */
    public final class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView chapterName;
        private TextView chapterNumber;
        private MaterialButton downloadButton;
        private ImageView deleteButton;
        private ImageView cancelButton;
        private ProgressBar progressBar;
        private TextView downloadedText;
        private MaterialButton onlineButton;

        public final MaterialButton getDownloadButton() {
            return downloadButton;
        }

        public final MaterialButton getOnlineButton() {
            return onlineButton;
        }

        public final ImageView getCancelButton() {
            return cancelButton;
        }

        public final TextView getChapterName() {
            return chapterName;
        }

        public final TextView getChapterNumber() {
            return chapterNumber;
        }

        public final ImageView getDeleteButton() {
            return deleteButton;
        }

        public final ProgressBar getProgressBar() {
            return progressBar;
        }

        public final TextView getDownloadedText() {
            return downloadedText;
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                switch (view.getId()) {
                    case R.id.button_text:
                        startDownload(view, position);
                        break;
                    case R.id.deletebtn:
                        listener.onDeleteClick(view, position);
                        break;
                    case R.id.button_text_online:
                        listener.onOnlineButtonClick(view, position);
                        break;
                    default:
                        break;
                }
            }
        }

        public ChapterViewHolder(ChapterCardBinding viewBinding) {
            super(viewBinding.getRoot());
            chapterName = viewBinding.chapterName;
            chapterNumber = viewBinding.chapterNumber;
            downloadButton = viewBinding.buttonText;
            deleteButton = viewBinding.deleteButton;
            cancelButton = viewBinding.cancelButton;
            progressBar = viewBinding.progressBar;
            downloadedText = viewBinding.textDownloaded;
            onlineButton = viewBinding.buttonTextOnline;
            // The bar starts spinning, and the bind step only turns that off once a nonzero
            // percent arrives.
            progressBar.setIndeterminate(true);
            downloadButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            chapterName.setOnClickListener(this);
            chapterNumber.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            onlineButton.setOnClickListener(this);
            // Lifts all main-thread restrictions
            StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder();
            builder.permitAll();
            StrictMode.setThreadPolicy(builder.build());
        }

        /**
         * The steps run in a fixed order: tell the listener, stop for downloaded chapters, check
         * the network, then build the request. Without a connection a toast is shown and the
         * button stays enabled, so the user can tap again.
         */
        private void startDownload(View view, int position) {
            listener.onChapterButtonClick(view, position);
            if (!chapterModels.get(position).isDownloaded()) {
                if (!AppUtilsKt.isNetworkAvailable(context)) {
                    AppUtilsKt.toast(context, "Please connect to Internet to Download");
                    return;
                }
                // The clicked view is this button itself, so the lookup returns it. Disabling it
                // blocks a second tap before the rebind hides it.
                View button = view.findViewById(R.id.button_text);
                button.setEnabled(false);
                Intent intent = new Intent(context, DownloadService.class);
                // Path is prefix + title + "/" + file. For example, title "Maths" and file
                // "ch1.pdf" give prefix + "Maths/ch1.pdf".
                intent.putExtra(StringDecoder.decode(6187878445823667041L),
                        Constants.INSTANCE.getChapterFolderPrefix() + bookTitle
                                + "/" + chapterModels.get(position).getFileName());
                // The URL joins the server URL, bookPath, the item's folder and the file name with
                // no separator added, so bookPath and folder must carry their own slashes: server
                // + "b/" + "c1/" + "ch1.pdf" gives server + "b/c1/ch1.pdf".
                intent.putExtra(
                        Constants.INSTANCE.getUrlExtraKey(),
                        Constants.INSTANCE.getServerUrl() + bookPath + chapterModels.get(position).getFolder()
                                + chapterModels.get(position).getFileName());
                // The position goes out with the request and comes back in each result bundle,
                // which is where the receiver reads it.
                intent.putExtra(Constants.chapterPositionKey, position);
                // new Handler() binds to the looper of the thread making this call, the UI thread
                // for a click. Results are therefore delivered there and may touch views and the
                // list.
                intent.putExtra(StringDecoder.decode(6187878840960658273L), new DownloadResultReceiver(new Handler(), position));
                for (int i = 0; i < chapterModels.size(); i++) {
                    chapterModels.get(i).isAvailable();
                }
                // Marking the item available before the service starts makes the rebind show the
                // progress layout at once.
                chapterModels.get(position).setAvailable(true);
                notifyItemChanged(position);
                context.startService(intent);
            }
        }

        /**
         * Receives progress and completion updates from {@link DownloadService}.
         */
        private final class DownloadResultReceiver extends ResultReceiver {

            public DownloadResultReceiver(Handler handler, int position) {
                super(handler);
            }

            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                if (resultCode == DownloadService.Companion.getResultCode()) {
                    int percent = resultData.getInt(Constants.INSTANCE.getChapterFolderPrefix());
                    int chapterPosition = resultData.getInt(Constants.chapterPositionKey);
                    chapterModels.get(chapterPosition).setDownloadedBytes(resultData.getInt(Constants.downloadedBytesKey));
                    chapterModels.get(chapterPosition).setFileLength(resultData.getInt(Constants.fileLengthKey));
                    chapterModels.get(chapterPosition).setProgressPercent(percent);
                    notifyItemChanged(chapterPosition, getPayloadName());
                    // At exactly 100 the item moves from downloading to downloaded, gets a full
                    // rebind to the Read Solution layout, and the message check below is skipped.
                    if (percent == 100) {
                        chapterModels.get(chapterPosition).setAvailable(false);
                        chapterModels.get(chapterPosition).setDownloaded(true);
                        notifyItemChanged(chapterPosition);
                        listener.onDownloadFinished(chapterPosition);
                        return;
                    }
                    // A message string in the bundle is shown as a toast. The item then drops back
                    // to the idle layout with its download button and is marked highlighted.
                    if (resultData.getString(StringDecoder.decode(6187878424348830561L)) != null) {
                        AppUtilsKt.toast(context, String.valueOf(resultData.getString(StringDecoder.decode(6187878424348830561L))));
                        chapterModels.get(chapterPosition).setAvailable(false);
                        chapterModels.get(chapterPosition).setHighlighted(true);
                        notifyItemChanged(chapterPosition);
                    }
                }
            }
        }
    }

    public static final class FileSizeFormatter {

        private FileSizeFormatter() {
        }

        /**
         * Formats a byte count with one decimal, in SI units (base 1000, "kB") or binary units
         * (base 1024, "KiB"). For example, 1500 with si gives "1.5 kB", and 2048 without si gives
         * "2.0 KiB". Any size below the unit, including 0 and negatives, prints as plain bytes,
         * such as "999 B".
         */
        public final String format(long size, boolean si) {
            int unit = si ? 1000 : 1024;
            if (size < unit) return size + " B";
            // exp is the floor of the logarithm in the chosen base. For any long from the unit
            // upward it stays between 1 and 6, so charAt(exp - 1) stays within the six prefix
            // letters.
            int exp = (int) (Math.log(size) / Math.log(unit));
            String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
            // String.format uses the default locale, so the decimal mark may be a comma.
            return String.format(
                    "%.1f %sB", size / Math.pow(unit, exp), pre);
        }
    }
}
