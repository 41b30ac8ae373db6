/*
 * Shows the penny-stock screen: two groups of three boxes used as radio groups, one for a price
 * ceiling and one for a volume floor, a list of recommended penny stocks, and two buttons that
 * open ResultActivity. initView binds the views and ticks the first box of each group. It also
 * routes every touch on a box through checkUnderRadioGroup or checkOverRadioGroup, which tick the
 * touched box and untick the other two. getParams turns the ticked boxes into the filter string
 * sent with the gainer and loser intents. initData fills the list and uses recyclerView, so it
 * must run after initView binds it.
 */
package com.pribevex.stockscanner.view.fragment.penny;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.base.ui.BaseFragment;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.manager.StocksManager;
import com.pribevex.stockscanner.model.bean.penny.PennyRecBean;
import com.pribevex.stockscanner.utils.TitleBarConfigHelper;
import com.pribevex.stockscanner.view.activity.screener.ResultActivity;
import com.pribevex.stockscanner.view.adapter.PennyRecAdapter1;
import com.pribevex.stockscanner.view.customize.SmoothCheckBox;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class PennyFragment extends BaseFragment {
    /**
     * Price-ceiling group (under 1, 2, 5), starting with checkUnder1 ticked.
     */
    private SmoothCheckBox checkUnder1, checkUnder2, checkUnder5;
    /**
     * Volume-floor group (over 0, 300, 500), starting with checkOver0 ticked.
     */
    private SmoothCheckBox checkOver0, checkOver300, checkOver500;
    private TextView textViewScreenerGainer, textViewScreenerLoser;
    private RecyclerView recyclerView;
    private PennyRecAdapter1 pennyRecAdapter1;


    @Override
    protected BasePresenter providePresenter() {
        // No presenter: the list is read straight from StocksManager in initData.
        return null;
    }
    @Override
    protected void initView() {
        super.initView();
        initTitle();
        checkUnder1 = getView().findViewById(R.id.checkBox_under1);
        checkUnder2 = getView().findViewById(R.id.checkBox_under2);
        checkUnder5 = getView().findViewById(R.id.checkBox_under5);
        checkOver0 = getView().findViewById(R.id.checkBox_over0);
        checkOver300 = getView().findViewById(R.id.checkBox_over300);
        checkOver500 = getView().findViewById(R.id.checkBox_over500);
        textViewScreenerGainer = getView().findViewById(R.id.screener_gainer);
        textViewScreenerLoser = getView().findViewById(R.id.screener_loser);
        recyclerView = getView().findViewById(R.id.penny_rec);
        // These defaults give a complete filter even if the user never touches a box:
        // "sh_price_u1,sh_curvol_o0".
        checkUnder1.setChecked(true);
        checkOver0.setChecked(true);
        onClick();
        // The filter is read at click time, so it reflects the boxes ticked now. The gainer and
        // loser intents differ only in order ("-change" versus "change") and title.
        textViewScreenerGainer.setOnClickListener(v->{
            Logger.i("TAG", "click gainer");
            Intent intent = new Intent(getContext(), ResultActivity.class);
            intent.putExtra("filter", getParams());
            intent.putExtra("order", "-change");
            intent.putExtra("common_title", "Screener Gainer");
            intent.putExtra("type", "common");
            startActivity(intent);
        });
        textViewScreenerLoser.setOnClickListener(v->{
            Logger.i("TAG", "click loser");
            Intent intent = new Intent(getContext(), ResultActivity.class);
            intent.putExtra("filter", getParams());
            intent.putExtra("order", "change");
            intent.putExtra("common_title", "Screener Loser");
            intent.putExtra("type", "common");
            startActivity(intent);
        });

    }
    /**
     * Builds "price,volume" from the first ticked box of each group, tested in the order under1,
     * under2, under5 and then over0, over300, over500. For example, under5 with over300 gives
     * "sh_price_u5,sh_curvol_o300". A group with no ticked box leaves its half empty, so no price
     * box with over0 gives ",sh_curvol_o0". The comma is always present.
     */
    String getParams(){
        String str = "";
        if(checkUnder1.isChecked()){
            str = "sh_price_u1";
        } else if (checkUnder2.isChecked()) {
            str = "sh_price_u2";
        } else if (checkUnder5.isChecked()) {
            str = "sh_price_u5";
        }
        str += ",";
        if(checkOver0.isChecked()){
            str += "sh_curvol_o0";
        } else if (checkOver300.isChecked()) {
            str += "sh_curvol_o300";
        } else if (checkOver500.isChecked()) {
            str += "sh_curvol_o500";
        }
        return str;
    }
    @Override
    protected void initData() {
        super.initData();
        // Takes the penny list from the PENNY StocksManager instance as it is at this moment; this
        // class never sets it again.
        List<PennyRecBean> pennyRecBeans = StocksManager
                .getInstance(StocksManager.StockManagerType.PENNY)
                .getPennyRecBeans();
        // Overridden so that rows created without their own layout params fill the list's width
        // and wrap their height.
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(getContext()){

            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        pennyRecAdapter1 = new PennyRecAdapter1(getContext());
        recyclerView.setAdapter(pennyRecAdapter1);
        // The data is set after the adapter is attached, and notifyDataSetChanged makes the list
        // draw it.
        pennyRecAdapter1.setData(pennyRecBeans);
        pennyRecAdapter1.notifyDataSetChanged();
    }
    /**
     * Each listener returns true, so the box never handles the touch itself and its state changes
     * only through the group methods. The listener fires for every MotionEvent of a gesture (down,
     * any moves, up), so the group method runs several times per tap. Its isChecked guards make
     * the repeated calls click nothing once the states match.
     */
    private void onClick(){
        checkUnder1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                checkUnderRadioGroup(checkUnder1);
                return true; // Return true to indicate the event is handled.
            }
        });
        checkUnder2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                checkUnderRadioGroup(checkUnder2);
                return true; // Return true to indicate the event is handled.
            }
        });
        checkUnder5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                checkUnderRadioGroup(checkUnder5);
                return true; // Return true to indicate the event is handled.
            }
        });
        checkOver0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                checkOverRadioGroup(checkOver0);
                return true; // Return true to indicate the event is handled.
            }
        });
        checkOver300.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                checkOverRadioGroup(checkOver300);
                return true; // Return true to indicate the event is handled.
            }
        });
        checkOver500.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                checkOverRadioGroup(checkOver500);
                return true; // Return true to indicate the event is handled.
            }
        });
    }
    /**
     * Each box is clicked only when its state differs from the goal: the touched box ends ticked
     * and the other two unticked. Example: with under1 ticked, touching under5 clicks under5 and
     * under1 and leaves under2 alone.
     */
    private void checkUnderRadioGroup(SmoothCheckBox smoothCheckBox){
        if(smoothCheckBox==checkUnder1){
            if(!checkUnder1.isChecked()) checkUnder1.callOnClick();
            if(checkUnder2.isChecked()) checkUnder2.callOnClick();
            if(checkUnder5.isChecked()) checkUnder5.callOnClick();
        }
        if(smoothCheckBox==checkUnder2){
            if(!checkUnder2.isChecked()) checkUnder2.callOnClick();
            if(checkUnder1.isChecked()) checkUnder1.callOnClick();
            if(checkUnder5.isChecked()) checkUnder5.callOnClick();
        }
        if(smoothCheckBox==checkUnder5){
            if(!checkUnder5.isChecked()) checkUnder5.callOnClick();
            if(checkUnder2.isChecked()) checkUnder2.callOnClick();
            if(checkUnder1.isChecked()) checkUnder1.callOnClick();
        }
    }
    /**
     * Same scheme for the volume group: the touched box is clicked on if needed, and any other
     * ticked box is clicked off.
     */
    private void checkOverRadioGroup(SmoothCheckBox smoothCheckBox){
        if(smoothCheckBox==checkOver0){
            if(!checkOver0.isChecked()) checkOver0.callOnClick();
            if(checkOver300.isChecked()) checkOver300.callOnClick();
            if(checkOver500.isChecked()) checkOver500.callOnClick();
        }
        if(smoothCheckBox==checkOver300){
            if(!checkOver300.isChecked()) checkOver300.callOnClick();
            if(checkOver0.isChecked()) checkOver0.callOnClick();
            if(checkOver500.isChecked()) checkOver500.callOnClick();
        }
        if(smoothCheckBox==checkOver500){
            if(!checkOver500.isChecked()) checkOver500.callOnClick();
            if(checkOver300.isChecked()) checkOver300.callOnClick();
            if(checkOver0.isChecked()) checkOver0.callOnClick();
        }
    }
    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_penny;
    }
    /**
     * Reads a text asset as UTF-8 and joins its lines with no separator, because readLine strips
     * line endings. On IOException the trace is printed and the text read so far is returned,
     * which is empty if opening failed.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
    private void initTitle() {
        View rootView = getView();
        // Skips the title setup while the fragment has no root view.
        if (rootView == null) return;
        TitleBarConfigHelper.configureSignalTitleBar(this, rootView,
                App.getAppContext().getString(R.string.tab_penny_stocks));
    }
}
