package com.fenvobex.ncertsolutions.solutions;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenvobex.ncertsolutions.ProjectUtils;
import com.fenvobex.ncertsolutions.R;
import com.fenvobex.ncertsolutions.binding.ActivitySolutionsBinding;
import com.fenvobex.ncertsolutions.chapter.ChapterHelper;

/**
 * Hosts one SolutionsFragment, passing it the position, chapter and subject extras from the
 * launching intent.
 */
public final class Solutions12Activity extends AppCompatActivity {

    private ActivitySolutionsBinding binding;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // Each call re-checks the action bar, which is null until a toolbar is set.
        if (getSupportActionBar() != null)
            getSupportActionBar().t(false);
        if (getSupportActionBar() != null)
            getSupportActionBar().r(true);
        if (getSupportActionBar() != null)
            getSupportActionBar().s(true);

        TextView toolbarTitle = binding.toolbarTitle;
        toolbarTitle.setText(getIntent().getStringExtra(ProjectUtils.INSTANCE.getTitleExtraKey()));

        // Navigation closes this screen rather than navigating up.
        binding.toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void showSolutionFragment() {
        Fragment fragment = new SolutionsFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        Bundle bundle = new Bundle();
        // An absent extra is passed on as 0, so the fragment always receives all three keys.
        bundle.putInt(ProjectUtils.INSTANCE.getPositionExtraKey(),
                getIntent().getIntExtra(ProjectUtils.INSTANCE.getPositionExtraKey(), 0));
        bundle.putInt(ProjectUtils.INSTANCE.getChapterExtraKey(),
                getIntent().getIntExtra(ProjectUtils.INSTANCE.getChapterExtraKey(), 0));
        bundle.putInt(ProjectUtils.INSTANCE.getSubjectExtraKey(),
                getIntent().getIntExtra(ProjectUtils.INSTANCE.getSubjectExtraKey(), 0));

        fragment.setArguments(bundle);
        fragmentTransaction.f(R.id.main_Frame, fragment);
        fragmentTransaction.d();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A missing first-run flag reads as false, so the saved theme is applied unless the flag
        // is true.
        boolean isFirstRun = getSharedPreferences(ProjectUtils.INSTANCE.getPrefsName(),
                Context.MODE_PRIVATE)
                .getBoolean(ProjectUtils.INSTANCE.getFirstRunKey(), false);

        // The saved theme is applied before the activity is created
        if (!isFirstRun) {
            // With no saved colour, position 0 is applied.
            int colorPosition =
                    getSharedPreferences(
                            ProjectUtils.INSTANCE.getThemePrefsName(),
                            Context.MODE_PRIVATE)
                            .getInt(ProjectUtils.INSTANCE.getThemeColorKey(), 0);
            ChapterHelper.applyTheme(this, colorPosition);
        }

        // Must run after the theme is set and before the layout is inflated.
        super.onCreate(savedInstanceState);

        binding = ActivitySolutionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();

        showSolutionFragment();
    }
}
