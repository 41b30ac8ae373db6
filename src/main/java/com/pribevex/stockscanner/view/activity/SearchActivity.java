/*
 * Searches stocks as the user types: every text change sends the trimmed query to the presenter
 * and shows the result in a RecyclerView. When the box is empty, the list falls back to a default
 * stock list taken from the StocksManager SEARCH instance, and a "followed" label is shown. After
 * the default list loads, a one-time guide tries to highlight the third visible row. Touches
 * outside the search box clear its focus and hide the soft keyboard, through the check in
 * dispatchTouchEvent. getJson is a static helper that reads a text asset into a string.
 */
package com.pribevex.stockscanner.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.contract.SearchResultListContract;
import com.pribevex.stockscanner.manager.StocksManager;
import com.pribevex.stockscanner.model.bean.search.SearchStockResultBean;
import com.pribevex.stockscanner.presenter.SearchResultPresenter;
import com.pribevex.stockscanner.view.adapter.SearchResultAdapter;
import com.pribevex.stockscanner.view.customize.CustomToast;

import io.reactivex.subjects.PublishSubject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchResultListContract.IView {
    private TextView txtCancel, txtDefaultFollowed;
    private static final String TAG="SearchActivity";
    private EditText editSearch;
    private ImageView imgDelete;
    private RecyclerView resultListRec;
    private LinearLayoutManager layoutManager;
    private SearchResultAdapter searchResultAdapter;
    private SearchResultPresenter searchResultPresenter;
    /**
     * Default list, read once in initData and shown again by loadDefautStock whenever the query is
     * empty.
     */
    private SearchStockResultBean searchResultBeans;

    private PublishSubject<Integer> subject = PublishSubject.create();

    /**
     * Message 0 shows the network warning toast; search failures send it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                CustomToast.showToast(getApplicationContext(), getString(R.string.checknet), CustomToast.WARNING);
            }
        }
    };

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected BasePresenter providePresenter() {
        searchResultPresenter = new SearchResultPresenter();
        return searchResultPresenter;
    }

    @Override
    protected void initView() {
        super.initView();
        txtDefaultFollowed = (TextView) findViewById(R.id.txt_default_followed);
        resultListRec = (RecyclerView) findViewById(R.id.rec_seares);
        editSearch = (EditText) findViewById(R.id.edit_search);
        imgDelete = (ImageView) findViewById(R.id.img_delete);
        txtCancel = (TextView) findViewById(R.id.txt_cancel);
        layoutManager = new LinearLayoutManager(this);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editSearch.setText("");
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {



            }

            // The list is hidden and a request is sent even for an empty query, because the
            // trimmed text is passed as is. The empty check below uses the untrimmed text: for "
            // " the query sent is "", but the delete icon shows and the list stays hidden until a
            // response arrives.
            @Override
            public void afterTextChanged(Editable editable) {
                showNoResult(true);
                searchResultPresenter.searchresultList(editSearch.getText().toString().trim());
                if (editSearch.getText().toString().equals("")) {
                    imgDelete.setVisibility(View.INVISIBLE);
                    showNoResult(false);
                    loadDefautStock();
                    txtDefaultFollowed.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.VISIBLE);
                    txtDefaultFollowed.setVisibility(View.GONE);
                }
                Logger.i(TAG,editSearch.getText().toString().trim());
            }
        });
    }



    private void setGuide(){
        resultListRec.post(new Runnable() {
            @Override
            public void run() {
                // alwaysShow(false) with this label limits the guide to one showing. Posting waits
                // for layout, but getChildAt(2) returns null when fewer than three rows are laid
                // out, and then no guide is shown.
                View target = resultListRec.getChildAt(2);
                if (target == null) {
                    return;
                }
                NewbieGuide.with(SearchActivity.this)
                        .setLabel("grid_view_guide")
                        .alwaysShow(false)
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(target)
                                .setLayoutRes(R.layout.layout_guide)
                                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                    @Override
                                    public void onLayoutInflated(View view, Controller controller) {

                                    }
                                }))
                        .show();
            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
        // The list gets its own LinearLayoutManager here; the layoutManager field is not attached.
        resultListRec.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new SearchResultAdapter(this,true);
        resultListRec.setAdapter(searchResultAdapter);
        // Taken from the StocksManager singleton of type SEARCH before the first display, so the
        // default rows are ready when the screen opens.
        searchResultBeans =StocksManager.getInstance(StocksManager.StockManagerType.SEARCH).getSearchStockResultBean();
        loadDefautStock();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Shows the cached default bean. It runs on start, when the query becomes empty and when an
     * empty result comes back for an empty query, and each run retries the guide.
     */
    private void loadDefautStock() {
        searchResultAdapter.setData(searchResultBeans);
        searchResultAdapter.notifyDataSetChanged();
        setGuide();
    }

    /**
     * true hides the list (INVISIBLE keeps its space) and the followed label; false only makes the
     * list visible and leaves the label as it is.
     */
    private void showNoResult(Boolean result) {
        if (result) {
            txtDefaultFollowed.setVisibility(View.GONE);
            resultListRec.setVisibility(View.INVISIBLE);
        } else {
            resultListRec.setVisibility(View.VISIBLE);

        }
    }

    /**
     * A null result, data or stocks list is ignored, so the screen keeps its current state, which
     * may be the hidden list. Otherwise the adapter takes the result even when it is empty, and an
     * empty result shows the default list if the box is empty and the no-result state if not.
     */
    @Override
    public void onSearchResultSuccess(SearchStockResultBean result) {
        if (result == null) {
            return;
        }
        if (result.getData() == null) {
            return;
        }
        if (result.getData().getStocks() == null) {
            return;
        }
        searchResultAdapter.setData(result);
        searchResultAdapter.notifyDataSetChanged();
        if (result.getData().getStocks().size() >= 1) {
            showNoResult(false);
        } else {
            if (editSearch.getText().toString().equals("")) {
                loadDefautStock();
            } else {
                showNoResult(true);
            }
        }
    }

    @Override
    public void onSearchResultError(Throwable throwable) {
        // Emits 2 on the subject and shows the network toast; the list keeps its current
        // visibility.
        subject.onNext(2);
        handler.sendEmptyMessage(0);
    }
    /**
     * Reads the asset as UTF-8 and joins the lines with no separator; on an IOException the stack
     * trace is printed and whatever was read so far, possibly "", is returned; the reader is
     * closed in finally.
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        }catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();

    }


    /**
     * The keyboard check runs before normal dispatch, and the event is always passed on, so
     * touches still reach their views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        hideInputWhenTouchOtherView(this, ev, getExcludeTouchHideInputViews());
        return super.dispatchTouchEvent(ev);
    }

    @SuppressWarnings("ConstantConditions")
    private List getExcludeTouchHideInputViews() {
        List list = new ArrayList();
        list.add(editSearch);
        return list;
    }

    /**
     * 触摸点不在排除的view内且不在当前焦点输入框内时，隐藏输入法
     */
    public void hideInputWhenTouchOtherView(Activity activity, MotionEvent ev, List excludeViews) {


        // Only ACTION_DOWN is checked, so a drag that starts inside the search box never hides the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (excludeViews != null && !excludeViews.isEmpty()) {
                for (int i = 0; i < excludeViews.size(); i++) {
                    View excludeView = (View) excludeViews.get(i);
                    if (isTouchView(excludeView, ev)) {
                        return;
                    }
                }
            }
            // isShouldHideInput is true only when the focused view is an EditText and the touch
            // lies outside it; the keyboard is then hidden using that view's window token.
            View v = activity.getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                editSearch.clearFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {


                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }
            }
        }
    }

    /**
     * 判断用户触摸点是否在view内
     */
    public boolean isTouchView(View view, MotionEvent ev) {

        if (view == null || ev == null) {
            return false;
        }
        int[] leftTop = {0, 0};
        view.getLocationOnScreen(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        // The view position comes from getLocationOnScreen and is compared with raw screen
        // coordinates. The comparison is strict, so a view at left 10 with width 100 matches x
        // from 11 to 109.
        if (ev.getRawX() > left && ev.getRawX() < right && ev.getRawY() > top && ev.getRawY() < bottom) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否应该隐藏输入法
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // A focused view that is null or not an EditText never triggers hiding.
        if (v != null && (v instanceof EditText)) {
            return !isTouchView(v, event);
        }
        return false;
    }
}
