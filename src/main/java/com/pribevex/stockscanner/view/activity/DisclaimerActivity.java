package com.pribevex.stockscanner.view.activity;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.databinding.ActivityDisclaimerBinding;

/**
 * The disclaimer page: a title bar and the disclaimer text in a scroll view. Back closes it.
 */
public class DisclaimerActivity extends BaseActivity {

    private ActivityDisclaimerBinding binding;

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
        binding = ActivityDisclaimerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.titleBarName.setText(getString(R.string.menu_disclaimer));
        binding.titleBar.titleBack.setOnClickListener(v -> finish());
    }
}
