/*
 * Hosts a tab bar and swaps child fragments in main_frame. initData picks a tab list by the
 * build's package, then createTabs makes one fragment and one radio button per tab, adds the first
 * fragment, and sets a checked-change listener that switches fragments, logs a tab click and, for
 * premium pages, schedules a delayed dialog check. Other code can change tabs through selectTab,
 * switchIndexSelected, or a local broadcast naming a target page, which is received only between
 * onStart and onStop. tabConfigs, mFragments and the radio buttons share one index, which is also
 * each button's view id.
 */
package com.pribevex.stockscanner.view.fragment.right;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.Constant;
import com.pribevex.stockscanner.base.ui.BaseFragment;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.analytics.AppStartSetup;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.IPremiumFeaturePage;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.notification.NotificationManager;
import com.pribevex.stockscanner.utils.store.SigCollectionType;
import com.pribevex.stockscanner.view.fragment.signal.ISignalPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class RightContentFragment extends BaseFragment {

    public static final String TAG = "RightContentFragment";
    /**
     * Action the local receiver filters on; senders put one of the TargetPage values under
     * TargetPageKey as a string extra.
     */
    public static String IntentAction = "com.example.LOCAL_ACTION";
    public static String TargetPageInsider = "targetPageInsider";
    public static String TargetPageKey = "TargetPageKey";
    public static String TargetPageScanner = "targetPageScanner";
    public static String TargetPageSignals = "targetPageSignals";
    public static String TargetPageWatchList = "targetPageWatchList";
    /**
     * The order here is the order of the radio buttons and of mFragments; it is filled once in
     * initData.
     */
    private final List<TabConfig> tabConfigs = new ArrayList<>();
    private RadioGroup radioGroup;
    /**
     * Parallel to tabConfigs: mFragments[i] belongs to the button whose id is i, and each fragment
     * is created once and afterwards only hidden or shown, never replaced.
     */
    private Fragment[] mFragments;
    /**
     * Starts at 0 to match the first button, which createTabs checks and whose fragment it adds
     * before the listener exists.
     */
    private int currentIndex; //  default 0
    private int appLaunchCount;
    /**
     * Runs only while registered; intents with another action or without a target page key are
     * ignored.
     */
    private BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (IntentAction.equals(intent.getAction())) {
                String targetPageKey = intent.getStringExtra(TargetPageKey);
                if (targetPageKey != null) {
                    navigateToPage(targetPageKey);
                }
            }
        }
    };

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_rightcontent;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();

        View rootView = getView();
        if (rootView == null) return;
        // createTabs adds its buttons to this group, so it depends on the group having been found
        // here first.
        radioGroup = rootView.findViewById(R.id.main_rg);
    }

    /**
     * An unknown key does nothing, and so does a key whose tab is not in the current list. Signals
     * and Insider map to STOCK_SIGNAL_ALL and INSIDER, which only setupScannerTabs2 adds, so under
     * other packages those broadcasts have no effect.
     */
    private void navigateToPage(String targetPageKey) {
        if (targetPageKey.equals(TargetPageWatchList)) {
            selectTab(Tab.WATCHLIST);
        } else if (targetPageKey.equals(TargetPageSignals)) {
            selectTab(Tab.STOCK_SIGNAL_ALL);
        } else if (targetPageKey.equals(TargetPageScanner)) {
            selectTab(Tab.SCREENER);
        } else if (targetPageKey.equals(TargetPageInsider)) {
            selectTab(Tab.INSIDER);
        }

    }

    /**
     * Uses the first config whose tab matches; the bounds check keeps an index without a matching
     * button away from getChildAt.
     */
    public void selectTab(Tab tab) {
        int targetIndex = -1;
        for (int i = 0; i < tabConfigs.size(); i++) {
            if (tabConfigs.get(i).getTab().equals(tab)) {
                targetIndex = i;
                break;
            }
        }
        if (targetIndex != -1 && targetIndex < radioGroup.getChildCount()) {
            // Checking the RadioButton triggers the same handling as a click on it
            radioGroup.check(radioGroup.getChildAt(targetIndex).getId());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(context()).registerReceiver(localReceiver, new IntentFilter(IntentAction));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(context()).unregisterReceiver(localReceiver);
    }

    @Override
    protected void initData() {
        super.initData();

        // Read before the tabs are built because the premium dialog check posted from the tab
        // listener passes this count along.
        appLaunchCount = AppStartSetup.getLaunchCount();

        // Each listed package fills tabConfigs with its own tab order; any other package falls
        // back to setupScannerTabs.
        switch (PackageInfoUtil.getPackage()) {
            case SIGNAL:
                setupSignalTabs();
                break;
            case STOCKS_SCANNER:
                setupScannerTabs2();
                break;
            case PENNY:
                setupPennyTabs();
                break;
            case CRYPTO:
                setupCryptoTabs();
                break;
            case OPTION:
                setupOptionTabs();
                break;
            case OPTION_SCANNER:
                setupOptionScanner();
                break;
            default:
                setupScannerTabs();
                break;
        }

        createTabs();

        NotificationManager.registerFirebasePush();
    }

    private void setupScannerTabs() {
        tabConfigs.add(new TabConfig(Tab.SCREENER));
        tabConfigs.add(new TabConfig(Tab.STOCK_SIGNAL));
        tabConfigs.add(new TabConfig(Tab.OPTION));
        tabConfigs.add(new TabConfig(Tab.NOTIFICATION));
        tabConfigs.add(new TabConfig(Tab.ANALYSIS));
        tabConfigs.add(new TabConfig(Tab.WATCHLIST));
    }

    private void setupScannerTabs2() {
        tabConfigs.add(new TabConfig(Tab.WHITE_HOMEPAGE));
        tabConfigs.add(new TabConfig(Tab.SCREENER));
        tabConfigs.add(new TabConfig(Tab.STOCK_SIGNAL_ALL));
        tabConfigs.add(new TabConfig(Tab.NOTIFICATION));
        tabConfigs.add(new TabConfig(Tab.INSIDER));
        tabConfigs.add(new TabConfig(Tab.WATCHLIST));
    }

    private void setupSignalTabs() {
        tabConfigs.add(new TabConfig(Tab.STOCK_SIGNAL));
        tabConfigs.add(new TabConfig(Tab.OPTION_CRYPTO));
        tabConfigs.add(new TabConfig(Tab.SCREENER));
        tabConfigs.add(new TabConfig(Tab.ANALYSIS));
        tabConfigs.add(new TabConfig(Tab.WATCHLIST));
        tabConfigs.add(new TabConfig(Tab.NOTIFICATION));
    }

    private void setupPennyTabs() {
        tabConfigs.add(new TabConfig(Tab.PENNY));
        tabConfigs.add(new TabConfig(Tab.OPTION));
        tabConfigs.add(new TabConfig(Tab.STOCK_SIGNAL));
        tabConfigs.add(new TabConfig(Tab.SCREENER));
        tabConfigs.add(new TabConfig(Tab.NOTIFICATION));
        tabConfigs.add(new TabConfig(Tab.WATCHLIST));
    }

    private void setupCryptoTabs() {
        tabConfigs.add(new TabConfig(Tab.CRYPTO_SIGNAL));
        tabConfigs.add(new TabConfig(Tab.ANALYSIS));
        tabConfigs.add(new TabConfig(Tab.NOTIFICATION));
        tabConfigs.add(new TabConfig(Tab.WATCHLIST));
    }

    private void setupOptionTabs() {
        tabConfigs.add(new TabConfig(Tab.OPTION));
        tabConfigs.add(new TabConfig(Tab.STOCK_SIGNAL));
        tabConfigs.add(new TabConfig(Tab.NOTIFICATION));
        tabConfigs.add(new TabConfig(Tab.SCREENER));
        tabConfigs.add(new TabConfig(Tab.WATCHLIST));
    }

    private void setupOptionScanner() {

        tabConfigs.add(new TabConfig(Tab.SCANNER));
        tabConfigs.add(new TabConfig(Tab.OPTION_CRYPTO));
        tabConfigs.add(new TabConfig(Tab.STOCK_SIGNAL));
        tabConfigs.add(new TabConfig(Tab.NOTIFICATION));
        tabConfigs.add(new TabConfig(Tab.ANALYSIS));
        tabConfigs.add(new TabConfig(Tab.WATCHLIST));
    }

    private void createTabs() {
        // Built in one pass, so index i of tabConfigs, mFragments and the radio group all refer to
        // the same tab.
        mFragments = new Fragment[tabConfigs.size()];
        for (int i = 0; i < tabConfigs.size(); i++) {
            Tab tab = tabConfigs.get(i).getTab();
            mFragments[i] = tab.createFragment();
            RadioButton radioButton = tab.createButton(Objects.requireNonNull(getActivity()));
            // Using the position as the view id is what lets radioGroup.check(i) and the
            // listener's selectIndex address tabs by position.
            radioButton.setId(i);

            // Each button gets weight 1, so the buttons share the group's length equally along its
            // orientation.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
            );
            radioButton.setLayoutParams(layoutParams);
            radioGroup.addView(radioButton);
            // The first button is checked before the listener is set below, so no click event or
            // fragment switch fires for it; its fragment is added directly instead.
            if (i == 0) {
                radioButton.setChecked(true);
            }
        }

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = mFragments[0];

        if (!fragment.isAdded()) {
            Logger.e(TAG, "add : " + fragment);
            transaction.add(R.id.main_frame, fragment).commit();
        }

        // selectIndex is the checked button's id, which equals its position because of setId(i)
        // above.
        radioGroup.setOnCheckedChangeListener((group, selectIndex) -> {
            setIndexSelected(selectIndex);
            Map<String, String> map = new HashMap<>();
            TabConfig config = tabConfigs.get(selectIndex);
            Tab tab = config.getTab();
            Fragment selectedFragment = mFragments[selectIndex];
            if (tab != null) {
                map.put("tab", tab.getTitle());
            }
            Analytic.onEvent("click_tab", map);

            Context context = getContext();
            if (context == null) {
                Logger.t(TAG).i("RightContentFragment context is null");
                return;
            }
            UUID id = config.getId();
            // Determine whether this page is a premium feature page
            if (selectedFragment instanceof IPremiumFeaturePage) {

                PremiumFeatureType pageFeatureType = ((IPremiumFeaturePage) selectedFragment).getPageFeatureType();
                // Managers are keyed by the tab config's id, so dialog counts are kept separately
                // for each tab.
                PremiumDialogDisplayManager manager = PremiumDialogDisplayManager.getManager(id);
                if (pageFeatureType != null) {

                    // Delayed by Constant.CLICK_DIALOG on a new Handler; getActivity() and the
                    // launch count are read only when the delay ends, while context is the one
                    // captured at the click.
                    new Handler().postDelayed(() -> manager.displayDialogCheck(appLaunchCount, context, getActivity(), pageFeatureType), Constant.CLICK_DIALOG);

                }
            }
        });
    }

    private void setIndexSelected(int index) {
        // Re-selecting the current tab, or selecting while detached from an activity, changes
        // nothing, and currentIndex stays as it was.
        if (currentIndex == index) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Example: going from tab 0 to tab 2 hides mFragments[0], adds mFragments[2] to main_frame
        // on the first visit and only shows it afterwards, so each tab keeps its fragment state.
        transaction.hide(mFragments[currentIndex]);
        Fragment fragment = mFragments[index];
        if (!fragment.isAdded()) {
            transaction.add(R.id.main_frame, fragment).show(fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        currentIndex = index;
    }


    /**
     * Displays the content on every page matching the collection type,
     * then selects the tab of that page.
     */
    public void switchIndexSelected(SigCollectionType collectionType) {
        // Every matching page gets display called, but each match re-checks the group, so the last
        // matching index ends up selected.
        for (int i = 0; i < mFragments.length; i++) {
            if (isGotoFragment(collectionType, mFragments[i])) {
                radioGroup.check(i);
            }
        }
    }


    private boolean isGotoFragment(SigCollectionType collectionType, Fragment targetFragment) {
        // Only ISignalPage fragments can match; display runs as a side effect of the check, before
        // the caller changes tabs.
        if (targetFragment instanceof ISignalPage) {
            if (((ISignalPage) targetFragment).isPageOf(collectionType)) {
                ((ISignalPage) targetFragment).display(collectionType);
                return true;
            }
        }
        return false;
    }


}
