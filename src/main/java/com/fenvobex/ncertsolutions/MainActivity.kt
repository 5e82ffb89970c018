/*
 * Picks the theme and night mode from shared preferences before the layout is inflated, then shows
 * SubjectListFragment2 and connects the toolbar and navigation drawer to actions. The night-mode
 * flag under Constants.nightModeKey in Constants.nightModePrefsName is read by onCreate, by the
 * change_color item and by the dark-mode dialog, and each writer changes the AppCompat mode along
 * with the flag. A launch counter in "android_launch_times", stored under the same key name,
 * decides when to ask for an in-app review. setupToolbar runs in onCreate before onPostCreate
 * builds the drawer toggle, because the toggle is bound to binding.toolbar.
 */
package com.fenvobex.ncertsolutions

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.fenvobex.ncertsolutions.AppActions.rateUs
import com.fenvobex.ncertsolutions.AppActions.saveThisScreen
import com.fenvobex.ncertsolutions.AppActions.showColorChooser
import com.fenvobex.ncertsolutions.binding.ActivityMainBinding
import com.fenvobex.ncertsolutions.chapter.ChapterHelper
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory

class MainActivity : AppCompatActivity() {
	private var drawerToggle: ActionBarDrawerToggle? = null
	private lateinit var binding: ActivityMainBinding

	private val prefsName = "MyPrefsFile"

	/**
	 * Initial selection for the dark-mode dialog. An empty array means nothing is ticked, and it
	 * is set to [0] only while the saved flag is true; nothing here clears it again.
	 */
	private var checkedItems: IntArray = IntArray(0)

