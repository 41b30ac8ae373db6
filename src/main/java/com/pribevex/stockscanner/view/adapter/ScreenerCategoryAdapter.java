/*
 * Binds one level of screener categories, each a name with a crown on premium entries, and routes
 * a click to the matching screen. The layoutType set before holders are created chooses the row
 * layout and the premium flow. Premium rows either open PremuimActivity or check SCREENER
 * permission, then open the membership route or ResultActivity. Other rows walk CategoryManager's
 * category tree. They open ResultActivity when a detail title equals the row text, or
 * SubCategoryActivity through ARouter when a subcategory name does. Analytics events record the
 * clicks.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.manager.CategoryManager;
import com.pribevex.stockscanner.model.bean.screener.CatagoryBean;
import com.pribevex.stockscanner.model.bean.screener.ScreenerTitleItemBean;
import com.pribevex.stockscanner.utils.UtilTools;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.view.activity.screener.PremuimActivity;
import com.pribevex.stockscanner.view.activity.screener.ResultActivity;
import com.pribevex.stockscanner.view.activity.screener.SubCategoryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: scanner two level item adapter
 *
 */
public class ScreenerCategoryAdapter extends RecyclerView.Adapter<ScreenerCategoryAdapter.ViewHolder> {
    private List<ScreenerTitleItemBean> data = new ArrayList<>();
    private final Context context;
    /**
     * 0 selects screener_category_item and sends premium clicks to PremuimActivity; any other
     * value selects the small white layout and checks membership instead. Holders read it when
     * created and clicks read it when fired.
     */
    public int layoutType = 0;


    public ScreenerCategoryAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ScreenerTitleItemBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutType == 0) {
            return new ViewHolder(View.inflate(context, R.layout.screener_category_item, null));
        } else {
            return new ViewHolder(View.inflate(context, R.layout.item_screener_category_small_white, null));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ScreenerTitleItemBean bean = data.get(position);
        // A null entry returns early, leaving the holder's text and listener as they were.
        if (bean == null) {
            return;
        }
        String str = bean.getItem();
        holder.scrCategoryName.setText(str);

        // Only premium beans switch the crown icon on.
        if (bean.isPremium()) {
            holder.ivCrown.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isPremium()) {
                    // vip 功能
                    if (layoutType == 0) {
                        Map<String, String> map = new HashMap<>();

                        Intent intent = new Intent(context, PremuimActivity.class);
                        context.startActivity(intent);
                        map.put("scr","premiumscreener");
                        Analytic.onEvent("click_screener", map);
                    } else {
                        // Without SCREENER permission the membership route opens with the trace
                        // source "source_premium_screener_list"; with it, ResultActivity opens
                        // with the tag PremuimActivity.getTagByName returns for this item's name.
                        if (!PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.SCREENER)) {
                            // 跳转支付界面
                            TraceContext traceContext = new TraceContext();
                            traceContext.setSource("source_premium_screener_list");
                            MemberRouter.open(context, PremiumFeatureType.SCREENER, traceContext, null);
                        } else {
                            Intent intent = new Intent(context, ResultActivity.class);
                            intent.putExtra("param", PremuimActivity.getTagByName(bean.getItem()));
                            context.startActivity(intent);
                        }
                    }
                } else {
                    // 普通 category
                    if (!UtilTools.isFastClick()) {
                        return;
                    }
                    CatagoryBean catagoryBean = CategoryManager.getInstance().getCatagoryBean();
                    if (catagoryBean == null) {
                        return;
                    }

                    List<CatagoryBean.CategoryInfoBean> categoryInfos = catagoryBean.getCategoryInfo();
                    // A missing category tree or category list ends the click with no navigation
                    // and no analytics event.
                    if (categoryInfos == null) {
                        return;
                    }
                    Map<String, String> map = new HashMap<>();

                    map.put("scr","predifine");
                    // For each category, and each subcategory within it, the detail titles are
                    // checked first and then the subcategory's own name. The first match in that
                    // order navigates and returns.
                    for (int i = 0; i < categoryInfos.size(); i++) {
                        // 一级页面
                        List<CatagoryBean.CategoryInfoBean.SubCategoryInfoBean> subCategoryInfos = categoryInfos.get(i).getSubCategoryInfo();
                        // A null subcategory list in any category stops the whole search,
                        // including the categories after it.
                        if (subCategoryInfos == null) {
                            return;
                        }
                        for (int j = 0; j < subCategoryInfos.size(); j++) {
                            String subName = subCategoryInfos.get(j).getSubCategoryName();
                            List<CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean> subCategoryDetailInfos = subCategoryInfos.get(j).getSubCategoryDetailInfo();
                            for (int k = 0; k < subCategoryDetailInfos.size(); k++) {
                                CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean detailBean = subCategoryDetailInfos.get(k);
                                String title = detailBean.getTitle();
                                if (str.equals(title)) {
                                    // 不存在二级页面==
                                    Intent intent = new Intent(context, ResultActivity.class);
                                    intent.putExtra("title", title);
                                    intent.putExtra("parms", detailBean.getParams());
                                    context.startActivity(intent);
                                    // The title is lowercased with spaces removed before logging;
                                    // for example, "Top Gainers" is sent as "topgainers".
                                    map.put("title", title.toLowerCase().replaceAll(" ", ""));
                                    Analytic.onEvent("click_screener", map);
                                    Logger.e("TAG", "没有二级页面: " + data.get(position) + detailBean.getTypeParams() + " " + detailBean.getParams());
                                    return;
                                }
                            }
                            // 存在二级页面
                            Logger.d("TAG", i + "," + j + "," + subName + "," + str);
                            if (str.equals(subName)) {
                                ARouter.getInstance()
                                        .build("/screener/SubCategoryActivity")
                                        .withObject("subCategoryData", new SubCategoryActivity.SubCategoryData(SubCategoryActivity.SubCategoryData.CategoryType.STOCK, str, catagoryBean, i, j)) //value为Object类型
                                        .navigation();
                                Logger.e("TAG", "exist subPage: " + data.get(position));
                                return;
                            }
                        }

                    }
                    // Reached only when nothing in the tree matched the row text; the event then
                    // carries only the "scr" value.
                    Analytic.onEvent("click_screener", map);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView scrCategoryName;
        private ImageView ivCrown;

        public ViewHolder(View itemView) {
            super(itemView);
            scrCategoryName = itemView.findViewById(R.id.scrCategory_Name);
            ivCrown = itemView.findViewById(R.id.iv_crown);
        }
    }

}
