package com.pribevex.stockscanner.view.activity.more;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.databinding.ActivityBannerHtmlBinding;

/**
 * Web page opened through ARouter with the page address in the "url" extra (help centre, premium
 * and banner pages). The title bar shows the page's title; a progress view covers the page while
 * it loads, and an error view, which reloads when tapped, replaces it when loading fails.
 */
@Route(path = "/screener/BannerHtmlActivity")
public class BannerHtmlActivity extends BaseActivity {

    private ActivityBannerHtmlBinding binding;
    private String url;
    /**
     * Set by a failed main-frame load, so onPageFinished keeps the error view up.
     */
    private boolean loadFailed;

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    /**
     * 0: the content view is set from the view binding in initView.
     */
    @Override
    protected int provideLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = ActivityBannerHtmlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.titleBack.setOnClickListener(v -> finish());
        binding.htmlErrorView.setOnClickListener(v -> load());

        WebSettings settings = binding.bannerWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page rather than in a browser.
        binding.bannerWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.webProgressView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.webProgressView.setVisibility(View.GONE);
                if (!loadFailed) {
                    binding.htmlErrorView.setVisibility(View.GONE);
                    binding.bannerWebview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    showError();
                }
            }
        });
        binding.bannerWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.statHtmlProgress.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                binding.titleBar.titleBarName.setText(title);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        url = getIntent().getStringExtra("url");
        load();
    }

    /**
     * A missing address shows the error view at once.
     */
    private void load() {
        if (TextUtils.isEmpty(url)) {
            showError();
            return;
        }
        loadFailed = false;
        binding.htmlErrorView.setVisibility(View.GONE);
        binding.webProgressView.setVisibility(View.VISIBLE);
        binding.bannerWebview.loadUrl(url);
    }

    private void showError() {
        loadFailed = true;
        binding.webProgressView.setVisibility(View.GONE);
        binding.bannerWebview.setVisibility(View.INVISIBLE);
        binding.htmlErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Back steps through the pages opened inside before it closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (binding != null && binding.bannerWebview.canGoBack()) {
            binding.bannerWebview.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            binding.bannerWebview.destroy();
        }
        super.onDestroy();
    }
}
