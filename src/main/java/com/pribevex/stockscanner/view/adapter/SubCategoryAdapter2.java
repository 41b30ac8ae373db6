/*
 * RecyclerView adapter over a list of subcategory detail beans that inflates one
 * src_options_rec_item2 row per entry. setData swaps the list reference without notifying, so
 * callers must trigger a refresh, and the row count follows that list's size.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.screener.CatagoryBean;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryAdapter2 extends RecyclerView.Adapter<SubCategoryAdapter2.ViewHolder> {
/**
 * Starts as an empty list so getItemCount returns 0 before setData is called; passing null to
 * setData would make getItemCount throw.
 */
private List<CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean>data=new ArrayList<>();
private Context context;
public SubCategoryAdapter2(Context context) {
  this.context = context;
}
public void setData(List<CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean> data) {
  this.data = data;
}



  @NonNull
  @Override
  public SubCategoryAdapter2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflating against the parent with attachToRoot false applies the row's layout params from
    // the parent and leaves attaching the row to the RecyclerView.
    return new ViewHolder(
            LayoutInflater.from(parent.getContext())
        .inflate(R.layout.src_options_rec_item2,parent,false)
    );

  }

  @Override
  public void onBindViewHolder(@NonNull SubCategoryAdapter2.ViewHolder holder, int position) {
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
  }


  @Override
  public int getItemCount() {
    return data.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder{
    private TextView subCategoryName;
    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      subCategoryName = itemView.findViewById(R.id.src_options_subtitle);
    }
  }
}
