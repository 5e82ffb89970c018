/*
 * Shows the chapter list for one subject and book, chosen by the section and sub-section extras,
 * and opens a tapped chapter either from local storage or from the server. onCreate applies the
 * theme, inflates the layout, reads the extras, sets up the toolbar and the list, marks chapters
 * whose files already sit in the local folder, and starts loading an interstitial ad. The list
 * must be filled before marking, because marking walks the chapters. The ad in interstitialAd is
 * shared by both click paths: when one is held it is shown first and the chapter opens from its
 * callbacks, and it is cleared once shown or failed, then reloaded.
 */
package com.fenvobex.ncertsolutions.sol7;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.StringDecoder;
import com.fenvobex.ncertsolutions.ChapterLists;
import com.fenvobex.ncertsolutions.Constants;
import com.fenvobex.ncertsolutions.PdfActivity;
import com.fenvobex.ncertsolutions.PdfActivityOnline;
import com.fenvobex.ncertsolutions.adapter.ChapterAdapter;
import com.fenvobex.ncertsolutions.binding.BarbarianFragWithoutPagerBinding;
import com.fenvobex.ncertsolutions.chapter.ChapterHelper;
import com.fenvobex.ncertsolutions.chapter.ChapterItem;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;

public final class Chap7Activity extends AppCompatActivity {

