/*
 * Shows a titled, vertical list of sub-category entries whose content comes from a SubCategoryData
 * object injected through the routing extra. During initData the activity reads that object's
 * title for the title bar and calls its getData for the list rows, which are handed to a
 * SubCategoryRecAdapter. getData picks its source by category type: one of two bundled option
 * files is parsed through CategoryManager, or the entry list is pulled out of a CatagoryBean by
 * two indexes. onStart copies the title into a static field that other code can read.
 */
package com.pribevex.stockscanner.view.activity.screener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.manager.CategoryManager;
import com.pribevex.stockscanner.model.bean.scanner.ISubCategoryBean;
import com.pribevex.stockscanner.model.bean.screener.CatagoryBean;
import com.pribevex.stockscanner.view.adapter.SubCategoryRecAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/screener/SubCategoryActivity")
public class SubCategoryActivity extends BaseActivity {

    private static final String TAG = "SubCategoryActivity";
    private RecyclerView subCategoryRec;
    /**
     * Package-private, not private, so the injector in the same package can assign it; it must be
     * set before initData runs, because initData and onStart read it without a null check.
     */
    SubCategoryData subCategoryData;
    /**
     * Static, so it holds the title of whichever instance last passed through onStart, not of a
     * particular screen.
     */
    public static String subTitle;
    public static final String PATH = "/screener/SubCategoryActivity";

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_sub_category;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        subCategoryRec = this.findViewById(R.id.subCategory_rec);
    }

    @Override
    protected void initData() {
        super.initData();

        Logger.t(TAG).e("subPage --> title: " + subCategoryData.title);

        // Overriding generateDefaultLayoutParams makes rows whose layout lacks its own params span
        // the full list width with height fitting their content.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        subCategoryRec.setLayoutManager(linearLayoutManager);
        initTitle(subCategoryData.title);
        SubCategoryRecAdapter adapter = new SubCategoryRecAdapter(this);

        // The data is fetched before the adapter is attached, and any parsing or index lookup in
        // getData happens here on the calling thread.
        List<? extends ISubCategoryBean> data = subCategoryData.getData();
        subCategoryRec.setAdapter(adapter);
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshed on every start, so returning to this screen after another instance ran sets
        // the shared title back to this one's.
        subTitle = subCategoryData.title;
    }


    /**
     * Wires the bar's back icon to finish(), so this screen just closes instead of navigating
     * anywhere.
     */
    private void initTitle(String title) {

        View titleBar = findViewById(R.id.title_bar);
        TextView titleName = titleBar.findViewById(R.id.title_bar_name);
        titleName.setText(title);

        ImageView titleBack = titleBar.findViewById(R.id.title_back);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Carries what the screen needs through the router: a type that selects the data source, a
     * title, and, for STOCK, a CatagoryBean with two indexes into it. The public no-argument
     * constructor and setters let the serialization service build instances.
     */
    public static class SubCategoryData {

        public SubCategoryData() {
            super();
        }

        public SubCategoryData(CategoryType type, String title) {
            this.type = type;
            this.title = title;
        }

        public SubCategoryData(CategoryType type, String title, CatagoryBean catagoryBean, int i, int j) {
            this.type = type;
            this.title = title;
            this.catagoryBean = catagoryBean;
            this.i = i;
            this.j = j;
        }

        public enum CategoryType {
            OPTION_VOL,   //期权成交量
            OPTION_INT,   //期权持仓量
            STOCK         //股票
        }

        /**
         * Defaults to STOCK with an empty title, so an object built with the no-argument
         * constructor takes the CatagoryBean branch of getData.
         */
        public CategoryType type = CategoryType.STOCK;
        public String title = "";
        public CatagoryBean catagoryBean;
        /**
         * For STOCK, i selects the category in catagoryBean and j selects the sub-category inside
         * it; for example i=1, j=0 reads the first sub-category of the second category.
         */
        public int i;
        public int j;

        /**
         * Returns a new empty list when nothing is chosen, so callers get an empty list, not null,
         * from this method itself; the option branches return whatever CategoryManager gives back.
         */
        public List<? extends ISubCategoryBean> getData() {
            List<? extends ISubCategoryBean> res = new ArrayList<>();

            switch (type) {
                case OPTION_VOL:
                    res = CategoryManager.analysisOVJson("options_ov_and.json");
                    break;
                case OPTION_INT:
                    res = CategoryManager.analysisOIJson("options_oi_and.json");
                    break;
                case STOCK:
                    // A missing bean only logs and falls through, so the screen shows no rows
                    // instead of failing.
                    if (catagoryBean == null) {
                        Logger.t(TAG).e("categoryBean is empty");
                    } else {
                        // Out-of-range i or j make get throw here, so the indexes must match the
                        // bean's category and sub-category lists.
                        res = catagoryBean.getCategoryInfo().get(i).getSubCategoryInfo().get(j).getSubCategoryDetailInfo();
                    }
                    break;
            }

            return res;
        }

        public CategoryType getType() {
            return type;
        }

        public void setType(CategoryType type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public CatagoryBean getCatagoryBean() {
            return catagoryBean;
        }

        public void setCatagoryBean(CatagoryBean catagoryBean) {
            this.catagoryBean = catagoryBean;
        }

        public int getI() {
            return i;
        }

        public void setI(int i) {
            this.i = i;
        }

        public int getJ() {
            return j;
        }

        public void setJ(int j) {
            this.j = j;
        }
    }
}
