/*
 * Static helpers for the chapter screens: one maps a stored theme number to a style on an
 * activity, the other starts OnlinePdfActivity for one chapter item. Chap7Activity calls
 * applyTheme before super.onCreate, so the style is in place when its layout is inflated. openPdf
 * needs only the clicked view, the item list and a URL already built by the caller.
 */
package com.fenvobex.ncertsolutions.chapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvobex.ncertsolutions.Constants;
import com.fenvobex.ncertsolutions.OnlinePdfActivity;
import com.fenvobex.ncertsolutions.R;

import java.util.ArrayList;

public class ChapterHelper {

    /**
     * Numbers 1 to 13 each pick a fixed style, and every other value, including 0, negatives and
     * anything above 13, falls to the default branch and gets Red_theme. For example, a stored 5
     * gives Blue_theme, while a stored 14 or a missing key read as 0 both give Red_theme.
     */
    public static void applyTheme(Activity activity, int theme) {
        switch (theme) {
            default:
                activity.setTheme(R.style.Red_theme);
                break;
            case 1:
                activity.setTheme(R.style.Pink_theme);
                break;
            case 2:
                activity.setTheme(R.style.Indigo_theme);
                break;
            case 3:
                activity.setTheme(R.style.Purple_theme);
                break;
            case 4:
                activity.setTheme(R.style.Deep_Purple_theme);
                break;
            case 5:
                activity.setTheme(R.style.Blue_theme);
                break;
            case 6:
                activity.setTheme(R.style.Teal_theme);
                break;
            case 7:
                activity.setTheme(R.style.Green_theme);
                break;
            case 8:
                activity.setTheme(R.style.Amber_theme);
                break;
            case 9:
                activity.setTheme(R.style.Orange_theme);
                break;
            case 10:
                activity.setTheme(R.style.Deep_Orange_theme);
                break;
            case 11:
                activity.setTheme(R.style.Brown_theme);
                break;
            case 12:
                activity.setTheme(R.style.Grey_theme);
                break;
            case 13:
                activity.setTheme(R.style.Dark_Grey_theme);
                break;
        }
    }


    /**
     * pos must be a valid index into chapter_items. The item's path goes under the title key, and
     * url goes under the key from getUrlExtraKey().
     */
    public static void openPdf(View view, int pos, String url, ArrayList<ChapterItem> chapter_items) {
        // The activity is started from the clicked view's own context, so callers pass no
        // activity; chapter_items.get(pos) throws for a position outside the list.
        Intent intent = new Intent(view.getContext(), OnlinePdfActivity.class);
        intent.putExtra(Constants.INSTANCE.getTitleExtraKey(), chapter_items.get(pos).getPath());
        intent.putExtra(Constants.INSTANCE.getUrlExtraKey(), url);
        view.getContext().startActivity(intent);
    }
}