	/**
	 * Theme and night mode are chosen before super.onCreate so the first inflation already uses
	 * them. The flag under Constants.nightModeKey in Constants.nightModePrefsName holds the
	 * dark-mode choice: true means night mode, and a missing flag reads as false.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		// Enabled before any inflation so that vector drawables from resources load on older
		// platforms.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

		val sharedPreferences =
			this@MainActivity.getSharedPreferences(Constants.INSTANCE.nightModePrefsName, Context.MODE_PRIVATE)
		if (!sharedPreferences.getBoolean(Constants.INSTANCE.nightModeKey, false)) {
			// The stored theme color is applied only in day mode, and 0 is passed when no color
			// was ever saved.
			ChapterHelper.applyTheme(
				this, getSharedPreferences(Constants.INSTANCE.themePrefsName, MODE_PRIVATE).getInt(
					Constants.INSTANCE.themeColorKey, 0
				)
			)
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
		} else {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
		}

		// Runs after the theme and night mode are set, so the window and first inflation already
		// use them.
		super.onCreate(savedInstanceState)

		// A VmPolicy.Builder with no detections enabled replaces the process VM policy with one
		// that checks nothing.
		val policy = StrictMode.VmPolicy.Builder().build()
		StrictMode.setVmPolicy(policy)

		binding = ActivityMainBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// The listener ignores the result, so nothing here waits for ads to finish initializing.
		MobileAds.initialize(this, AdInitListener)

		setupToolbar()
		showMainFragment()
		val settings = getSharedPreferences(prefsName, 0)
		// The color chooser opens only on the first launch. This flag lives in prefsName, a
		// different file from Constants.nightModePrefsName.
		val isFirstStart = settings.getBoolean("my_first_color", true)
		if (isFirstStart) {

			showColorChooser(this)
			val editor = settings.edit()
			editor.putBoolean("my_first_color", false)
			editor.apply()
		}
		// Runs on every onCreate, so a recreation after a night-mode switch also counts as a
		// launch.
		countLaunchesForReview()
	}

	private object AdInitListener : OnInitializationCompleteListener {
		override fun onInitializationComplete(initializationStatus: InitializationStatus) {
			// Initialization complete
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_toolbar, menu)
		return true
	}


	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		// Runs after onCreate, so binding and the support toolbar already exist; the final
		// syncState matches the indicator to any drawer state restored from savedInstanceState.
		setupDrawerToggle()
		setupNavigationView()
		drawerToggle?.syncState()
	}

	private fun setupToolbar() {
		setSupportActionBar(binding.toolbar)
		val actionBar = supportActionBar
		actionBar?.setDisplayShowTitleEnabled(false)
		binding.toolbar.title = "Class 7 All Ncert Solutions"
	}

	// Toolbar menu item click events
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			// The toolbar's up button is handled the same way as the system back key.
			android.R.id.home -> {
				onBackPressed()
				return true
			}

			R.id.action_share -> {
				saveThisScreen(this)
				return true
			}
		}
		return super.onOptionsItemSelected(item)
	}

	private fun countLaunchesForReview() {
		val reviewPrefs = getSharedPreferences("android_launch_times", Context.MODE_PRIVATE)
		val launchCount = reviewPrefs.getInt(Constants.INSTANCE.nightModeKey, 0)
		// Reviews are requested at counts 4, 10 and 25. At 25 the review is requested and 26 is
		// written; on the next launch 26 is 25 or more, so the method returns without writing, and
		// the counter stays at 26 with no further prompts.
		if (launchCount == 4 || launchCount == 10 || launchCount == 25) {
			// Create an instance of the review manager
			val manager = ReviewManagerFactory.create(this)

			// Request review info
			val request = manager.requestReviewFlow()
			// The request is asynchronous, and the review flow launches only if it succeeded; a
			// failure is dropped silently.
			request.addOnCompleteListener { task ->
				if (task.isSuccessful) {
					// Get the ReviewInfo object and launch the in-app review flow
					val reviewInfo = task.result
					manager.launchReviewFlow(this, reviewInfo)
				}
			}
		} else if (launchCount >= 25) {
			return
		}
		getSharedPreferences("android_launch_times", Context.MODE_PRIVATE).edit()
			.putInt(Constants.INSTANCE.nightModeKey, launchCount + 1).apply()
	}

	private fun setupNavigationView() {
		binding.navigationView.itemIconTintList = null
		// Returning false keeps the tapped item from being shown as selected, and isFinishing
		// stops the delayed action from running once the activity is closing.
		binding.navigationView.setNavigationItemSelectedListener { cachedMenuItem ->
			// Deferred so the drawer can start closing first
			Handler().postDelayed({
				if (!isFinishing) {
					handleMenuItem(cachedMenuItem.itemId)
				}
			}, 500)

			binding.drawerLayout.closeDrawer(GravityCompat.START)
			return@setNavigationItemSelectedListener false
		}
	}

	/**
	 * Any id not listed here is ignored.
	 */
	private fun handleMenuItem(id: Int) {

		when (id) {
			R.id.correction -> {

				// ACTION_SENDTO with a mailto URI is meant for mail apps, and the subject is the
				// app name. Any exception from starting the chooser is swallowed.
				val emailIntent =
					Intent(
						Intent.ACTION_SENDTO,
						Uri.fromParts("mailto", "support@mail.example", null)
					)
				emailIntent.putExtra(
					Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name)
				)

				try {
					val emailChooser = Intent.createChooser(emailIntent, "Send email...")
					startActivity(emailChooser)
				} catch (_: Exception) {
				}
			}

			R.id.moreapps -> try {
				// The market scheme needs a store app to handle it; if starting it fails, nothing
				// is shown to the user.
				val uri: Uri = Uri.parse("market://search?q=pub:ExamplePublisher")
				startActivity(Intent(Intent.ACTION_VIEW).setData(uri))
			} catch (_: Exception) {
			}

			R.id.myprivacy -> {
				val customTabsIntent = CustomTabsIntent.Builder().build()
				try {
					// Unlike the other external links, a failure here is reported by passing the
					// exception text to toast.
					customTabsIntent.launchUrl(
						this,
						"https://privacy.example/home".toUri()
					)
				} catch (e: Exception) {
					toast(e.toString())
				}
			}

			R.id.rate_us -> {
				rateUs(this)
			}

			R.id.ncerthindi -> {
				Gotomarket("hindi.ncert.books.solutions")
			}
			R.id.class7notes -> {
				Gotomarket("com.fenvobex.cbsenotes")
			}

			R.id.class7books -> {
				Gotomarket("com.fenvobex.ncertbooks")
			}

			R.id.change_color -> {
				val sharedPreferences =
					this@MainActivity.getSharedPreferences(Constants.INSTANCE.nightModePrefsName, Context.MODE_PRIVATE)
				// Color changes are refused in night mode, because onCreate applies the theme
				// color only when the flag is false.
				if (!sharedPreferences.getBoolean(Constants.INSTANCE.nightModeKey, false)) {
					showColorChooser(this)
				} else {
					Snackbar.make(
						binding.coordinator,
						"Disable Night Mode to Change Color",
						Snackbar.LENGTH_INDEFINITE
					)
						.setAction("Disable") {
							// Only if the app is really in MODE_NIGHT_YES does the action clear
							// the flag and switch to day mode. Switching can recreate the
							// activity, and its onCreate then applies the stored theme color.
							if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
								this@MainActivity.getSharedPreferences(
									Constants.INSTANCE.nightModePrefsName, Context.MODE_PRIVATE
								).edit {
									putBoolean(Constants.INSTANCE.nightModeKey, false)
								}
								AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

							}
						}.show()
				}
			}

