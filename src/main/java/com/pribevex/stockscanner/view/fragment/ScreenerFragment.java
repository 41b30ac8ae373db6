/*
 * Shows a vertical list of screener options parsed by the option-type StocksManager, under a title
 * bar configured through TitleBarConfigHelper. initView finds the list view and initData attaches
 * a layout manager, an adapter and the parsed options, so initData must run after initView or
 * optionRec is still null. No presenter is used.
 */
package com.pribevex.stockscanner.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseFragment;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.manager.StocksManager;
import com.pribevex.stockscanner.model.bean.option.ScrOptionsBean;
import com.pribevex.stockscanner.utils.TitleBarConfigHelper;
import com.pribevex.stockscanner.view.adapter.ScrOptionsRecAdapter;

import java.util.List;

public class ScreenerFragment extends BaseFragment {

    private RecyclerView optionRec;

    @Override
    protected void initView() {
        super.initView();

        initTitle();

        optionRec = getView().findViewById(R.id.scr_option_rec);
    }

    @Override
    protected void initData() {
        super.initData();
        List<ScrOptionsBean>  optionList = StocksManager.getInstance(StocksManager.StockManagerType.OPTION).analysisOptionJson();
        // Overrides the default params so children added without their own params fill the list
        // width and wrap their height, instead of wrapping both ways.
        LinearLayoutManager layousManager = new LinearLayoutManager(getContext()){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layousManager.setOrientation(RecyclerView.VERTICAL);
        optionRec.setLayoutManager(layousManager);
        ScrOptionsRecAdapter adpter = new ScrOptionsRecAdapter(getContext());
        optionRec.setAdapter(adpter);

        // The data is set after the adapter is attached, so the full refresh below is needed to
        // draw the rows.
        adpter.setData(optionList);
        adpter.notifyDataSetChanged();

    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }


    private void initTitle(){
        View rootView = getView();
        // Without a root view there is nothing to attach the title bar to, so the title is left
        // unset.
        if (rootView == null) {
            return;
        }
        TitleBarConfigHelper.configureSignalTitleBar(this,rootView,getString(R.string.tab_stock_signal_signal));
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_screener;
    }
}
