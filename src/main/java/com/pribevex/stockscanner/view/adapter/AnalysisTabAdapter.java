/*
 * Shows a row of tabs, one per AnalysisHotBean, and feeds the chosen tab's stocks into a shared
 * AnalysisItemAdapter. The selected index lives in selectedPos and starts at 0, and each bind
 * styles its tab as selected or not from that index. A tap routes through a listener stored in the
 * ViewHolder; it repaints the old tab, moves the selection, scrolls the tab list and swaps the
 * stock list below. At first only the styling reflects tab 0; the item adapter gets data only on a
 * tap or through its own setData.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.analysis.AnalysisHotBean;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;

import java.util.List;

public class AnalysisTabAdapter extends RecyclerView.Adapter<AnalysisTabAdapter.ViewHolder> {

    private final Context context;
    private final List<AnalysisHotBean> analysisHotBeans;
    private final RecyclerView tabRec;
    private final AnalysisItemAdapter analysisItemAdapter;
    /**
     * Index of the highlighted tab; it is not checked against the list size, so an empty list
     * leaves it pointing at no tab.
     */
    private int selectedPos = 0;

    public AnalysisTabAdapter(Context context, List<AnalysisHotBean> analysisHotBeans, RecyclerView tabRec, AnalysisItemAdapter analysisItemAdapter) {

        this.context = context;
        this.tabRec = tabRec;
        this.analysisHotBeans = analysisHotBeans;
        this.analysisItemAdapter = analysisItemAdapter;
    }


    @Override
    public AnalysisTabAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = View.inflate(context, R.layout.analysis_tab_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        AnalysisHotBean analysisHotBean = analysisHotBeans.get(position);
        String title = analysisHotBean.getTitle();
        holder.tvTitle.setText(title);

        // Re-applies both states on each bind, because holders are recycled and keep the look of
        // their last tab.
        if (selectedPos == position) {
            holder.item.setBackgroundResource(R.drawable.shape_kw_clouds_dot);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_white));
        } else {
            holder.item.setBackgroundResource(R.drawable.shape_btn_bs);
            // Grey text is set only for the STOCKS_SCANNER package; other packages keep whatever
            // text colour the view already has.
            if (PackageInfoUtil.getPackage() == PackageInfoUtil.Package.STOCKS_SCANNER) {
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_grey));
            }
        }

        // The view listener only forwards to the holder's listener, which is assigned just below
        // in this same bind, so it is in place before any tap can arrive.
        holder.item.setOnClickListener(v -> {
            holder.mOnItemClickListener.onItemClickListener(v, position);
        });

        // The listener captures this bind's AnalysisHotBean, so a tap always loads the stocks of
        // the tab currently shown in this holder.
        holder.setOnItemClickListener(new ViewHolder.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {

                // Rebinds the previously selected tab before moving the index, so that tab is
                // redrawn in the unselected style.
                notifyItemChanged(selectedPos);
                selectedPos = position;

                // Styles the tapped tab directly, without waiting for a rebind.
                holder.item.setBackgroundResource(R.drawable.shape_kw_clouds_dot);
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_white));
                tabRec.smoothScrollToPosition(position);

                // Replaces the stock list and forces a full refresh of the item list.
                analysisItemAdapter.setData(analysisHotBean.getStocks());
                analysisItemAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.analysisHotBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Null until onBindViewHolder sets it; every bind sets it before a tap can call it.
         */
        private OnRecyclerViewItemClickListener mOnItemClickListener = null;
        private final LinearLayout item;
        private final TextView tvTitle;

        public ViewHolder(View view) {
            super(view);

            item = (LinearLayout) view.findViewById(R.id.ll_analysis_item);
            tvTitle = (TextView) view.findViewById(R.id.title_bar_name);
        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }


        public interface OnRecyclerViewItemClickListener {
            void onItemClickListener(View view, int position);
        }

    }

}
