/*
 * Shows one symbol in a two-tab pager, with a StatFragment under "Quote" and an
 * AnalysisDetailFragment under "Analysis", below a title bar with the symbol's logo and a
 * watch-list star. symbolData is filled by ARouter injection. It sets the title and the logo URL,
 * and it is passed to each fragment through refresh when that fragment's tab is configured. The
 * title follows name changes published through QuoteSharedViewModel. The star reads and rewrites
 * the ListDataSave list named "stat_sp" plus sin, where sin comes from a sticky MyListEvent
 * received between onStart and onStop.
 */
package com.pribevex.stockscanner.view.activity.quote;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.event.MyListEvent;
import com.pribevex.stockscanner.event.TouchEvent;
import com.pribevex.stockscanner.model.bean.watchlist.WatchListNameBeen;
import com.pribevex.stockscanner.utils.StringXMLUtils;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.sp.ListDataSave;
import com.pribevex.stockscanner.view.customize.CustomToast;
import com.pribevex.stockscanner.view.fragment.analysis.AnalysisDetailFragment;
import com.pribevex.stockscanner.view.fragment.quote.StatFragment;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/screener/StatAnalysisActivity")
public class StatAnalysisActivity extends BaseActivity {

    public static final String TAG = "StatAnalysisActivity";

    /**
     * Action bar center title
     */
    private TextView titleName;

    /**
     * Starts as the default SymbolData and is replaced by the parsed "symbolData" intent extra
     * when the injector has a serialization service.
     */
    @Autowired()
    public SymbolData symbolData = SymbolData.createDefault();

    //Shared view model
    private QuoteSharedViewModel sharedViewModel;
    //收藏Item
    private ImageView backImg, imgCollect;
    //Icon
    SimpleDraweeView imgLogo;
    //viewPager2 tab layout
    private ViewPager2 viewPager;
    private TabLayout tabLayout;

    /**
     * Holds the pager's fragments in tab order; the adapter serves these same instances and takes
     * its page count from this list's size.
     */
    private final List<Fragment> list = new ArrayList<>();
    /**
     * Tab titles indexed by position, matching the two fragments that addData adds in the same
     * order.
     */
    private final String[] tabTitle = {"Quote", "Analysis"};
    /**
     * Suffix of the ListDataSave name that picks which watch list the star uses; it stays "1"
     * until a MyListEvent arrives.
     */
    private String sin = "1";

    @Override
    protected void initView() {
        super.initView();

        titleName = findViewById(R.id.title_bar_name);
        backImg = findViewById(R.id.title_back);
        imgCollect = findViewById(R.id.img_collect);
        viewPager = findViewById(R.id.stat_ana_vp2);
        tabLayout = findViewById(R.id.signal_analysis_tab);
        imgLogo = findViewById(R.id.image_symbol);
    }

    @Override
    protected void onStart() {
        super.onStart();

        //注册订阅者
        EventBus.getDefault().register(this);

        // Registering replays the sticky MyListEvent first, so sin is current before the star is
        // drawn.
        setImgFroground("stat_sp" + sin);
    }

