/*
 * Appends the fixed book entries for one subject group to the caller's list. Each entry pairs a
 * label read from a string resource with a cover drawable. SolutionsFragment calls one of these
 * methods, chosen by its chapter index, and then sets each entry's target activity, since none is
 * set here. The methods only append and never clear the list, so calling one twice on the same
 * list leaves duplicate entries; the fragment avoids this by filling only an empty list.
 */
package com.fenvobex.ncertsolutions.solutions;

import android.content.Context;

import com.fenvobex.ncertsolutions.R;
import com.fenvobex.ncertsolutions.chapter.ActivityLink;

import java.util.ArrayList;

public class SolutionItems {
    /**
     * Order matters: the textbook lands at grid position 0 and the exemplar at 1, and the click
     * handler uses that position to index the list.
     */
    static void addMathsItems(Context ctx, ArrayList<ActivityLink> items) {
        items.add(new ActivityLink(
                ctx.getString(R.string.mathematics_7),
                R.drawable.maths_class7));
        items.add(new ActivityLink(
                ctx.getString(R.string.math_exampler_e7),
                R.drawable.math_exapmler_e7));
    }

    static void addScienceItems(Context ctx, ArrayList<ActivityLink> items) {
        items.add(new ActivityLink(
                ctx.getString(R.string.science_7),
                R.drawable.science_class7));
        items.add(new ActivityLink(
                ctx.getString(R.string.sceince_exampler_problem_7),
                R.drawable.science_exampler_7));
    }

    static void addLiteratureItems(Context ctx, ArrayList<ActivityLink> items) {
        items.add(new ActivityLink(
                ctx.getString(R.string.honeycomb_7),
                R.drawable.honeycomb_class7));
        items.add(new ActivityLink(
                ctx.getString(R.string.an_alien_hand),
                R.drawable.analianhand));
    }

    /**
     * Adds three entries, the largest group, so a two-column grid puts the third on a row of its
     * own.
     */
    static void addSocialScienceItems(Context ctx, ArrayList<ActivityLink> items) {
        items.add(new ActivityLink(
                ctx.getString(R.string.social_and_political_life_7),
                R.drawable.socialanpolitical_class7));

        items.add(new ActivityLink(
                ctx.getString(R.string.history_our_past_7),
                R.drawable.ourpast_class7));

        items.add(new ActivityLink(
                ctx.getString(R.string.our_environment_7),
                R.drawable.ourenvironment_class7));

    }

    /**
     * Adds a single entry; the fragment reaches this through chapter index 5, not 4.
     */
    static void addRuchiraItems(Context ctx, ArrayList<ActivityLink> items) {
        items.add(new ActivityLink(
                ctx.getString(R.string.ruchira_7),
                R.drawable.ruchira_class7));

    }

    static void addEpicItems(Context ctx, ArrayList<ActivityLink> items) {
        items.add(new ActivityLink(
                ctx.getString(R.string.vasant_7),
                R.drawable.vasant_class7));
        items.add(new ActivityLink(ctx.getString(R.string.mahabharat_7),
                R.drawable.mahabharat_class7));
    }
}
