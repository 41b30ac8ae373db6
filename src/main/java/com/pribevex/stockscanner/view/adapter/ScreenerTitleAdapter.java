/*
 * Outermost screener list: each row shows a section title above a nested vertical
 * ScreenerCategoryAdapter that receives that section's items. The nested adapters keep the default
 * layoutType 0, so their rows use the large layout and premium clicks open PremuimActivity.
 * setData only replaces the list, so the caller must notify the adapter.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.screener.ScreenerListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: scanner three level item adapter
 *
 */
public class ScreenerTitleAdapter extends RecyclerView.Adapter<ScreenerTitleAdapter.ViewHolder> {
    private List<ScreenerListBean> data = new ArrayList<>();
    private final Context context;

    public ScreenerTitleAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ScreenerListBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.screener_title_item, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ScreenerListBean listBean = data.get(position);
        holder.scrTitleName.setText(listBean.getTitle());
        // The default layout params are overridden so nested category rows fill the width and wrap
        // their height.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        holder.scrCategoryRec.setLayoutManager(manager);
        // A new nested adapter is created on every bind, so a recycled holder shows only the
        // current section's items.
        ScreenerCategoryAdapter adapter = new ScreenerCategoryAdapter(context);
        holder.scrCategoryRec.setAdapter(adapter);
        adapter.setData(listBean.getItems());
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView scrTitleName;
        private final RecyclerView scrCategoryRec;

        public ViewHolder(View itemView) {
            super(itemView);
            scrTitleName = itemView.findViewById(R.id.scr_title_id);
            scrCategoryRec = itemView.findViewById(R.id.scrCategory_rec);
        }
    }
}
