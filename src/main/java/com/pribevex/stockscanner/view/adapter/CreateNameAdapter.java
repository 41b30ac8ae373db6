/*
 * Lists top-level categories, each row showing its name above a nested two-column grid of
 * sub-category rows driven by its own CreateInfoAdapter. The static selectData list is the one
 * selection store that every CreateInfoAdapter reads on bind and edits on Done or remove. Choices
 * are therefore shared across all categories and outlive any adapter instance.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.screener.CatagoryBean;

import java.util.ArrayList;
import java.util.List;

public class CreateNameAdapter extends RecyclerView.Adapter<CreateNameAdapter.ViewHolder> {
    private Context context;
    private List<CatagoryBean.CategoryInfoBean> data = new ArrayList<>();
    /**
     * Overwritten on every bind, so it refers only to the inner adapter of the most recently bound
     * row.
     */
    private CreateInfoAdapter createInfoAdapter;
    /**
     * Static and mutable: CreateInfoAdapter instances add and remove option beans here directly.
     */
    public static List<CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean> selectData = new ArrayList<>();

    public CreateNameAdapter(Context context){
        this.context = context;
    }
    public void setData(List<CatagoryBean.CategoryInfoBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.create_name_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CatagoryBean.CategoryInfoBean categoryInfoBean = data.get(position);
        holder.createName.setText(categoryInfoBean.getCategoryName());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        holder.createInfoRec.setLayoutManager(gridLayoutManager);
        // A fresh inner adapter is made per bind. Its setData only swaps the reference, so
        // notifyDataSetChanged is needed for the grid to draw the new list.
        createInfoAdapter = new CreateInfoAdapter(context);
        holder.createInfoRec.setAdapter(createInfoAdapter);
        createInfoAdapter.setData(categoryInfoBean.getSubCategoryInfo());
        createInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

     class ViewHolder extends RecyclerView.ViewHolder {
        private TextView createName;
        private RecyclerView createInfoRec;
        public ViewHolder(@NonNull View view) {
            super(view);
            createName = view.findViewById(R.id.create_name_Text);
            createInfoRec = view.findViewById(R.id.createInfo_rec);
        }
    }
}
