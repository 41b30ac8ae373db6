/*
 * Supplies guide pages to a youth banner through its BannerAdapter. Each page inflates
 * banner_guide_item and shows the page title. addLayout then fills the page with one column per
 * data item, each with a title above a bold value, and thin vertical dividers between columns.
 * Item views and their resources come from the stored context, which setContext can replace, while
 * the page layout is inflated from the parent's context.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.manager.ParameterManager;
import com.pribevex.stockscanner.utils.BannerGuide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideBannerAdapter extends BannerAdapter<BannerGuide.BannerGuideDataBean.BannerGuideData, GuideBannerAdapter.ViewHolderLayout> {
    public static final String TAG = "GuideBannerAdapter";
    private List<BannerGuide.BannerGuideDataBean.BannerGuideData> datas = new ArrayList<>();

    /**
     * The list goes to BannerAdapter, whose elements reach onBindView; the datas field keeps the
     * same reference.
     */
    public GuideBannerAdapter(Context context, List<BannerGuide.BannerGuideDataBean.BannerGuideData> datas) {
        super(datas);
        this.context = context;
        this.datas = datas;
    }

    /**
     * Replaces the context that addLayout uses for new views and resources.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    private Context context;


    @Override
    public ViewHolderLayout onCreateHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false applies the XML root's layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_guide_item, parent, false);
        ViewHolderLayout viewHolder = new ViewHolderLayout(view);
        return viewHolder;

    }

    @Override
    public void onBindView(ViewHolderLayout holder, BannerGuide.BannerGuideDataBean.BannerGuideData data, int position, int size) {
        holder.itemTitle.setText(data.getTitle());
        addLayout(holder, data);
    }


    public static class ViewHolderImg extends RecyclerView.ViewHolder {

        ImageView itemImg;

        public ViewHolderImg(View view) {
            super(view);

        }
    }

    /**
     * Holds the page title, an image view, and the container that addLayout fills with columns and
     * dividers.
     */
    public static class ViewHolderLayout extends RecyclerView.ViewHolder {

        TextView itemTitle;
        ImageView itemImg;
        LinearLayout itemItems;

        public ViewHolderLayout(View view) {
            super(view);
            itemTitle = view.findViewById(R.id.guide_item_title);
            itemImg = view.findViewById(R.id.guide_item_img);
            itemItems = view.findViewById(R.id.guide_item_items);
        }
    }


    public void addLayout(GuideBannerAdapter.ViewHolderLayout holder, BannerGuide.BannerGuideDataBean.BannerGuideData data) {
        // Clears the views of a previous bind, so a recycled page does not pile up columns.
        holder.itemItems.removeAllViews();

        for (int j = 0; j < data.getItems().size(); j++) {

            BannerGuide.BannerGuideDataBean.BannerGuideData.BannerGuideDataItem dataItem = data.getItems().get(j);

            LinearLayout linearlayout = new LinearLayout(context);
            // The column is added before its params are read. A view has no layout params until it
            // is added, and adding it to a LinearLayout generates default
            // LinearLayout.LayoutParams, which keeps the cast below from being null.
            holder.itemItems.addView(linearlayout);

            linearlayout.setOrientation(LinearLayout.VERTICAL);

            //linearlayout设置参数
            LinearLayout.LayoutParams parentParams = (LinearLayout.LayoutParams) linearlayout.getLayoutParams();
            parentParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            parentParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

            parentParams.weight = dataItem.getWidthRatio();
            int px = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
            parentParams.setMargins(px, px, px, px);
            parentParams.gravity = Gravity.CENTER_VERTICAL;
            linearlayout.setLayoutParams(parentParams);


            //textview 设置属性
            TextView title = new TextView(context);
            linearlayout.addView(title);

            // Copies the default params the column generated on addView, then overrides them. The
            // text size 14 is in sp, the unit setTextSize(float) uses.
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(title.getLayoutParams());
            titleParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            titleParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            titleParams.gravity = Gravity.CENTER_HORIZONTAL;
            titleParams.bottomMargin = title.getResources().getDimensionPixelSize(R.dimen.dp_6);
            title.setLayoutParams(titleParams);

            title.setText(dataItem.getItemTitle());
            title.setTextColor(title.getResources().getColor(R.color.banner_guide_item_title));
            title.setTextSize(14);


            TextView value = new TextView(context);
            linearlayout.addView(value);

            LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(value.getLayoutParams());

            valueParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            valueParams.height =  LinearLayout.LayoutParams.WRAP_CONTENT;
            valueParams.gravity = Gravity.CENTER_HORIZONTAL;
            value.setLayoutParams(valueParams);

            value.setText(dataItem.getItemValue());
            value.setTypeface(Typeface.DEFAULT_BOLD);
            value.setTextColor(value.getResources().getColor(R.color.primary));
            value.setTextSize(14);

            // divider between items, sized from this item's text heights
            if (j < data.getItems().size() - 1) {
                // Height is the title height plus the value height, as returned by
                // ParameterManager.getViewHeight, divided by three with integer division, then
                // converted as dp to px. Example: heights 30 and 25 give 55/3 = 18, which goes to
                // dip2px.
                View view = new View(context);
                holder.itemItems.addView(view);

                LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(view.getLayoutParams());
                viewParams.width = ParameterManager.dip2px(context, 1);
                viewParams.height = ParameterManager.dip2px(context, (ParameterManager.getViewHeight(title) + ParameterManager.getViewHeight(value))/3);
                viewParams.gravity = Gravity.CENTER_VERTICAL;
                view.setLayoutParams(viewParams);
                view.setBackgroundColor(context.getResources().getColor(R.color.banner_guide_item_line));
            }

        }

    }



}
