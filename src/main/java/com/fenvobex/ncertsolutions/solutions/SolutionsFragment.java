/*
 * Shows a two-column image grid of book entries and opens the chosen entry in a new activity.
 * onCreateView reads three numbers from the fragment arguments. onViewCreated then builds the
 * adapter over the items list and fills that list only when those numbers pick a supported
 * combination. A tap starts the entry's target activity and passes it the entry's index and label,
 * the grid position and the chapter index.
 */
package com.fenvobex.ncertsolutions.solutions;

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

import com.fenvobex.ncertsolutions.Constants;
import com.fenvobex.ncertsolutions.adapter.MainImageAdapter;
import com.fenvobex.ncertsolutions.binding.FragmentMainBinding;
import com.fenvobex.ncertsolutions.chapter.ActivityLink;
import com.fenvobex.ncertsolutions.sol7.Chap7Activity;

import java.util.ArrayList;

public final class SolutionsFragment extends Fragment {

  /**
   * Lives as long as the fragment instance, so it outlasts view recreation; this is why filling
   * checks isEmpty first.
   */
  private ArrayList<ActivityLink> items = new ArrayList<>();
  public MainImageAdapter adapter;
  /**
   * Assigned in onAttach and read by fragmentContext when a tap builds its intent.
   */
  private Context context;
  private FragmentMainBinding binding;

  /**
   * Read from the chapter key of the arguments; it must be 0 for any items to load.
   */
  private int classLevel;
  /**
   * Read from the position key of the arguments; it selects which SolutionItems group is added.
   */
  private int chapterIndex;
  private int subjectIndex;

  private void setupRecyclerView(View view) {
    ArrayList<ActivityLink> list = items;
    Context ctx = context;
    MainImageAdapter.OnMainImageClickListener listener =
            new MainImageAdapter.OnMainImageClickListener() {
              @Override
              public void onItemClick(
                      View view, int posi, ImageView imageView, ArrayList<Integer> colorlist) {
                Intent intent = new Intent(fragmentContext(SolutionsFragment.this),
                        items.get(posi).getTargetActivity());
                // Sends the item's index under the index key.
                intent.putExtra(Constants.INSTANCE.getIndexExtraKey(), items.get(posi).getIndex());
                // The chapter extra carries chapterIndex, which arrived under the position key,
                // while the position extra carries the tapped grid position.
                intent.putExtra(Constants.INSTANCE.getChapterExtraKey(), chapterIndex);
                intent.putExtra(Constants.INSTANCE.getPositionExtraKey(), posi);
                intent.putExtra(Constants.INSTANCE.getTitleExtraKey(), items.get(posi).getLabel());
                startActivity(intent);
              }
            };

    adapter = new MainImageAdapter(list, ctx, listener);
    GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
    binding.recyclerViewMain.setHasFixedSize(true);

    RecyclerView recyclerView = binding.recyclerViewMain;
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    // The list is filled only once, for the selected position; every entry opens Chap7Activity
    if (items.isEmpty() && classLevel == 0 && subjectIndex == 5) {
      switch (chapterIndex) {
        case 0:
          SolutionItems.addMathsItems(context, items);
          break;
        case 1:
          SolutionItems.addScienceItems(context, items);
          break;
        case 2:
          SolutionItems.addLiteratureItems(context, items);
          break;
        case 3:
          SolutionItems.addSocialScienceItems(context, items);
          break;
        case 4:
          SolutionItems.addEpicItems(context, items);
          break;
        case 5:
          SolutionItems.addRuchiraItems(context, items);
          break;
        // Chapter indexes outside 0 to 5 add nothing.
        default:
          break;
      }
      for (ActivityLink activityLink : items) {
        activityLink.setTargetActivity(Chap7Activity.class);
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager attaches the returned root view itself.
    binding = FragmentMainBinding.inflate(inflater, container, false);

    ConstraintLayout rootView = getBinding().getRoot();

    // getArguments is used without a null check, so the fragment must be created with an arguments
    // bundle, as Solutions12Activity does.
    Bundle bundle = getArguments();
    classLevel = bundle.getInt(Constants.INSTANCE.getChapterExtraKey(), 0);

    Bundle arguments = getArguments();
    chapterIndex = arguments.getInt(Constants.INSTANCE.getPositionExtraKey(), 0);

    subjectIndex = arguments.getInt(Constants.INSTANCE.getSubjectExtraKey(), 0);

    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the binding keeps the fragment from holding the destroyed view hierarchy; the
    // binding must not be used after this point.
    binding = null;
  }

  private FragmentMainBinding getBinding() {
    return binding;
  }

  public final ArrayList<ActivityLink> getItems() {
    return items;
  }

  public final int getChapterIndex() {
    return chapterIndex;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // This runs after onCreateView, so the three indexes are already set when the list is filled.
    setupRecyclerView(view);
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * Gives the anonymous click listener the context stored in onAttach.
   */
  public static final Context fragmentContext(SolutionsFragment fragmentMain) {
    return fragmentMain.context;
  }
}
