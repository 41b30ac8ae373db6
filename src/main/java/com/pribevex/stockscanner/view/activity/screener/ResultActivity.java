/*
 * Shows a stock screener's matching rows in two side-by-side lists that share one row list. It
 * runs in a free mode paged by r or a premium mode paged by pre_r. initData turns the launching
 * intent's extras into paramMap, with the keys "o", "f", "s" and the page "r", then asks
 * FilterListPresenter for the first page. The presenter answers through the
 * FilterListContract.IView callbacks, which append rows, toggle the empty layout and signal
 * handler and subject. Pull-to-refresh, load-more and the five sort headers reuse paramMap and
 * change only "r" or "o".
 */
package com.pribevex.stockscanner.view.activity.screener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.contract.FilterListContract;
import com.pribevex.stockscanner.model.bean.screener.FilterListBean;
import com.pribevex.stockscanner.model.bean.screener.premium.PremiumListBean;
import com.pribevex.stockscanner.presenter.FilterListPresenter;
import com.pribevex.stockscanner.utils.UtilTools;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.dialog.ClickSceneTag;
import com.pribevex.stockscanner.utils.dialog.EvaluateDialogFragment;
import com.pribevex.stockscanner.utils.dialog.LoadingDialogUtils;
import com.pribevex.stockscanner.utils.dialog.PremiumDialog;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.utils.sp.SPUtils;
import com.pribevex.stockscanner.view.adapter.CreateNameAdapter;
import com.pribevex.stockscanner.view.adapter.PremiumLeftAdapter;
import com.pribevex.stockscanner.view.adapter.PremiumRightAdapter;
import com.pribevex.stockscanner.view.adapter.ResultLeftAdapter;
import com.pribevex.stockscanner.view.adapter.ResultRightAdapter;
import com.pribevex.stockscanner.view.customize.CustomToast;
import com.pribevex.stockscanner.view.customize.MyHorizontalScrollView;
import com.pribevex.stockscanner.view.customize.MyListView;
import com.pribevex.stockscanner.view.customize.MySortArrowView;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the view side of FilterListContract, so filterList and premiumList results come back
 * through the four success and error callbacks; it is also the click listener for the sort
 * headers.
 */
