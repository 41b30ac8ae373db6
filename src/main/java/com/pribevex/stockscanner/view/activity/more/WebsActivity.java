/*
 * Shows a web page in a WebView below a title bar. The title and address come from the launching
 * intent's "TITLE" and "URL" extras, and the title bar's back icon closes the screen.
 */
package com.pribevex.stockscanner.view.activity.more;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.base.ui.BasePresenter;

public class WebsActivity extends BaseActivity {
    private WebView webview;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_webs;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        webview = (WebView) findViewById(R.id.web_privacy);

    }

    @Override
    protected void initData() {
        super.initData();
        // Both start as empty strings and stay that way when the intent has no extras or lacks the
        // key.
        String title ="";
        String url = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("TITLE")) {
                title = getIntent().getExtras().getString("TITLE");
            }
            if (extras.containsKey("URL")) {
                url = getIntent().getExtras().getString("URL");
            }
        }
        initTitle(title);
        webview.loadUrl(url);
    }

    /**
     * Fills the title_bar layout: sets the title text and makes the back icon finish this
     * activity.
     */
    private void initTitle(String str){
        View view = findViewById(R.id.title_bar);
        TextView title = (TextView) view.findViewById(R.id.title_bar_name);
        title.setText(str);
        ImageView backImg = (ImageView) view.findViewById(R.id.title_back);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
