/*
 * Stand-in for the PDF viewer's native renderer, whose Android-built libraries cannot load on a
 * desktop JVM. It has only the members that the viewer calls, and hands the work on to PDFBox:
 * it opens documents, measures pages at the display's density, draws them into bitmaps, and
 * reads their information, outline and links.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {
    private final int densityDpi;

    public PdfiumCore(Context context) {
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    /** Reads the whole document from the descriptor, which stays open for its owner. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // The bytes are copied at once, so closeDocument here never closes the descriptor, whereas
        // the library keeps the descriptor in the document and closes it there.
        return newDocument(new FileInputStream(fd.getFileDescriptor()).readAllBytes(), password);
    }

    public synchronized PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(Loader.loadPDF(data, password == null ? "" : password));
    }

    public synchronized int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    /** Pages need no opening here; checks that the page exists and returns its index. */
    public synchronized long openPage(PdfDocument doc, int pageIndex) {
        doc.document.getPage(pageIndex);
        // The library returns a native page pointer here, not the index.
        return pageIndex;
    }

    /** The page's size in pixels at the display's density, turned as the page says. */
    public synchronized Size getPageSize(PdfDocument doc, int pageIndex) {
        PDPage page = doc.document.getPage(pageIndex);
        int turn = turns(page, 0);
        float width = turnedWidth(page, turn), height = turnedHeight(page, turn);
        return new Size((int) (width * densityDpi / 72), (int) (height * densityDpi / 72));
    }

    /** Draws the page, scaled to sizeX x sizeY with its corner at startX, startY, into the bitmap. */
    public synchronized void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX,
                                              int startY, int sizeX, int sizeY, boolean annotations) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        // PDFBox clears the page with the background colour before drawing it.
        graphics.setBackground(Color.WHITE);
        graphics.clearRect(0, 0, width, height);
        graphics.translate(startX, startY);
        PDPage page = doc.document.getPage(pageIndex);
        int turn = turns(page, 0);
        doc.renderer.setAnnotationsFilter(annotation -> annotations);
        try {
            doc.renderer.renderPageToGraphics(pageIndex, graphics,
                    sizeX / turnedWidth(page, turn), sizeY / turnedHeight(page, turn));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            graphics.dispose();
        }
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }

    public synchronized void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
            // Nothing is written back; the document is gone either way.
        }
    }

    public synchronized PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        PDDocumentInformation information = doc.document.getDocumentInformation();
        return new PdfDocument.Meta(information.getTitle(), information.getAuthor());
    }

    public synchronized List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return entries(doc.document, doc.document.getDocumentCatalog().getDocumentOutline());
    }

    private static List<PdfDocument.Bookmark> entries(PDDocument document, PDOutlineNode node) {
        List<PdfDocument.Bookmark> entries = new ArrayList<>();
        if (node == null) {
            return entries;
        }
        for (PDOutlineItem item : node.children()) {
            int pageIdx;
            try {
                PDPage page = item.findDestinationPage(document);
                pageIdx = page == null ? -1 : document.getPages().indexOf(page);
            } catch (IOException e) {
                pageIdx = -1;
            }
            entries.add(new PdfDocument.Bookmark(item.getTitle(), pageIdx, entries(document, item)));
        }
        return entries;
    }

    /** The page's link annotations, with bounds in page coordinates (top above bottom). */
    public synchronized List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        List<PdfDocument.Link> links = new ArrayList<>();
        try {
            for (PDAnnotation annotation : doc.document.getPage(pageIndex).getAnnotations()) {
                if (!(annotation instanceof PDAnnotationLink)) {
                    continue;
                }
                PDAnnotationLink link = (PDAnnotationLink) annotation;
                PDRectangle rect = link.getRectangle();
                PDAction action = link.getAction();
                PDDestination destination = action instanceof PDActionGoTo
                        ? ((PDActionGoTo) action).getDestination() : link.getDestination();
                if (destination instanceof PDNamedDestination) {
                    destination = doc.document.getDocumentCatalog()
                            .findNamedDestinationPage((PDNamedDestination) destination);
                }
                Integer page = destination instanceof PDPageDestination
                        ? ((PDPageDestination) destination).retrievePageNumber() : null;
                links.add(new PdfDocument.Link(new RectF(rect.getLowerLeftX(), rect.getUpperRightY(),
                        rect.getUpperRightX(), rect.getLowerLeftY()), page == null || page < 0 ? null : page,
                        action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return links;
    }

    /**
     * Maps a rectangle in page coordinates to the area the page is drawn in (sizeX x sizeY at
     * startX, startY), with the page's own turn plus rotate quarter turns.
     */
    public synchronized RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY,
                                              int sizeX, int sizeY, int rotate, RectF coords) {
        PDPage page = doc.document.getPage(pageIndex);
        int turn = turns(page, rotate);
        float[] topLeft = toDevice(page.getCropBox(), turn, coords.left, coords.top);
        float[] bottomRight = toDevice(page.getCropBox(), turn, coords.right, coords.bottom);
        float scaleX = sizeX / turnedWidth(page, turn), scaleY = sizeY / turnedHeight(page, turn);
        return new RectF(startX + topLeft[0] * scaleX, startY + topLeft[1] * scaleY,
                startX + bottomRight[0] * scaleX, startY + bottomRight[1] * scaleY);
    }

    /** A point of the page in points from the top left corner of the page drawn with turn quarter turns. */
    private static float[] toDevice(PDRectangle box, int turn, float x, float y) {
        float left = x - box.getLowerLeftX(), right = box.getUpperRightX() - x;
        float bottom = y - box.getLowerLeftY(), top = box.getUpperRightY() - y;
        switch (turn) {
            case 1:
                return new float[]{bottom, left};
            case 2:
                return new float[]{right, bottom};
            case 3:
                return new float[]{top, right};
            default:
                return new float[]{left, top};
        }
    }

    /** The quarter turns, 0 to 3, that the page is drawn with: its own turn plus rotate. */
    private static int turns(PDPage page, int rotate) {
        return ((page.getRotation() / 90 + rotate) % 4 + 4) % 4;
    }

    private static float turnedWidth(PDPage page, int turn) {
        return turn % 2 == 0 ? page.getCropBox().getWidth() : page.getCropBox().getHeight();
    }

    private static float turnedHeight(PDPage page, int turn) {
        return turn % 2 == 0 ? page.getCropBox().getHeight() : page.getCropBox().getWidth();
    }
}
