/*
 * Fragment counterpart of the base activity. onCreateView inflates the subclass layout and keeps
 * the root view. onActivityCreated then creates and attaches the presenter, warns when offline,
 * and calls initView and initData in that order. The presenter is detached in onDestroy rather
 * than in onDestroyView. context falls back to the application context when the fragment is not
 * attached.
 */
package com.pribevex.stockscanner.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.baseutils.NetUtil;
import com.pribevex.stockscanner.view.customize.CustomToast;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    private static final String TAG = "BaseFragment";

    protected P mPresenter;

    private View view;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself; provideLayoutId must return a valid layout id here.
        view = inflater.inflate(provideLayoutId(), container, false);
        return view;
    }

    /**
     * Returns null before onCreateView has run.
     */
    public View getFragmentView() {
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Presenter setup waits for onActivityCreated so the view from onCreateView already exists
        // when initView runs.
        mPresenter = providePresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        if (!hasNetwork()) {
            showNoNetTip();
        }
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public boolean hasNetwork() {
        return NetUtil.hasNetwork(context());
    }

    public void showNoNetTip() {
        CustomToast.showToast(getContext(), getString(R.string.checknet), CustomToast.WARNING);
    }


    protected abstract P providePresenter();

    protected abstract int provideLayoutId();

    protected void initData() {

    }

    protected void initView() {

    }

    @Override
    public Context context() {
        return getContext() == null ? App.getAppContext() : getContext();
    }
}
