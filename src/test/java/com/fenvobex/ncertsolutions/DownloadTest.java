/*
 * Robolectric tests for downloading a chapter from the Maths Exemplar list. A tap starts
 * DownloadService with the chapter's URL, the service writes the file into the book's folder, and
 * the card updates. Before each test, a local HttpServer on a free port serves a fixed 3000-byte
 * body at /chapter.pdf, and the list screen is started. runService can point the URL extra at that
 * server and calls onHandleIntent directly, so the download finishes before the assertions. @After
 * stops the server. A last test checks the file size formatter's SI and binary units.
 */
package com.fenvobex.ncertsolutions;

import static com.fenvobex.ncertsolutions.Screens.row;
import static com.fenvobex.ncertsolutions.Screens.start;
import static com.fenvobex.ncertsolutions.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.strings.StringDecoder;
import com.fenvobex.ncertsolutions.adapter.ChapterAdapter;
import com.fenvobex.ncertsolutions.chapter.ChapterItem;
import com.fenvobex.ncertsolutions.sol7.Chap7Activity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * This must match the title extra and the folder name the service writes into.
     */
    private static final String BOOK = "Maths Exemplar";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Constants constants = Constants.INSTANCE;
    private final byte[] chapter = new byte[3000];
    private HttpServer server;
    private RecyclerView list;
    private ChapterItem first;

    @Before
    public void serveAChapterAndListTheBook() throws Exception {
        for (int i = 0; i < chapter.length; i++) {
            // Each byte is its index cast to a byte, so the body cycles through every byte value.
            // A truncated or misordered copy then fails the array comparison.
            chapter[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port, and address reads it back. A backlog of 0 takes
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/chapter.pdf", exchange -> {
            exchange.sendResponseHeaders(200, chapter.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(chapter);
            }
        });
        server.start();
        // Chapter 0, position 1 is the section and subsection that list the Maths Exemplar
        // chapters.
        Intent book = new Intent(app, Chap7Activity.class).putExtra(constants.getChapterExtraKey(), 0)
                .putExtra(constants.getPositionExtraKey(), 1).putExtra(constants.getTitleExtraKey(), BOOK);
        list = start(Chap7Activity.class, book).findViewById(R.id.recycler_view_main);
        ArrayList<ChapterItem> chapters = new ArrayList<>();
        ChapterLists.INSTANCE.populateMathsExemplar(chapters);
        first = chapters.get(0);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Intent tapDownload() {
        Screens.tapButton(list, 0, R.id.button_text);
        // Returns null when the tap started no service, which is what the offline test relies on.
        return shadowOf(app).getNextStartedService();
    }

    private void runService(Intent intent, String address) {
        // A null address keeps the URL that the tap put in, which points at the configured server
        // rather than the local one.
        if (address != null) {
            intent.putExtra(constants.getUrlExtraKey(), address);
        }
        DownloadService service = Robolectric.buildIntentService(DownloadService.class, intent).create().get();
        service.onHandleIntent(intent);
    }

    private String address(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void downloadPutsTheChapterInItsBookFolderAndTheCardTurnsToRead() throws Exception {
        Intent intent = tapDownload();
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        // The URL is the server URL + "class7/" + the chapter's folder + its file name.
        assertEquals(constants.getServerUrl() + "class7/" + first.getFolder() + first.getFileName(),
                intent.getStringExtra(constants.getUrlExtraKey()));
        // While the download runs, the button is disabled and the status text reads
        // "Downloading...".
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_text).isEnabled());
        assertEquals("Downloading...", text(row(list, 0), R.id.text_downloaded));

        runService(intent, address("/chapter.pdf"));
        File file = new File(new File(app.getFilesDir(), constants.getChapterFolderPrefix() + BOOK), first.getFileName());
        assertArrayEquals(chapter, Files.readAllBytes(file.toPath()));
        assertEquals("Read Solution ", text(row(list, 0), R.id.button_text));
    }

    @Test
    public void withoutNetworkATapOnlyToasts() {
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        assertNull(tapDownload());
        assertEquals("Please connect to Internet to Download", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadToastsTheServicesMessageAndTheCardGoesBack() {
        // No context serves /missing.pdf, so the local server answers with a 404. Idling the
        // looper delivers the toast posted from the service.
        runService(tapDownload(), address("/missing.pdf"));
        ShadowLooper.idleMainLooper();
        assertEquals(StringDecoder.decode(6187878407168961377L), ShadowToast.getTextOfLatestToast());
        View card = row(list, 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.button_text).getVisibility());
        // After the failure, the card returns to a visible, enabled-looking Download button, so
        // the user can retry.
        assertEquals(app.getString(R.string.download), text(card, R.id.button_text));

        runService(tapDownload(), null);
        ShadowLooper.idleMainLooper();
        // The same tap's URL, left unchanged, fails in a different way, and the toast must change
        // to match.
        assertEquals(StringDecoder.decode(6187877878887983969L), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileSizesReadInSiAndBinaryUnits() {
        // The boolean selects the units: true steps by 1000 (B, kB, MB), false by 1024 (B, KiB,
        // GiB). So 1,500,000 reads as 1.5 MB, 2048 as 2.0 KiB, and 1023 stays in bytes. 3 << 30 is
        // exactly 3 GiB, and only its suffix is checked.
        ChapterAdapter.FileSizeFormatter sizes = ChapterAdapter.fileSizeFormatter;
        assertEquals("999 B", sizes.format(999, true));
        assertEquals("1.5 MB", sizes.format(1500000, true));
        assertEquals("1023 B", sizes.format(1023, false));
        assertEquals("2.0 KiB", sizes.format(2048, false));
        assertTrue(sizes.format(3L << 30, false).endsWith("GiB"));
    }
}
