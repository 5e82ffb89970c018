/*
 * Static helpers that act on whatever Activity is passed in: open the app's store page, share a
 * PNG capture of the current screen, and let the user pick a theme colour. saveThisScreen passes
 * the bitmap from MainActivity.Companion.takeScreenshot to saveBitmapToFile, then wraps the
 * returned file in a FileProvider content URI for an ACTION_SEND chooser. showColorChooser stores
 * the picked position in the theme preferences and restarts the calling activity, so its onCreate
 * reads the new value before building the window. No state is kept between calls.
 */
package com.fenvobex.ncertsolutions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shared actions that operate on whichever Activity calls them.
 */
public final class AppActions {
    public static final void rateUs(Activity activity) {
        Intent goToMarket;

        // Tries the store app first; if no activity handles that scheme, the web page is opened
        // instead.
        goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own rather than on top of this
        // app's screens.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // The web URL carries the same package id, so both routes land on this app's listing.
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())
            ));
        }
    }

    /**
     * Captures the content view, writes it to a file, and offers it through a share chooser.
     */
    public static final void saveThisScreen(Activity activity) {

        // The content view holds only the activity's own layout, so the capture leaves out the
        // system bars drawn by the decor view.
        View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        Bitmap captureView = MainActivity.Companion.takeScreenshot(rootView);
        File file = saveBitmapToFile(activity, captureView);
        // saveBitmapToFile has already shown its own toast when the write fails, so this returns
        // without another message.
        if (file == null) {
            return;
        }
        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_SEND);
        mIntent.setType("image/*");
        // This grant lets the receiving app read the content URI.
        mIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri;
        try {
            // The authority must equal a provider declared as the package name plus ".provider". A
            // file outside that provider's paths throws, and the exception is only logged.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            mIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            // The text pairs the image with a store link built from the package id, so the share
            // carries both the capture and a way to get the app.
            mIntent.putExtra(Intent.EXTRA_TEXT, "Download This App:-\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
            mIntent.putExtra(Intent.EXTRA_STREAM, uri);
            activity.startActivity(Intent.createChooser(mIntent, "Share this App :-"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                    activity.getApplicationContext(),
                    "No App Available", Toast.LENGTH_SHORT
            ).show();
        } catch (Exception e2) {
            Log.d("Exception", e2.toString());
        }
    }

    /**
     * The chosen color is saved under the same prefs name and key that Solutions_Activity.onCreate
     * reads. The activity is then restarted with its own intent so the new theme is applied.
     */
    public static final void showColorChooser(Activity activity) {
        g.a.a.b_2 colorChooser = new g.a.a.b_2(activity);
        colorChooser.k(5);
        colorChooser.f(true);
        colorChooser.j(R.array.theme_array_colors);
        colorChooser.m(true);
        colorChooser.n(activity.getString(R.string.change_color));
        colorChooser.l(new g.a.a.b_2.d_2() {
            @Override
            public void a() {
            }

            @Override
            public void b(int color, int position) {
                SharedPreferences.Editor editor = activity.getSharedPreferences(Constants.INSTANCE.getThemePrefsName(), Context.MODE_PRIVATE).edit();

                // The position argument is stored, not the colour int. PdfActivity.onCreate passes
                // this int to ChapterHelper.applyTheme and reads 0 when nothing was saved, so
                // picking the third swatch stores 2.
                editor.putInt(Constants.INSTANCE.getThemeColorKey(), position);
                // apply writes to disk in the background, but the new value is already visible in
                // memory to the restarted activity's read.
                editor.apply();
                // Reusing the current intent keeps the extras the screen was opened with, so the
                // restarted copy shows the same content.
                Intent restartIntent = activity.getIntent();

                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Finishing first and then starting the same intent leaves one fresh instance in
                // place of the old one.
                activity.finish();
                // Passing 0 for both animations makes the finish and restart appear as a single
                // in-place refresh.
                activity.overridePendingTransition(0, 0);
                activity.startActivity(restartIntent);
            }
        });
        colorChooser.o();
    }

    /**
     * Uses one fixed name in the app's external files directory, so each capture overwrites the
     * previous one. Gives null, after a toast, when the capture cannot be written.
     */
    private static final File saveBitmapToFile(Activity activity, Bitmap bitmap) {
        // The app-specific external directory needs no storage permission, and the share URI can
        // only be built for paths the FileProvider covers.
        File externalFilesDir = activity.getExternalFilesDir(null);
        String path = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
        File file = new File(path + "/class7_ncert_solutions.png");

        // try-with-resources closes the stream on both success and failure, so no handle is left
        // open when the toast path returns null.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(),
                    "Could not save this screen", Toast.LENGTH_SHORT).show();
            return null;
        }

        return file;
    }
}