			R.id.dark_mode -> {
				showDarkModeDialog()
			}

		}
	}

	private fun showDarkModeDialog() {
		val sharedPreferences =
			this@MainActivity.getSharedPreferences(Constants.INSTANCE.nightModePrefsName, Context.MODE_PRIVATE)
		val isNightMode = sharedPreferences.getBoolean(Constants.INSTANCE.nightModeKey, false)

		if (isNightMode) {
			checkedItems = intArrayOf(0)  // Reapply saved selection
		}

		// Dialog items
		val items: List<String> =
			listOf("Dark Mode can help you to relieve eye strain in Low Light Environment")

		MaterialDialog(this).apply {
			title(text = "Apply Dark Mode ")

			// The list has a single item, so index 0 in selectedIndices means dark mode was
			// ticked. Both branches write the flag before changing the AppCompat mode, so a
			// recreated activity reads the new value.
			@Suppress("DEPRECATION") listItemsMultiChoice(
				items = items, initialSelection = checkedItems
			) { _, selectedIndices, _ ->
				if (selectedIndices.contains(0)) {
					this@MainActivity.getSharedPreferences(
						Constants.INSTANCE.nightModePrefsName,
						Context.MODE_PRIVATE
					).edit {
						putBoolean(Constants.INSTANCE.nightModeKey, true)
					}
					AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
				} else {
					this@MainActivity.getSharedPreferences(
						Constants.INSTANCE.nightModePrefsName, Context.MODE_PRIVATE
					).edit {
						putBoolean(Constants.INSTANCE.nightModeKey, false)
					}
					AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
				}
			}
		}.show()
	}

	private fun setupDrawerToggle() {
		// The same string, R.string.close, is passed for both the open and the close descriptions,
		// and the anonymous subclass overrides nothing.
		val toggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
			this, binding.drawerLayout, binding.toolbar, R.string.close, R.string.close
		) {}
		drawerToggle = toggle
		// Registered as a drawer listener so the hamburger icon follows the drawer as it slides.
		binding.drawerLayout.addDrawerListener(toggle)
		drawerToggle?.isDrawerIndicatorEnabled = true
		drawerToggle?.syncState()
	}

	private fun showMainFragment() {
		val fragment2 = SubjectListFragment2()
		val fragmentTransaction = supportFragmentManager.beginTransaction()
		// replace removes whatever is in main_Frame, including a fragment restored after
		// recreation, so only the new instance is shown.
		fragmentTransaction.replace(R.id.main_Frame, fragment2)
		fragmentTransaction.commit()
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Depends on onPostCreate having set drawerToggle; the !! throws if a configuration change
		// arrives before then.
		drawerToggle!!.onConfigurationChanged(newConfig)
	}

	companion object {
		// Captures the whole window of the given view as a bitmap
		fun takeScreenshot(view: View): Bitmap {
			// rootView is used so the capture covers the whole window, not only the view passed
			// in.
			val screenView = view.rootView
			screenView.isDrawingCacheEnabled = true
			val bitmap = Bitmap.createBitmap(screenView.drawingCache)
			// The cache is switched off once the bitmap has been created, so the view stops
			// keeping a drawing cache after the capture.
			screenView.isDrawingCacheEnabled = false
			return bitmap
		}
	}
}
