/*
 * Shows option screener results as two side-by-side lists in one of two modes, chosen by the title
 * extra: unusual option volume (OV) or unusual open interest (OI). initData reads the title and
 * the request map from the intent extras, shows the matching header, asks the presenter for the
 * first page and wires row clicks to the quote screen. Each success callback appends the page to
 * that mode's accumulated list, binds the same list to both column adapters and resizes the list
 * views. Pull-to-refresh and load-more change the shared "page" entry of hashMap and reissue the
 * request after a two-second delay. Each then waits for the subject to emit 1, which every
 * response or failure sends, before stopping its spinner.
 */
package com.pribevex.stockscanner.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.contract.Src_OptionContract;
import com.pribevex.stockscanner.model.bean.option.SrcOptionOIBean;
import com.pribevex.stockscanner.model.bean.option.SrcOptionOVBean;
import com.pribevex.stockscanner.presenter.Scr_OptionPresenter;
import com.pribevex.stockscanner.utils.UtilTools;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.dialog.LoadingDialogUtils;
import com.pribevex.stockscanner.view.adapter.ResultOILeftAdapter;
import com.pribevex.stockscanner.view.adapter.ResultOIRightAdapter;
import com.pribevex.stockscanner.view.adapter.ResultOVLeftAdapter;
import com.pribevex.stockscanner.view.adapter.ResultOVRightAdapter;
import com.pribevex.stockscanner.view.customize.CustomToast;
import com.pribevex.stockscanner.view.customize.MyHorizontalScrollView;
import com.pribevex.stockscanner.view.customize.MyListView;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScrOptionResultActivity extends BaseActivity<Scr_OptionPresenter> implements Src_OptionContract.IView {

    private LinearLayout noLayout;
    private MyListView left_container_listview, right_container_listview;
    private MyHorizontalScrollView title_horsv, content_horsv;
    private RefreshLayout mRefreshLayout;

    /**
     * OV rows accumulated across pages; refresh swaps in a new empty list, and emptiness here
     * decides whether onOptionOVSuccess builds new OV adapters.
     */
    List<SrcOptionOVBean.DataBean.ItemsBean> listAll1 = new ArrayList<>();
    /**
     * OI rows accumulated across pages, handled the same way as listAll1 by the OI callbacks.
     */
    List<SrcOptionOIBean.DataBean.ItemsBean> listAll2 = new ArrayList<>();


    private Scr_OptionPresenter scr_optionPresenter;
    private ResultOVLeftAdapter ovLeftAdapter;
    private ResultOIRightAdapter oiRightAdapter;
    private ResultOVRightAdapter ovRightAdapter;
    private ResultOILeftAdapter oiLeftAdapter;
    private View topOV, topOI;


    /**
     * Both success and both error callbacks emit 1 here; refresh and loadMore subscribe to learn
     * that their request finished.
     */
    private PublishSubject<Integer> subject = PublishSubject.create();

    private Dialog loadingDialog;
    /**
     * what 0 shows the network warning toast, and what 1 closes the loading dialog. Responses
     * and failures send 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                CustomToast.showToast(getApplicationContext(), getString(R.string.checknet), CustomToast.WARNING);
            } else if (msg.what == 1) {
                LoadingDialogUtils.closeDialog(loadingDialog);
            }
        }
    };

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_scr_option_result;
    }

    @Override
    protected Scr_OptionPresenter providePresenter() {
        scr_optionPresenter = new Scr_OptionPresenter();
        return scr_optionPresenter;
    }

    @Override
    protected void initView() {
        super.initView();
        title_horsv = (MyHorizontalScrollView) findViewById(R.id.title_horsv);
        content_horsv = (MyHorizontalScrollView) findViewById(R.id.content_horsv);
        left_container_listview = (MyListView) findViewById(R.id.left_container_listview);
        right_container_listview = (MyListView) findViewById(R.id.right_container_listview);
        topOI=findViewById(R.id.right_top_oi);
        topOV=findViewById(R.id.right_top_ov);
        noLayout = (LinearLayout) findViewById(R.id.no_layout);
        mRefreshLayout = findViewById(R.id.smart_refresh_layout);
        //设置标题与内容横向滚动视图的联动效果
        title_horsv.setScrollView(content_horsv);
        content_horsv.setScrollView(title_horsv);


    }

    /**
     * Request parameters, replaced in initData by the map from the extras; loadMore and refresh
     * rewrite its "page" entry in place, so every later request sends the new page number.
     */
    private Map<String, Object> hashMap = new HashMap<>();

    @Override
    protected void initData() {
        super.initData();
        // The dialog is closed again through handler message 1, which each success and error
        // callback sends.
        loadingDialog = LoadingDialogUtils.createLoadingDialog(this, "");

        // Expects extras holding "toResultTitle" and "toResult"; if either value is null, no
        // request is sent, no header is chosen and no row clicks are wired, but the refresh
        // listeners below are still attached.
        Bundle bundle = getIntent().getExtras();
        String title = (String) bundle.get("toResultTitle");
        Map<String, Object> map = (Map<String, Object>) bundle.get("toResult");
        hashMap = map;
        if (map != null && title != null) {
            initTitle(title);
            // The mode is picked by exact title match; any other title sends no request and leaves
            // IS_CLICK_VOLUME at its default false.
            if (title.equals("Unusual Option Volume")) {
                topOV.setVisibility(View.VISIBLE);
                topOI.setVisibility(View.GONE);
                scr_optionPresenter.OptionOVList(map);
                // Recorded so later refresh and load-more calls reissue the same kind of request.
                IS_CLICK_VOLUME =true;
                onOVClick();

            } else if (title.equals("Unusual Open Interest")) {
                topOV.setVisibility(View.GONE);
                topOI.setVisibility(View.VISIBLE);
                scr_optionPresenter.OptionOIList(map);
                IS_CLICK_VOLUME =false;
                onOIClick();
            }

        }

        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);

    }

    /**
     * Both lists resolve the clicked position against ovLeftAdapter's list, which is the shared
     * listAll1, so a click on row i in either column opens the quote for the same item;
     * ovLeftAdapter is only created by the first OV response.
     */
    private void onOVClick() {
        right_container_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String symbol = ((SrcOptionOVBean.DataBean.ItemsBean) ovLeftAdapter.getList().get(i)).getSym();
                String stockName = ((SrcOptionOVBean.DataBean.ItemsBean) ovLeftAdapter.getList().get(i)).getName();
                ARouter.getInstance().build("/screener/Quote").withObject(App.getAppContext().getString(R.string.symbol_data), new SymbolData(symbol, stockName)).navigation();
            }

        });
        left_container_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String symbol = ((SrcOptionOVBean.DataBean.ItemsBean) ovLeftAdapter.getList().get(i)).getSym();
                String stockName = ((SrcOptionOVBean.DataBean.ItemsBean) ovLeftAdapter.getList().get(i)).getName();
                ARouter.getInstance().build("/screener/Quote").withObject(App.getAppContext().getString(R.string.symbol_data), new SymbolData(symbol, stockName)).navigation();
            }

        });
    }

    /**
     * OI counterpart of onOVClick, resolving positions through oiLeftAdapter's list, which is
     * listAll2.
     */
    private void onOIClick() {
        right_container_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String symbol = ((SrcOptionOIBean.DataBean.ItemsBean) oiLeftAdapter.getList().get(i)).getSym();
                String stockName = ((SrcOptionOIBean.DataBean.ItemsBean) oiLeftAdapter.getList().get(i)).getName();
                ARouter.getInstance().build("/screener/Quote").withObject(App.getAppContext().getString(R.string.symbol_data), new SymbolData(symbol, stockName)).navigation();
            }

        });
        left_container_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String symbol = ((SrcOptionOIBean.DataBean.ItemsBean) oiLeftAdapter.getList().get(i)).getSym();
                String stockName = ((SrcOptionOIBean.DataBean.ItemsBean) oiLeftAdapter.getList().get(i)).getName();
                ARouter.getInstance().build("/screener/Quote").withObject(App.getAppContext().getString(R.string.symbol_data), new SymbolData(symbol, stockName)).navigation();
            }

        });
    }

    /**
     * True in OV mode and false in OI mode; refresh and loadMore branch on it.
     */
    private boolean IS_CLICK_VOLUME;

    /**
     * Completion is signalled before the result is checked, so the spinner and dialog close even
     * when the result or its data is null or the code is not 200; rows are appended only on code
     * 200.
     */
    @Override
    public void onOptionOVSuccess(SrcOptionOVBean result) {
        // New adapters are created only while no rows are held, and they are filled from the
        // accumulated list, so the columns still show every page loaded so far.
        if (listAll1.isEmpty()) {
            ovLeftAdapter = new ResultOVLeftAdapter(this);
            left_container_listview.setAdapter(ovLeftAdapter);
            ovRightAdapter = new ResultOVRightAdapter(this);
            right_container_listview.setAdapter(ovRightAdapter);
        }
        // Emitting 1 lets any pending refresh or load-more subscription stop its spinner.
        subject.onNext(1);
        handler.sendEmptyMessage(1);
        if (result == null) {
            return;
        }
        SrcOptionOVBean.DataBean item = result.getData();
        if (item == null) {
            return;
        }
        if (result.getCode() == 200) {
            // A page_size of 0 shows the empty-state layout when no rows are held; a page with
            // rows hides it again.
            if (item.getPage_size()==0 && listAll1.isEmpty()) {
                noLayout.setVisibility(View.VISIBLE);
            } else {
                noLayout.setVisibility(View.GONE);
                setAdapter1(result);
            }
        }
    }

    /**
     * The network toast (message 0) is shown, then the spinner and dialog are released; rows
     * already held stay on screen.
     */
    @Override
    public void onOptionOVError(Throwable throwable) {
        handler.sendEmptyMessage(0);
        subject.onNext(1);
        handler.sendEmptyMessage(1);
    }

    /**
     * Appends the page's items to listAll1 and gives that same list to both adapters so row
     * positions stay aligned, then recomputes each list view's height from its children; a null
     * item list leaves everything unchanged.
     */
    private void setAdapter1(SrcOptionOVBean result) {
        if (result == null) {
            return;
        }
        if (result.getData() == null) {
            return;
        }
        if (result.getData().getItems() == null) {
            return;
        }
        listAll1.addAll(result.getData().getItems());
        ovLeftAdapter.setList(listAll1);
        ovLeftAdapter.notifyDataSetChanged();
        ovRightAdapter.setList(listAll1);
        ovRightAdapter.notifyDataSetChanged();
        UtilTools.setListViewHeightBasedOnChildren(left_container_listview);
        UtilTools.setListViewHeightBasedOnChildren(right_container_listview);
    }

    /**
     * OI counterpart of onOptionOVSuccess, using listAll2 and the OI adapters with the same order
     * of signalling, checks and empty-state handling.
     */
    @Override
    public void onOptionOISuccess(SrcOptionOIBean result) {
        if (listAll2.isEmpty()) {
            oiLeftAdapter = new ResultOILeftAdapter(this);
            left_container_listview.setAdapter(oiLeftAdapter);
            oiRightAdapter = new ResultOIRightAdapter(this);
            right_container_listview.setAdapter(oiRightAdapter);
        }
        subject.onNext(1);
        handler.sendEmptyMessage(1);
        if (result == null) {
            return;
        }

        SrcOptionOIBean.DataBean item = result.getData();
        if (item == null) {
            return;
        }

        if (result.getCode() == 200) {
            // A page_size of 0 shows the empty-state layout when no rows are held; a page with
            // rows hides it again.
            if (item.getPage_size()==0 && listAll2.isEmpty()) {
                noLayout.setVisibility(View.VISIBLE);
            } else {
                noLayout.setVisibility(View.GONE);
                setAdapter2(result);
            }

        }
    }

    @Override
    public void onOptionOIError(Throwable throwable) {
        // Same as onOptionOVError: warning toast, completion signal, dialog close.
        handler.sendEmptyMessage(0);
        subject.onNext(1);
        handler.sendEmptyMessage(1);
    }

    /**
     * Same as setAdapter1, for listAll2 and the OI adapters.
     */
    private void setAdapter2(SrcOptionOIBean result) {
        if (result == null) {
            return;
        }
        if (result.getData() == null) {
            return;
        }
        if (result.getData().getItems() == null) {
            return;
        }
        listAll2.addAll(result.getData().getItems());
        oiLeftAdapter.setList(listAll2);
        oiLeftAdapter.notifyDataSetChanged();
        oiRightAdapter.setList(listAll2);
        oiRightAdapter.notifyDataSetChanged();
        UtilTools.setListViewHeightBasedOnChildren(left_container_listview);
        UtilTools.setListViewHeightBasedOnChildren(right_container_listview);
    }

    /**
     * Runs two seconds after the gesture, on the layout's handler.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            // Requires an Integer under "page" in the request map; example: page 1 becomes 2 and
            // the request for page 2 is sent, and its items are appended after the rows already
            // shown.
            int page = ((int) hashMap.get("page") + 1);
            hashMap.put("page", page);

            if(IS_CLICK_VOLUME){
                scr_optionPresenter.OptionOVList(hashMap);
            }else{
                scr_optionPresenter.OptionOIList(hashMap);
            }
            // A new subscriber is added on each load-more; every emission of 1 calls
            // finishLoadMore.
            subject.subscribe(new CommonOberver<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    if (integer == 1) {
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });

        }, 2000);


    }

    private void refresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            // Refresh restarts paging at page 1 in the shared request map and the rows afresh,
            // then reissues the request for the current mode.
            hashMap.put("page", 1);
            // Swapping in empty lists makes the next success callback build fresh adapters, so the
            // page-1 rows replace everything shown before.
            listAll1 = new ArrayList<>();
            listAll2 = new ArrayList<>();
            if(IS_CLICK_VOLUME){
                scr_optionPresenter.OptionOVList(hashMap);
            }else{
                scr_optionPresenter.OptionOIList(hashMap);
            }
            subject.subscribe(new CommonOberver<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    if (integer == 1) {
                        refreshLayout.finishRefresh();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });

        }, 2000);

    }

    /**
     * Writes the title into the included title bar and makes its back icon finish the activity.
     */
    private void initTitle(String title) {
        View title_bar = findViewById(R.id.title_bar);
        TextView titleView = (TextView) title_bar.findViewById(R.id.title_bar_name);
        titleView.setText(title);
        ImageView backIbtn = (ImageView) title_bar.findViewById(R.id.title_back);
        backIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
