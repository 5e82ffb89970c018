/*
 * Kotlin extension helpers shared by the screens: short toasts and snackbars, a store-page opener,
 * a connectivity check, and JSON storage of integer lists in SharedPreferences. getIntArray and
 * putIntArray form a pair. The writer stores the list as a Gson JSON string under a key, and the
 * reader parses that key back into an ArrayList<Int>. Each helper works only on the receiver it
 * extends.
 */
package com.fenvobex.ncertsolutions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.net.toUri
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Java callers reach this as AppUtilsKt.toast(context, message), as PdfActivity does for load
 * errors.
 */
fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Tries the Play Store app first and falls back to the web page when no app handles the market
 * link. Other failures of the first intent are ignored. The web fallback runs outside that
 * handler.
 */
fun Context.Gotomarket(packagename: String) {
    val market = "market://details?id=$packagename".toUri()
    // The flags match AppActions.rateUs: the store screen stays off the back stack and opens in a
    // separate task.
    val marketIntent =
        Intent(Intent.ACTION_VIEW, market).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
    try {
        startActivity(marketIntent)
    } catch (e: ActivityNotFoundException) {
        val web = "http://play.google.com/store/apps/details?id=$packagename".toUri()
        val webIntent = Intent(Intent.ACTION_VIEW, web)
        startActivity(webIntent)
    } catch (e: Exception) {

    }
}

fun Context.snackbar(coordinatorLayout: CoordinatorLayout, text: String) {
    Snackbar.make(coordinatorLayout, text, Snackbar.LENGTH_SHORT).show()
}

/**
 * Returns false when there is no active network.
 */
fun Context.isNetworkAvailable(): Boolean {
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val netInfo = cm.activeNetworkInfo
    // Both a non-null network and a connected state are needed. DownloadTest clears the active
    // network to make a download tap only toast.
    return netInfo != null && netInfo.isConnected
}

/**
 * A missing key yields an empty list. For example, the stored string "[1,2]" yields [1, 2].
 */
fun SharedPreferences.getIntArray(key: String): ArrayList<Int> {
    // getString gives null for a missing key, Gson's fromJson gives null for null input, and the
    // elvis operator turns that into a new empty list.
    return Gson().fromJson(this.getString(
        key,
        null), object : TypeToken<ArrayList<Int>>() {}.type) ?: arrayListOf()
}

/**
 * Stores the list as JSON. The caller must still apply or commit the editor.
 */
fun SharedPreferences.Editor.putIntArray(
    key: String, list: ArrayList<Int>
): SharedPreferences.Editor {
    // putString returns the same editor, so calls can be chained before one apply.
    return this.putString(key, Gson().toJson(list))
}