    /**
     * Chooses the star image by searching the list named by the current sin for the symbol. count
     * reaches size only if no entry matched: with [AAA, BBB] and symbol AAA, the loop breaks at
     * count 0 and the star stays collected. An empty list gives the uncollected star, and a null
     * list leaves the image untouched.
     */
    private void setImgFroground(String stat_sp_sin) {
        //  对比数据
        //得到数据
        List<WatchListNameBeen.Data> dataList = new ListDataSave(this, "stat_sp" + sin).getDataList("bean", WatchListNameBeen.Data.class);
        Logger.t(TAG).d("setImgFroground: %s", symbolData.getSin());
        if (dataList != null) {
            int size = dataList.size();
            int count = 0;
            for (int i = 0; i < size; i++) {
                if (symbolData.getSymbol().equals(dataList.get(i).getSym())) {
                    //已点亮（深色）
                    imgCollect.setImageDrawable(getResources().getDrawable(R.drawable.star_collected_tint_primary));
                    break;
                } else {
                    count++;
                }
            }
            if (count == size) {
                //没当前搜索的symbol值，未点亮(默认)
                imgCollect.setImageDrawable(getResources().getDrawable(R.drawable.star_uncollected_tint_primary));
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在主线程接收数据
    public void sinEvent(MyListEvent event) {
        // Only stores sin; the star drawing and click handler read it when they build the list
        // name.
        Logger.t(TAG).e("stat269 sinEvent: %s", event.getSin());
        sin = event.getSin();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Matches the register in onStart, since EventBus refuses a second registration of the
        // same subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();

        //Shared view model
        sharedViewModel = new ViewModelProvider(this).get(QuoteSharedViewModel.class);

        // The observer is bound to this activity's lifecycle. It ignores null data, empty names
        // and an unchanged name, so the title changes only when a new name arrives.
        sharedViewModel.getStatData().observe(this, statBean -> {
            if (statBean == null) return;
            Logger.t(TAG).d("update name: %s", statBean.getName());
            String name = statBean.getName();
            if (TextUtils.isEmpty(name) || name == null) return;
            if (symbolData.getName().equals(name)) return;
            symbolData.setName(name);
            setupTitle(symbolData.getActionBarTitle());
        });

        setupTitle(symbolData.getActionBarTitle());
        // The logo is loaded from a URL that StringXMLUtils derives from the symbol.
        String pngURL = StringXMLUtils.getPngURL(symbolData.getSymbol());
        imgLogo.setImageURI(pngURL);

        // Builds the pager only after the title and logo are set from symbolData.
        addData();

        //添加
        imgCollect.setOnClickListener(v -> {
            // Posted as sticky before the list is edited, so later subscribers still receive it.
            EventBus.getDefault().postSticky(new TouchEvent(true));
            List<WatchListNameBeen.Data> myList = new ArrayList<>();
            //创建类DataSave
            ListDataSave saveData = new ListDataSave(StatAnalysisActivity.this, "stat_sp" + sin);
            //得到数据
            List<WatchListNameBeen.Data> list = saveData.getDataList("bean", WatchListNameBeen.Data.class);
            myList.addAll(list);
            int size = myList.size();
            int count = 0;
            // Toggle step: the first matching entry is removed and the loop breaks at once, so no
            // shifted index is read and any later duplicate is kept.
            for (int i = 0; i < size; i++) {
                //和已存在的symbol作比较，删除
                if (symbolData.getSymbol().equals(myList.get(i).getSym())) {
                    //从my list删除
                    myList.remove(i);
                    CustomToast.showToast(StatAnalysisActivity.this, "Delete " + symbolData.getSymbol() + " from Watch List.", CustomToast.INFORMATION);
                    Analytic.onEvent("click_removewatchlist");

                    break;
                } else {
                    //和已存在的不一致
                    count++;
                }
            }
            //和已存在的symbol不一致的话，添加
            if (count == size) {
                //保存数据
                WatchListNameBeen.Data data = new WatchListNameBeen.Data();
                // Runs only when the loop finished without a match. For example, two entries and
                // no match leave count at 2, and the symbol is appended with its current name.
                data.setName(symbolData.getName());
                data.setSym(symbolData.getSymbol());
                myList.add(data);

                //analytics
                Map<String, String> map = new HashMap<>();

                CustomToast.showToast(StatAnalysisActivity.this, "Add " + symbolData.getSymbol() + " to Watch List.", CustomToast.INFORMATION);

                // The analytics payload uses the lower-case symbol.
                map.put("sym", symbolData.getSymbol().toLowerCase());
                Analytic.onEvent("click_addtowatchlist", map);
            }
            //保存数据
            saveData.setDataList("bean", myList);

            // Re-reads storage only to log the saved size beside the in-memory size.
            Logger.t(TAG).e("stat231 onClick: %s : %s", saveData.getDataList("bean", WatchListNameBeen.Data.class).size(),
                    myList.size());

            // Redraws the star from the stored list just written.
            setImgFroground("stat_sp" + sin);
        });
    }

    private void addData() {
        // The adapter reads the shared list, which this method fills right after attaching the
        // adapter.
        viewPager.setAdapter(new StatAnalysisPagerAdapter(this));
        StatFragment statFragment = new StatFragment();
        list.add(statFragment);
        AnalysisDetailFragment analysisFragment = new AnalysisDetailFragment();
        list.add(analysisFragment);
        // Called for each tab the mediator creates. Each call names the tab from tabTitle and
        // refreshes the matching fragment with symbolData. Position 0 is the stat fragment, and
        // any other position is the analysis fragment.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            Logger.t(TAG).d("tab layout position %s", position);
            tab.setText(tabTitle[position]);
            if (position == 0) {
                //refresh
                statFragment.refresh(symbolData);
            } else {
                Logger.t(TAG).d("to analysis result");
                analysisFragment.refresh(symbolData);
            }
        }).attach();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The back listener is reassigned on every resume; it logs chart_back and closes the
        // screen.
        backImg.setOnClickListener(v -> {
            Analytic.onEvent("chart_back");
            finish();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void setupTitle(String title) {
        titleName.setText(title);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_stat_analysis;
    }

    @Override
    protected BasePresenter providePresenter() {
        // This screen uses no presenter.
        return null;
    }

    /**
     * Serves the activity's prebuilt fragments instead of creating new ones, so position n maps to
     * entry n of the outer list.
     */
    public class StatAnalysisPagerAdapter extends FragmentStateAdapter {

        public StatAnalysisPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return list.get(position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
