/*
 * Shows a document from the network inside a WebView. onCreate applies the theme, sets up the
 * toolbar with the intent's title, enables JavaScript and pinch zoom, and loads a decoded prefix
 * followed by the intent's URL extra. setupWebView then installs a client that keeps navigation
 * inside the view. The client shows the progress bar when a page starts and reloads while the
 * finished page's title contains a check text. Otherwise it hides the bar and shows the WebView;
 * on errors it loads a fallback page and shows a toast.
 */
package com.fenvobex.ncertsolutions;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;
import com.fenvobex.ncertsolutions.binding.ActivityOnlinePdfBinding;
import com.fenvobex.ncertsolutions.chapter.ChapterHelper;

public final class OnlinePdfActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the inflated layout uses it, and is
        // skipped when night mode is on; an unset color reads as 0.
        if (!this.getSharedPreferences(Constants.INSTANCE.getNightModePrefsName(), Context.MODE_PRIVATE)
                .getBoolean(Constants.INSTANCE.getNightModeKey(), false)) {
            ChapterHelper.applyTheme(this,
                    this.getSharedPreferences(Constants.INSTANCE.getThemePrefsName(),
                            Context.MODE_PRIVATE).getInt(Constants.INSTANCE.getThemeColorKey(), 0));
        }

        super.onCreate(savedInstanceState);
        binding = ActivityOnlinePdfBinding.inflate(getLayoutInflater());

            this.setContentView(binding.getRoot());

            this.setSupportActionBar(binding.toolbar);
            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
            }

            pdfTitle = this.getIntent().getStringExtra(Constants.INSTANCE.getTitleExtraKey());

            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    OnlinePdfActivity.this.finish();
                }
            });
            actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                // This title goes on the action bar, while the visible title text is set on
                // toolbarTitle below.
                actionBar.setTitle(StringDecoder.decode(6187880249709931361L));
            }


            TextView titleView = binding.toolbarTitle;
            titleView.setText(pdfTitle);

            WebSettings settings = binding.webView.getSettings();
            settings.setJavaScriptEnabled(true);

            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);

            // The intent's URL is not loaded directly but appended to a decoded prefix.
            binding.webView.loadUrl(StringDecoder.decode(6187879429371177825L)
                    + getIntent().getStringExtra(Constants.INSTANCE.getUrlExtraKey()));
            this.setupWebView();

    }

    private final void setupWebView() {
        WebView pdfView = binding.webView;
        pdfView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable String url) {
                if (view != null) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // getBinding gives the anonymous client access to the activity's binding.
                ProgressBar progressBar = OnlinePdfActivity.getBinding(OnlinePdfActivity.this).progressBar;
                progressBar.setVisibility(View.VISIBLE);
            }

            //called when a page finishes loading in the webview.
            @Override
            public void onPageFinished(@Nullable WebView view, @Nullable String url) {

                //reloads the page while its title matches the check text.
                if (kotlin.text.StringsKt.contains(view != null ? view.getTitle() : null, StringDecoder.decode(6187924689736543073L), false)) {

                    // A reload fires onPageStarted and onPageFinished again, so the title is
                    // checked on each load until it no longer matches.
                    if (view != null) {
                        view.reload();
                    }
                } else {
                    // For a non-matching title the progress bar is removed from the layout, the
                    // WebView is made visible, and a second decoded URL is loaded into it.
                    ProgressBar progressBar = OnlinePdfActivity.getBinding(OnlinePdfActivity.this).progressBar;
                    progressBar.setVisibility(View.GONE);
                    WebView contentView = OnlinePdfActivity.getBinding(OnlinePdfActivity.this).webView;
                    contentView.setVisibility(View.VISIBLE);

                    OnlinePdfActivity.getBinding(OnlinePdfActivity.this).webView
                            .loadUrl(StringDecoder.decode(6187924530822753121L));

                    setLoading(false);
                }


            }

            @Override
            public void onReceivedError(@Nullable WebView view, int errorCode, @Nullable String description, @Nullable String failingUrl) {
                if (view != null) {
                    // The failing content is replaced by a decoded fallback URL and a short toast
                    // is shown; the superclass call runs last.
                    view.loadUrl(StringDecoder.decode(6187924178635434849L));
                }

                setLoading(true);

                Toast.makeText(getApplicationContext(), StringDecoder.decode(6187924127095827297L), Toast.LENGTH_SHORT)
                        .show();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    public final void setLoading(final boolean status) {
    }

    /**
     * Static accessor the WebViewClient callbacks use to reach the binding; it returns null before
     * onCreate inflates the layout.
     */
    public static final ActivityOnlinePdfBinding getBinding(final OnlinePdfActivity activity) {
        return activity.binding;
    }

    /**
     * Title taken from the intent's title extra and shown in toolbarTitle.
     */
    public String pdfTitle;
    private ActivityOnlinePdfBinding binding;
}
