/*
 * Hosts a SubjectListFragment for one chapter. onCreate applies the stored theme color unless
 * night mode is on, inflates the layout, reads the chapter position from the intent, sets up the
 * toolbar and then shows the fragment. binding and position must be set before those last two
 * steps, which read them.
 */
package com.fenvobex.ncertsolutions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenvobex.ncertsolutions.binding.ActivityMainBinding;
import com.fenvobex.ncertsolutions.chapter.ChapterHelper;

public final class InsideSolutions_Activity extends AppCompatActivity {

    /**
     * Null until onCreate inflates it; setupToolbar dereferences it, so it must not run earlier.
     */
    @Nullable
    private ActivityMainBinding binding;

    /**
     * Sets up toolbar for the activity.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar returns null when no action bar is set, so each use is checked.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayShowTitleEnabled(false);

        actionBar = this.getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar = this.getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayShowHomeEnabled(true);
        // Title comes from the intent's title extra; when the extra is missing, setText(null)
        // shows an empty title.
        binding.toolbarTitle.setText(
                getIntent().getStringExtra(Constants.INSTANCE.getTitleExtraKey()));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                InsideSolutions_Activity.this.finish();
            }
        });

    }

    /**
     * transitions to a new {@link SubjectListFragment} instance with passing this chapter's position.
     */
    private void showFragment() {
            // The fragment receives two ints as arguments: the chapter held in position, and the
            // position extra, which defaults to 0 when absent.
            Fragment selectedFragment = new SubjectListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.INSTANCE.getChapterExtraKey(), position);
            bundle.putInt(Constants.INSTANCE.getPositionExtraKey(),
                    getIntent().getIntExtra(Constants.INSTANCE.getPositionExtraKey(), 0));
            selectedFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace removes any fragment already in main_Frame, so each onCreate, including
            // after recreation, leaves one fresh fragment there.
            transaction.replace(R.id.main_Frame, selectedFragment);
            transaction.commit();
    }


    /**
     * Sets up the binding for the view.
     * Sets up {@link androidx.appcompat.widget.Toolbar}.
     * Displays {@link SubjectListFragment}
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and inflation so the inflated views use it.
        // With night mode on, the stored color is skipped; an unset color reads as 0.
        if (!this.getSharedPreferences(Constants.INSTANCE.getNightModePrefsName(), Context.MODE_PRIVATE)
                .getBoolean(Constants.INSTANCE.getNightModeKey(), false)) {
            ChapterHelper.applyTheme(this,
                    this.getSharedPreferences(Constants.INSTANCE.getThemePrefsName(),
                            Context.MODE_PRIVATE).getInt(Constants.INSTANCE.getThemeColorKey(), 0));
        }

        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        // Must be set before showFragment, which passes it on; defaults to 0 when the extra is
        // absent.
        position = getIntent().getIntExtra(Constants.INSTANCE.getChapterExtraKey(), 0);
        this.setupToolbar();
        this.showFragment();
    }

    /**
     * Current chapter position.
     */
    private int position;
}