    /**
     * Passed to the adapter, then filled by setupRecyclerView and updated in place by
     * markDownloadedChapters; the click handlers index it with the pos the adapter reports.
     */
    private ArrayList<ChapterItem> chapters = new ArrayList<>();
    private BarbarianFragWithoutPagerBinding binding;
    private ChapterAdapter chapter_adapter;
    private String title;
    private int section;
    private int subSection;
    /**
     * Alternates the online path between showing an ad and opening directly: a dismissed ad sets
     * it false, and the next online tap opens without an ad and sets it back to true.
     */
    private boolean readyToOpen = true;
    /**
     * Null until a load succeeds, and null again once an ad is shown or fails to show; both click
     * handlers test it to choose between ad-then-open and open-now.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied only while the stored night-mode flag is false or missing. It runs
        // before super.onCreate so the inflated views pick it up.
        if (!this.getSharedPreferences(Constants.INSTANCE.getNightModePrefsName(), Context.MODE_PRIVATE).getBoolean(Constants.INSTANCE.getNightModeKey(), false)) {
            SharedPreferences prefTheme = getSharedPreferences(Constants.INSTANCE.getThemePrefsName(), MODE_PRIVATE);
            // A missing key gives 0, which applyTheme sends to its default style.
            int position_id = prefTheme.getInt(Constants.INSTANCE.getThemeColorKey(), 0);
            ChapterHelper.applyTheme(this, position_id);
        }



        super.onCreate(savedInstanceState);

        binding = BarbarianFragWithoutPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        title = getIntent().getStringExtra(Constants.INSTANCE.getTitleExtraKey());
        // section and subSection default to 0 when the extras are missing, which selects the first
        // book of the first subject in setupRecyclerView.
        section = getIntent().getIntExtra(Constants.INSTANCE.getChapterExtraKey(), 0);
        subSection = getIntent().getIntExtra(Constants.INSTANCE.getPositionExtraKey(), 0);


        // setupRecyclerView fills chapters before markDownloadedChapters compares file names
        // against them; with these calls reversed the list would be empty and nothing would be
        // marked.
        setupToolbar();
        setupRecyclerView();

        markDownloadedChapters();
        loadInterstitialAd();



    }

    private final void setupToolbar() {
        this.setSupportActionBar(binding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }
        TextView toolbarTitle = binding.toolbarTitle;
        // Reads the title extra again rather than the title field, which holds the same value.
        toolbarTitle.setText(this.getIntent().getStringExtra(Constants.INSTANCE.getTitleExtraKey()));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public final void onClick(View clickedView) {
                Chap7Activity.this.finish();
            }
        });
    }

    private final void setupRecyclerView() {
        ChapterAdapter.ChapterListener listener = new ChapterAdapter.ChapterListener() {
            @Override
            public void onChapterButtonClick(View view, int pos) {
                // Only downloaded chapters react; a tap on a chapter not yet downloaded does
                // nothing here. Any exception, such as a bad pos, becomes a toast through
                // reportError.
                try {
                    Boolean isDownloaded = chapters.get(pos).isDownloaded();
                    if (isDownloaded) {
                        if(getInterstitialAd() != null) {
                            InterstitialAd intersAd = getInterstitialAd();
                            if (intersAd != null) {
                                // The callback is set before show, so the chapter opens after the
                                // ad is dismissed or fails, not before it.
                                intersAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        openChapter(Chap7Activity.this,view, pos);
                                        // After a dismissal the ad is reloaded unless section and
                                        // subSection are both 0; for that first book this path
                                        // loads no new ad.
                                        if (getSection() != 0 || getSubSection() != 0)
                                            loadInterstitialAd();

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // An ad that cannot show is dropped, and the chapter opens.
                                        setInterstitialAd(null);
                                        openChapter(Chap7Activity.this, view, pos);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Clearing on show keeps a used ad from being shown a
                                        // second time.
                                        setInterstitialAd(null);
                                    }


                                });
                            }

                            intersAd = getInterstitialAd();
                            if (intersAd != null) {
                                intersAd.show(Chap7Activity.this);
                            }
                        } else {
                            // With no ad held, the chapter opens at once and a new load starts for
                            // the next tap.
                            openChapter(Chap7Activity.this, view, pos);
                            loadInterstitialAd();
                        }

                    }
                } catch (Exception exception) {
                    Chap7Activity.this.reportError(exception);
                }
            }

            @Override
            public void onDeleteClick(View view, int pos) {
                // Nothing to do.
            }

            @Override
            public void onDownloadFinished(int pos) {
                // do nothing
            }

            @Override
            public void onOnlineButtonClick(View viewOnline, int pos) {
                // For folder "f/" and file "a.pdf", this is the server address plus
                // "class7/f/a.pdf".
                String urlOnline = Constants.INSTANCE.getServerUrl() + "class7/" +
                        chapters.get(pos).getFolder() + chapters.get(pos).getFileName();
                // When readyToOpen is true and an ad is held, the ad shows and the PDF opens on
                // dismissal; a failed show also opens it but leaves readyToOpen true.
                if (readyToOpen) {
                    if(getInterstitialAd() != null) {
                        InterstitialAd intersAd = getInterstitialAd();
                        if (intersAd != null) {
                            intersAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    ChapterHelper.openPdf(viewOnline, pos, urlOnline, chapters);
                                    loadInterstitialAd();
                                    setReadyToOpen(false);

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    setInterstitialAd(null);
                                    ChapterHelper.openPdf(viewOnline, pos, urlOnline, chapters);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    setInterstitialAd(null);
                                }
                            });
                        }
                        intersAd = getInterstitialAd();
                        if (intersAd != null) {
                            intersAd.show(Chap7Activity.this);
                        }
                    } else {
                        ChapterHelper.openPdf(viewOnline, pos, urlOnline, chapters);
                        loadInterstitialAd();
                    }

                } else {
                    // This branch follows a dismissed ad. For example, tap 1 shows the ad and its
                    // dismissal sets false; tap 2 opens directly and sets true; tap 3 may show an
                    // ad again.
                    ChapterHelper.openPdf(viewOnline, pos, urlOnline, chapters);
                    setReadyToOpen(true);
                }


            }
        };
        // The adapter also gets the title and the class7 folder, and its buttons call back into
        // the listener above.
        this.chapter_adapter = new ChapterAdapter(this.chapters, this.title, "class7/", Chap7Activity.this, listener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(this.chapter_adapter);
        // The list is filled only when empty. section picks the subject block and subSection the
        // book within it, so section 3 with subSection 2 calls populateOurEnvironment. Pairs with
        // no case, such as section 5 with subSection 1, or section 6, leave the list empty.
        if (this.chapters.isEmpty()) {
            switch (this.section) {
                case 0:
                    switch (this.subSection) {
                        case 0:
                            ChapterLists.INSTANCE.populateMathematics(this.chapters);
                            break;
                        case 1:
                            ChapterLists.INSTANCE.populateMathsExemplar(this.chapters);
                    }
                    break;
                case 1:
                    switch (this.subSection) {
                        case 0:
                            ChapterLists.INSTANCE.populateScience(this.chapters);
                            break;
                        case 1:
                            ChapterLists.INSTANCE.populateScienceExemplar(this.chapters);
                    }
                    break;
                case 2:
                    switch (this.subSection) {
                        case 0:
                            ChapterLists.INSTANCE.populateHoneycomb(this.chapters);
                            break;
                        case 1:
                            ChapterLists.INSTANCE.populateAlienHand(this.chapters);
                    }
                    break;
                case 3:
                    switch (this.subSection) {
                        case 0:
                            ChapterLists.INSTANCE.populateSocialAndPoliticalLife(this.chapters);
                            break;
                        case 1:
                            ChapterLists.INSTANCE.populateOurPasts(this.chapters);
                            break;
                        case 2:
                            ChapterLists.INSTANCE.populateOurEnvironment(this.chapters);
                    }
                    break;
                case 4:
                    switch (this.subSection) {
                        case 0:
                            ChapterLists.INSTANCE.populateVasant(this.chapters);
                            break;
                        case 1:
                            ChapterLists.INSTANCE.populateMahabharat(this.chapters);
                            break;
                        case 2:
                            ChapterLists.INSTANCE.populateList2(this.chapters);
                    }
                    break;
                case 5:
                    switch (this.subSection) {
                        case 0:
                            ChapterLists.INSTANCE.populateRuchira(this.chapters);
                    }
            }
        }

        // Runs even when nothing was added, so the adapter redraws from the current list.
        this.chapter_adapter.notifyDataSetChanged();
    }

    // Marks the chapters whose files already exist in the local chapter folder.
    private final void markDownloadedChapters() {
        // For example, prefix "x" and title "Maths" give the folder filesDir/xMaths. A null
        // title appends "null".
        String filesPath = this.getFilesDir().toString();
        StringBuilder builder = new StringBuilder();
        String name = Constants.INSTANCE.getChapterFolderPrefix();
        builder = builder.append(name);
        String folderName = builder.append(this.title).toString();
        File folder = new File(filesPath, folderName);
        // A missing folder is created and nothing is marked, since no file can match yet.
        if (!folder.exists()) {
            folder.mkdirs();
        } else {
            // Every file name is compared with every chapter's fileName, so a chapter is marked
            // when a file has exactly its name, and files with no matching chapter are ignored.
            // Both loops stop after their last index and run only when both the file array and the
            // chapter list are non-empty.
            File[] files = folder.listFiles();
            int lastFile = files.length - 1;
            if (0 <= lastFile) {
                int nextFile = 0;

                while(true) {
                    int fileIndex = nextFile++;
                    File file = files[fileIndex];
                    int lastChapter = this.chapters.size() - 1;
                    if (0 <= lastChapter) {
                        int chapterIndex = 0;

                        while(true) {
                            name = file.getName();
                            ChapterItem item = this.chapters.get(chapterIndex);
                            if (name.equals(item.getFileName())) {
                                this.chapters.get(chapterIndex).setDownloaded(true);
                            }

                            if (chapterIndex == lastChapter) {
                                break;
                            }

                            ++chapterIndex;
                        }
                    }

                    if (fileIndex == lastFile) {
                        break;
                    }
                }
            }

            // The refresh happens only in this branch; the created-folder branch changes no item.
            this.chapter_adapter.notifyDataSetChanged();
        }
    }

    private final void loadInterstitialAd() { // Load the new interstitial ad and set it to interstitialAd so that the variable is not null if ads are available
        AdRequest adRequest = new AdRequest.Builder().build();

        // With ads disabled nothing loads and interstitialAd keeps its current value, so while it
        // is null taps open chapters without an ad.
        if (Constants.INSTANCE.isAdsEnabled()) {
            // The callback stores the loaded ad or clears the field on failure; the click handlers
            // read it later, so a tap before loading ends opens without an ad.
            InterstitialAd.load(this.getApplicationContext(), Constants.INSTANCE.getInterstitialAdUnitId(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            setInterstitialAd(null);
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            setInterstitialAd(ad);
                        }
                    });
        }
    }

    /**
     * Shows the exception's toString as a short toast; the error is not rethrown.
     */
    private final void reportError(Exception exception) {
        String text = exception.toString();
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Delegates to launchChapter on the given instance; the ad callbacks and the no-ad path all
     * open local chapters through it.
     */
    static void openChapter(Chap7Activity instance, View view, int pos) {
        instance.launchChapter(view, pos);
    }

    private void launchChapter(View view, int pos) {
        Intent intent;
        Constants constants;
        String key;
        String value;
        // Only the folder of ChapterLists.populateMathsExemplar, whose chapters must be downloaded,
        // goes to PdfActivityOnline, and the folder must be non-null.
        // Both targets get the file name under the file-name key, the activity title under the
        // title key, and the item path under the chapter-title key.
        if (chapters.get(pos).getFolder().equals(StringDecoder.decode(6187910937251261281L))) {
            intent = new Intent(this, PdfActivityOnline.class);
            constants = Constants.INSTANCE;
            key = constants.getFileNameExtraKey();
            value = chapters.get(pos).getFileName();
            intent.putExtra(key, value);
            key = constants.getTitleExtraKey();
            value = this.title;
        } else {
            intent = new Intent(this, PdfActivity.class);
            constants = Constants.INSTANCE;
            key = constants.getFileNameExtraKey();
            value = chapters.get(pos).getFileName();
            intent.putExtra(key, value);
            key = constants.getTitleExtraKey();
            value = this.title;
        }
        // Each branch leaves key and value set to the title pair, so this single call writes the
        // title extra for either target.
        intent.putExtra(key, value);
        intent.putExtra(constants.getChapterTitleExtraKey(), chapters.get(pos).getPath());
        this.startActivity(intent);
    }

    private void setReadyToOpen(boolean readyToOpen) {
        this.readyToOpen = readyToOpen;
    }

    private int getSubSection() {
        return subSection;
    }

    private int getSection() {
        return section;
    }

    private void setInterstitialAd(InterstitialAd ad) {
        this.interstitialAd = ad;
    }

    private InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
}
