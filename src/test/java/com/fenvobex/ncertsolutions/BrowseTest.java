/*
 * Robolectric tests that walk the browsing screens: main subject grid, subject lists, book grid
 * and chapter lists. Each test starts a screen through Screens.start or startNext, taps a row, and
 * reads the intent that the tap started from the shadow application to check its title, position,
 * chapter and subject extras. Ads are supplied through InterstitialAd.offer before the first tap.
 * Expected chapter rows come from the same ChapterLists populate methods the screens use, and
 * files created in a book's folder drive the Download or Read marking.
 */
package com.fenvobex.ncertsolutions;

import static com.fenvobex.ncertsolutions.Screens.row;
import static com.fenvobex.ncertsolutions.Screens.start;
import static com.fenvobex.ncertsolutions.Screens.startNext;
import static com.fenvobex.ncertsolutions.Screens.tap;
import static com.fenvobex.ncertsolutions.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.ncertsolutions.adapter.MainCardAdapter;
import com.fenvobex.ncertsolutions.chapter.ActivityLink;
import com.fenvobex.ncertsolutions.chapter.ChapterItem;
import com.fenvobex.ncertsolutions.sol7.Chap7Activity;
import com.fenvobex.ncertsolutions.solutions.Solutions12Activity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Constants constants = Constants.INSTANCE;

    private static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.recycler_view_main);
    }

    private static String label(RecyclerView list, int position) {
        return text(row(list, position), R.id.main_text);
    }

    /**
     * Builds a launch intent carrying all four extras the screens read. The title is fixed because
     * these tests check counts, labels and started intents, not the screen's own title.
     */
    private Intent intent(Class<? extends Activity> screen, int chapter, int position, int subject) {
        return new Intent(app, screen).putExtra(constants.getChapterExtraKey(), chapter)
                .putExtra(constants.getPositionExtraKey(), position)
                .putExtra(constants.getSubjectExtraKey(), subject)
                .putExtra(constants.getTitleExtraKey(), "Title");
    }

    /**
     * Runs a ChapterLists populate method into a fresh list, so the expected rows come from the
     * same source as the screen's.
     */
    private static ArrayList<ChapterItem> chapters(Consumer<ArrayList<ChapterItem>> populate) {
        ArrayList<ChapterItem> list = new ArrayList<>();
        populate.accept(list);
        return list;
    }

    @Test
    public void tappingASubjectOpensItsBooksAfterTheAdWhenOneIsLoaded() {
        MainActivity main = start(MainActivity.class, null);
        InterstitialAd ad = new InterstitialAd();
        InterstitialAd.offer(ad);
        // Position 3 is social studies. The started intent carries position 3, chapter 0 and
        // subject 5, the combination Solutions12Activity fills from.
        tap(grid(main), 3);
        // peek leaves the intent queued, so startNext can still launch it.
        Intent books = shadowOf(app).peekNextStartedActivity();
        assertEquals(app.getString(R.string.social_studies), books.getStringExtra(constants.getTitleExtraKey()));
        assertEquals(3, books.getIntExtra(constants.getPositionExtraKey(), -1));
        assertEquals(0, books.getIntExtra(constants.getChapterExtraKey(), -1));
        assertEquals(5, books.getIntExtra(constants.getSubjectExtraKey(), -1));
        Solutions12Activity bookScreen = startNext(Solutions12Activity.class);
        RecyclerView bookGrid = grid(bookScreen);
        assertEquals(3, bookGrid.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.social_and_political_life_7), label(bookGrid, 0));
        assertEquals(app.getString(R.string.history_our_past_7), label(bookGrid, 1));
        assertEquals(app.getString(R.string.our_environment_7), label(bookGrid, 2));
        // The card image loads asynchronously. The loop idles the main looper up to 50 times and
        // stops as soon as the first card has a drawable.
        for (int i = 0; i < 50 && ((ImageView) bookGrid.getChildAt(0).findViewById(R.id.main_image)).getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(((ImageView) bookGrid.getChildAt(0).findViewById(R.id.main_image)).getDrawable());

        // The first tap requested the offered ad: the next tap shows it, and the books open only
        // once it is dismissed.
        tap(grid(main), 1);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Dismissing releases the pending tap, so the next started intent is the one for position
        // 1, science.
        ad.dismiss();
        assertEquals(app.getString(R.string.science),
                shadowOf(app).getNextStartedActivity().getStringExtra(constants.getTitleExtraKey()));
    }

    @Test
    public void anAdThatCannotShowIsDroppedAndTheSubjectOpens() {
        MainActivity main = start(MainActivity.class, null);
        // Three taps in a row. The first requests the ad and opens a subject. The second would
        // show the ad, but it cannot show, so the subject opens anyway. The third also opens, and
        // the single recorded show proves the ad was not tried again.
        Screens.UnshowableAd ad = new Screens.UnshowableAd();
        InterstitialAd.offer(ad);
        tap(grid(main), 3);
        assertNotNull(shadowOf(app).getNextStartedActivity());
        tap(grid(main), 1);
        assertEquals(app.getString(R.string.science),
                shadowOf(app).getNextStartedActivity().getStringExtra(constants.getTitleExtraKey()));
        tap(grid(main), 2);
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, ad.shows);
    }

    @Test
    public void aReusedCardWithoutAnImageShowsNone() throws InterruptedException {
        MainActivity main = start(MainActivity.class, null);
        ArrayList<ActivityLink> links = new ArrayList<>();
        links.add(new ActivityLink("Image", R.drawable.ic_maths));
        // This link names a book instead of a drawable, so it has no image to load.
        links.add(new ActivityLink("No image", "book"));
        MainCardAdapter adapter = new MainCardAdapter(links, main, (view, pos, image, ids) -> { });
        MainCardAdapter.MainCardViewHolder holder = adapter.createViewHolder(grid(main), 0);
        adapter.bindViewHolder(holder, 0);
        // Loading runs off the main thread, so the loop sleeps for real. It waits up to 250 × 20
        // ms, about five seconds, idling the looper each time.
        for (int i = 0; i < 250 && holder.getImageView().getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(holder.getImageView().getDrawable());
        // Rebinding the same holder to the imageless link is the reuse case: the drawable left
        // from position 0 must be cleared.
        adapter.bindViewHolder(holder, 1);
        ShadowLooper.idleMainLooper();
        assertNull(holder.getImageView().getDrawable());
    }

    @Test
    public void tappingABookOpensItsChaptersMarkingThoseInItsFolder() throws Exception {
        // Level 0, position 0, subject 5 opens the first subject's books. Tapping row 1 opens the
        // maths exemplar chapters.
        Activity books = start(Solutions12Activity.class, intent(Solutions12Activity.class, 0, 0, 5));
        tap(grid(books), 1);
        Intent chaptersIntent = shadowOf(app).peekNextStartedActivity();
        String title = app.getString(R.string.math_exampler_e7);
        assertEquals(title, chaptersIntent.getStringExtra(constants.getTitleExtraKey()));
        assertEquals(0, chaptersIntent.getIntExtra(constants.getChapterExtraKey(), -1));
        assertEquals(1, chaptersIntent.getIntExtra(constants.getPositionExtraKey(), -1));

        ArrayList<ChapterItem> expected = chapters(ChapterLists.INSTANCE::populateMathsExemplar);
        // The folder is the prefix plus the book title, the same folder PdfActivityOnline reads
        // from.
        File folder = new File(app.getFilesDir(), constants.getChapterFolderPrefix() + title);
        folder.mkdirs();
        // other.pdf matches no chapter's file name, so every row must still say Download.
        new File(folder, "other.pdf").createNewFile();
        RecyclerView list = startNext(Chap7Activity.class).findViewById(R.id.recycler_view_main);
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i).getPath(), text(row(list, i), R.id.chapter_name));
            assertEquals(expected.get(i).getLabel(), text(row(list, i), R.id.chapter_number));
            assertEquals(app.getString(R.string.download), text(row(list, i), R.id.button_text));
        }

        // Creating the third chapter's file and starting the screen again with the same intent
        // makes it rescan the folder. Only that row reads "Read Solution ", with its trailing
        // space.
        String downloaded = expected.get(2).getFileName();
        new File(folder, downloaded).createNewFile();
        list = start(Chap7Activity.class, chaptersIntent).findViewById(R.id.recycler_view_main);
        for (int i = 0; i < expected.size(); i++) {
            boolean marked = expected.get(i).getFileName().equals(downloaded);
            assertEquals(marked ? "Read Solution " : app.getString(R.string.download),
                    text(row(list, i), R.id.button_text));
        }
    }

    @Test
    public void otherEntryScreensShowTheirGridAndLevelZeroOpensBooks() {
        // Level 0, position 2 shows five cards. The books intent from tap 3 carries subject 2, the
        // position this screen was started with, not the tapped row.
        Activity inside = start(InsideSolutions_Activity.class, intent(InsideSolutions_Activity.class, 0, 2, 0));
        assertEquals(5, grid(inside).getAdapter().getItemCount());
        tap(grid(inside), 3);
        Intent books = shadowOf(app).getNextStartedActivity();
        assertEquals(Solutions12Activity.class.getName(), books.getComponent().getClassName());
        assertEquals(app.getString(R.string.social_studies), books.getStringExtra(constants.getTitleExtraKey()));
        assertEquals(3, books.getIntExtra(constants.getPositionExtraKey(), -1));
        assertEquals(0, books.getIntExtra(constants.getChapterExtraKey(), -1));
        assertEquals(2, books.getIntExtra(constants.getSubjectExtraKey(), -1));

        Activity solutions = start(Solutions_Activity.class, intent(Solutions_Activity.class, 3, 1, 0));
        assertEquals(14, grid(solutions).getAdapter().getItemCount());

        // Back from the back stack, the same fragment builds its view again with the same cards.
        FragmentManager fragments = ((FragmentActivity) solutions).getSupportFragmentManager();
        // Replacing the grid with an empty fragment and popping it back makes the original
        // fragment build its view again.
        fragments.beginTransaction().replace(R.id.main_Frame, new Fragment()).addToBackStack(null).commit();
        fragments.executePendingTransactions();
        fragments.popBackStackImmediate();
        ShadowLooper.idleMainLooper();
        assertEquals(14, grid(solutions).getAdapter().getItemCount());
    }

    @Test
    public void subjectListChoosesByLevelAndIndexAndOnlyLevelZeroOpensBooks() {
        // Each triple is level, index and expected row count. For example, {5, 7, 2} expects two
        // rows, while {6, 0, 0} and {0, 10, 0} expect an empty list.
        int[][] levelIndexCount = {{1, 4, 1}, {2, 0, 1}, {3, 0, 3}, {3, 2, 0}, {4, 0, 2}, {5, 7, 2}, {6, 0, 0}, {0, 10, 0}};
        for (int[] c : levelIndexCount) {
            Activity screen = start(InsideSolutions_Activity.class, intent(InsideSolutions_Activity.class, c[0], c[1], 0));
            assertEquals("level " + c[0] + " index " + c[1], c[2], grid(screen).getAdapter().getItemCount());
        }
        Activity rs = start(InsideSolutions_Activity.class, intent(InsideSolutions_Activity.class, 1, 4, 0));
        assertEquals(app.getString(R.string.rs_math_6), label(grid(rs), 0));
        Activity parts = start(InsideSolutions_Activity.class, intent(InsideSolutions_Activity.class, 4, 0, 0));
        // A level 4 row tap starts nothing, because only level 0 opens books.
        tap(grid(parts), 1);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void booksFillOnlyForLevelZeroAndSubjectFive() {
        // One mismatch at a time empties the grid: level 1, subject 4, or position 6.
        assertEquals(0, grid(start(Solutions12Activity.class, intent(Solutions12Activity.class, 1, 0, 5))).getAdapter().getItemCount());
        assertEquals(0, grid(start(Solutions12Activity.class, intent(Solutions12Activity.class, 0, 0, 4))).getAdapter().getItemCount());
        assertEquals(0, grid(start(Solutions12Activity.class, intent(Solutions12Activity.class, 0, 6, 5))).getAdapter().getItemCount());
        // The loop variable goes into the position extra, with level 0 and subject 5. Position 3
        // has three books, and position 5 has one.
        int[] books = {2, 2, 2, 3, 2, 1};
        for (int subject = 0; subject < books.length; subject++) {
            Activity screen = start(Solutions12Activity.class, intent(Solutions12Activity.class, 0, subject, 5));
            assertEquals("subject " + subject, books[subject], grid(screen).getAdapter().getItemCount());
        }
    }

    @Test
    public void chapterListFollowsSectionAndSubsection() {
        ChapterLists lists = ChapterLists.INSTANCE;
        // Section is the chapter extra and subsection the position extra. {5, 1} expects no rows.
        Object[][] cases = {
                {0, 0, chapters(lists::populateMathematics)}, {0, 1, chapters(lists::populateMathsExemplar)},
                {1, 0, chapters(lists::populateScience)}, {1, 1, chapters(lists::populateScienceExemplar)},
                {2, 0, chapters(lists::populateHoneycomb)}, {2, 1, chapters(lists::populateAlienHand)},
                {3, 0, chapters(lists::populateSocialAndPoliticalLife)}, {3, 1, chapters(lists::populateOurPasts)},
                {3, 2, chapters(lists::populateOurEnvironment)}, {4, 0, chapters(lists::populateVasant)},
                {4, 1, chapters(lists::populateMahabharat)}, {4, 2, chapters(lists::populateList2)},
                {5, 0, chapters(lists::populateRuchira)}, {5, 1, new ArrayList<ChapterItem>()},
        };
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            ArrayList<ChapterItem> expected = (ArrayList<ChapterItem>) c[2];
            Activity screen = start(Chap7Activity.class, intent(Chap7Activity.class, (int) c[0], (int) c[1], 0));
            RecyclerView list = screen.findViewById(R.id.recycler_view_main);
            String which = "section " + c[0] + " subsection " + c[1];
            assertEquals(which, expected.size(), list.getAdapter().getItemCount());
            // The first row's path is compared only when rows exist, since an empty list has no
            // row 0.
            if (!expected.isEmpty()) {
                assertEquals(which, expected.get(0).getPath(), text(row(list, 0), R.id.chapter_name));
            }
        }
    }
}
