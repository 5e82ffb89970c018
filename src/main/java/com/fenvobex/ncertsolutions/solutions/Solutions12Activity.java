/*
 * Hosts one SolutionsFragment under a toolbar whose title comes from the launching intent.
 * onCreate applies the stored colour theme, inflates the view binding, sets up the toolbar and
 * then passes the intent's position, chapter and subject numbers to the fragment as arguments. The
 * fragment reads these arguments back when it creates its view, so the keys used here must match
 * the ones it reads. The fragment, not this activity, decides which entries to show.
 */
package com.fenvobex.ncertsolutions.solutions;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenvobex.ncertsolutions.Constants;
import com.fenvobex.ncertsolutions.R;
import com.fenvobex.ncertsolutions.binding.ActivitySolutionsBinding;
import com.fenvobex.ncertsolutions.chapter.ChapterHelper;

public final class Solutions12Activity extends AppCompatActivity {

    /**
     * Assigned in onCreate before setupToolbar and showSolutionFragment read it.
     */
    private ActivitySolutionsBinding binding;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The stock action-bar title is hidden above, so this custom TextView carries the title
        // taken from the intent.
        TextView toolbarTitle = binding.toolbarTitle;
        toolbarTitle.setText(getIntent().getStringExtra(Constants.INSTANCE.getTitleExtraKey()));

        // Tapping the up arrow finishes this activity and returns to the screen that started it.
        binding.toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void showSolutionFragment() {
        Fragment fragment = new SolutionsFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        Bundle bundle = new Bundle();
        // Any extra missing from the intent is passed on as 0. For example, an intent without a
        // subject extra gives the fragment subject 0, and the fragment then adds no items.
        bundle.putInt(Constants.INSTANCE.getPositionExtraKey(),
                getIntent().getIntExtra(Constants.INSTANCE.getPositionExtraKey(), 0));
        bundle.putInt(Constants.INSTANCE.getChapterExtraKey(),
                getIntent().getIntExtra(Constants.INSTANCE.getChapterExtraKey(), 0));
        bundle.putInt(Constants.INSTANCE.getSubjectExtraKey(),
                getIntent().getIntExtra(Constants.INSTANCE.getSubjectExtraKey(), 0));

        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.main_Frame, fragment);
        // The commit is scheduled rather than run at once, so the fragment builds its views after
        // onCreate returns.
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A missing night-mode flag reads as false, so the saved theme is applied unless the flag
        // is true.
        boolean isNightMode = getSharedPreferences(Constants.INSTANCE.getNightModePrefsName(),
                Context.MODE_PRIVATE)
                .getBoolean(Constants.INSTANCE.getNightModeKey(), false);

        // The saved theme is applied before the activity is created
        if (!isNightMode) {
            // Colour index 0 is used when no theme has been saved.
            int colorPosition =
                    getSharedPreferences(
                            Constants.INSTANCE.getThemePrefsName(),
                            Context.MODE_PRIVATE)
                            .getInt(Constants.INSTANCE.getThemeColorKey(), 0);
            ChapterHelper.applyTheme(this, colorPosition);
        }

        super.onCreate(savedInstanceState);

        // The binding must exist before setupToolbar, which reads its toolbar and title views.
        binding = ActivitySolutionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();

        showSolutionFragment();
    }
}
