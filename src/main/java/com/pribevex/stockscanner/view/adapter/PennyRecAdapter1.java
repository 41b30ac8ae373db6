/*
 * Shows a list of titled groups, each holding a nested vertical RecyclerView driven by
 * PennyRecAdapter2 that lists the group's items. Each bind builds a new layout manager and a new
 * inner adapter for its row, hands the group's items to it and notifies it. The pennyRecAdapter2
 * field keeps only the inner adapter made by the latest bind.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.penny.PennyRecBean;

import java.util.ArrayList;
import java.util.List;

public class PennyRecAdapter1 extends RecyclerView.Adapter<PennyRecAdapter1.ViewHolder> {

    private List<PennyRecBean> data = new ArrayList<>();
    private Context context;
    /**
     * Overwritten on every bind, so it points to the inner adapter of the most recently bound row,
     * not to any particular row.
     */
    private PennyRecAdapter2 pennyRecAdapter2;

    public PennyRecAdapter1(Context context) {
        this.context = context;
    }

    public void setData(List<PennyRecBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.penny_rec_item1, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        PennyRecBean pennyRecBean = data.get(position);
        holder.textView.setText(pennyRecBean.getTitle());

        //创建一个默认的管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                //内容要全部显示,w是match_parent、h是wrap_content
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        //设置方向,VERTICAL:垂直,默认也是垂直
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new manager is built per bind because a RecyclerView layout manager can be attached to
        // only one RecyclerView at a time.
        holder.recyclerView.setLayoutManager(linearLayoutManager);

        // A fresh inner adapter per bind means a recycled row never shows another group's items;
        // it gets this adapter's context, which it needs to inflate rows and start activities.
        pennyRecAdapter2 = new PennyRecAdapter2(context);
        holder.recyclerView.setAdapter(pennyRecAdapter2);

        List<PennyRecBean.ItemsBean> items = pennyRecBean.getItems();
        pennyRecAdapter2.setData(items);
        // PennyRecAdapter2.setData only swaps its list, so this explicit notify is what makes the
        // inner list render the items.
        pennyRecAdapter2.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {      //内部类

        RecyclerView recyclerView;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.penny_rec2);
            textView = itemView.findViewById(R.id.penny_rec1_title);
        }
    }
}
