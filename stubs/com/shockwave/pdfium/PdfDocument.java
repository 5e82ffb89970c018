/*
 * Stand-in for the PDF renderer's document (see PdfiumCore): the open PDFBox document with its
 * renderer, and the holders of its information, its outline entries and its links.
 */
package com.shockwave.pdfium;

import android.graphics.RectF;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.util.List;

public class PdfDocument {
    final PDDocument document;
    final PDFRenderer renderer;

    PdfDocument(PDDocument document) {
        this.document = document;
        this.renderer = new PDFRenderer(document);
    }

    /**
     * This holds only the title and author, whereas the library's Meta also gives the subject,
     * keywords, creator, producer and dates.
     */
    public static class Meta {
        private final String title;
        private final String author;

        Meta(String title, String author) {
            this.title = title;
            this.author = author;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }
    }

    /** An entry of the outline: its title, the index of its page (-1 when it has none), its entries. */
    public static class Bookmark {
        private final String title;
        private final long pageIdx;
        private final List<Bookmark> children;

        Bookmark(String title, long pageIdx, List<Bookmark> children) {
            this.title = title;
            this.pageIdx = pageIdx;
            this.children = children;
        }

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }

        /**
         * There is no hasChildren here, unlike the library's Bookmark, so callers test this list
         * for emptiness instead.
         */
        public List<Bookmark> getChildren() {
            return children;
        }
    }

    /** A link of a page: its bounds in page coordinates, and the page or address it leads to. */
    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
