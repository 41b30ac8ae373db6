/*
 * Shows statistics for one symbol in a layout-declared StatFragment, under a title bar with an
 * analysis button and a watch-list star toggle. The symbol arrives in symbolData through ARouter
 * injection; the title starts from it and is renamed whenever QuoteSharedViewModel publishes a
 * different, non-empty name. The watch list is stored by ListDataSave under the name "stat_sp"
 * plus sin, and sin is replaced by a sticky MyListEvent received while the activity is registered
 * between onStart and onStop. Tapping the star removes or adds the symbol in that list, saves it
 * and redraws the star.
 */
package com.pribevex.stockscanner.view.activity.quote;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.event.MyListEvent;
import com.pribevex.stockscanner.event.TouchEvent;
import com.pribevex.stockscanner.model.bean.watchlist.WatchListNameBeen;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.utils.sp.ListDataSave;
import com.pribevex.stockscanner.view.customize.CustomToast;
import com.pribevex.stockscanner.view.fragment.quote.StatFragment;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/screener/StatActivity")
public class StatActivity extends BaseActivity {

    public static final String TAG = "StatActivity";

    Context mContext;

    private ImageView backImg, imgAnalysis, imgCollect;

    /**
     * Action bar center title
     */
    private TextView titleName;

    /**
     * Starts as the default SymbolData and is replaced by the parsed "symbolData" intent extra
     * when the injector runs with a serialization service available.
     */
    @Autowired()
    public SymbolData symbolData = SymbolData.createDefault();

    private StatFragment statFragment;

    /**
     * Shared view model to update data to nav tab
     */
    private QuoteSharedViewModel sharedViewModel;

    /**
     * Suffix of the ListDataSave name that picks which watch list is read and written; it stays
     * "1" until a MyListEvent arrives.
     */
    private String sin = "1";

    @Override
    protected void initView() {
        super.initView();

        mContext = this;
        titleName = findViewById(R.id.title_bar_name);
        backImg = findViewById(R.id.title_back);
        imgAnalysis = findViewById(R.id.img_analysis);
        imgCollect = findViewById(R.id.img_collect);
        // The fragment is declared in the layout, so it is looked up here rather than created;
        // initData later calls refresh on it.
        statFragment = (StatFragment) getSupportFragmentManager().findFragmentById(R.id.stat_fragment);
    }

    @Override
    protected void onStart() {
        super.onStart();

        //注册订阅者
        EventBus.getDefault().register(this);

        // Because sinEvent is sticky, registering delivers the last posted MyListEvent at once, so
        // sin is already current when the star is drawn here.
        setImgFroground();
    }

    /**
     * Sets the star to collected if any saved entry's sym equals the current symbol, otherwise to
     * uncollected. count only reaches size when the loop never breaks: with entries [AAA, BBB] and
     * symbol BBB, count stops at 1, so the uncollected branch is skipped. An empty list gives 0 ==
     * 0 and the uncollected star, and a null list leaves the image unchanged.
     */
    private void setImgFroground() {
        //  对比数据
        //得到数据
        List<WatchListNameBeen.Data> dataList = new ListDataSave(this, "stat_sp" + sin).getDataList("bean", WatchListNameBeen.Data.class);
        Logger.e("TAG", "stat352 setImgFroground: " + symbolData.getSin());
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

    /**
     * Only stores the event's sin; the next star draw or click builds its ListDataSave name from
     * it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在主线程接收数据
    public void sinEvent(MyListEvent event) {
        Logger.e("TAG", "stat269 sinEvent: " + event.getSin());
        sin = event.getSin();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Pairs with the register in onStart, since EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();

        //Shared view model
        sharedViewModel = new ViewModelProvider(this).get(QuoteSharedViewModel.class);

        setupTitle(symbolData.getActionBarTitle());

        // The observer is tied to this activity's lifecycle. It skips null data, empty names and a
        // name equal to the current one, so the title is rewritten only when the name actually
        // changes.
        sharedViewModel.getStatData().observe(this, statBean -> {
            if (statBean == null) return;
            Logger.t(TAG).d("update name: %s", statBean.getName());
            String name = statBean.getName();
            if (TextUtils.isEmpty(name) || name == null) return;
            if (symbolData.getName().equals(name)) return;
            symbolData.setName(name);
            setupTitle(symbolData.getActionBarTitle());
        });


        imgAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analysis is gated by premium permission. Members go to AnalysisActivity with a
                // fresh SymbolData holding the symbol and name; others are sent to the membership
                // flow with a trace source naming this navigation item.
                if (PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.ANALYSIS)) {
                    ARouter.getInstance().build("/screener/AnalysisActivity")
                            .withObject(App.getAppContext().getString(R.string.symbol_data),
                                    new SymbolData(symbolData.getSymbol(), symbolData.getName()))
                            .navigation();
                } else {
                    TraceContext traceContext = new TraceContext();
                    traceContext.setSource("source_quote_navigation_item");
                    MemberRouter.open(StatActivity.this, PremiumFeatureType.ANALYSIS, traceContext, null);
                }
            }
        });

        //添加
        imgCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted as sticky before the list changes, so subscribers that register later
                // still receive it.
                EventBus.getDefault().postSticky(new TouchEvent(true));
                List<WatchListNameBeen.Data> myList = new ArrayList<>();
                //创建类DataSave
                ListDataSave saveData = new ListDataSave(StatActivity.this, "stat_sp" + sin);
                //得到数据
                List<WatchListNameBeen.Data> list = saveData.getDataList("bean", WatchListNameBeen.Data.class);
                // Copies the stored entries into a new list that is edited and then written back
                // whole.
                myList.addAll(list);
                int size = myList.size();
                int count = 0;
                // Toggle step: the first entry whose sym matches is removed and the loop stops at
                // once, so shifted indexes are never read and any later duplicate stays in the
                // list.
                for (int i = 0; i < size; i++) {
                    //和已存在的symbol作比较，删除
                    if (symbolData.getSymbol().equals(myList.get(i).getSym())) {
                        //从my list删除
                        myList.remove(i);
                        CustomToast.showToast(StatActivity.this, "Delete " + symbolData.getSymbol() + " from Watch List.", CustomToast.INFORMATION);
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
                    // Reached only when nothing matched. For example, three entries with no match
                    // leave count at 3, and the symbol is appended with its current display name.
                    data.setName(symbolData.getName());
                    data.setSym(symbolData.getSymbol());
                    myList.add(data);

                    //analytics
                    Map<String, String> map = new HashMap<>();

                    CustomToast.showToast(StatActivity.this, "Add " + symbolData.getSymbol() + " to Watch List.", CustomToast.INFORMATION);

                    // The analytics payload carries the symbol in lower case.
                    map.put("sym", symbolData.getSymbol().toLowerCase());
                    Analytic.onEvent("click_addtowatchlist", map);
                }
                //保存数据
                saveData.setDataList("bean", myList);

                // Re-reads the saved list only to log its size next to the in-memory one.
                Logger.e("TAG", "stat231 onClick: " + saveData.getDataList("bean", WatchListNameBeen.Data.class).size() + " : "
                        + myList.size());

                // Redraws the star from storage so the icon matches what was just saved.
                setImgFroground();
            }
        });

        // Loads the fragment with the injected symbol after the listeners are in place.
        statFragment.refresh(symbolData);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The back listener is set again on every resume; it records a chart_back event and closes
        // the activity.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytic.onEvent("chart_back");
                finish();
            }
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
        return R.layout.activity_stat;
    }

    @Override
    protected BasePresenter providePresenter() {
        // This screen uses no presenter.
        return null;
    }
}
