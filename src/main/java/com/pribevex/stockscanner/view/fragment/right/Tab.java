/*
 * Maps each tab kind to three things built on demand: a new content fragment, a localized title,
 * and an inflated radio button that carries that title and an 80-pixel icon above it. createButton
 * calls getTitle, so a button and its title always read the same string resource. Each method
 * switches over every constant. A constant added to the enum without a case in all three switches
 * reaches the default branch and throws IllegalStateException. Several constants share a title or
 * an icon, so TabConfig pairs a Tab with its own id to tell entries apart.
 */
package com.pribevex.stockscanner.view.fragment.right;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.store.SigCollectionType;
import com.pribevex.stockscanner.view.fragment.ScreenerFragment;
import com.pribevex.stockscanner.view.fragment.analysis.AnalysisFragment;
import com.pribevex.stockscanner.view.fragment.home.page.HomePagerFragment;
import com.pribevex.stockscanner.view.fragment.home.page.InsiderListFragment;
import com.pribevex.stockscanner.view.fragment.home.page.SignalsAllFragment;
import com.pribevex.stockscanner.view.fragment.notification.pager.NotificationPagerFragment;
import com.pribevex.stockscanner.view.fragment.penny.PennyFragment;
import com.pribevex.stockscanner.view.fragment.scanner.ScannerFragment;
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalContentTabConfig;
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalPageData;
import com.pribevex.stockscanner.view.fragment.signal.pager.CryptoPagerFragment;
import com.pribevex.stockscanner.view.fragment.signal.pager.OptionCryptoPagerFragment;
import com.pribevex.stockscanner.view.fragment.signal.pager.OptionSignalPagerFragment;
import com.pribevex.stockscanner.view.fragment.signal.pager.StockSignalPagerFragment;
import com.pribevex.stockscanner.view.fragment.watchlist.WatchListFragment;

/**
 * Package-private, so only this package builds fragments, titles and buttons from it; TabConfig
 * hands it out through getTab.
 */
enum Tab {
    STOCK_SIGNAL_ALL,
    STOCK_SIGNAL,
    ANALYSIS,
    NOTIFICATION,
    WATCHLIST,
    SCREENER,
    WHITE_HOMEPAGE,
    INSIDER,
    PENNY,
    SCANNER,
    CRYPTO_SIGNAL,
    OPTION,
    OPTION_CRYPTO;

    /**
     * Returns a new fragment instance on every call, so a caller that wants to reuse a page must
     * keep the result itself.
     */
    Fragment createFragment() {
        Fragment fragment;
        switch (this) {
            case NOTIFICATION:
                fragment = new NotificationPagerFragment();
                break;
            case WHITE_HOMEPAGE:
                fragment = new HomePagerFragment();
                break;
            case WATCHLIST:
                fragment = new WatchListFragment();
                break;
            case INSIDER:
                fragment = new InsiderListFragment();
                break;
            case PENNY:
                fragment = new PennyFragment();
                break;
            case SCREENER:
                fragment = new ScreenerFragment();
                break;
            case SCANNER:
                fragment = new ScannerFragment();
                break;
            // Crypto and option tabs get their inner tabs from the SignalContentTabConfig
            // factories, with hideTitleBar set to false; every other case passes no arguments.
            case CRYPTO_SIGNAL:
                fragment = new CryptoPagerFragment(new SignalPageData(SigCollectionType.CRYPTO,
                        SignalContentTabConfig.createCryptoSignalTabs(), false));
                break;
            case OPTION:
                fragment = new OptionSignalPagerFragment(new SignalPageData(SigCollectionType.OPTION,
                        SignalContentTabConfig.createOptionSignalTabs(), false));
                break;
            case OPTION_CRYPTO:
                fragment = new OptionCryptoPagerFragment();
                break;
            case ANALYSIS:
                fragment = new AnalysisFragment();
                break;
            case STOCK_SIGNAL:
                fragment = new StockSignalPagerFragment();
                break;
            case STOCK_SIGNAL_ALL:
                fragment = new SignalsAllFragment();
                break;
            // Reached only if a constant lacks a case here; all thirteen constants are covered.
            default:
                throw new IllegalStateException("Unexpected value: " + this);
        }
        return fragment;
    }

