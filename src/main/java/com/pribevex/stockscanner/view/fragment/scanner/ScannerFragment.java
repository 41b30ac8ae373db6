/*
 * Shows the scanner screen: a vertical list whose adapter gets the scanner categories from
 * ScannerManager and the saved scans read from the "save_sp" preferences, plus three buttons that
 * open a pane, open search, or ask the presenter for the creator page. Saved scans are loaded
 * once, in initView, and nothing here reloads them later.
 */
package com.pribevex.stockscanner.view.fragment.scanner;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseFragment;
import com.pribevex.stockscanner.contract.ScannerContract;
import com.pribevex.stockscanner.manager.ScannerManager;
import com.pribevex.stockscanner.model.bean.SaveBeen;
import com.pribevex.stockscanner.presenter.ScannerPresenter;
import com.pribevex.stockscanner.utils.UtilTools;
import com.pribevex.stockscanner.utils.sp.SPUtils;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.activity.SearchActivity;
import com.pribevex.stockscanner.view.adapter.ScannerTagCategoryAdapter;

import java.util.ArrayList;
import java.util.Map;

public class ScannerFragment extends BaseFragment<ScannerPresenter> implements ScannerContract.IView {
    private ArrayList<SaveBeen> saveBeens;
    private String[] saveValues;
    private String saveKey;
    @Override
    protected ScannerPresenter providePresenter() {
        return new ScannerPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_scanner;
    }

    /**
     * saveBeens must exist before getSaveData clears and fills it, and must be filled before
     * setSaveData hands it to the adapter. The adapter receives all its data before it is attached
     * to the RecyclerView.
     */
    @Override
    protected void initView() {
        super.initView();
        RecyclerView recyclerView = getView().findViewById(R.id.rv_scanner);
        ScannerTagCategoryAdapter adapter = new ScannerTagCategoryAdapter(getContext(),mPresenter);
        saveBeens = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        adapter.setCategoryData(ScannerManager.getInstance().getScannerCategoryData());
        getSaveData();
        adapter.setSaveData(saveBeens);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        ((ImageView) getView().findViewById(R.id.more_option)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.openPaneLayout();
            }
        });
        ((ImageView) getView().findViewById(R.id.search_but)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SearchActivity starts only when UtilTools.isFastClick returns true; the other
                // two buttons have no such check.
                if(UtilTools.isFastClick()){
                    startActivity(new Intent(getContext(), SearchActivity.class));
                }
            }
        });
        getView().findViewById(R.id.btn_scanner_creator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.gotoCreatorPage();
            }
        });
    }
    /**
     * Rebuilds saveBeens from every entry in "save_sp": the key becomes the name, and the value,
     * as a string, is split on ';' into first and second params. For example, key "Breakout" with
     * value "a;b;c" gives fParams a and sParams b, and c is dropped. A value with no ';' gives a
     * one-element array, so reading index 1 throws ArrayIndexOutOfBoundsException. Entries are
     * added in the map's own iteration order.
     */
    public void getSaveData(){
        saveBeens.clear();
        Map<String,?> saveList = SPUtils.getAll(getContext(),"save_sp");
        if(saveList.size() != 0){
            for(Map.Entry<String,?> entry : saveList.entrySet()){
                saveKey = entry.getKey();
                String value = entry.getValue().toString();
                saveValues = value.split(";");
                SaveBeen saveBeen = new SaveBeen();
                saveBeen.setName(saveKey);
                saveBeen.setfParams(saveValues[0]);
                saveBeen.setsParams(saveValues[1]);
                saveBeens.add(saveBeen);
            }
        }
    }
}
