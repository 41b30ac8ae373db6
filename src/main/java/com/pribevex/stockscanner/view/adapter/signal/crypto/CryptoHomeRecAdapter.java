/*
 * Shows a fixed three-card crypto summary, pairing two lists by position: quote stats give each
 * card its price and change, and watch-list names give its symbol, name, icon, chart and click
 * target. Prices get more decimals as they get smaller, and the sign of the formatted change picks
 * the up or down look. The title block, including the line chart and the route to the quote page,
 * is filled only while the title view is empty. Both lists are replaced by reference and must hold
 * at least three entries.
 */
package com.pribevex.stockscanner.view.adapter.signal.crypto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.model.bean.stat.StatBean;
import com.pribevex.stockscanner.model.bean.watchlist.WatchListNameBeen;
import com.pribevex.stockscanner.utils.SetLineChartData;
import com.pribevex.stockscanner.utils.StringXMLUtils;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;

import java.util.ArrayList;
import java.util.List;

public class CryptoHomeRecAdapter extends RecyclerView.Adapter<CryptoHomeRecAdapter.ViewHolder> {
    private List<WatchListNameBeen.Data> dataName = new ArrayList<>();
    private List<StatBean> data = new ArrayList<>();
    private Context context;

    public CryptoHomeRecAdapter(Context context) {
        this.context = context;
    }

    public void setDataName(List<WatchListNameBeen.Data> watchListNameBeen) {
        this.dataName = watchListNameBeen;
    }

    public void setData(List<StatBean> stats) {
        this.data = stats;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout's root layout params are not applied and
        // RecyclerView assigns its own defaults.
        View view = View.inflate(context, R.layout.home_first_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // 判断处理data2有没有数据
        StatBean.Data data2 = data.get(position).getData();
        if (data2 != null && data2.getRegularMarketPrice() != null) {
            // 2.value数据 和 逻辑
            double statData = data2.getRegularMarketPrice().getRaw();

            // Decimal places grow as the price falls: 123.456 takes two, 5.4321 three, 0.54321
            // four. Exactly 1, anything at or below 0.1, and NaN fall to the last branch and print
            // the default double text, such as "1.0" or "0.05".
            if (statData >= 10) {
                String stat1 = StringXMLUtils.getStrDouble("%.2f", statData);
                holder.moneyText.setText(stat1);

            } else if (1 < statData && statData < 10) {
                String stat2 = StringXMLUtils.getStrDouble("%.3f", statData);
                holder.moneyText.setText(stat2);
            } else if (0.1 < statData && statData < 1) {
                String stat2 = StringXMLUtils.getStrDouble("%.4f", statData);
                holder.moneyText.setText(stat2);
            } else {
                holder.moneyText.setText(statData + "");
            }
        } else {
            holder.moneyText.setText("--");
        }

        if (data2 != null && data2.getRegularMarketChangePercent() != null) {
            // 判断字符是正,还是负
            holder.percentText.setText(data2.getRegularMarketChangePercent().getFmt() + "");
            // Any minus sign in the formatted change selects the down background and arrows;
            // everything else, including zero, gets the up look.
            if (data2.getRegularMarketChangePercent().getFmt().contains("-")) {
                holder.linearLayout.setBackgroundResource(R.drawable.shape_home_dwon);
                holder.updownImg1.setImageResource(R.drawable.icon_triangle_down_tint_down);
                holder.updownImg2.setImageResource(R.drawable.icon_triangle_down_tint_down);
            } else {
                holder.linearLayout.setBackgroundResource(R.drawable.shape_home_up);
                holder.updownImg1.setImageResource(R.drawable.icon_triangle_up_tint_up);
                holder.updownImg2.setImageResource(R.drawable.icon_triangle_up_tint_up);
            }
        } else {
            holder.percentText.setText("--");
        }

        // Only an empty title triggers this block, so once a holder shows a title or "--", its
        // title, icon, chart, subtitle and click listener are not refreshed on later binds.
        if (holder.titleText.getText().equals("")) {
            // 3.title  1.图表 2.点击跳转
            if (dataName.get(position) != null && dataName.get(position).getSym() != null) {
                holder.titleText.setText(dataName.get(position).getSym());

                String picURL = StringXMLUtils.getPngURL(dataName.get(position).getSym());
                holder.picImg.setImageURI(picURL);

                //折线图
                SetLineChartData setLineChartData = new SetLineChartData(holder.lineChart, dataName.get(position).getSym(), context);

                Logger.e("TAG", "home91 onBindViewHolder: www");

                // 点击 item 跳转
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String name;
                        String sym;
                        // Symbol and name are read from the list at tap time, using the position
                        // captured at bind, so they reflect whichever name list is set when the
                        // tap happens.
                        sym = dataName.get(position).getSym();
                        name = dataName.get(position).getName();

                        SymbolData symbolData = new SymbolData(sym, name);
                        ARouter.getInstance()
                                .build("/screener/Quote")
                                .withObject(App.getAppContext().getString(R.string.symbol_data), symbolData)
                                .navigation();
                    }
                });
            } else {
                // With no symbol, no click listener is set, and the chart's no-data text is a
                // single space.
                holder.titleText.setText("--");
                holder.lineChart.setNoDataText(" ");
            }

            // 4.subTitle
            if (dataName.get(position) != null && dataName.get(position).getName() != null) {
                holder.subTitleText.setText(dataName.get(position).getName());
            } else {
                holder.subTitleText.setText("--");
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at three, so both lists need at least three entries, or get throws
        // IndexOutOfBoundsException.
        return 3;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView picImg;
        TextView titleText;
        TextView subTitleText;
        ImageView updownImg1;
        LineChart lineChart;
        ImageView updownImg2;
        TextView percentText;
        TextView moneyText;
        LinearLayout linearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            picImg = itemView.findViewById(R.id.home_first_item_pic);
            titleText = itemView.findViewById(R.id.home_first_item_title);
            subTitleText = itemView.findViewById(R.id.home_first_item_subTitle);
            updownImg1 = itemView.findViewById(R.id.home_first_item_updown1);
            lineChart = itemView.findViewById(R.id.home_first_item_lineChart);
            updownImg2 = itemView.findViewById(R.id.home_first_item_updown2);
            percentText = itemView.findViewById(R.id.home_first_item_percent);
            moneyText = itemView.findViewById(R.id.home_first_item_money);
            linearLayout = itemView.findViewById(R.id.home_first_item_color);
        }
    }
}
