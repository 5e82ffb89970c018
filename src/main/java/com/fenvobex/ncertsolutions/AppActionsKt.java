package com.fenvobex.ncertsolutions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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
public final class AppActionsKt {
    public static final void rateUs(Activity $this$Rateus) {
        Intent goToMarket;

        // Tries the store app first; if no activity handles that scheme, the web page is opened
        // instead.
        goToMarket = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + $this$Rateus.getPackageName()));
        goToMarket.addFlags(1208483840);

        try {
            $this$Rateus.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            $this$Rateus.startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + $this$Rateus.getPackageName())
            ));
        }
    }

    /**
     * Captures the content view, writes it to a file, and offers it through a share chooser.
     */
    public static final void saveThisScreen(Activity $this$SavethisScreen) {

        View rootView = $this$SavethisScreen.getWindow().getDecorView().findViewById(android.R.id.content);
        Bitmap captureView = MainActivity.Companion.takeScreenshot(rootView);
        File file = saveBitmapToFile($this$SavethisScreen, captureView);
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
            uri = FileProvider.getUriForFile($this$SavethisScreen, $this$SavethisScreen.getPackageName() + ".provider", file);
            mIntent.putExtra(Intent.EXTRA_SUBJECT, $this$SavethisScreen.getString(R.string.app_name));
            mIntent.putExtra(Intent.EXTRA_TEXT, "Download This App:-\nhttps://play.google.com/store/apps/details?id=" + $this$SavethisScreen.getPackageName());
            mIntent.putExtra(Intent.EXTRA_STREAM, uri);
            $this$SavethisScreen.startActivity(Intent.createChooser(mIntent, "Share this App :-"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                    $this$SavethisScreen.getApplicationContext(),
                    "No App Available", 0
            ).show();
        } catch (Exception e2) {
            Log.d("Exception", e2.toString());
        }
    }

    /**
     * The chosen color is saved under the same prefs name and key that Solutions_Activity.onCreate
     * reads. The activity is then restarted with its own intent so the new theme is applied.
     */
    public static final void showColorChooser(Activity $this$ShowColorChooser) {
        g.a.a.b_2 d = new g.a.a.b_2($this$ShowColorChooser);
        d.k(5);
        d.f(true);
        d.j(R.array.theme_array_colors);
        d.m(true);
        d.n($this$ShowColorChooser.getString(R.string.change_color));
        d.l(new g.a.a.b_2.d_2() {
            @Override
            public void a() {
            }

            @Override
            public void b(int color, int position) {
                SharedPreferences.Editor editor = $this$ShowColorChooser.getSharedPreferences(Constants.INSTANCE.getThemePrefsName(), 0).edit();

                editor.putInt(Constants.INSTANCE.getThemeColorKey(), position);
                // apply writes to disk in the background, but the new value is already visible in
                // memory to the restarted activity's read.
                editor.apply();
                Intent mBookListActivity = $this$ShowColorChooser.getIntent();

                mBookListActivity.addFlags(65536);
                $this$ShowColorChooser.finish();
                // Passing 0 for both animations makes the finish and restart appear as a single
                // in-place refresh.
                $this$ShowColorChooser.overridePendingTransition(0, 0);
                $this$ShowColorChooser.startActivity(mBookListActivity);
            }
        });
        d.o();
    }

    /**
     * Uses one fixed name in the app's external files directory, so each capture overwrites the
     * previous one. Gives null, after a toast, when the capture cannot be written.
     */
    private static final File saveBitmapToFile(Activity $this$saveBitmapToFile, Bitmap bitmap) {
        File externalFilesDir = $this$saveBitmapToFile.getExternalFilesDir(null);
        String path = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
        File file = new File(path + "/class7_ncert_solutions.png");

        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception bitmapDecoded) {
            Toast.makeText($this$saveBitmapToFile.getApplicationContext(),
                    "Could not save this screen", 0).show();
            return null;
        }

        return file;
    }
}
