/*
 * Tests the chapter-reading paths of one book screen, Chap7Activity titled BOOK. Its row buttons
 * start either OnlinePdfActivity, which loads a server address into a WebView, or a PDF screen:
 * PdfActivity for bundled assets and PdfActivityOnline for a file downloaded into app storage.
 * Taps go through Screens, and started intents are taken from the application shadow and started
 * to check the next screen. PDF loading reports back asynchronously, so waitFor polls and idles
 * the main looper, and shown reads drawn pixels to tell which page is on screen. Interstitial ads
 * offered before a tap decide whether the chapter starts at once or after the ad closes.
 */
package com.fenvobex.ncertsolutions;

import static com.fenvobex.ncertsolutions.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.StringDecoder;
import com.fenvobex.ncertsolutions.chapter.ChapterItem;
import com.fenvobex.ncertsolutions.sol7.Chap7Activity;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class ReadTest {
    private static final String BOOK = "Mathematics 7";
    /** Each page of a test chapter is filled with its own colour, which RGB 565 keeps exact. */
    private static final int[] PAGE_COLOURS = {0x0000FF, 0x00FF00, 0xFF0000};
    private final Application app = RuntimeEnvironment.getApplication();
    private final Constants constants = Constants.INSTANCE;

    /** The chapters of one book, as Chap7Activity lists them. */
    private RecyclerView book(int subsection) {
        // Subsection 0 lists the bundled chapters read from assets, and subsection 1 lists the
        // chapters of populateMathsExemplar, which open online or from downloads.
        Intent intent = new Intent(app, Chap7Activity.class).putExtra(constants.getChapterExtraKey(), 0)
                .putExtra(constants.getPositionExtraKey(), subsection).putExtra(constants.getTitleExtraKey(), BOOK);
        return start(Chap7Activity.class, intent).findViewById(R.id.recycler_view_main);
    }

    /**
     * Same list that book(1) shows, so list6().get(0) is the chapter on row 0 of that screen.
     */
    private static ArrayList<ChapterItem> list6() {
        ArrayList<ChapterItem> chapters = new ArrayList<>();
        ChapterLists.INSTANCE.populateMathsExemplar(chapters);
        return chapters;
    }

    private static void tap(RecyclerView list, int button) {
        // Only row 0 is tapped; tapButton does not scroll, and row 0 is bound once the screen has
        // started.
        Screens.tapButton(list, 0, button);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The PDF view opens its document in the background, then reports on the main thread: waits
     * until it has loaded or shown the error toast, and returns the toast's text.
     */
    private static String loaded(PDFView pdfView) throws InterruptedException {
        // Either a page count or any toast ends the wait; a null result means the document loaded
        // without an error toast.
        waitFor(() -> pdfView.getPageCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the PDF view's background work report to the main thread until done holds, or 10 s pass. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms cap the wait at about 10 s. The condition is checked before each
        // sleep, so one that already holds returns at once; running out of time just returns and
        // leaves the caller's assert to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private OnlinePdfActivity openOnline() {
        // The address is only passed through, since these tests feed the WebViewClient's callbacks
        // by hand.
        return start(OnlinePdfActivity.class, new Intent(app, OnlinePdfActivity.class)
                .putExtra(constants.getUrlExtraKey(), "class7/chapter.pdf"));
    }

    private WebView titled(Activity activity, String title) {
        // The client's onPageFinished works from the WebView it is given, so this subclass lets a
        // test choose that view's title without loading anything.
        return new WebView(activity) {
            @Override
            public String getTitle() {
                return title;
            }
        };
    }

    @Test
    public void onlineOpensTheChapterAddressInTheWebView() {
        ChapterItem chapter = list6().get(0);
        tap(book(1), R.id.button_text_online);
        Intent online = nextStarted();
        // Expected address: the server URL, then class7/, then the chapter's folder and file name;
        // the title extra is the chapter path.
        String address = constants.getServerUrl() + "class7/" + chapter.getFolder() + chapter.getFileName();
        assertEquals(address, online.getStringExtra(constants.getUrlExtraKey()));
        assertEquals(chapter.getPath(), online.getStringExtra(constants.getTitleExtraKey()));

        OnlinePdfActivity screen = start(OnlinePdfActivity.class, online);
        WebView page = screen.findViewById(R.id.webview);
        // The WebView loads the address behind a fixed prefix from StringDecoder, and the toolbar
        // shows the chapter path.
        assertEquals(StringDecoder.decode(6187879429371177825L) + address, shadowOf(page).getLastLoadedUrl());
        assertEquals(chapter.getPath(), ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void aFinishedPageIsReloadedWhileItsTitleHasTheCheckTextElseShown() {
        OnlinePdfActivity screen = openOnline();
        WebView page = screen.findViewById(R.id.webview);
        View progress = screen.findViewById(R.id.progressBar);
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, "address", null);
        assertEquals(View.VISIBLE, progress.getVisibility());

        // While the finished page's title holds the decoded check text in angle brackets, the
        // client reloads that view and keeps the progress bar up. Any other title hides the bar,
        // shows the WebView and loads a second fixed address into the page.
        WebView checking = titled(screen, "<" + StringDecoder.decode(6187924689736543073L) + ">");
        client.onPageFinished(checking, "address");
        assertEquals(1, shadowOf(checking).getReloadInvocations());
        assertEquals(View.VISIBLE, progress.getVisibility());

        client.onPageFinished(titled(screen, "Chapter 1"), "address");
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(StringDecoder.decode(6187924530822753121L), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aLoadErrorLoadsTheFallbackAndToasts() {
        OnlinePdfActivity screen = openOnline();
        WebView page = screen.findViewById(R.id.webview);
        // A host-lookup error loads a fixed fallback into the page and shows a fixed toast.
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "no host", "address");
        assertEquals(StringDecoder.decode(6187924178635434849L), shadowOf(page).getLastLoadedUrl());
        assertEquals(StringDecoder.decode(6187924127095827297L), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineShowsALoadedAdFirstAndTheNextOpenSkipsIt() {
        // The first ad is offered before the tap, so the tap shows it and starts nothing, and the
        // second ad is offered while the first is showing. Closing the first starts
        // OnlinePdfActivity. The next tap opens without an ad, and the one after shows the second
        // ad and starts only once it closes, so opens alternate between ad and no ad.
        InterstitialAd first = new InterstitialAd();
        InterstitialAd.offer(first);
        RecyclerView list = book(1);
        tap(list, R.id.button_text_online);
        assertNull(nextStarted());
        InterstitialAd second = new InterstitialAd();
        InterstitialAd.offer(second);
        first.dismiss();
        assertEquals(OnlinePdfActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(list, R.id.button_text_online);
        assertEquals(OnlinePdfActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(list, R.id.button_text_online);
        assertNull(nextStarted());
        second.dismiss();
        assertNotNull(nextStarted());
    }

    @Test
    public void anAdThatCannotShowIsDroppedAndTheChapterOpens() {
        // An ad whose show fails at once still lets the chapter start. The next tap starts
        // directly without trying the ad again, so shows stays 1; this is checked for both the
        // bundled and the online button.
        Screens.UnshowableAd ad = new Screens.UnshowableAd();
        InterstitialAd.offer(ad);
        RecyclerView bundled = book(0);
        tap(bundled, R.id.button_text);
        assertEquals(PdfActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(bundled, R.id.button_text);
        assertNotNull(nextStarted());
        assertEquals(1, ad.shows);

        ad = new Screens.UnshowableAd();
        InterstitialAd.offer(ad);
        RecyclerView online = book(1);
        tap(online, R.id.button_text_online);
        assertEquals(OnlinePdfActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(online, R.id.button_text_online);
        assertNotNull(nextStarted());
        assertEquals(1, ad.shows);
    }

    @Test
    public void readSolutionOpensABundledChapterFromTheAssetsAndAMissingOneEndsInTheErrorToast() throws Exception {
        ArrayList<ChapterItem> bundled = new ArrayList<>();
        // The bundled Mathematics list gives the expected file name and chapter path of row 0.
        ChapterLists.INSTANCE.populateMathematics(bundled);
        tap(book(0), R.id.button_text);
        Intent read = nextStarted();
        assertEquals(PdfActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(bundled.get(0).getFileName(), read.getStringExtra(constants.getFileNameExtraKey()));
        assertEquals(BOOK, read.getStringExtra(constants.getTitleExtraKey()));
        assertEquals(bundled.get(0).getPath(), read.getStringExtra(constants.getChapterTitleExtraKey()));
        AppCompatActivity screen = start(PdfActivity.class, read);
        assertEquals(bundled.get(0).getPath(), screen.getSupportActionBar().getTitle().toString());
        PDFView pdfView = screen.findViewById(R.id.pdfView);
        // A null toast here means the one-page bundled chapter loaded from the assets.
        assertNull(loaded(pdfView));
        assertEquals(1, pdfView.getPageCount());

        // Every chapter of the bundled lists (all but populateMathsExemplar, which is downloaded)
        // ships.
        for (String list : new String[] {"AlienHand", "List2", "OurPasts", "Honeycomb", "Mahabharat", "OurEnvironment",
                "Mathematics", "Vasant", "Ruchira", "Science", "ScienceExemplar", "SocialAndPoliticalLife"}) {
            bundled.clear();
            // Each list is filled through its populate method by reflection; opening every file
            // name in the assets throws for a missing file and so fails the test.
            ChapterLists.class.getMethod("populate" + list, ArrayList.class).invoke(ChapterLists.INSTANCE, bundled);
            for (ChapterItem chapter : bundled) {
                app.getAssets().open(chapter.getFileName()).close();
            }
        }

        // The same intent with a file name that is not in the assets must end in an error toast
        // naming that file.
        String toast = loaded(start(PdfActivity.class, new Intent(read).putExtra(constants.getFileNameExtraKey(), "missing.pdf"))
                .findViewById(R.id.pdfView));
        assertTrue(toast, toast.contains("missing.pdf"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDownloadedChapterOpensFromItsCardWithItsContentsAndARowShowsItsPage() throws Exception {
        // The first exemplar chapter is written as a three-page PDF into the book's folder in app
        // files, named by the chapter folder prefix plus BOOK; its card's read button then starts
        // PdfActivityOnline.
        ChapterItem chapter = list6().get(0);
        File folder = new File(app.getFilesDir(), constants.getChapterFolderPrefix() + BOOK);
        folder.mkdirs();
        writeChapter(new File(folder, chapter.getFileName()), "Exercise 1.1", "Exercise 1.2", "Exercise 1.3");
        tap(book(1), R.id.button_text);
        Intent read = nextStarted();
        assertEquals(PdfActivityOnline.class.getName(), read.getComponent().getClassName());
        assertEquals(chapter.getFileName(), read.getStringExtra(constants.getFileNameExtraKey()));
        assertEquals(BOOK, read.getStringExtra(constants.getTitleExtraKey()));

        PdfActivityOnline screen = start(PdfActivityOnline.class, read);
        PDFView pdfView = screen.findViewById(R.id.pdfView);
        assertNull(loaded(pdfView));
        assertEquals(3, pdfView.getPageCount());
        assertEquals(0, pdfView.getCurrentPage());
        // Page 0 is filled with PAGE_COLOURS[0], so that colour at the view's middle shows page 0
        // is on screen; the test's native graphics mode lets the view draw into a bitmap.
        assertEquals(PAGE_COLOURS[0], shown(pdfView, PAGE_COLOURS[0]));
        // The contents sheet starts collapsed, with one row for each outline entry in page order.
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(screen.findViewById(R.id.bottom_sheet));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        RecyclerView contents = screen.findViewById(R.id.recycler_view_sheet);
        assertEquals(3, contents.getAdapter().getItemCount());
        assertEquals("Exercise 1.2", Screens.text(Screens.row(contents, 1), R.id.main_text));

        // Tapping row 2 jumps to page index 2 and hides the sheet.
        Screens.tap(contents, 2);
        assertEquals(2, pdfView.getCurrentPage());
        assertEquals(PAGE_COLOURS[2], shown(pdfView, PAGE_COLOURS[2]));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());

        // The sheet is collapsed again, so the close button's effect shows as the change back to
        // hidden.
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.close_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
    }

    /** The colour at the middle of the PDF view, once the renderer has drawn the expected one there. */
    private static int shown(PDFView pdfView, int expected) throws InterruptedException {
        // The whole view is redrawn on each try because pages are rendered in the background. The
        // mask drops alpha so the result compares with the 24-bit PAGE_COLOURS. If the colour
        // never comes, the value after the last try is returned.
        Bitmap picture = Bitmap.createBitmap(pdfView.getWidth(), pdfView.getHeight(), Bitmap.Config.ARGB_8888);
        IntSupplier middle = () -> {
            pdfView.draw(new Canvas(picture));
            return picture.getPixel(pdfView.getWidth() / 2, pdfView.getHeight() / 2) & 0xFFFFFF;
        };
        waitFor(() -> middle.getAsInt() == expected);
        return middle.getAsInt();
    }

    /** A chapter as PDFBox writes it: a page for each title, and an outline entry leading to it. */
    private static void writeChapter(File file, String... titles) throws Exception {
        try (PDDocument document = new PDDocument()) {
            PDDocumentOutline outline = new PDDocumentOutline();
            // Page i takes PAGE_COLOURS[i], so at most three titles can be written.
            for (int i = 0; i < titles.length; i++) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // java.awt.Color built from an int reads 0xRRGGBB and ignores alpha; filling
                    // the whole A4 rectangle makes the view's middle show that colour.
                    content.setNonStrokingColor(new java.awt.Color(PAGE_COLOURS[i]));
                    content.addRect(0, 0, PDRectangle.A4.getWidth(), PDRectangle.A4.getHeight());
                    content.fill();
                }
                PDOutlineItem entry = new PDOutlineItem();
                entry.setTitle(titles[i]);
                // Each outline entry points at its own page, which the contents sheet lists as row
                // i leading to page i.
                entry.setDestination(page);
                outline.addLast(entry);
            }
            document.getDocumentCatalog().setDocumentOutline(outline);
            document.save(file);
        }
    }
}
