/*
 * Binds stock search results into a RecyclerView, where each row shows a stock's name and symbol
 * and a logo loaded from a URL built from the symbol. The constructor flag chooses the click
 * wiring used in onBindViewHolder. When the flag is set, tapping the row opens the quote screen
 * and a separate analysis button opens the analysis screen; otherwise tapping the row itself takes
 * the analysis route. The analysis route checks the premium ANALYSIS permission and sends users
 * without it to the membership page. Each click also logs an analytics event carrying the
 * lowercased symbol.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.model.bean.search.SearchStockResultBean;
import com.pribevex.stockscanner.utils.StringXMLUtils;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;

import java.util.HashMap;
import java.util.Map;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
  private final Context context;
  /**
   * Holds the whole response bean; rows come from getData().getStocks(), and both the count and
   * the binding index into that same list.
   */
  private SearchStockResultBean searchStockResultBeans = new SearchStockResultBean();

  /**
   * Set once per adapter and unboxed on every bind, so every row takes the same branch.
   */
  private final Boolean analysisBtnEnable;

  public SearchResultAdapter(Context context, Boolean analysisBtnEnable) {
    this.analysisBtnEnable = analysisBtnEnable;
    this.context = context;
  }

  /**
   * Replaces the reference only and does not notify the RecyclerView, so callers must call a
   * notify method afterwards for the rows to redraw.
   */
  public void setData(SearchStockResultBean data) {
    searchStockResultBeans = data;
  }

  @NonNull
  @Override
  public SearchResultAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = View.inflate(context, R.layout.search_result_item, null);
    SearchResultAdapter.ViewHolder viewHolder = new ViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull SearchResultAdapter.ViewHolder holder, int position) {
    // Name and symbol are read into finals because the click listeners created below capture them
    // for this row.
    final String stocksName =
        searchStockResultBeans.getData().getStocks().get(position).getName();
    final String stocksSym =
        searchStockResultBeans.getData().getStocks().get(position).getSym();
    holder.txtName.setText(stocksName);
    holder.txtSymbol.setText(stocksSym);
    String uri = StringXMLUtils.getPngURL(stocksSym);
    holder.imgLogo.setImageURI(uri);

    if (analysisBtnEnable) {
      // The item listener and the button listener of this row share one map. Each click overwrites
      // its keys before logging, so the item click sends page chart and the button click sends
      // page analysis, with a symbol such as AAPL logged as aapl.
      Map<String, String> map = new HashMap<>();
      holder.linearItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // quote page
          ARouter.getInstance().build("/screener/Quote")
              .withObject(App.getAppContext().getString(R.string.symbol_data),
                  new SymbolData(stocksSym, stocksName))
              .navigation();

          map.put("sym", stocksSym.toLowerCase());
          map.put("page", "chart");
          Analytic.onEvent("click_research", map);
        }
      });
      holder.btnAnalysis.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Members with the ANALYSIS permission go straight to the analysis screen; others get
          // the membership page, tagged with a source string naming this entry point.
          if (PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.ANALYSIS)) {
            // open analysis page
            ARouter.getInstance().build("/screener/AnalysisActivity")
                .withObject(App.getAppContext().getString(R.string.symbol_data),
                    new SymbolData(stocksSym, stocksName))
                .navigation();
          } else {
            // open member page
            TraceContext traceContext = new TraceContext();
            traceContext.setSource("source_search_analysis");
            MemberRouter.open(context, PremiumFeatureType.ANALYSIS, traceContext, null);
          }
          map.put("page", "analysis");
          map.put("sym", stocksSym.toLowerCase());
          Analytic.onEvent("click_research", map);
        }
      });
    } else {
      // Without the analysis button, tapping the row takes the analysis route. This map only ever
      // gets a sym key and no page key, and the event is click_analysis rather than
      // click_research.
      Map<String, String> map = new HashMap<>();
      holder.linearItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.ANALYSIS)) {
            ARouter.getInstance().build("/screener/AnalysisActivity")
                .withObject(App.getAppContext().getString(R.string.symbol_data),
                    new SymbolData(stocksSym, stocksName))
                .navigation();
          } else {
            // open member page
            TraceContext traceContext = new TraceContext();
            traceContext.setSource("source_search_analysis");
            MemberRouter.open(context, PremiumFeatureType.ANALYSIS, traceContext, null);
          }
          map.put("sym", stocksSym.toLowerCase());
          Analytic.onEvent("click_analysis", map);
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    // The count comes from the same stocks list used in binding, so the positions passed to
    // onBindViewHolder stay inside it.
    return searchStockResultBeans.getData().getStocks().size();
  }

  /**
   * Caches the row's child views once at creation so binding does no lookups; btnAnalysis is a
   * TextView that acts as the button.
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    private TextView txtSymbol;
    private TextView txtName;
    private TextView btnAnalysis;
    private SimpleDraweeView imgLogo;
    private LinearLayout linearItem;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      txtSymbol = itemView.findViewById(R.id.txt_symbol);
      txtName = itemView.findViewById(R.id.txt_name);
      btnAnalysis = itemView.findViewById(R.id.txt_analysis);
      imgLogo = itemView.findViewById(R.id.image_symbol);
      linearItem = itemView.findViewById(R.id.linear_search_item);
    }
  }
}
