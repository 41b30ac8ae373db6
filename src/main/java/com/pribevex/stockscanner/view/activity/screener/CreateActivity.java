/*
 * Builds a custom screener: the categories held by CategoryManager are listed through
 * CreateNameAdapter, and two buttons either open ResultActivity or save the current picks. Picks
 * live in two places, the adapter's static selectData list and the "create_sp" preferences file,
 * and each save reads every "create_sp" entry into one named entry of "save_sp". After a save, and
 * again in onDestroy, both stores are cleared so picks do not carry over to the next screener.
 * initData relies on the views that initView has already looked up.
 */
package com.pribevex.stockscanner.view.activity.screener;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.manager.CategoryManager;
import com.pribevex.stockscanner.model.bean.screener.CatagoryBean;
import com.pribevex.stockscanner.utils.UtilTools;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.sp.SPUtils;
import com.pribevex.stockscanner.view.adapter.CreateNameAdapter;
import com.pribevex.stockscanner.view.customize.CustomDialog;
import com.pribevex.stockscanner.view.customize.CustomToast;

import java.util.List;
import java.util.Map;

public class CreateActivity extends BaseActivity {

    private RecyclerView createNameRec;
    private Button resultsBut;
    private  Button saveBut;
    private CreateNameAdapter ceateNameAdapter;
    /**
     * Rebuilt on each save as "key,label;" pairs and shown as the dialog hint; it also becomes the
     * saved name when the user types nothing.
     */
    private String hintString = "";
    int count = 0;
    /**
     * Collects the third field of every entry whose second field is "f", each followed by a comma.
     */
    String splitString2 = "";
    /**
     * Holds the third field of the last entry whose second field is not "f"; it stays null if
     * there is none.
     */
    String splitString3 = null;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_create;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        createNameRec = findViewById(R.id.createName_rec);

        resultsBut = findViewById(R.id.go_result_but);

        saveBut = findViewById(R.id.save_but);

    }

    @Override
    protected void initData() {
        super.initData();
        initTitle("Create New Screener");
        createNameRec.setLayoutManager(new LinearLayoutManager(this));
        ceateNameAdapter = new CreateNameAdapter(this);
        createNameRec.setAdapter(ceateNameAdapter);

        //拿到caragoryBean对象
        CatagoryBean catagoryBean = CategoryManager.getInstance().getCatagoryBean();
        // Both early returns also skip onClick(), so the buttons get no listeners when there is no
        // category data.
        if (catagoryBean == null) {
            return;
        }
        List<CatagoryBean.CategoryInfoBean> categoryInfo = catagoryBean.getCategoryInfo();
        if (categoryInfo == null) {
            return;
        }
        ceateNameAdapter.setData(categoryInfo);
        ceateNameAdapter.notifyDataSetChanged();
        onClick();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void onClick() {

        resultsBut.setOnClickListener(view -> {
            Analytic.onEvent("click_custom_viewresult");
            // The results screen opens only when UtilTools.isFastClick() returns true.
            if (UtilTools.isFastClick()) {

                // With nothing picked, the extra "r" = 1 goes to ResultActivity; otherwise it gets
                // no extras.
                if (CreateNameAdapter.selectData.size() == 0) {
                    Intent intent = new Intent(this, ResultActivity.class);
                    intent.putExtra("r", 1);
                    startActivity(intent);
                } else {

                    startActivity(new Intent(this, ResultActivity.class));
                }

            }
        });
        saveBut.setOnClickListener(view -> {
            // Keeps the window from resizing when the keyboard opens for the dialog's name field.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            Analytic.onEvent("click_custom_save");

            // These are fields that outlive each click, so each save resets them before scanning
            // the entries again.
            hintString = "";
            splitString2 = "";
            splitString3 = null;

            Map<String, ?> all = SPUtils.getAll(this, "create_sp");
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                Object key = entry.getKey();
                Object entryValue = entry.getValue();
                String finalString = entryValue.toString();


                // Each value is split on commas, for example "Low,f,pe10" gives label "Low", flag
                // "f" and param "pe10", so key "PE" adds "PE,Low;" to the hint and "pe10," to
                // splitString2.
                String[] Strings = finalString.split(",");
                // build many splitstrings into one
                hintString += key + "," + Strings[0] + ";";
                if (Strings[1].equals("f")) {
                    splitString2 += Strings[2] + ",";
                } else {
                    splitString3 = Strings[2];
                }
            }
            Logger.e("TAG", "onClick: " + hintString);
            // An empty "create_sp" means no criteria were picked, so a toast is shown instead of
            // the dialog.
            if (all.size() != 0) {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setTitle("Add New Screener");

                builder.setHint(hintString);
                builder.setPositiveButton("Save", (dialog, which) -> {
                    CreateNameAdapter.selectData.clear();
                    // The value is splitString2 + ";" + splitString3; with the example above and
                    // no non-"f" entry, Java string joining stores "pe10,;null".
                    SPUtils.put(this, "save_sp", builder.getEdit().getText().toString().equals("") ? hintString : builder.getEdit().getText().toString(), splitString2 + ";" + splitString3);
                    SPUtils.clear(this, "create_sp");
                    CustomToast.showToast(this, "Save Screener Success.      ", CustomToast.SUCCESS);
                    refresh();
                    dialog.dismiss();
                });
                builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());

                builder.editCreate();
            } else {
                CustomToast.showToast(this, "Please Select at least one criteria.", CustomToast.ALERT);
            }

        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pick stores here as well, so leaving without saving drops the picks.
        SPUtils.clear(this, "create_sp");
        CreateNameAdapter.selectData.clear();

    }

    private void initTitle(String name) {
        View titleBar = findViewById(R.id.title_bar);
        TextView textView = titleBar.findViewById(R.id.title_bar_name);
        textView.setText(name);
        ImageView imageView = titleBar.findViewById(R.id.title_back);
        imageView.setOnClickListener(view -> finish());
    }

    /**
     * Closes the screen once a save has succeeded.
     */
    public void refresh() {
        finish();
    }

}
