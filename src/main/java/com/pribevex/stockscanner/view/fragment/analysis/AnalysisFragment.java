/*
 * Runs a stock search as the user types and shows one of three states: the result list, a
 * no-result panel, or the custom analysis layout when the box is empty. Each text change sends the
 * trimmed query to the presenter, and onSearchResultSuccess picks the state from the reply and the
 * text in the box at that moment. The fragment registers with MainActivity as a touch listener in
 * initView and unregisters in onDetach, hiding the keyboard when a tap lands outside the search
 * box. onStart refreshes the analysis layout when the premium analysis permission is held.
 */
package com.pribevex.stockscanner.view.fragment.analysis;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseFragment;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.contract.SearchResultListContract;
import com.pribevex.stockscanner.customLayout.CustomAnalysisItemLayout;
import com.pribevex.stockscanner.interfaces.MyOnTouchListener;
import com.pribevex.stockscanner.model.bean.search.SearchStockResultBean;
import com.pribevex.stockscanner.presenter.SearchResultPresenter;
import com.pribevex.stockscanner.utils.RecyclerViewDecoration;
import com.pribevex.stockscanner.utils.member.IPremiumFeaturePage;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.adapter.SearchResultAdapter;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class AnalysisFragment extends BaseFragment implements SearchResultListContract.IView, MyOnTouchListener, IPremiumFeaturePage {
    private static final String TAG = "AnalysisFragment";

    private EditText editSearch;
    private RecyclerView resultListRec;
    private SearchResultAdapter searchResultAdapter;
    private SearchResultPresenter presenter;
    private RelativeLayout rlNoResult;
    private ImageView imgDelete;

    private CustomAnalysisItemLayout customAnalysisItemLayout;


    private final PublishSubject<Integer> subject = PublishSubject.create();

    @Override
    protected BasePresenter providePresenter() {
        presenter = new SearchResultPresenter();
        return presenter;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_analysis;
    }


    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        super.initView();

        ((MainActivity) getActivity()).registerMyOnTouchListener(this);

        rlNoResult = getView().findViewById(R.id.rl_no_result);

        resultListRec = getView().findViewById(R.id.rec_seares);
        editSearch = getView().findViewById(R.id.edit_search);
        imgDelete = getView().findViewById(R.id.img_delete);
        customAnalysisItemLayout = getView().findViewById(R.id.custom_analysis);

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers the watcher below, which hides this button and
                // restores the analysis layout.
                editSearch.setText("");
            }
        });

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Enter key events are reported as handled; all others, including actions that
                // come with no key event, are not.
                if (keyEvent == null) {
                    return false;
                }
                // 判断是否按下enter键
                return keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The no-result panel is shown at once and stays until a reply or the empty-text
                // branch replaces it.
                noResult();

                // Sent on every change, including an empty query; whitespace-only text trims to an
                // empty query but still takes the non-empty branch below, since only the untrimmed
                // text is compared with an empty string.
                presenter.searchresultList(editSearch.getText().toString().trim());

                if (editSearch.getText().toString().equals("")) {
                    imgDelete.setVisibility(View.INVISIBLE);
                    hideResult();
                    if (customAnalysisItemLayout != null) {
                        customAnalysisItemLayout.notifyTitleChange();
                    }
                } else {
                    imgDelete.setVisibility(View.VISIBLE);
                }

                Logger.i(TAG, editSearch.getText().toString().trim());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        resultListRec.setLayoutManager(new LinearLayoutManager((getContext())));
        searchResultAdapter = new SearchResultAdapter(getContext(), false);
        resultListRec.setAdapter(searchResultAdapter);
        resultListRec.addItemDecoration(new RecyclerViewDecoration(30, 0, 30, 0));
    }

    //region hide & show/ no result
    @SuppressLint("LongLogTag")
    private void showResult() {
        // Only in this state is the analysis layout hidden, leaving the space to the list.
        rlNoResult.setVisibility(View.GONE);
        resultListRec.setVisibility(View.VISIBLE);
        customAnalysisItemLayout.setVisibility(View.GONE);
    }

    private void hideResult() {
        // Empty-query state: both the list and the no-result panel go away and the analysis layout
        // returns.
        rlNoResult.setVisibility(View.GONE);
        resultListRec.setVisibility(View.GONE);
        customAnalysisItemLayout.setVisibility(View.VISIBLE);
    }

    private void noResult() {
        // The analysis layout stays visible together with the no-result panel.
        rlNoResult.setVisibility(View.VISIBLE);
        resultListRec.setVisibility(View.GONE);
        customAnalysisItemLayout.setVisibility(View.VISIBLE);
    }
    //endregion

    //region onSuccess
    @SuppressLint("LongLogTag")
    @Override
    public void onSearchResultSuccess(SearchStockResultBean searchStockResultBean) {
        // A reply with no body or no data leaves the adapter and panels as they are, so the
        // no-result panel set by the watcher stays.
        if (searchStockResultBean == null) return;
        if (searchStockResultBean.getData() == null) return;

        searchResultAdapter.setData(searchStockResultBean);
        searchResultAdapter.notifyDataSetChanged();

        // nullkey stays true when the stock list is missing or empty; one or more stocks make it
        // false.
        boolean nullkey = true;
        if (searchStockResultBean.getData() != null) {
            if (searchStockResultBean.getData().getStocks() != null) {
                nullkey = !(searchStockResultBean.getData().getStocks().size() >= 1);
            }
        }

        // The box is checked again because the reply may arrive after the user cleared it, and
        // then the analysis layout wins even if stocks came back: type AB, clear the box, and when
        // the AB reply lands it is hidden.
        if (editSearch.getText().toString().equals("")) {
            hideResult();
        } else if (nullkey) {
            noResult();
        } else {
            showResult();
        }
    }
    //endregion

    //region onError & handler
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What value 0 is the only message handled; it shows the check-network toast on the
            // thread whose looper the handler was created on.
            if (msg.what == 0) {
                Toast.makeText(getContext(), R.string.checknet, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onSearchResultError(Throwable throwable) {
        subject.onNext(2);
        // Posting through the handler puts the toast on the handler's thread, whatever thread
        // delivers the error.
        handler.sendEmptyMessage(0);
    }
    //endregion

    //region show premium case
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the page after gaining the permission refreshes
        // the layout.
        if (PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.ANALYSIS)) {
            customAnalysisItemLayout.notifyDataSetChanged();
        }
    }

    @Override
    public PremiumFeatureType getPageFeatureType() {
        return PremiumFeatureType.ANALYSIS;
    }


    //endregion

    //region  click other zone to hide inputmethod
    private List getExcludeTouchHideInputViews() {
        // Touches inside the search box never hide the keyboard.
        List<View> otherViews = new ArrayList<>();
        otherViews.add(editSearch);
        return otherViews;
    }

    public void hideInputWhenTouchOtherView(Activity activity, MotionEvent ev, List views) {
        // Only the initial press is checked, so a drag or a lift never hides the keyboard on its
        // own.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (views != null && !views.isEmpty()) {
                for (int i = 0; i < views.size(); i++) {
                    if (isTouchView((View) views.get(i), ev)) {
                        return;
                    }
                }
            }
            // The focused view decides: the keyboard is hidden only when the focused view is an
            // EditText and the press falls outside it.
            View v = activity.getCurrentFocus();

            if (isShouldHideInput(v, ev)) {
                editSearch.clearFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // If no input manager service is returned, focus is still cleared but the keyboard
                // stays.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

            }

        }
    }

    public boolean isTouchView(View view, MotionEvent ev) {
        if (view == null || ev == null) {
            return false;
        }

        // Compares the press with the view's bounds using strict inequalities, so a press on an
        // edge counts as outside: with left 100 and width 200, right is 300 and a press at x 300
        // is not inside.
        int[] locations = new int[]{0, 0};
        view.getLocationInWindow(locations);
        int left = locations[0], top = locations[1];
        int bottom = top + view.getHeight(), right = left + view.getWidth();
        return ev.getRawX() > left && ev.getRawX() < right && ev.getRawY() > top && ev.getRawY() < bottom;
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // A null or non-EditText focus never asks for hiding.
        if (v != null && v instanceof EditText) {
            return !isTouchView(v, event);
        }

        return false;
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        // Always returns false, so this listener never marks the event as consumed.
        hideInputWhenTouchOtherView(getActivity(), event, getExcludeTouchHideInputViews());
        return false;
    }

    @Override
    public void onDetach() {
        ((MainActivity) getActivity()).unregisterMyOnTouchListener(this);
        super.onDetach();
    }
    //endregion

}
