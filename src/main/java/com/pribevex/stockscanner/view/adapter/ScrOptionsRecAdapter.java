/*
 * Top level of the scanner options list: each row shows a title above a nested vertical list
 * driven by SubCategoryRecAdapter. CategoryManager maps the title to a category type. STOCK rows
 * use the bean's own items, and any other type uses the data of a
 * SubCategoryActivity.SubCategoryData built from that type and title. setData only swaps the list,
 * so the caller must notify the adapter.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.manager.CategoryManager;
import com.pribevex.stockscanner.model.bean.option.ScrOptionsBean;
import com.pribevex.stockscanner.utils.RecyclerViewDecoration;
import com.pribevex.stockscanner.view.activity.screener.SubCategoryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: scanner one level item adapter
 *
 */
public class ScrOptionsRecAdapter extends RecyclerView.Adapter<ScrOptionsRecAdapter.ViewHolder> {
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private List<ScrOptionsBean> data = new ArrayList<>();
    private Context context;

    public ScrOptionsRecAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ScrOptionsBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.src_options_rec_item1, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String title = data.get(position).getTitle();
        holder.textView.setText(title);
        List dataSit = new ArrayList<>();
        // The title alone decides where the nested rows come from, so a renamed title can change
        // the data source.
        SubCategoryActivity.SubCategoryData.CategoryType cateType = CategoryManager.getCategoryType(title);
        if (cateType == SubCategoryActivity.SubCategoryData.CategoryType.STOCK) {
            dataSit = data.get(position).getItems();
        } else {
            dataSit = new SubCategoryActivity.SubCategoryData(cateType, title).getData();
        }
        // The default layout params are overridden so nested rows fill the width and wrap their
        // height.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {

                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            }

        };
        manager.setOrientation(RecyclerView.VERTICAL);
        holder.recyclerView.setLayoutManager(manager);
        // Each bind creates a fresh nested adapter, so a recycled holder never keeps the previous
        // row's sub-items.
        SubCategoryRecAdapter adapter = new SubCategoryRecAdapter(context);
        holder.recyclerView.setAdapter(adapter);
        adapter.setData(dataSit);
        adapter.notifyDataSetChanged();
        // a recycled holder already carries its decoration
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            holder.recyclerView.addItemDecoration(new RecyclerViewDecoration(30, 50, 30, 50));
        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.src_options_subtitle_rec);
            textView = itemView.findViewById(R.id.src_options_title);
        }
    }
}
