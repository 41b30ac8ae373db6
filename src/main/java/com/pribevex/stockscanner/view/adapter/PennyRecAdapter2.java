/*
 * Lists the items of one group by title; tapping an item starts ResultActivity with the item's
 * filter query, signal query and title as extras and the type set to "common". The context passed
 * to the constructor is used both to inflate rows and to start the activity.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.penny.PennyRecBean;
import com.pribevex.stockscanner.view.activity.screener.ResultActivity;

import java.util.ArrayList;
import java.util.List;

public class PennyRecAdapter2 extends RecyclerView.Adapter<PennyRecAdapter2.ViewHolder>{

    private List<PennyRecBean.ItemsBean> data = new ArrayList<>();
    private Context context;

    /**
     * Keeps the given list but leaves context unset; PennyRecAdapter1 instead uses the Context
     * constructor followed by setData.
     */
    public PennyRecAdapter2(List<PennyRecBean.ItemsBean> data) {
        this.data = data;
    }

    public PennyRecAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference only; the caller must notify afterwards, as PennyRecAdapter1 does right
     * after this call.
     */
    public void setData(List<PennyRecBean.ItemsBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.penny_rec_item2, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final PennyRecBean.ItemsBean itemsBean = data.get(position);
        holder.textView.setText(itemsBean.getTitle());

        // The listener is set again on every bind and captures the final itemsBean, so a tap
        // always uses the item bound to that row at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ResultActivity.class);
                // These keys plus the fixed type "common" form this path's contract with
                // ResultActivity; PremiumRecAdapter starts the same activity with a single "param"
                // extra instead.
                intent.putExtra("filter", itemsBean.getFilterQuery());
                intent.putExtra("signal", itemsBean.getSignalQuery());
                intent.putExtra("common_title", itemsBean.getTitle());
                intent.putExtra("type", "common");
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.penny_rec2_title);

        }
    }

}
