/*
 * Describes a four-level tree: a top bean with category entries and a list of names, each category
 * with its own name list and subcategory entries, and each subcategory with leaf detail entries
 * that hold a title, params and typeParams string. Every level implements Serializable, so the
 * whole tree can go through Java serialization. The leaf also implements ISubCategoryBean, so a
 * list can show it by title. When it is clicked, it opens ResultActivity with its strings as
 * extras and logs an analytics event.
 */
package com.pribevex.stockscanner.model.bean.screener;

import android.content.Context;
import android.content.Intent;

import com.pribevex.stockscanner.model.bean.scanner.ISubCategoryBean;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.view.activity.screener.ResultActivity;
import com.pribevex.stockscanner.view.activity.screener.SubCategoryActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatagoryBean implements Serializable {


    private List<CategoryInfoBean> categoryInfo;
    private List<String> categoryNameArr;

    /**
     * Getters return the stored lists themselves and setters keep the reference they are given, so
     * changes a caller makes show up in this bean.
     */
    public List<String> getCategoryNameArr() {
        return categoryNameArr;
    }

    public void setCategoryNameArr(List<String> categoryNameArr) {
        this.categoryNameArr = categoryNameArr;
    }

    public List<CategoryInfoBean> getCategoryInfo() {
        return categoryInfo;
    }

    public void setCategoryInfo(List<CategoryInfoBean> categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    /**
     * The nested classes are static, so each level can be built and serialized without an
     * enclosing instance.
     */
    public static class CategoryInfoBean implements Serializable {

        private String categoryName;

        private List<String> subCategoryNameArr;

        private List<SubCategoryInfoBean> subCategoryInfo;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<String> getSubCategoryNameArr() {
            return subCategoryNameArr;
        }

        public void setSubCategoryNameArr(List<String> subCategoryNameArr) {
            this.subCategoryNameArr = subCategoryNameArr;
        }

        public List<SubCategoryInfoBean> getSubCategoryInfo() {
            return subCategoryInfo;
        }

        public void setSubCategoryInfo(List<SubCategoryInfoBean> subCategoryInfo) {
            this.subCategoryInfo = subCategoryInfo;
        }

        public static class SubCategoryInfoBean implements Serializable {

            private String subCategoryName;

            private List<SubCategoryDetailInfoBean> subCategoryDetailInfo;

            public String getSubCategoryName() {
                return subCategoryName;
            }

            public void setSubCategoryName(String subCategoryName) {
                this.subCategoryName = subCategoryName;
            }

            public List<SubCategoryDetailInfoBean> getSubCategoryDetailInfo() {
                return subCategoryDetailInfo;
            }

            public void setSubCategoryDetailInfo(List<SubCategoryDetailInfoBean> subCategoryDetailInfo) {
                this.subCategoryDetailInfo = subCategoryDetailInfo;
            }

            public static class SubCategoryDetailInfoBean implements Serializable, ISubCategoryBean {

                private String title;

                private String params;

                private String typeParams;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getParams() {
                    return params;
                }

                public void setParams(String params) {
                    this.params = params;
                }

                public String getTypeParams() {
                    return typeParams;
                }

                public void setTypeParams(String typeParams) {
                    this.typeParams = typeParams;
                }


                @Override
                public String getSubCategoryTitle() {
                    // The list shows the plain title, and click adds a prefix only for analytics.
                    return getTitle();
                }

                @Override
                public void click(Context context) {
                    Map<String, String> arr = new HashMap<>();
                    arr.put("scr", "predifine");

                    Intent intent = new Intent(context, ResultActivity.class);
                    // The extra keys "subtitle", "typeParams" and "subParms" are what
                    // ResultActivity receives, so renaming one here changes what that activity
                    // reads.
                    intent.putExtra("subtitle", title);
                    intent.putExtra("typeParams", typeParams);
                    intent.putExtra("subParms", params);
                    // The analytics event is sent only after startActivity returns, so an
                    // exception from the launch skips it.
                    context.startActivity(intent);

                    // The event title joins SubCategoryActivity's static subTitle with this title,
                    // lower-cases it in the default locale and removes only plain spaces. So "Top
                    // " plus "Gainers" logs as "topgainers", while tabs and other whitespace stay.
                    String analyticsTitle = SubCategoryActivity.subTitle + title;
                    arr.put("title", analyticsTitle.toLowerCase().replaceAll(" ", ""));
                    Analytic.onEvent("click_screener", arr);
                }
            }
        }
    }
}
