/*
 * Static helpers that fill parts of a premium screen from premium configuration. setFeatureAdapter
 * lists the features of a premium group in the given view's RecyclerView: it prefers the
 * feature-text list from PremiumConfig, falls back to plain strings, and shows a trade link only
 * for the stock signal group. testimonialsBannerShow reveals a testimonial carousel for a feature
 * type only when RegisterManager holds testimonial data marked to show. Neither helper keeps
 * state; each only configures the views passed in.
 */
package com.pribevex.stockscanner.manager;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.model.bean.register.RegisterBean;
import com.pribevex.stockscanner.utils.RecyclerViewDecoration;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.view.adapter.FeatureAdapter;
import com.pribevex.stockscanner.view.adapter.FeatureTextAdapter;
import com.pribevex.stockscanner.view.adapter.TestimonialsBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class PayManager {
    public static final String TAG = "PayManager";

    /**
     * 设置RecycleView的适配器并显示，featureText、feature为DataBean内的bean类
     */
    public static void setFeatureAdapter(Context context, View v, PremiumGroupType type) {
        // v must contain both the pay_rec_feature list and the pay_rel_trade row. The layout
        // manager is set before either adapter is attached.
        RecyclerView pay_rec_feature = v.findViewById(R.id.pay_rec_feature);
        RelativeLayout pay_rel_trade = v.findViewById(R.id.pay_rel_trade);
        pay_rec_feature.setLayoutManager(new LinearLayoutManager(context));
        List<RegisterBean.DataBean.PremiumInfoBean.FeatureTextBean.FeatureText> FeatureTextBeans = PremiumConfig.getInstance().getMergedFeatureTextList(type);
        // A non-empty feature-text list wins, and the plain string feature list is used only when
        // it is empty. The returned list must be non-null, since size() is called on it.
        if (FeatureTextBeans.size() != 0) {
            Logger.t(TAG).e(type + " use featureText list");
            FeatureTextAdapter featureTextAdapter = new FeatureTextAdapter(context);
            pay_rec_feature.setAdapter(featureTextAdapter);
            featureTextAdapter.setData(FeatureTextBeans);
            featureTextAdapter.notifyDataSetChanged();
        } else {
            Logger.t(TAG).e(type + " use feature list");
            List<String> mergeFeatureList = PremiumConfig.getInstance().getMergedFeatureList(type);
            FeatureAdapter featureAdapter = new FeatureAdapter(context);
            pay_rec_feature.setAdapter(featureAdapter);
            featureAdapter.setData(mergeFeatureList);
            featureAdapter.notifyDataSetChanged();
        }
        // addItemDecoration appends rather than replaces, so a second call on the same view stacks
        // another decoration.
        pay_rec_feature.addItemDecoration(new RecyclerViewDecoration(10, 0, 10, 0));
        // The trade row is shown only for the STOCK_SIGNAL group and hidden for every other type.
        if (type==PremiumGroupType.STOCK_SIGNAL ){
            pay_rel_trade.setVisibility(View.VISIBLE);
        }else {
            pay_rel_trade.setVisibility(View.GONE);
        }
         // The listener is attached for every type and opens BannerHtmlActivity with the URL from
         // the premium_signal string, but the row can only be tapped while it is visible.
         pay_rel_trade.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 ARouter.getInstance().build("/screener/BannerHtmlActivity").withString("url",App.getAppContext().getString(R.string.premium_signal)).navigation();
             }
         });
    }

    /**
     * 展示testimonials轮播，传入参数：context，包裹banner的view，avgReturnType
     * 内部若判断有此模块的testimonial数据且需要展示，则展示轮播
     *
     * @param activity
     * @param testimonialsView 包裹banner的view
     * @param avgReturnType    该类的枚举
     */
    public static void testimonialsBannerShow(Context activity, View testimonialsView, PremiumFeatureType avgReturnType) {
        // Any null argument is logged, and the method returns without touching the views.
        if (activity == null || testimonialsView == null || avgReturnType == null) {
            Logger.t(TAG).e("illegal input!");
            return;
        }
        // With no testimonial for this type, or with its isShow flag off, the view keeps whatever
        // visibility it already had; it is made visible only below.
        if (RegisterManager.getInstance().getTestimonialBean(avgReturnType) == null) {
            Logger.t(TAG).e("no testimonial");
            return;
        }
        if (!RegisterManager.getInstance().getTestimonialBean(avgReturnType).isShow) {
            Logger.t(TAG).e("not show testimonials");
            return;
        }
        testimonialsView.setVisibility(View.VISIBLE);
        Banner testimonials_banner = testimonialsView.findViewById(R.id.testimonials_banner);
        CircleIndicator testimonials_indicator = testimonialsView.findViewById(R.id.testimonials_indicator);
        List<RegisterBean.DataBean.PremiumInfoBean.TestimonialBean.Testimonial> testimonialList = RegisterManager.getInstance().getTestimonialList(avgReturnType);
        // activity must implement LifecycleOwner, otherwise this cast throws ClassCastException.
        // The observer ties the banner to that owner's lifecycle.
        testimonials_banner.addBannerLifecycleObserver((LifecycleOwner) activity);
        // The adapter receives this type's testimonial list together with the wrapping view.
        TestimonialsBannerAdapter maxChgBannerAdapter = new TestimonialsBannerAdapter(activity, testimonialList, testimonialsView);
        testimonials_banner.setAdapter(maxChgBannerAdapter);
        // Passing false keeps the indicator where the layout places it instead of attaching it
        // inside the banner.
        testimonials_banner.setIndicator(testimonials_indicator, false);
        testimonials_banner.setIndicatorNormalColor(activity.getResources().getColor(R.color.text_grey));
        testimonials_banner.setIndicatorSelectedColor(activity.getResources().getColor(R.color.white));
        testimonials_banner.isAutoLoop(true);
        // Auto-loop moves to the next slide every 5000 ms, that is, every 5 seconds.
        testimonials_banner.setLoopTime(5000);
        testimonials_banner.setBannerGalleryEffect(0, activity.getResources().getDimensionPixelSize(R.dimen.dp_3));
    }
}
