/*
 * Shows a two-column grid of subject or book cards picked by two integers from the fragment
 * arguments, and opens Solutions12Activity when a card is tapped. onAttach keeps the Context,
 * onCreateView inflates the binding and reads classLevel and subjectIndex, and onViewCreated then
 * calls setupRecycler. setupRecycler clears the shared subjects list, hands it to a
 * MainCardAdapter and fills it through one add* helper. The click listener reads that same list by
 * card position to build the Intent extras, so list order, grid and extras stay in step. The
 * binding is released in onDestroyView.
 */
package com.fenvobex.ncertsolutions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.ncertsolutions.adapter.MainCardAdapter;
import com.fenvobex.ncertsolutions.binding.FragmentMainBinding;
import com.fenvobex.ncertsolutions.chapter.ActivityLink;
import com.fenvobex.ncertsolutions.solutions.Solutions12Activity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SubjectListFragment extends Fragment {
    /**
     * Set in onAttach and never cleared here. getAppContext reads it and throws if it is still
     * null, so code that runs before onAttach cannot use it.
     */
    private Context context;
    /**
     * Each add* call appends to this list, and setupRecycler clears it first. Its order fixes
     * the pos handed to the click listener and passed on to Solutions12Activity, so reordering
     * entries changes which position each subject sends.
     */
    private ArrayList<ActivityLink> subjects = new ArrayList<>();
    /**
     * Replaced by a new adapter each time setupRecycler runs, so it refers to the adapter of the
     * latest view only.
     */
    public MainCardAdapter main_adapter;
    /**
     * Read from the arguments under the position extra key, defaulting to 0. Inside each
     * classLevel branch it picks which helper fills the list, and it is passed on under the
     * subject extra key.
     */
    private int subjectIndex;
    /**
     * Read from the arguments under the chapter extra key, defaulting to 0. It picks the outer
     * branch in setupRecycler and gates the click listener, which acts only when it is 0.
     */
    private int classLevel;
    /**
     * Non-null only between onCreateView and onDestroyView. setupRecycler dereferences it without
     * a check, so it must run inside that window.
     */
    private FragmentMainBinding binding;

    /**
     * Appends five subject cards, each built from a string resource and an icon drawable through
     * the two-argument ActivityLink constructor. Science here uses ic_s_chnd, whereas
     * addBasicSubjectsAlt uses ic_hcverma.
     */
    private final void addBasicSubjects() {
        this.subjects.add(new ActivityLink(this.getString(R.string.mathematics), R.drawable.ic_maths));
        this.subjects.add(new ActivityLink(this.getString(R.string.science), R.drawable.ic_s_chnd));
        this.subjects.add(new ActivityLink(this.getString(R.string.english), R.drawable.ic_english));
        this.subjects.add(new ActivityLink(this.getString(R.string.social_studies), R.drawable.ic_socialstudies));
        this.subjects.add(new ActivityLink(this.getString(R.string.hindi), R.drawable.ic_hindi));
    }

    /**
     * Appends thirteen cards, used when classLevel is 0 and subjectIndex is 0. It includes
     * history, which addSeniorSubjectsFull leaves out, and lacks that helper's last two entries.
     * With two columns, thirteen cards give seven rows, the last holding one card.
     */
    private final void addSeniorCommerceSubjects() {
        this.subjects.add(new ActivityLink(this.getString(R.string.mathematics), R.drawable.ic_maths));
        this.subjects.add(new ActivityLink(this.getString(R.string.physics), R.drawable.ic_hcverma));
        this.subjects.add(new ActivityLink(this.getString(R.string.accountancy), R.drawable.ic_accountancy));
        this.subjects.add(new ActivityLink(this.getString(R.string.english), R.drawable.ic_english));
        this.subjects.add(new ActivityLink(this.getString(R.string.biology), R.drawable.ic_biology2));
        this.subjects.add(new ActivityLink(this.getString(R.string.physcilogy), R.drawable.ic_physicology));
        this.subjects.add(new ActivityLink(this.getString(R.string.chemistry), R.drawable.ic_s_chnd));
        this.subjects.add(new ActivityLink(this.getString(R.string.economics), R.drawable.ic_economics));
        this.subjects.add(new ActivityLink(this.getString(R.string.business_studies), R.drawable.ic_business));
        this.subjects.add(new ActivityLink(this.getString(R.string.hindi), R.drawable.ic_hindi));
        this.subjects.add(new ActivityLink(this.getString(R.string.history), R.drawable.ic_history));
        this.subjects.add(new ActivityLink(this.getString(R.string.political_science), R.drawable.ic_socialstudies));
        this.subjects.add(new ActivityLink(this.getString(R.string.socialogy), R.drawable.ic_socialogy));
    }

    /**
     * Appends one card. Each RS and RD book helper passes the string "rs_math_10" through the
     * String-typed ActivityLink constructor, so only the label differs between them.
     */
    private final void addRsMath6Book() {
        this.subjects.add(new ActivityLink(this.getString(R.string.rs_math_6), "rs_math_10"));
    }

    private final void addRsMath10Book() {
        this.subjects.add(new ActivityLink(this.getString(R.string.rs_math_10), "rs_math_10"));
    }

    private final void addRsMath9Book() {
        this.subjects.add(new ActivityLink(this.getString(R.string.rs_math_9), "rs_math_10"));
    }

    private final void addRsMath8Book() {
        this.subjects.add(new ActivityLink(this.getString(R.string.rs_math_8), "rs_math_10"));
    }

    private final void addRsMath7Book() {
        this.subjects.add(new ActivityLink(this.getString(R.string.rs_math_7), "rs_math_10"));
    }

    private final void addRdMath7Book() {
        this.subjects.add(new ActivityLink(this.getString(R.string.rd_math_7), "rs_math_10"));
    }

    private final void addRdMath8Book() {
        this.subjects.add(new ActivityLink(this.getString(R.string.rd_math_8), "rs_math_10"));
    }

    private final void addRdMath9Book() {
        this.subjects.add(new ActivityLink(this.getString(R.string.rd_math_9), "rs_math_10"));
    }

    private final void addRdMath10Book() {
        this.subjects.add(new ActivityLink(this.getString(R.string.rd_math_10), "rs_math_10"));
    }

    private final void addRdMath11Book() {
        this.subjects.add(new ActivityLink(this.getString(R.string.rd_math_11), "rs_math_10"));
    }

    private final void addRdMath12Book() {
        this.subjects.add(new ActivityLink(this.getString(R.string.rd_math_12), "rs_math_10"));
    }

    /**
     * The only helper whose labels are literals rather than string resources, so they are not
     * localized. Each entry also passes a second drawable resource through the three-argument
     * constructor.
     */
    private final void addPartSubjects() {
        this.subjects.add(new ActivityLink("PART 1", R.drawable.ic_rocket, R.drawable.gradient_blue));
        this.subjects.add(new ActivityLink("PART 2", R.drawable.ic_einsteing, R.drawable.gradient_yellow));
    }

    /**
     * Two cards, used only when classLevel is 5, whatever subjectIndex holds.
     */
    private final void addExamplerSubjects() {
        this.subjects.add(new ActivityLink(this.getString(R.string.math_exampler_e7), R.drawable.math_exapmler_e7));
        this.subjects.add(new ActivityLink(this.getString(R.string.sceince_exampler_problem_7), R.drawable.science_class7));
    }

    /**
     * Two cards, chosen by classLevel 3 with subjectIndex 1; addSChandTenBooks covers subjectIndex
     * 0 with three cards.
     */
    private final void addSChandNineBooks() {
        this.subjects.add(new ActivityLink(this.getString(R.string.chemistry_9_s_chand), R.drawable.ic_periodic));
        this.subjects.add(new ActivityLink(this.getString(R.string.phy_9_s_chand), R.drawable.ic_hcverma));
    }

    private final void addSChandTenBooks() {
        this.subjects.add(new ActivityLink(this.getString(R.string.chemistry_10_s_chand), R.drawable.ic_periodic));
        this.subjects.add(new ActivityLink(this.getString(R.string.biology_10_s_chand), R.drawable.ic_biology2));
        this.subjects.add(new ActivityLink(this.getString(R.string.phy_10_s_chand), R.drawable.ic_hcverma));
    }


    /**
     * Fourteen cards, used when classLevel is 0 and subjectIndex is 1. Its first ten entries match
     * addSeniorCommerceSubjects in order, so taps on positions 0 to 9 send the same labels in both
     * lists.
     */
    private final void addSeniorSubjectsFull() {
        this.subjects.add(new ActivityLink(this.getString(R.string.mathematics), R.drawable.ic_maths));
        this.subjects.add(new ActivityLink(this.getString(R.string.physics), R.drawable.ic_hcverma));
        this.subjects.add(new ActivityLink(this.getString(R.string.accountancy), R.drawable.ic_accountancy));
        this.subjects.add(new ActivityLink(this.getString(R.string.english), R.drawable.ic_english));
        this.subjects.add(new ActivityLink(this.getString(R.string.biology), R.drawable.ic_biology2));
        this.subjects.add(new ActivityLink(this.getString(R.string.physcilogy), R.drawable.ic_physicology));
        this.subjects.add(new ActivityLink(this.getString(R.string.chemistry), R.drawable.ic_s_chnd));
        this.subjects.add(new ActivityLink(this.getString(R.string.economics), R.drawable.ic_economics));
        this.subjects.add(new ActivityLink(this.getString(R.string.business_studies), R.drawable.ic_business));
        this.subjects.add(new ActivityLink(this.getString(R.string.hindi), R.drawable.ic_hindi));
        this.subjects.add(new ActivityLink(this.getString(R.string.political_science), R.drawable.ic_socialstudies));
        this.subjects.add(new ActivityLink(this.getString(R.string.socialogy), R.drawable.ic_socialogy));
        this.subjects.add(new ActivityLink(this.getString(R.string.physcial_education), R.drawable.ic_statistics));
        this.subjects.add(new ActivityLink(this.getString(R.string.enterprenuship), R.drawable.ic_statistics));
    }

    /**
     * Adds the same four entries in the same order as addEvsSubjectsAlt and addEvsSubjectsAltTwo;
     * these three serve subjectIndex 9, 8 and 7 under classLevel 0.
     */
    private final void addEvsSubjects() {
        this.subjects.add(new ActivityLink(this.getString(R.string.envionmental_studies), R.drawable.ic_biology));
        this.subjects.add(new ActivityLink(this.getString(R.string.hindi), R.drawable.ic_hindi));
        this.subjects.add(new ActivityLink(this.getString(R.string.mathematics), R.drawable.ic_maths));
        this.subjects.add(new ActivityLink(this.getString(R.string.english), R.drawable.ic_english));
    }

    /**
     * Five cards like addBasicSubjectsAlt, but chosen for subjectIndex 3. The two Alt primary
     * helpers differ from it only in the ic_maths_2 icon.
     */
    private final void addPrimarySubjects() {
        this.subjects.add(new ActivityLink(this.getString(R.string.mathematics), R.drawable.ic_maths));
        this.subjects.add(new ActivityLink(this.getString(R.string.science), R.drawable.ic_hcverma));
        this.subjects.add(new ActivityLink(this.getString(R.string.english), R.drawable.ic_english));
        this.subjects.add(new ActivityLink(this.getString(R.string.social_studies), R.drawable.ic_socialstudies));
        this.subjects.add(new ActivityLink(this.getString(R.string.hindi), R.drawable.ic_hindi));
    }

    private final void addEvsSubjectsAlt() {
        this.subjects.add(new ActivityLink(this.getString(R.string.envionmental_studies), R.drawable.ic_biology));
        this.subjects.add(new ActivityLink(this.getString(R.string.hindi), R.drawable.ic_hindi));
        this.subjects.add(new ActivityLink(this.getString(R.string.mathematics), R.drawable.ic_maths));
        this.subjects.add(new ActivityLink(this.getString(R.string.english), R.drawable.ic_english));
    }

    private final void addPrimarySubjectsAlt() {
        this.subjects.add(new ActivityLink(this.getString(R.string.mathematics), R.drawable.ic_maths_2));
        this.subjects.add(new ActivityLink(this.getString(R.string.science), R.drawable.ic_hcverma));
        this.subjects.add(new ActivityLink(this.getString(R.string.english), R.drawable.ic_english));
        this.subjects.add(new ActivityLink(this.getString(R.string.social_studies), R.drawable.ic_socialstudies));
        this.subjects.add(new ActivityLink(this.getString(R.string.hindi), R.drawable.ic_hindi));
    }

    private final void addBasicSubjectsAlt() {
        this.subjects.add(new ActivityLink(this.getString(R.string.mathematics), R.drawable.ic_maths));
        this.subjects.add(new ActivityLink(this.getString(R.string.science), R.drawable.ic_hcverma));
        this.subjects.add(new ActivityLink(this.getString(R.string.english), R.drawable.ic_english));
        this.subjects.add(new ActivityLink(this.getString(R.string.social_studies), R.drawable.ic_socialstudies));
        this.subjects.add(new ActivityLink(this.getString(R.string.hindi), R.drawable.ic_hindi));
    }

    private final void addEvsSubjectsAltTwo() {
        this.subjects.add(new ActivityLink(this.getString(R.string.envionmental_studies), R.drawable.ic_biology));
        this.subjects.add(new ActivityLink(this.getString(R.string.hindi), R.drawable.ic_hindi));
        this.subjects.add(new ActivityLink(this.getString(R.string.mathematics), R.drawable.ic_maths));
        this.subjects.add(new ActivityLink(this.getString(R.string.english), R.drawable.ic_english));
    }

    private final void addPrimarySubjectsAltCopy() {
        this.subjects.add(new ActivityLink(this.getString(R.string.mathematics), R.drawable.ic_maths_2));
        this.subjects.add(new ActivityLink(this.getString(R.string.science), R.drawable.ic_hcverma));
        this.subjects.add(new ActivityLink(this.getString(R.string.english), R.drawable.ic_english));
        this.subjects.add(new ActivityLink(this.getString(R.string.social_studies), R.drawable.ic_socialstudies));
        this.subjects.add(new ActivityLink(this.getString(R.string.hindi), R.drawable.ic_hindi));
    }

    /**
     * Static accessor the click listener uses instead of reading the field directly. When onAttach
     * has not yet stored a Context, it throws an UninitializedPropertyAccessException naming
     * "mContext" instead of returning null.
     */
    public static final Context getAppContext(SubjectListFragment fragment) {
        Context context = fragment.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        return context;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Kept so the adapter, the layout manager and the Intent built on click all use the
        // Context the fragment is attached to.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentMainBinding.inflate(inflater, container, false);
        ConstraintLayout rootView = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");

        // The arguments Bundle is required: checkNotNull throws a NullPointerException when the
        // fragment was created without one. A missing key only falls back to 0, so an empty Bundle
        // yields classLevel 0 and subjectIndex 0, which is the addSeniorCommerceSubjects list.
        Bundle arguments = this.getArguments();
        Intrinsics.checkNotNull(arguments);
        this.subjectIndex = arguments.getInt(Constants.INSTANCE.getPositionExtraKey(), 0);
        Bundle args = this.getArguments();
        Intrinsics.checkNotNull(args);
        this.classLevel = args.getInt(Constants.INSTANCE.getChapterExtraKey(), 0);
        return rootView;
    }

    private final void setupRecycler(View view) {
        // The adapter calls this with the tapped card's position, which indexes subjects directly.
        // A pos outside the list would make subjects.get throw IndexOutOfBoundsException.
        MainCardAdapter.OnMainCardClickListener listener =
                new MainCardAdapter.OnMainCardClickListener() {
                    @Override
                    public void onItemClick(View view, int pos, ImageView imageView,
                                            ArrayList<Integer> colorlist) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(colorlist, "colorlist");

                        // Cards shown for classLevel 1 to 5 are in the grid, but a tap on them
                        // does nothing because only level 0 starts an activity.
                        if (getClassLevel() == 0){
                            Intent intent = new Intent(getAppContext(SubjectListFragment.this), Solutions12Activity.class);
                            intent.putExtra(Constants.INSTANCE.getIndexExtraKey(), subjects.get(pos).getIndex());
                            // The position key carries the tapped card index outward, while on the
                            // way in the same key supplied subjectIndex. Example: classLevel 0,
                            // subjectIndex 2, tapping the third card sends position 2, subject 2,
                            // chapter 0 and the English label.
                            intent.putExtra(Constants.INSTANCE.getPositionExtraKey(), pos);
                            intent.putExtra(Constants.INSTANCE.getChapterExtraKey(), getClassLevel());
                            intent.putExtra(Constants.INSTANCE.getSubjectExtraKey(), getSubjectIndex());
                            intent.putExtra(Constants.INSTANCE.getTitleExtraKey(), subjects.get(pos).getLabel());
                            startActivity(intent);
                        }

                    }
                };
        // The adapter receives this same list object while it is still empty; the add* calls
        // further down fill it afterwards, and no notify call follows them. A view recreated on
        // this instance, as on a return from the back stack, starts from an empty list again.
        subjects.clear();
        // The adapter is given the list reference, so entries appended below are visible to it
        // when the RecyclerView first lays out.
        main_adapter = new MainCardAdapter(subjects, context, listener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 2);
        // Declares that the RecyclerView's own size does not depend on adapter contents, which
        // lets it skip relayout of itself when items change.
        binding.recyclerViewMain.setHasFixedSize(true);
        RecyclerView recyclerView = binding.recyclerViewMain;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewMain");
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(this.main_adapter);
        // The item set depends on the category, then on the position within it
        int level = this.classLevel;
        // Levels 0 to 5 each have a branch; any other value adds nothing, and the grid stays
        // empty.
        if (level != 0) {
            if (level != 1) {
                if (level != 2) {
                    if (level != 3) {
                        if (level != 4) {
                            // Level 5 and level 4 below ignore subjectIndex entirely.
                            if (level == 5) {
                                this.addExamplerSubjects();
                            }
                        } else {
                            this.addPartSubjects();
                        }
                    } else {
                        // Only subjectIndex 0 and 1 add cards here; the missing break after case 1
                        // has no effect because it is the last case.
                        switch (this.subjectIndex) {
                            case 0:
                                this.addSChandTenBooks();
                                break;
                            case 1:
                                this.addSChandNineBooks();
                        }
                    }
                } else {
                    // RD books run from subjectIndex 0 for class 12 down to 5 for class 7; any
                    // other index leaves the list empty.
                    switch (this.subjectIndex) {
                        case 0:
                            this.addRdMath12Book();
                            break;
                        case 1:
                            this.addRdMath11Book();
                            break;
                        case 2:
                            this.addRdMath10Book();
                            break;
                        case 3:
                            this.addRdMath9Book();
                            break;
                        case 4:
                            this.addRdMath8Book();
                            break;
                        case 5:
                            this.addRdMath7Book();
                    }
                }
            } else {
                // RS books run from subjectIndex 0 for class 10 down to 4 for class 6; any other
                // index leaves the list empty.
                switch (this.subjectIndex) {
                    case 0:
                        this.addRsMath10Book();
                        break;
                    case 1:
                        this.addRsMath9Book();
                        break;
                    case 2:
                        this.addRsMath8Book();
                        break;
                    case 3:
                        this.addRsMath7Book();
                        break;
                    case 4:
                        this.addRsMath6Book();
                }
            }
        } else {
            // The ten positions 0 to 9 each map to one helper; an index of 10 or above, or a
            // negative one, leaves the grid empty. Several positions add identical lists, for
            // example 4 and 5, or 7, 8 and 9.
            switch (this.subjectIndex) {
                case 0:
                    this.addSeniorCommerceSubjects();
                    break;
                case 1:
                    this.addSeniorSubjectsFull();
                    break;
                case 2:
                    this.addBasicSubjects();
                    break;
                case 3:
                    this.addPrimarySubjects();
                    break;
                case 4:
                    this.addPrimarySubjectsAltCopy();
                    break;
                case 5:
                    this.addPrimarySubjectsAlt();
                    break;
                case 6:
                    this.addBasicSubjectsAlt();
                    break;
                case 7:
                    this.addEvsSubjectsAltTwo();
                    break;
                case 8:
                    this.addEvsSubjectsAlt();
                    break;
                case 9:
                    this.addEvsSubjects();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here lets the view hierarchy be freed while the fragment itself
        // stays on the back stack; onCreateView inflates a new one.
        binding = null;
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller also change what the adapter
     * shows and what a tap resolves to.
     */
    public ArrayList<ActivityLink> getSubjects() {
        return this.subjects;
    }

    public int getSubjectIndex() {
        return this.subjectIndex;
    }

    public int getClassLevel() {
        return this.classLevel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // setupRecycler runs before the superclass call, and after onCreateView has set binding,
        // classLevel and subjectIndex, which it depends on.
        this.setupRecycler(view);
        super.onViewCreated(view, savedInstanceState);
    }

}
