/*
 * Reuses PdfActivity unchanged except for the source. It reads a file under filesDir at chapter
 * folder prefix + title extra + "/" + file name, so both extras must be present.
 */
package com.fenvobex.ncertsolutions;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

/**
 * Shows a downloaded chapter: the copy that DownloadService wrote into the book's folder, the one
 * Chap7Activity looks in.
 */
public final class PdfActivityOnline extends PdfActivity {
    @Override
    protected PDFView.Configurator openChapter(PDFView pdfView, String fileName) {
        return pdfView.fromFile(new File(getFilesDir(), Constants.INSTANCE.getChapterFolderPrefix()
                + getIntent().getStringExtra(Constants.INSTANCE.getTitleExtraKey()) + "/" + fileName));
    }
}
