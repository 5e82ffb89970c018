/*
 * Drives MainActivity under Robolectric through its start-up, drawer, share menu, colour chooser
 * and dark-mode dialog. It checks the SharedPreferences the activity writes, the intents it starts
 * and the theme it wears. Screens are started through Screens.start, which runs setup and idles
 * the main looper. Results are then read from Robolectric shadows: the latest dialog, the
 * shown-dialog list, the next started intent and the log. The helpers turn theme numbers into
 * colours, so that a swatch number can be compared with the primary colour an activity resolves.
 */
package com.fenvobex.ncertsolutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.fenvobex.ncertsolutions.chapter.ChapterHelper;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Constants constants = Constants.INSTANCE;

    private static MainActivity start(Intent intent) {
        return Screens.start(MainActivity.class, intent);
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    /**
     * commit writes synchronously, so the flag is in place before the next start or onCreate reads
     * it.
     */
    private void setDarkModeFlag(boolean on) {
        prefs(constants.getNightModePrefsName()).edit().putBoolean(constants.getNightModeKey(), on).commit();
    }

    /**
     * Resolves colorPrimary through the activity's theme with resolveRefs true, so data holds the
     * final colour value rather than a reference; this is how the applied swatch is observed.
     */
    private static int primaryColour(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * Reads entry number of the theme colour array, or 0 when the entry has no colour, and
     * recycles the TypedArray after use. For example, swatchColour(5) is the colour that a saved
     * theme number 5 should give colorPrimary.
     */
    private int swatchColour(int number) {
        TypedArray colours = app.getResources().obtainTypedArray(R.array.theme_array_colors);
        int colour = colours.getColor(number, 0);
        colours.recycle();
        return colour;
    }

    /**
     * Menu actions run only after the drawer closes, so the main looper is idled 500 ms before the
     * next started intent is taken. The result is null when the item starts nothing, as for the
     * two dialog items.
     */
    private Intent runDrawerItem(MainActivity activity, int id) {
        NavigationView drawer = activity.findViewById(R.id.navigationView);
        drawer.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The launch counter lives in the android_launch_times file under the same key name as the
     * night-mode flag, so this read must use that key.
     */
    private int launchCount() {
        return prefs("android_launch_times").getInt(constants.getNightModeKey(), 0);
    }

    /**
     * Depth-first search from view for a Button whose text equals text; returns the first match in
     * child order, or null.
     */
    private static View findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startWearsSavedThemeOpensChooserOnFirstStartOnlyAndCountsLaunches() {
        // Theme 5 is saved before the first start, so the activity must wear swatch 5 rather than
        // the default.
        prefs(constants.getThemePrefsName()).edit().putInt(constants.getThemeColorKey(), 5).commit();
        MainActivity first = start(null);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(swatchColour(5), primaryColour(first));
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chooser.isShowing());
        assertEquals(app.getString(R.string.change_color), shadowOf(chooser).getTitle().toString());
        assertEquals(1, launchCount());

        // After the cancel, a second start must show no new dialog: the shown-dialog list still
        // holds only the first chooser, while the counter moves to 2.
        chooser.cancel();
        start(null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(2, launchCount());
    }

    @Test
    public void drawerItemsRunTheirActionsOnceTheDrawerHasClosed() {
        MainActivity activity = start(null);
        // Correction wraps a mailto SENDTO intent in a chooser, with the app name as the subject.
        Intent mail = runDrawerItem(activity, R.id.correction);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent mailTo = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mailTo.getAction());
        assertEquals("mailto", mailTo.getData().getScheme());
        assertEquals(app.getString(R.string.app_name), mailTo.getStringExtra(Intent.EXTRA_SUBJECT));

        assertEquals("market://search?q=pub:ExamplePublisher",
                runDrawerItem(activity, R.id.moreapps).getDataString());
        Intent privacy = runDrawerItem(activity, R.id.myprivacy);
        assertEquals("https://privacy.example/home", privacy.getDataString());
        // The privacy page opens through a custom tab, which shows as the session extra its intent
        // carries.
        assertTrue(privacy.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals("market://details?id=" + app.getPackageName(),
                runDrawerItem(activity, R.id.rate_us).getDataString());
        assertEquals("market://details?id=hindi.ncert.books.solutions",
                runDrawerItem(activity, R.id.ncerthindi).getDataString());
        assertEquals("market://details?id=com.fenvobex.cbsenotes",
                runDrawerItem(activity, R.id.class7notes).getDataString());
        assertEquals("market://details?id=com.fenvobex.ncertbooks",
                runDrawerItem(activity, R.id.class7books).getDataString());

        // The first-start chooser is dismissed first, so the showing dialog checked below can only
        // be the one change_color opened.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        runDrawerItem(activity, R.id.change_color);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        runDrawerItem(activity, R.id.dark_mode);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareOffersAScreenshotThroughTheFileProvider() {
        MainActivity activity = start(null);
        // Share writes a screenshot to class7_ncert_solutions.png in the external files dir. It
        // sends that file as a content URI under the app's FileProvider authority, with the store
        // link in the text.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri screenshot = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.fenvobex.ncertsolutions.provider", screenshot.getAuthority());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        File file = new File(app.getExternalFilesDir(null), "class7_ncert_solutions.png");
        assertTrue(file.length() > 0);
    }

    @Test
    public void pickingASwatchSavesItsNumberAndRestartsInThatTheme() {
        MainActivity activity = start(new Intent(app, MainActivity.class));
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        GridLayout swatches = (GridLayout) shadowOf(chooser).getView();
        // 14 swatches in 5 columns fill three rows of 5, 5 and 4.
        assertEquals(14, swatches.getChildCount());
        assertEquals(5, swatches.getColumnCount());

        // Cancelling keeps the activity open and saves nothing, so no theme key appears.
        chooser.cancel();
        assertFalse(activity.isFinishing());
        assertFalse(prefs(constants.getThemePrefsName()).contains(constants.getThemeColorKey()));

        runDrawerItem(activity, R.id.change_color);
        swatches = (GridLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // Clicking swatch index 7 saves 7, finishes this activity and starts MainActivity again;
        // starting that intent must give colorPrimary swatch 7.
        swatches.getChildAt(7).performClick();
        assertEquals(7, prefs(constants.getThemePrefsName()).getInt(constants.getThemeColorKey(), 0));
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(swatchColour(7), primaryColour(start(restart)));
    }

    @Test
    public void storedIntListsComeBackAndAMissingKeyGivesAnEmptyList() {
        SharedPreferences stored = prefs("lists");
        // Order survives the round trip, so 3, 1, 2 comes back unsorted; a key never written
        // yields an empty list, not null.
        AppUtilsKt.putIntArray(stored.edit(), "chapters", new ArrayList<>(Arrays.asList(3, 1, 2))).commit();
        assertEquals(Arrays.asList(3, 1, 2), AppUtilsKt.getIntArray(stored, "chapters"));
        assertTrue(AppUtilsKt.getIntArray(stored, "missing").isEmpty());
    }

    @Test
    public void applyThemeMapsEachNumberToItsColourAndOthersToRed() {
        // Runs numbers -1 to 14. Numbers 0 to 13 must give their own swatch, while -1 and 14, just
        // outside that range, must give swatch 0. Each number uses a fresh activity that is built
        // but not created, so one theme cannot carry into the next.
        for (int number = -1; number <= 14; number++) {
            Activity activity = Robolectric.buildActivity(MainActivity.class).get();
            ChapterHelper.applyTheme(activity, number);
            int expected = number >= 0 && number <= 13 ? number : 0;
            assertEquals("theme " + number, swatchColour(expected), primaryColour(activity));
        }
    }

    @Test
    public void launchCounterRequestsAReviewOn5th11th26thStartAndStopsAt26() {
        // before is the count stored ahead of the start. A start adds one, up to 26, and logs
        // requestInAppReview when before is 4, 10 or 25, that is on the 5th, 11th and 26th start.
        // Example: before 25 requests a review and stores 26; before 26 requests nothing and stays
        // at 26.
        for (int before = 0; before <= 26; before++) {
            prefs("android_launch_times").edit().putInt(constants.getNightModeKey(), before).commit();
            // Clearing the log makes each check see only this start's messages.
            ShadowLog.reset();
            start(null);
            boolean requested = ShadowLog.getLogs().stream()
                    .anyMatch(log -> log.msg.contains("requestInAppReview"));
            assertEquals("start after " + before, before == 4 || before == 10 || before == 25, requested);
            assertEquals(Math.min(before + 1, 26), launchCount());
        }
    }

    @Test
    public void darkModeDialogTurnsNightModeOnAndOffAndTheApplicationFollowsTheFlag() {
        MainActivity activity = start(null);
        runDrawerItem(activity, R.id.dark_mode);
        RecyclerView items = DialogListExtKt.getRecyclerView((MaterialDialog) ShadowDialog.getLatestDialog());
        // Item 0 toggles: the first click turns the saved flag and night mode on, and the second
        // turns both off.
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(prefs(constants.getNightModePrefsName()).getBoolean(constants.getNightModeKey(), false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(prefs(constants.getNightModePrefsName()).getBoolean(constants.getNightModeKey(), true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // Application.onCreate reads the saved flag and sets the default night mode from it,
        // checked here by calling it again after writing true.
        setDarkModeFlag(true);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void changeColourInDarkModeOffersASnackbarThatLeavesDarkMode() {
        setDarkModeFlag(true);
        app.onCreate();
        MainActivity activity = start(null);
        // The shown count is taken after the first-start chooser is dismissed. change_color must
        // then add no dialog and instead offer a snackbar whose Disable button clears the flag and
        // night mode.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        int dialogs = ShadowDialog.getShownDialogs().size();
        runDrawerItem(activity, R.id.change_color);
        ShadowLooper.idleMainLooper();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        View disable = findButton(activity.findViewById(R.id.coordinator), "Disable");
        assertNotNull(disable);
        disable.performClick();
        assertFalse(prefs(constants.getNightModePrefsName()).getBoolean(constants.getNightModeKey(), true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void marketLinksFallBackToTheWebPageWithoutAStoreApp() {
        // A browser activity handles plain http VIEW intents. With checkActivities(true), starting
        // an intent that no activity resolves throws, so market links must fall back to the http
        // store page.
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        MainActivity activity = start(null);
        shadowOf(app).checkActivities(true);

        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                runDrawerItem(activity, R.id.rate_us).getDataString());
        assertEquals("http://play.google.com/store/apps/details?id=com.fenvobex.ncertbooks",
                runDrawerItem(activity, R.id.class7books).getDataString());
    }
}
