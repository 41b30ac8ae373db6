/*
 * Shows an eight-page, non-looping banner that introduces the premium screener scenarios. One
 * button opens an example web page for the current page and another advances to the next page. The
 * constructor fills the bean list through initBanner before the adapter is built from it, then
 * binds the banner to the hosting lifecycle. It also wires both buttons, each of which logs a
 * click_screener analytics event.
 */
package com.pribevex.stockscanner.customLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.enumpackage.PremiumHtmlType;
import com.pribevex.stockscanner.model.bean.TextBannerBean;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.view.adapter.TextBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout for the premium screener banner
 */
public class PremiumScreenerBannerLayout extends LinearLayout {

    /**
     * Passed as the image resource of the welcome page, which has no picture.
     */
    private static final int NO_PIC = 0;
    private final Banner<TextBannerBean, TextBannerAdapter> banner;
    /**
     * Filled by initBanner and then handed to TextBannerAdapter; a list index equals its banner
     * page index.
     */
    private final List<TextBannerBean> textBannerBeans = new ArrayList<>();

    public PremiumScreenerBannerLayout(Context context, AttributeSet attrs) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_premium_screener_banner, this);
        banner = findViewById(R.id.scr_banner);
        Button btGoExample = findViewById(R.id.bt_go_example);
        Button btNext = findViewById(R.id.bt_next);
        initBanner(textBannerBeans);
        //Specify a lifecycle
        banner.addBannerLifecycleObserver((LifecycleOwner) context);
        banner.setAdapter(new TextBannerAdapter(textBannerBeans))
                .setIndicator(new CircleIndicator(getContext()));
        // With looping off, the banner does not advance pages on its own; the Next button moves it
        // explicitly.
        banner.isAutoLoop(false);

        // One map is shared by both listeners. Each click overwrites the single "scr" entry before
        // sending, so every event carries exactly one value, "example" or "next".
        Map<String, String> map = new HashMap<>();
        btGoExample.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current page index selects the PremiumHtmlType, so reordering the beans in
                // initBanner changes which page opens which example. The resulting html string
                // travels as the "url" extra.
                ARouter.getInstance().build("/screener/BannerHtmlActivity")
                        .withString("url", PremiumHtmlType.getHtmlType(banner.getCurrentItem()).setHtml())
                        .navigation();
                map.put("scr", "example");
                Analytic.onEvent("click_screener", map);
            }
        });

        btNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one to the current page with no bound check here; what happens past the
                // last page is left to Banner.
                banner.setCurrentItem(banner.getCurrentItem() + 1);
                map.put("scr", "next");
                Analytic.onEvent("click_screener", map);
            }
        });
    }

    /**
     * Initialize banner pictures and texts
     * @param textBannerBeans The beans to store the banner adapter elements
     */
    public static void initBanner(List<TextBannerBean> textBannerBeans) {
        // Appends eight beans in display order, with the welcome page first. The list is not
        // cleared first, so calling this twice on the same list duplicates every page.
        TextBannerBean textBannerWelcome = new TextBannerBean(NO_PIC,"How Premium Screener Works?",
                "Premium Screener contain 7 different scenarios, please click \"Next\" or " +
                        "of each scenario and learn how to use each one!");
        TextBannerBean textBanner1 = new TextBannerBean(R.mipmap.pre_two,"Monsters",
                "Monsters Screener focus on the stocks with healthy company profile plus " +
                        "recent volume starts to spike, which is a good sign before huge moves");
        TextBannerBean textBanner2 = new TextBannerBean(R.mipmap.pre_one,"Pre Market Gainer",
                "Pre Marekt Mover Screener scans over 7000+ stocks and let you know big move stocks " +
                        "before market open");
        TextBannerBean textBanner3 = new TextBannerBean(R.mipmap.pre_four,"Top Mover",
                "Top Mover focus on bullish stocks which just IPO within 3 years " +
                        "and relatively stronger than market index");
        TextBannerBean textBanner4 = new TextBannerBean(R.mipmap.pre_three,"Hot Stocks",
                "Hot Stocks focus on the stocks with great fundamental profile and show " +
                        "unusual buying activity by \"smart money\"");
        TextBannerBean textBanner5 = new TextBannerBean(R.mipmap.pre_five,"Breakout",
                "Breakout screener focus on stocks is about to breakout recent highs soon with " +
                        "good price action and volume");
        TextBannerBean textBanner6 = new TextBannerBean(R.mipmap.pre_six,"Best Mover",
                "Best Mover focus on stocks over $10 with great volume and institution players");
        TextBannerBean textBanner7 = new TextBannerBean(R.mipmap.pre_seven,"Pre Market Loser",
                "Pre Marekt Mover Screener will let you know stock losers with bad news, " +
                        "which is good for short trading players");

        textBannerBeans.add(textBannerWelcome);
        textBannerBeans.add(textBanner1);
        textBannerBeans.add(textBanner2);
        textBannerBeans.add(textBanner3);
        textBannerBeans.add(textBanner4);
        textBannerBeans.add(textBanner5);
        textBannerBeans.add(textBanner6);
        textBannerBeans.add(textBanner7);
    }

}
