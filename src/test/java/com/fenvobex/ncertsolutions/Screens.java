/*
 * Helpers shared by the Robolectric tests to start activities fully and to act on RecyclerView
 * rows. Each step idles the main looper afterwards, so posted work such as dialogs and click
 * follow-ups has run before the caller checks anything. UnshowableAd supplies an interstitial
 * whose show always fails.
 */
package com.fenvobex.ncertsolutions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts screens as the app does and reads or taps their lists. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate and resume and makes the activity visible; the idle
        // then runs what those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Starts the app's launcher activity as Android does, by the manifest's launch intent. */
    @SuppressWarnings("unchecked")
    static Activity launchApp() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the class loaded is
        // whichever one the manifest names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch);
    }

    /** Starts the screen that the last started intent names, with that intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T startNext(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A next started intent for any other class fails with that class's name.
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return start(expected, intent);
    }

    static void tap(RecyclerView list, int position) {
        // Scrolling and idling first binds the row, since findViewHolderForAdapterPosition gives
        // null for a position with no bound holder.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void tapButton(RecyclerView list, int position, int button) {
        // There is no scroll here, so the row must already be bound, as row 0 is after start.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A row of the list as its adapter binds it. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is bound directly, so rows off screen can be read without scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A loaded ad that fails to show, as an expired one does; counts the tries. */
    static final class UnshowableAd extends InterstitialAd {
        int shows;
        private FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Counts the try, then reports failure at once through the stored callback, which must
            // have been set before show.
            shows++;
            callback.onAdFailedToShowFullScreenContent(new AdError());
        }
    }
}
