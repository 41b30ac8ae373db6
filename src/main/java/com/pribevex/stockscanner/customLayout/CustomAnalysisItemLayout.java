/*
 * Shows hot analysis data as a horizontal tab strip above a vertical list of stocks, both filled
 * from the shared ANALYSIS StocksManager instance. The constructor inflates the layout and finds
 * both RecyclerViews. When the manager returns at least one entry, it builds the list adapter
 * first and then the tab adapter, which is handed the list adapter, and the list starts with the
 * first entry's stocks. If the manager's list is empty, no adapter is attached and the two notify
 * methods do nothing.
 */
package com.pribevex.stockscanner.customLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.manager.StocksManager;
import com.pribevex.stockscanner.model.bean.analysis.AnalysisHotBean;
import com.pribevex.stockscanner.utils.RecyclerViewDecoration;
import com.pribevex.stockscanner.utils.ScrollSpeedLinearLayoutManager;
import com.pribevex.stockscanner.view.adapter.AnalysisItemAdapter;
import com.pribevex.stockscanner.view.adapter.AnalysisTabAdapter;

import java.util.List;

public class CustomAnalysisItemLayout extends LinearLayout {

    public static final String TAG = "CustomAnalysisItemLayout";
    /**
     * This same list object is given to the tab adapter, so notifyTitleChange only has to redraw
     * the tabs after its contents change.
     */
    private final List<AnalysisHotBean> analysisHotBeans;
    private AnalysisItemAdapter analysisItemAdapter;
    private RecyclerView tabRec, analysisRec;

    /**
     * notify the analysis tab title change
     */
    public void notifyTitleChange(){
        Logger.t(TAG).d("notify analysis title change");
        if (tabRec != null && tabRec.getAdapter() != null)
            tabRec.getAdapter().notifyDataSetChanged();
    }

    /**
     * notify the item list data set change
     */
    public void notifyDataSetChanged(){
        Logger.t(TAG).d("notify analysis items change");
        if (analysisItemAdapter != null)
            analysisItemAdapter.notifyDataSetChanged();
    }

    public CustomAnalysisItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis,this);
        initRec();

        /**
         * get hot data when startup
         * 1. get all items
         * 2. get first tab items
         */
        analysisHotBeans = StocksManager.getInstance(StocksManager.StockManagerType.ANALYSIS).getAnalysisHotBeans();
        if (analysisHotBeans.isEmpty())
            return;
        // Index 0 is valid here because the empty case returned above; the first tab's stocks fill
        // the list at startup.
        List<AnalysisHotBean.Stocks> stocksList = analysisHotBeans.get(0).getStocks();

        /**
         * set the rec init layout
         */
        setupRec();
        updateRec(stocksList);
    }

    /**
     * init tab rec view and analysis rec view
     */
    private void initRec() {
        tabRec = findViewById(R.id.rec_analysis_tab);
        analysisRec = findViewById(R.id.rec_analysis);
    }

    /**
     * set up rec view
     */
    private void setupRec() {
        // Order matters: setItemRec creates analysisItemAdapter, which setupTitleRec then passes
        // to the tab adapter; swapping the calls would give the tab adapter null.
        setItemRec();
        setupTitleRec();
    }

    /**
     * set up title view
     */
    private void setupTitleRec() {
        // set adjust scrolling speed layoutManager
        ScrollSpeedLinearLayoutManager linearLayoutManager = new ScrollSpeedLinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        tabRec.setLayoutManager(linearLayoutManager);
        AnalysisTabAdapter analysisTabAdapter = new AnalysisTabAdapter(getContext(), analysisHotBeans, tabRec, analysisItemAdapter);
        tabRec.setAdapter(analysisTabAdapter);
        tabRec.addItemDecoration(new RecyclerViewDecoration(30, 0, 30, 0));
    }

    /**
     * set up analysis rec
     */
    private void setItemRec() {
        analysisRec.setLayoutManager(new LinearLayoutManager(getContext()));
        analysisItemAdapter = new AnalysisItemAdapter(getContext(), false);
        analysisRec.setAdapter(analysisItemAdapter);
        analysisRec.addItemDecoration(new RecyclerViewDecoration(0, 0, 0, 30));
    }

    /**
     * To update the item list
     */
    public void updateRec(List<AnalysisHotBean.Stocks> list){
        analysisItemAdapter.setData(list);
        analysisItemAdapter.notifyDataSetChanged();
    }
}
