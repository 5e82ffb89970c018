/*
 * Sets process-wide defaults once at app start: a StrictMode VM policy built with no checks
 * enabled, the app-wide night mode taken from the stored preference, and support for vector
 * drawables loaded from resources.
 */
package com.fenvobex.ncertsolutions;

import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;

public final class ExampleApplication extends android.app.Application {
        @Override
        public void onCreate() {
            super.onCreate();
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            SharedPreferences sharedPref = getSharedPreferences(Constants.INSTANCE.getNightModePrefsName(), MODE_PRIVATE);
            // An absent preference reads as false, so day mode is the default; setting it here,
            // before any activity is created, lets every activity start in the chosen mode.
            if (sharedPref.getBoolean(Constants.INSTANCE.getNightModeKey(), false))
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            else
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        }
    }
