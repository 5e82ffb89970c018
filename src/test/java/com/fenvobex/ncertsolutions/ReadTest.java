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
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.ncertsolutions.chapter.ChapterItem;
import com.fenvobex.ncertsolutions.sol7.Chap7Activity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ReadTest {
    private static final String BOOK = "Mathematics 7";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Constants constants = Constants.INSTANCE;

    /** The chapters of one book, as Chap7Activity lists them. */
    private RecyclerView book(int subsection) {
        Intent intent = new Intent(app, Chap7Activity.class).putExtra(constants.getChapterExtraKey(), 0)
                .putExtra(constants.getPositionExtraKey(), subsection).putExtra(constants.getTitleExtraKey(), BOOK);
        return start(Chap7Activity.class, intent).findViewById(R.id.recycler_view_main);
    }

    private static ArrayList<ChapterItem> list6() {
        ArrayList<ChapterItem> chapters = new ArrayList<>();
        ChapterLists.INSTANCE.populateList6(chapters);
        return chapters;
    }

    private static void tap(RecyclerView list, int button) {
        Screens.tapButton(list, 0, button);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The PDF view opens its document in the background, then reports on the main thread. */
    private static String errorToast() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private OnlinePdfActivity openOnline() {
        return start(OnlinePdfActivity.class, new Intent(app, OnlinePdfActivity.class)
                .putExtra(constants.getThemeName(), "class7/chapter.pdf"));
    }

    private WebView titled(Activity activity, String title) {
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
        String address = constants.getAppPackagePrefix() + "class7/" + chapter.getFolder() + chapter.getFileName();
        assertEquals(address, online.getStringExtra(constants.getThemeName()));
        assertEquals(chapter.getPath(), online.getStringExtra(constants.getTitleExtraKey()));

        OnlinePdfActivity screen = start(OnlinePdfActivity.class, online);
        WebView page = screen.findViewById(R.id.webview);
        assertEquals(d.a.a.a_2.a(6187879429371177825L) + address, shadowOf(page).getLastLoadedUrl());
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

        WebView checking = titled(screen, "<" + d.a.a.a_2.a(6187924689736543073L) + ">");
        client.onPageFinished(checking, "address");
        assertEquals(1, shadowOf(checking).getReloadInvocations());
        assertEquals(View.VISIBLE, progress.getVisibility());

        client.onPageFinished(titled(screen, "Chapter 1"), "address");
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(d.a.a.a_2.a(6187924530822753121L), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aLoadErrorLoadsTheFallbackAndToasts() {
        OnlinePdfActivity screen = openOnline();
        WebView page = screen.findViewById(R.id.webview);
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "no host", "address");
        assertEquals(d.a.a.a_2.a(6187924178635434849L), shadowOf(page).getLastLoadedUrl());
        assertEquals(d.a.a.a_2.a(6187924127095827297L), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineShowsALoadedAdFirstAndTheNextOpenSkipsIt() {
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
    public void readSolutionOpensBundledAndDownloadedChaptersInThePdfView() throws Exception {
        ArrayList<ChapterItem> bundled = new ArrayList<>();
        ChapterLists.INSTANCE.populateList8(bundled);
        tap(book(0), R.id.button_text);
        Intent read = nextStarted();
        assertEquals(PdfActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(bundled.get(0).getFileName(), read.getStringExtra(constants.getShareText()));
        assertEquals(BOOK, read.getStringExtra(constants.getTitleExtraKey()));
        assertEquals(bundled.get(0).getPath(), read.getStringExtra(constants.getChapterTitle()));
        AppCompatActivity screen = start(PdfActivity.class, read);
        assertEquals(bundled.get(0).getPath(), screen.getSupportActionBar().getTitle().toString());
        assertNotNull(errorToast());

        ChapterItem chapter = list6().get(0);
        File folder = new File(app.getFilesDir(), constants.getFileProviderAuthority() + BOOK);
        folder.mkdirs();
        new File(folder, chapter.getFileName()).createNewFile();
        tap(book(1), R.id.button_text);
        read = nextStarted();
        assertEquals(PdfActivityOnline.class.getName(), read.getComponent().getClassName());
        assertEquals(chapter.getFileName(), read.getStringExtra(constants.getShareText()));
        assertEquals(BOOK, read.getStringExtra(constants.getTitleExtraKey()));
        ShadowToast.reset();
        start(PdfActivityOnline.class, read);
        assertNotNull(errorToast());
    }

    @Test
    public void eachPdfScreenAsksThePdfViewForItsOwnSource() throws Exception {
        start(PdfActivity.class, new Intent(app, PdfActivity.class).putExtra(constants.getShareText(), "ch1.pdf"));
        String toast = errorToast();
        assertTrue(toast, toast.contains("ch1.pdf"));

        ShadowToast.reset();
        start(PdfActivityOnline.class, new Intent(app, PdfActivityOnline.class)
                .putExtra(constants.getShareText(), "ch2.pdf").putExtra(constants.getTitleExtraKey(), "Book"));
        toast = errorToast();
        File downloaded = new File(app.getFilesDir(), constants.getFileProviderAuthority() + "Book/ch2.pdf");
        assertTrue(toast, toast.contains(downloaded.getPath()));
    }
}
