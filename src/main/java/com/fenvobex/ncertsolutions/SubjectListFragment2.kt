/*
 * Shows a two-column grid of six subject cards and opens Solutions12Activity for the tapped card.
 * The first interstitial ad request is made in onCreateView. On a tap, a ready ad is shown first
 * and the launch waits for the ad's callback; with no ad ready, the subject opens at once and
 * another load starts. The subject list is a fragment field and is filled only while empty, so it
 * outlives each view, while the binding is valid only between onCreateView and onDestroyView.
 */
package com.fenvobex.ncertsolutions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvobex.ncertsolutions.adapter.MainCardAdapter
import com.fenvobex.ncertsolutions.binding.FragmentMainBinding
import com.fenvobex.ncertsolutions.chapter.ActivityLink
import com.fenvobex.ncertsolutions.solutions.Solutions12Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** A simple [Fragment] subclass. */
class SubjectListFragment2 : Fragment() {

    /**
     * Assigned in onAttach, which runs before onCreateView, so the ad load and adapter setup can
     * read it.
     */
    private lateinit var mContext: Context

    /**
     * Holds at most one loaded ad; null means none is ready, and it returns to null once an ad is
     * shown, fails to show or fails to load.
     */
    private var interstitialAd: InterstitialAd? = null

    private var _binding: FragmentMainBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding
        get() = _binding!!

    /**
     * Adapter positions index straight into this list, which is why launchSolutions can read
     * entries by pos.
     */
    private var list = ArrayList<ActivityLink>()
    lateinit var main_adapter: MainCardAdapter

    /**
     * The index and label come from the tapped entry, while the chapter extra is fixed at 0 and
     * the subject extra at 5.
     */
    private fun launchSolutions(pos: Int) {

        val intent = Intent(mContext, Solutions12Activity::class.java)

        intent.putExtra(Constants.INSTANCE.indexExtraKey, list[pos].index)
        intent.putExtra(Constants.INSTANCE.positionExtraKey, pos)
        intent.putExtra(Constants.INSTANCE.chapterExtraKey, 0)
        intent.putExtra(Constants.INSTANCE.subjectExtraKey, 5)
        intent.putExtra(Constants.INSTANCE.titleExtraKey, list[pos].label)
        startActivity(intent)

    }

    private fun setupRecyclerView(view: View) {

        main_adapter = MainCardAdapter(
            list,
            mContext,
            object : MainCardAdapter.OnMainCardClickListener {
                override fun onItemClick(
                    view: View,
                    pos: Int,
                    imgView: ImageView,
                    colorlist: ArrayList<Int>
                ) {
                    // With an ad ready, no launch happens here; it is left to the dismiss or
                    // failure callback below.
                    if (interstitialAd != null) {
                        // The callback is set before show so that both closing the ad and a failed
                        // show still open the subject.
                        interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                launchSolutions(pos)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Called when fullscreen content failed to show: the ad is
                                // dropped and the subject opens without it.
                                interstitialAd = null
                                launchSolutions(pos)
                            }

                            // Clearing the field stops a second tap from showing the same ad
                            // again; the callback stays on the ad object, so dismissal still
                            // launches.
                            override fun onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown; the ad is not reused.
                                interstitialAd = null
                            }
                        })
                        // The cast requires the fragment's host context to be an Activity.
                        interstitialAd?.show(mContext as Activity)
                    } else {
                        launchSolutions(pos)
                        // Starts a fresh load so a later tap may find an ad ready.
                        loadInterstitialAd()
                    }
                }
            }
        )

        val layoutManager = GridLayoutManager(mContext, 2)
        binding.recyclerViewMain.setHasFixedSize(true)
        binding.recyclerViewMain.layoutManager = layoutManager
        binding.recyclerViewMain.adapter = main_adapter

        // A re-created view reuses the six entries already present instead of appending
        // duplicates.
        if (list.isEmpty()) {
            addSubjects()
        }

    }

    private fun loadInterstitialAd() {

        val adRequest = AdRequest.Builder().build()
        // With ads disabled nothing is requested, so taps keep launching directly unless an ad was
        // already held.
        if (Constants.INSTANCE.isAdsEnabled) {
            InterstitialAd.load(
                mContext.applicationContext, Constants.INSTANCE.interstitialAdUnitId, adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        // Handle the error
                        this@SubjectListFragment2.interstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        this@SubjectListFragment2.interstitialAd = interstitialAd
                    }
                }
            )
        }
    }

    private fun addSubjects() {

        list.add(ActivityLink(getString(R.string.mathematics), R.drawable.ic_maths2))
        list.add(ActivityLink(getString(R.string.science), R.drawable.ic_physics))
        list.add(ActivityLink(getString(R.string.english), R.drawable.ic_english))
        list.add(ActivityLink(getString(R.string.social_studies), R.drawable.ic_socialstudies))
        list.add(ActivityLink(getString(R.string.hindi), R.drawable.ic_hindi))
        list.add(ActivityLink(getString(R.string.sanskrit), R.drawable.ic_sanskrit))

        // Requires main_adapter to exist, which holds because setupRecyclerView builds it before
        // calling this.
        main_adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        val view = binding.root
        loadInterstitialAd()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references; list, adapter and any loaded ad remain on the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(view)
    }


}
