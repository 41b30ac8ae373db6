/*
 * Shows a fixed list of premium screeners in a RecyclerView through PremiumRecAdapter. The list is
 * a static field filled once when the class loads, with seven entries that each hold an image, a
 * title, a subtitle and a param tag. getTagByName lets other code turn a screener's display title
 * into its param tag without creating this activity.
 */
package com.pribevex.stockscanner.view.activity.screener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.model.bean.PremiumBean;
import com.pribevex.stockscanner.model.bean.TextBannerBean;
import com.pribevex.stockscanner.view.adapter.PremiumRecAdapter;

import java.util.ArrayList;
import java.util.List;

public class PremuimActivity extends BaseActivity {
    /**
     * Static and public, so every instance, the adapter and getTagByName share this one list;
     * anything that adds to it changes all of them.
     */
    public static final List<PremiumBean> premiumBeans = new ArrayList<>();

    static {
        premiumBeans.add(new PremiumBean(R.mipmap.pre_one, "Pre Market Gainer", "Top gainers before market open", "ta_premarketgainer"));
        premiumBeans.add(new PremiumBean(R.mipmap.pre_two, "Monsters", "Stocks will rock to the sky", "ta_monsters"));
        premiumBeans.add(new PremiumBean(R.mipmap.pre_three, "Hot Stocks", "Hot stocks to watch on the market", "ta_hotstocks"));
        premiumBeans.add(new PremiumBean(R.mipmap.pre_four, "Top Mover", "Top stock picks that traders love", "ta_topmover"));
        premiumBeans.add(new PremiumBean(R.mipmap.pre_five, "Breakout", "Find stocks before they breakout", "ta_breakout"));
        premiumBeans.add(new PremiumBean(R.mipmap.pre_six, "Best Mover", "The market best parabolic movers", "ta_bestmover"));
        premiumBeans.add(new PremiumBean(R.mipmap.pre_seven, "Pre Market Loser", "Top losers before market open", "ta_premarketloser"));

    }


    private RecyclerView recyclerView;
    private PremiumRecAdapter premiumRecAdapter;
    private List<TextBannerBean> textBannerBeans = new ArrayList<>();


    /**
     * Walks the list in order and returns the param of the first exact title match, for example
     * "Monsters" gives "ta_monsters". The match is case-sensitive, and any title not in the list
     * returns null.
     */
    public static String getTagByName(String title) {
        for (PremiumBean b : premiumBeans) {
            if (b.getTitle().equals(title)) {
                return b.getParam();
            }
        }
        return null;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_premuim;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // The title bar is set here in initView, before initData fills the list.
        initTitle("Premium Screener");

        recyclerView = findViewById(R.id.premium_rec);

    }

    @Override
    protected void initData() {
        super.initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        premiumRecAdapter = new PremiumRecAdapter(this);
        recyclerView.setAdapter(premiumRecAdapter);
        // The adapter receives the shared static list itself.
        premiumRecAdapter.setData(premiumBeans);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initTitle(String name) {

        View titleBar = findViewById(R.id.title_bar);
        TextView textView = titleBar.findViewById(R.id.title_bar_name);
        textView.setText(name);
        ImageView imageView = titleBar.findViewById(R.id.title_back);

        // The back arrow in the title bar closes this screen.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }

}