public class ResultActivity extends BaseActivity<FilterListPresenter> implements FilterListContract.IView,
        View.OnClickListener {
    /**
     * Preferences key for how many result visits have run the evaluate-dialog check; read and
     * written in checkAndShowFavorableDialog.
     */
    private static String SP_NUMBER_TIMES_DISPLAY_FAVORABLE_PAGE = "sp_number_times_display_favorable_page";
    private LinearLayout noLayout;

    //free
    private List<FilterListBean.DataBean.StockResultsBean> moreList1 = new ArrayList<>();
    //vip
    private List<PremiumListBean.DataBean.StockResultsBean> moreList2 = new ArrayList<>();

    /**
     * Total page count from the last free-mode response, or 0 when data is missing; loadMore stops
     * once r reaches it.
     */
    private int pages;
    /**
     * Premium-mode counterpart of pages, compared with pre_r.
     */
    private int pages1;
    private FilterListPresenter filterListPresenter;
    private ImageView backImg;
    /**
     * Status code of the last free-mode response; only 200 changes the list on screen.
     */
    private int code;

    private ResultLeftAdapter leftAdapter;
    private ResultRightAdapter rightAdapter;
    private PremiumLeftAdapter leftAdapter2;
    private PremiumRightAdapter rightAdapter2;
    private MySortArrowView priceSort;
    private MySortArrowView changeSort;
    private MySortArrowView volumeSort;
    private MySortArrowView peSort;
    private MySortArrowView marketCapSort;

    private MyHorizontalScrollView title_horsv, content_horsv;
    private MyListView left_container_listview;
    private MyListView right_container_listview;
    private RefreshLayout mRefreshLayout;

    private String paramValue = "";
    private Map<String, String> paramMap = new HashMap<>();
    /**
     * Page counter for free mode. Together with pre_r it picks the mode: r non-zero and pre_r zero
     * means free requests, any other state means premium.
     */
    private int r = 0;
    /**
     * Page counter for premium mode, set by the param branch of initData, by refresh and by sort
     * taps.
     */
    private int pre_r = 0; //初始化开始的位置
    /**
     * Emits 1 after each response with code 200 in either mode, and 2 on a free-mode failure;
     * refresh and loadMore subscribe and finish their spinners only on 1.
     */
    private PublishSubject<Integer> subject = PublishSubject.create();
    /**
     * Loading dialog created in initData and again on each sort tap; handler closes whichever one
     * is current.
     */
    private Dialog mDialog;

    /**
     * Runs on the main thread. Message 0 follows a failed request in either mode and adds a
     * network warning toast; message 1 follows a 200 response. Both close the loading dialog and
     * then open the premium dialog.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                LoadingDialogUtils.closeDialog(mDialog);
                CustomToast.showToast(getApplicationContext(), ResultActivity.this.getString(R.string.checknet), CustomToast.WARNING);
                clickDialog();
            } else if (msg.what == 1) {
                LoadingDialogUtils.closeDialog(mDialog);
                clickDialog();
            }
        }
    };


    /**
     * Opens the premium dialog for the screener feature, tagged with the result-page scene.
     */
    private void clickDialog() {
        PremiumDialog.showDialog(this, PremiumFeatureType.SCREENER, ClickSceneTag.RESULT);
    }

    @Override
    protected FilterListPresenter providePresenter() {
        // Kept in a field as well, since initData, refresh, loadMore and onClick call the
        // presenter directly.
        filterListPresenter = new FilterListPresenter();
        return filterListPresenter;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void initView() {
        super.initView();
        title_horsv = (MyHorizontalScrollView) findViewById(R.id.title_horsv);
        left_container_listview = (MyListView) findViewById(R.id.left_container_listview);
        content_horsv = (MyHorizontalScrollView) findViewById(R.id.content_horsv);
        right_container_listview = (MyListView) findViewById(R.id.right_container_listview);
        noLayout = findViewById(R.id.no_layout);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.smart_refresh_layout);

        // Each horizontal scroll view is handed the other, pairing the header row with the content
        // area.
        title_horsv.setScrollView(content_horsv);
        content_horsv.setScrollView(title_horsv);

        priceSort = (MySortArrowView) findViewById(R.id.sort_price);
        changeSort = (MySortArrowView) findViewById(R.id.sort_change);
        volumeSort = (MySortArrowView) findViewById(R.id.sort_volume);
        peSort = (MySortArrowView) findViewById(R.id.sort_pe);
        marketCapSort = (MySortArrowView) findViewById(R.id.sort_marketcap);

        // All five sort headers go to onClick, which tells them apart by view id.
        priceSort.setOnClickListener(this);
        changeSort.setOnClickListener(this);
        volumeSort.setOnClickListener(this);
        peSort.setOnClickListener(this);
        marketCapSort.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        super.initData();
        // Created before any request is sent, so the handler has a dialog to close when the first
        // response arrives.
        mDialog = LoadingDialogUtils.createLoadingDialog(this, "");
        String parms = getIntent().getStringExtra("parms");
        String title = getIntent().getStringExtra("title");
        String commonTitle = getIntent().getStringExtra("common_title");
        String order = getIntent().getStringExtra("order");
        String type = getIntent().getStringExtra("type");
        int pageNumber = getIntent().getIntExtra("r", 0);
        String param = getIntent().getStringExtra("param");
        String filter = getIntent().getStringExtra("filter");
        String signal = getIntent().getStringExtra("signal");
        String intentName = getIntent().getStringExtra("name");
        boolean useSubTitle = getIntent().getBooleanExtra("useSubTitle", true);

        // The delete button shows only when the launcher asks for it; a tap removes the entry
        // stored under this result's name in the "save_sp" preferences and closes the page.
        View deleteView = findViewById(R.id.delete);
        if (getIntent().getBooleanExtra("showDelete", false)) {
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPUtils.remove(ResultActivity.this, "save_sp", intentName);
                    finish();

                }
            });
        } else {
            deleteView.setVisibility(View.GONE);
        }
        // Later branches that call initTitle overwrite this title.
        if (commonTitle != null) {
            initTitle(commonTitle);
        }

        // The order extra seeds the "o" key, which sort taps later replace.
        if (order != null) {
            paramMap.put("o", order);
        }

        // Branches are tried in order, and only the first match sends the first request. Each
        // match sets the title and the filter keys. Every branch except the last uses filterList,
        // i.e. free mode via r.
        if (type != null && type.equals("common")) {
            if (filter != null) {
                paramMap.put("f", filter);
            }
            if (signal != null) {
                paramMap.put("s", signal);
            }
            // r goes from 0 to 1. This numbers the first page and switches item clicks, refresh,
            // loadMore and sorting to free mode.
            r++;
            paramMap.put("r", r + "");
            filterListPresenter.filterList(paramMap);
        } else if (title != null) {
            initTitle(title);
            r++;
            paramMap.put("s", parms);
            paramMap.put("r", r + "");
            filterListPresenter.filterList(paramMap);
        } else if (!TextUtils.isEmpty(intentName)) {
            Intent intent = getIntent();
            String name = intent.getStringExtra("name");
            String f = intent.getStringExtra("f");
            String s = intent.getStringExtra("s");
            Logger.e("TAG", "save: " + s + "," + f);
            initTitle(name);
            paramMap.put("s", s);
            paramMap.put("f", f);
            r++;
            paramMap.put("r", r + "");
            filterListPresenter.filterList(paramMap);

        } else if (CreateNameAdapter.selectData.size() == 0 && param == null) {
            String subtitle = getIntent().getStringExtra("subtitle");
            String typeParams = getIntent().getStringExtra("typeParams");
            if (typeParams != null && !typeParams.equals("f")) {
                if (typeParams != null && typeParams.equals("s")) {
                    String subParams = getIntent().getStringExtra("subParms");
                    paramMap.put("s", subParams);
                }
            } else {
                String subParams = getIntent().getStringExtra("subParms");
                paramMap.put("f", subParams);
            }
            // SubCategoryActivity.subTitle prefixes the title when it is set and useSubTitle is
            // true, which is the default; "A" and "B" give "A B".
            String header = SubCategoryActivity.subTitle != null && useSubTitle ? SubCategoryActivity.subTitle + " " : "";
            initTitle(header + subtitle);
            filterListPresenter.filterList(paramMap);
            r++;
            paramMap.put("r", r + "");
        } else if (CreateNameAdapter.selectData.size() != 0) {
            initTitle("Result");
            Logger.e("TAG", "save number: " + CreateNameAdapter.selectData.size());
            for (int i = 0; i < CreateNameAdapter.selectData.size(); i++) {
                if (CreateNameAdapter.selectData.get(i).getTypeParams().equals("f")) {
                    paramValue += CreateNameAdapter.selectData.get(i).getParams() + ",";
                    Logger.e("TAG", "map: " + paramValue);
                    paramMap.put("f", paramValue);
                } else {
                    paramMap.put(CreateNameAdapter.selectData.get(i).getTypeParams(), CreateNameAdapter.selectData.get(i).getParams());
                }
            }
            r++;
            paramMap.put("r", r + "");
            filterListPresenter.filterList(paramMap);
        } else if (pageNumber != 0) {
            initTitle("All");
            if (r == 0) {
                r = pageNumber;
            }
            paramMap.put("r", r + "");
            r++;
            filterListPresenter.filterList(paramMap);
        } else if (param != null) {
            initTitle("Result");
            pre_r++;
            paramMap.put("f", param);
            paramMap.put("r", pre_r + "");
            filterListPresenter.premiumList(paramMap);

        }
        // Refresh and load-more both go through the 2 s delayed handlers below.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytic.onEvent("resultpage_show");
        // backImg comes from initTitle, so this needs an initData branch that set a title; the
        // listener is reattached on every resume.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytic.onEvent("resultpage_back");
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //水平滚动view点击事件
        left_container_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                //跳转到下一个页面
                String symbol;
                String company;
                // Same mode test as refresh, loadMore and onClick: free mode reads the free
                // adapter, and any other state reads the premium one. The position indexes the
                // adapter's list, which holds every page loaded so far.
                if (r != 0 && pre_r == 0) {
                    symbol = leftAdapter.getList().get(position).getSymbol();
                    company = leftAdapter.getList().get(position).getCompany();
                } else {
                    symbol = leftAdapter2.getList().get(position).getSymbol();
                    company = leftAdapter2.getList().get(position).getCompany();
                }


                // The quote route receives the symbol and company wrapped in a SymbolData, under
                // the key from R.string.symbol_data.
                ARouter.getInstance().build("/screener/Quote")
                        .withObject(App.getAppContext().getString(R.string.symbol_data), new SymbolData(symbol, company))
                        .navigation();

            }
        });


        right_container_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                //跳转到下一个页面
                String symbol;
                String company;
                // Rows come from the left adapters even for the right list. Both sides of a mode
                // are given the same list, so positions match.
                if (r != 0 && pre_r == 0) {
                    symbol = leftAdapter.getList().get(position).getSymbol();
                    company = leftAdapter.getList().get(position).getCompany();
                } else {
                    symbol = leftAdapter2.getList().get(position).getSymbol();
                    company = leftAdapter2.getList().get(position).getCompany();
                }

                ARouter.getInstance().build("/screener/Quote")
                        .withObject(App.getAppContext().getString(R.string.symbol_data), new SymbolData(symbol, company))
                        .navigation();
            }
        });
    }

    @Override
    public void onFilterListSuccess(FilterListBean filterListBean) {
        // New adapters replace the old ones on every response, before the code is checked;
        // setAdapter1 binds them to the accumulated moreList1.
        leftAdapter = new ResultLeftAdapter(this);
        left_container_listview.setAdapter(leftAdapter);
        rightAdapter = new ResultRightAdapter(this);
        right_container_listview.setAdapter(rightAdapter);

        FilterListBean.DataBean data = filterListBean.getData();
        if (data != null) {
            pages = data.getPages();
        } else {
            pages = 0;
        }

        code = filterListBean.getCode();
        Logger.e("TAG", "filterResult:" + filterListBean.getCode());

        // A 200 lets the refresh and load-more observers finish and makes handler close the
        // loading dialog.
        if (code == 200) {
            subject.onNext(1);
            handler.sendEmptyMessage(1);
            // A data block that is missing or has zero pages shows the empty layout instead of
            // rows, and a result with rows hides it again. A code other than 200 changes nothing
            // on screen.
            if (pages == 0) {
                noLayout.setVisibility(View.VISIBLE);
            } else {
                noLayout.setVisibility(View.GONE);
                setAdapter1(filterListBean);
            }
        }
        // Checked whatever the code is, as long as the response carried at least one row.
        if (data != null && data.getStockResults() != null && data.getStockResults().size() > 0) {
            checkAndShowFavorableDialog();
        }

    }

    @Override
    public void onFilterListError(Throwable e) {
        // Emits 2, which the refresh and load-more observers ignore, then shows the network
        // warning through handler.
        subject.onNext(2);
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onPremiumListSuccess(PremiumListBean filterListBean) {
        // Premium counterpart of the adapter swap in onFilterListSuccess; setAdapter2 binds these
        // to moreList2.
        leftAdapter2 = new PremiumLeftAdapter(this);
        left_container_listview.setAdapter(leftAdapter2);
        rightAdapter2 = new PremiumRightAdapter(this);
        right_container_listview.setAdapter(rightAdapter2);

        Logger.e("TAG", "onPremiumListSuccess: " + filterListBean.getCode());

        PremiumListBean.DataBean data = filterListBean.getData();
        if (data != null) {
            pages1 = data.getPages();
        } else {
            pages1 = 0;
        }
        if (filterListBean.getCode() == 200) {
            subject.onNext(1);
            handler.sendEmptyMessage(1);
            if (pages1 == 0) {
                noLayout.setVisibility(View.VISIBLE);
            } else {
                noLayout.setVisibility(View.GONE);
                setAdapter2(filterListBean);
            }
        }
        if (data != null && data.getStockResults() != null && data.getStockResults().size() > 0) {
            checkAndShowFavorableDialog();
        }

    }

    /**
     * Set once the evaluate check has run, so later pages in the same visit don't advance the
     * stored count again.
     */
    private boolean hasCheckEvaluateDialog = false;

    /**
     * Offers the evaluate dialog on the second and seventh counted visits. It returns early when
     * the registered config says not to show it, when EVALUATE_DIALOG_SELECTED is true, or when
     * this activity already checked. Otherwise it reads the stored count, which defaults to 1,
     * shows the dialog at 2 or 7, and stores count + 1. Trace: the first counted visit reads 1 and
     * stores 2; the next reads 2, shows the dialog and stores 3.
     */
    void checkAndShowFavorableDialog() {
        if (!RegisterManager.getInstance().getEvaluateDialogText().isShow) {
            return;
        }
        if (Boolean.TRUE.equals(EvaluateDialogFragment.Companion.getEVALUATE_DIALOG_SELECTED())) {
            return;
        }
        if (hasCheckEvaluateDialog) {
            // 避免进入页面多次调用该方法判断并展示
            return;
        }
        com.blankj.utilcode.util.SPUtils spUtils = com.blankj.utilcode.util.SPUtils.getInstance();
        int number_show_favorable_dialog = spUtils.getInt(SP_NUMBER_TIMES_DISPLAY_FAVORABLE_PAGE, 1);
        if (number_show_favorable_dialog == 2 || number_show_favorable_dialog == 7) {
            new EvaluateDialogFragment().show(getSupportFragmentManager());
        }
        spUtils.put(SP_NUMBER_TIMES_DISPLAY_FAVORABLE_PAGE, number_show_favorable_dialog + 1);
        hasCheckEvaluateDialog = true;
    }

    @Override
    public void onPremiumListError(Throwable e) {
        // Only shows the network warning through handler; nothing is emitted on subject.
        handler.sendEmptyMessage(0);
    }


    private void setAdapter1(FilterListBean filterListBean) {
        // Appends rather than replaces, so load-more pages pile up; refresh and sort taps empty
        // moreList1 first to start over. Both adapters share this one list, which the item-click
        // handlers rely on.
        moreList1.addAll(filterListBean.getData().getStockResults());
        leftAdapter.setList(moreList1);
        leftAdapter.notifyDataSetChanged();
        rightAdapter.setList(moreList1);
        rightAdapter.notifyDataSetChanged();

        // Heights are recomputed after notifyDataSetChanged, so they follow the new row count.
        UtilTools.setListViewHeightBasedOnChildren(left_container_listview);
        UtilTools.setListViewHeightBasedOnChildren(right_container_listview);
    }

    private void setAdapter2(PremiumListBean filterListBean) {
        // Premium counterpart of setAdapter1, accumulating into moreList2.
        moreList2.addAll(filterListBean.getData().getStockResults());
        leftAdapter2.setList(moreList2);
        leftAdapter2.notifyDataSetChanged();
        rightAdapter2.setList(moreList2);
        rightAdapter2.notifyDataSetChanged();

        UtilTools.setListViewHeightBasedOnChildren(left_container_listview);
        UtilTools.setListViewHeightBasedOnChildren(right_container_listview);
    }

    /**
     * Sets the title text and captures the back arrow into backImg, which onResume wires up.
     */
    private void initTitle(String s) {
        View titleBar = findViewById(R.id.title_bar);
        TextView title = titleBar.findViewById(R.id.title_bar_name);
        title.setText(s);

        backImg = titleBar.findViewById(R.id.title_back);

    }

    /**
     * Reloads page 1 in the current mode after a 2 s delay, starting the rows afresh as a sort
     * does. The spinner finishes on the next success emitted by subject.
     */
    private void refresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            // Fresh lists make the page-1 response replace the shown rows instead of being
            // appended.
            moreList1 = new ArrayList<>();
            moreList2 = new ArrayList<>();
            // Free mode restarts at r = 1; any other state restarts at pre_r = 1 with premiumList.
            if (r != 0 && pre_r == 0) {
                r = 1;
                paramMap.put("r", r + "");
                filterListPresenter.filterList(paramMap);
            } else {
                pre_r = 1;
                paramMap.put("r", pre_r + "");
                filterListPresenter.premiumList(paramMap);
            }

            // A new observer is added on each refresh. It finishes the refresh spinner on a
            // success value of 1 and ignores the error value 2.
            subject.subscribe(new CommonOberver<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    if (integer == 1) {
                        refreshLayout.finishRefresh();
                    }


                }


                @Override
                public void onError(Throwable t) {

                }
            });


        }, 2000);
    }

    /**
     * 2 s after the footer is pulled, asks for the next page in the current mode or marks the end.
     * With pages = 3, r = 1 or 2 requests page r + 1, and at r = 3 the footer shows no more data.
     * When both counters are non-zero, or both are zero, neither branch runs.
     */
    private void loadMore(RefreshLayout refreshLayout) {

        refreshLayout.getLayout().postDelayed(() -> {
            if (r != 0 && pre_r == 0) {//第一种请求
                if (r < pages) {
                    r++;
                    paramMap.put("r", r + "");
                    filterListPresenter.filterList(paramMap);

                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else if (r == 0 && pre_r != 0) {//第二种请求
                if (pre_r < pages1) {
                    pre_r++;
                    paramMap.put("r", pre_r + "");
                    filterListPresenter.premiumList(paramMap);

                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

        }, 2000);

        // Subscribed at once, not inside the delayed block; the load-more footer finishes on the
        // next success value.
        subject.subscribe(new CommonOberver<Integer>() {
            @Override
            public void onNext(Integer integer) {

                if (integer == 1) {
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onError(Throwable t) {

            }
        });

    }

    /**
     * A sort tap clears the accumulated rows so the reordered response replaces them instead of
     * being appended, and clears the footer's no-more-data state so paging can go on. It then
     * requests the first page again with the new "o" value and logs the chosen column.
     */
    @Override
    public void onClick(View v) {
        // Analytics payload: a fixed "rank" entry plus the tapped column as "type".
        HashMap<String, String> map = new HashMap<>();
        map.put("rank", "rank");
        moreList1 = new ArrayList<>();
        moreList2 = new ArrayList<>();
        mRefreshLayout.resetNoMoreData();
        // The tapped header keeps its state and the other four are reset; its getSortStatus
        // becomes the "o" value.
        switch (v.getId()) {
            case R.id.sort_price:
                resetAllSortExcpet(priceSort);
                paramMap.put("o", priceSort.getSortStatus());
                map.put("type", "price");
                break;
            case R.id.sort_change:
                resetAllSortExcpet(changeSort);
                paramMap.put("o", changeSort.getSortStatus());
                map.put("type", "change");
                break;
            case R.id.sort_volume:
                resetAllSortExcpet(volumeSort);
                paramMap.put("o", volumeSort.getSortStatus());
                map.put("type", "volume");
                break;
            case R.id.sort_pe:
                resetAllSortExcpet(peSort);
                paramMap.put("o", peSort.getSortStatus());
                map.put("type", "pe");
                break;
            case R.id.sort_marketcap:
                resetAllSortExcpet(marketCapSort);
                paramMap.put("o", marketCapSort.getSortStatus());
                map.put("type", "marketcap");
                break;
        }
        Analytic.onEvent("click_viewresult", map);
        // Same mode test as refresh: page 1 goes through filterList in free mode, otherwise
        // through premiumList.
        if (r != 0 && pre_r == 0) {
            r = 1;
            paramMap.put("r", r + "");
            filterListPresenter.filterList(paramMap);
        } else {
            pre_r = 1;
            paramMap.put("r", pre_r + "");
            filterListPresenter.premiumList(paramMap);
        }
        // The fresh loading dialog is stored in mDialog, so the handler's closeDialog applies to
        // it when this response arrives.
        mDialog = LoadingDialogUtils.createLoadingDialog(this, "");
    }

    /**
     * Calls reset on every sort header except the one passed in, comparing by reference.
     */
    private void resetAllSortExcpet(MySortArrowView view) {
        if (view != changeSort) changeSort.reset();
        if (view != volumeSort) volumeSort.reset();
        if (view != priceSort) priceSort.reset();
        if (view != peSort) peSort.reset();
        if (view != marketCapSort) marketCapSort.reset();
    }
}
