/*
 * Lists subcategory entries of any ISubCategoryBean type, showing each entry's title and handing
 * taps to the entry's own click(context). What a tap does therefore depends on the bean
 * implementation, which receives the adapter's context. setData swaps the list without notifying,
 * so callers refresh the view themselves.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.scanner.ISubCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryRecAdapter extends RecyclerView.Adapter<SubCategoryRecAdapter.ViewHolder> {

    /**
     * The wildcard lets callers pass a list of any ISubCategoryBean subtype; the adapter only
     * reads from it.
     */
    private List<? extends ISubCategoryBean> data = new ArrayList<>();
    private final Context context;

    public SubCategoryRecAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<? extends ISubCategoryBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.src_options_rec_item2,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if (data == null) {return;}

        String subCategoryTitle = data.get(position).getSubCategoryTitle();
        holder.textView.setText(subCategoryTitle);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, so this assumes the list has not
                // changed since the row was last bound.
                data.get(position).click(context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.src_options_subtitle);
        }
    }
}