    /**
     * Reads the title through the application context rather than an Activity, and the string
     * lookup happens again on each call.
     */
    String getTitle() {
        switch (this) {
            case NOTIFICATION:
                return App.getAppContext().getString(R.string.tab_notification);
            case WHITE_HOMEPAGE:
                return App.getAppContext().getString(R.string.tab_Home);
            case WATCHLIST:
                return App.getAppContext().getString(R.string.tab_watchlist);
            case INSIDER:
                return App.getAppContext().getString(R.string.tab_insider);
            case PENNY:
                return App.getAppContext().getString(R.string.tab_penny);
            // Both stock signal tabs share one title, and OPTION and OPTION_CRYPTO below share
            // another, so titles are not unique per constant.
            case STOCK_SIGNAL:
            case STOCK_SIGNAL_ALL:
                return App.getAppContext().getString(R.string.tab_signals);
            case SCREENER:
                return App.getAppContext().getString(R.string.tab_screener);
            case SCANNER:
                return App.getAppContext().getString(R.string.tab_scanner);
            case OPTION_CRYPTO:
            case OPTION:
                return App.getAppContext().getString(R.string.tab_option);
            case ANALYSIS:
                return App.getAppContext().getString(R.string.tab_analysis);
            case CRYPTO_SIGNAL:
                return App.getAppContext().getString(R.string.tab_crypto_signal);
            default:
                throw new IllegalStateException("Unexpected value: " + this);
        }
    }

    /**
     * Inflates a fresh button, sets getTitle as its text, then places the tab's icon above the
     * text. Because the button is inflated with a null root, the layout's root layout params are
     * not applied, so whatever adds it to a parent must supply them.
     */
    RadioButton createButton(Activity context) {
        RadioButton button = (RadioButton) context.getLayoutInflater().inflate(R.layout.tab_radio_button, null);
        // One 80x80 pixel rectangle serves as the bounds for whichever icon is chosen.
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, needs bounds already set
        // on each drawable, so every branch calls setBounds first.
        Rect rect = new Rect(0, 0, 80, 80);
        button.setText(getTitle());
        switch (this) {
            case NOTIFICATION: {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.notsel);
                drawable.setBounds(rect);
                button.setCompoundDrawables(null, drawable, null, null);
                break;
            }
            case WHITE_HOMEPAGE: {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.tab_home);
                drawable.setBounds(rect);
                button.setCompoundDrawables(null, drawable, null, null);
                break;
            }
            case WATCHLIST: {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.watsel);
                drawable.setBounds(rect);
                button.setCompoundDrawables(null, drawable, null, null);
                break;
            }
            case INSIDER: {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.tab_insider);
                drawable.setBounds(rect);
                button.setCompoundDrawables(null, drawable, null, null);
                break;
            }
            case PENNY: {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.pensel);
                drawable.setBounds(rect);
                button.setCompoundDrawables(null, drawable, null, null);
                break;
            }
            // These three tabs share one icon, so their buttons differ only by title, and the two
            // stock ones don't differ even by that.
            case STOCK_SIGNAL:
            case STOCK_SIGNAL_ALL:
            case CRYPTO_SIGNAL: {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.tab_signalsel);
                drawable.setBounds(rect);
                button.setCompoundDrawables(null, drawable, null, null);
                break;
            }
            // Screener and scanner share an icon but get different titles.
            case SCREENER:
            case SCANNER: {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.tab_scrsel);
                drawable.setBounds(rect);
                button.setCompoundDrawables(null, drawable, null, null);
                break;
            }
            case ANALYSIS: {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.tab_anasel);
                drawable.setBounds(rect);
                button.setCompoundDrawables(null, drawable, null, null);
                break;
            }
            // OPTION and OPTION_CRYPTO match in both title and icon, so their buttons look
            // identical.
            case OPTION_CRYPTO:
            case OPTION: {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.tab_option_sel);
                drawable.setBounds(rect);
                button.setCompoundDrawables(null, drawable, null, null);
                break;
            }
            // As in the other two switches, every constant has a case here; this only throws for a
            // constant added without one.
            default:
                throw new IllegalStateException("Unexpected value: " + this);
        }
        return button;
    }
}
