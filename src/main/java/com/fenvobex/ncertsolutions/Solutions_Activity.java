/*
 * Screen that applies the saved color theme, shows a toolbar titled from its intent, and hosts a
 * SubjectListFragment. onCreate fixes the order: theme first, then super.onCreate, then the view
 * binding, toolbar and fragment. The position extra from the intent is passed on unchanged as the
 * fragment's argument under the same key.
 */
package com.fenvobex.ncertsolutions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenvobex.ncertsolutions.binding.ActivitySolutionsBinding;
import com.fenvobex.ncertsolutions.chapter.ChapterHelper;

public final class Solutions_Activity extends AppCompatActivity {
    /**
     * Null until onCreate assigns it, so setupToolbar and anything else that reads it must run
     * after that point.
     */
    private ActivitySolutionsBinding binding;

    /**
     * Puts the binding's toolbar in place as the action bar, hides the default title in favor of
     * toolbarTitle and shows the up arrow.
     */
    private final void setupToolbar() {
        setSupportActionBar(this.binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        TextView textView = this.binding.toolbarTitle;
        // The text is null when the starting intent lacks this extra.
        textView.setText(getIntent().getStringExtra(Constants.INSTANCE.getTitleExtraKey()));

        // The up arrow only closes this activity and returns to whatever screen is underneath it.
        this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Solutions_Activity.this.finish();
            }
        });
    }

    private final void showSolutionsFragment() {
        Fragment mSolutionsFragment = new SubjectListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle arguments = new Bundle();
        // When the intent has no position extra, the fragment receives 0.
        arguments.putInt(Constants.INSTANCE.getPositionExtraKey(), getIntent().getIntExtra(Constants.INSTANCE.getPositionExtraKey(), 0));
        mSolutionsFragment.setArguments(arguments);
        // replace removes any fragment already in main_Frame before adding this one.
        transaction.replace(R.id.main_Frame, mSolutionsFragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate so the inflated views pick it up. It is
        // applied only while the flag under nightModeKey is false or absent. When no color has been
        // saved, 0 is passed.
        if (!getSharedPreferences(Constants.INSTANCE.getNightModePrefsName(), Context.MODE_PRIVATE).getBoolean(Constants.INSTANCE.getNightModeKey(), false)) {
            SharedPreferences sharedPref = getSharedPreferences(Constants.INSTANCE.getThemePrefsName(), Context.MODE_PRIVATE);
            ChapterHelper.applyTheme(this, sharedPref.getInt(Constants.INSTANCE.getThemeColorKey(), 0));
        }
        super.onCreate(savedInstanceState);
        ActivitySolutionsBinding activitySolutionsBinding = ActivitySolutionsBinding.inflate(getLayoutInflater());
        this.binding = activitySolutionsBinding;

        // The root view must be set before setupToolbar, which uses views from this binding.
        setContentView(activitySolutionsBinding.getRoot());
        setupToolbar();
        showSolutionsFragment();
    }
}
