package com.pribevex.stockscanner.view.activity;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.databinding.ActivityAnalysisBinding;
import com.pribevex.stockscanner.view.fragment.analysis.AnalysisDetailFragment;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;

/**
 * The analysis page of one symbol, opened through ARouter with the SymbolData JSON under the
 * symbol_data key. It shows AnalysisDetailFragment below the title bar; the title bar's chart
 * icon opens the symbol's quote page. Callers check the analysis permission before opening it.
 */
@Route(path = "/screener/AnalysisActivity")
public class AnalysisActivity extends BaseActivity {

    public static final String TAG = "AnalysisActivity";
    private static final String TAG_DETAIL = "AnalysisDetailFragment";

    private ActivityAnalysisBinding binding;
    private SymbolData symbolData;

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    /**
     * 0: the content view is set from the view binding in initView.
     */
    @Override
    protected int provideLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = ActivityAnalysisBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        symbolData = readSymbolData();

        binding.titleBar.titleBarName.setText(symbolData.getActionBarTitle());
        binding.titleBar.titleBack.setOnClickListener(v -> finish());
        binding.titleBar.imgStat.setOnClickListener(v -> {
            ARouter.getInstance().build("/screener/Quote")
                    .withObject(getString(R.string.symbol_data), new SymbolData(symbolData.getSymbol(), symbolData.getName()))
                    .navigation();
        });

        // The fragment goes into main_frame: the layout's own, or one added under the title bar.
        if (binding.getRoot().findViewById(R.id.main_frame) == null) {
            FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.setId(R.id.main_frame);
            binding.getRoot().addView(frameLayout,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }

        // refresh must come before the fragment's initData, which reads the symbol. A fragment
        // restored after a recreation gets it again too.
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG_DETAIL);
        if (fragment instanceof AnalysisDetailFragment) {
            ((AnalysisDetailFragment) fragment).refresh(symbolData);
        } else {
            AnalysisDetailFragment detailFragment = new AnalysisDetailFragment();
            detailFragment.refresh(symbolData);
            fm.beginTransaction().add(R.id.main_frame, detailFragment, TAG_DETAIL).commit();
        }
    }

    /**
     * The route carries the SymbolData as JSON. A missing or unreadable extra gives the default
     * symbol.
     */
    private SymbolData readSymbolData() {
        String data = getIntent().getStringExtra(getString(R.string.symbol_data));
        if (!TextUtils.isEmpty(data)) {
            try {
                SymbolData parsed = new Gson().fromJson(data, SymbolData.class);
                if (parsed != null && !TextUtils.isEmpty(parsed.getSymbol())) {
                    return parsed;
                }
            } catch (JsonSyntaxException e) {
                Logger.t(TAG).e("bad symbol data: %s", data);
            }
        }
        return SymbolData.createDefault();
    }
}
