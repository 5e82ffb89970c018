/*
 * Displays a chapter PDF with the barteksc PDFView and offers its table of contents in a bottom
 * sheet. onCreate applies the saved theme, sets up the toolbar and a hidden sheet, then asks
 * openChapter for a source and starts loading. Only the source differs between subclasses, and
 * PdfActivityOnline overrides that one method. A successful load calls showContents, which builds
 * the row adapter and raises the sheet. A load error is shown as a toast with the error's text.
 */
package com.fenvobex.ncertsolutions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.ncertsolutions.binding.ActivityPdfBinding;
import com.fenvobex.ncertsolutions.binding.BottomSheetRecyclerBinding;
import com.fenvobex.ncertsolutions.chapter.ChapterHelper;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.shockwave.pdfium.PdfDocument;

import java.util.List;

/**
 * Shows a bundled chapter, the asset named by the file name extra, in the PDF view. Once the
 * document is loaded, the bottom sheet lists its contents and a tap on a row goes to that page.
 * PdfActivityOnline shows a downloaded chapter the same way.
 */
public class PdfActivity extends AppCompatActivity {

    /**
     * Both fields are set in onCreate. The load callback and the row clicks read them later, and
     * those only run after onCreate has finished.
     */
    private ActivityPdfBinding binding;
    private BottomSheetBehavior<View> sheetBehavior;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Same rule as the other screens: the colour theme is applied only when the flag is false,
        // and before super.onCreate.
        if (!this.getSharedPreferences(Constants.INSTANCE.getNightModePrefsName(), Context.MODE_PRIVATE)
                .getBoolean(Constants.INSTANCE.getNightModeKey(), false)) {
            // The int is the swatch position saved by AppActions.showColorChooser, or 0 when none
            // was stored.
            ChapterHelper.applyTheme(this,
                    this.getSharedPreferences(Constants.INSTANCE.getThemePrefsName(),
                            Context.MODE_PRIVATE).getInt(Constants.INSTANCE.getThemeColorKey(), 0));
        }

        super.onCreate(savedInstanceState);
        binding = ActivityPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra(Constants.INSTANCE.getChapterTitleExtraKey()));
        }
        // The arrow finishes the screen instead of navigating up, so it acts like back.
        binding.toolbar.setNavigationOnClickListener(view -> finish());

        // The sheet stays hidden until the contents are known.
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.bottomSheet.closeBtn.setOnClickListener(
                view -> sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));
        binding.bottomSheet.recyclerViewSheet.setLayoutManager(new LinearLayoutManager(this));

        // load starts parsing. The page count passed to onLoad goes unused because showContents
        // reads the table of contents from the view itself.
        openChapter(binding.pdfView, getIntent().getStringExtra(Constants.INSTANCE.getFileNameExtraKey()))
                .onLoad(pageCount -> showContents())
                .onError(error -> AppUtilsKt.toast(this, error.toString()))
                .load();
    }

    /**
     * The chapter's source for the PDF view: here the asset named by the file name.
     */
    protected PDFView.Configurator openChapter(PDFView pdfView, String fileName) {
        // The name is resolved against the assets root, so it must match a bundled asset path
        // exactly.
        return pdfView.fromAsset(fileName);
    }

    private void showContents() {
        // Each entry of the returned list gets one row, showing its title.
        binding.bottomSheet.recyclerViewSheet.setAdapter(
                new ContentsAdapter(binding.pdfView.getTableOfContents()));
        // Collapsed rather than expanded, so the sheet peeks over the page without covering it.
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * An inner, non-static class, so rows can reach the activity's binding and sheetBehavior.
     */
    private final class ContentsAdapter extends RecyclerView.Adapter<ContentsAdapter.RowHolder> {
        private final List<PdfDocument.Bookmark> contents;

        ContentsAdapter(List<PdfDocument.Bookmark> contents) {
            this.contents = contents;
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(BottomSheetRecyclerBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            holder.row.mainText.setText(contents.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return contents.size();
        }

        final class RowHolder extends RecyclerView.ViewHolder {
            final BottomSheetRecyclerBinding row;

            RowHolder(BottomSheetRecyclerBinding row) {
                super(row.getRoot());
                this.row = row;
                row.cardView.setOnClickListener(view -> {
                    // The position is read at tap time, so a recycled holder jumps to the row it
                    // now shows. The bookmark's page index is a long and is narrowed for jumpTo.
                    binding.pdfView.jumpTo((int) contents.get(getAdapterPosition()).getPageIdx());
                    sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                });
            }
        }
    }
}
