/*
 * Drives a countdown offer banner for one premium feature on a screen. signalBannerShow must be
 * called first: it binds the views from the given root and schedules update_thread. update_thread
 * runs once a second, decrementing leftTime and re-reading the show flags, the feature permission
 * and the banner texts on each tick. While time is left, the banner is enabled and the feature is
 * not owned, it shows the banner with a countdown and a click that opens the membership page.
 * Otherwise it hides the banner, shows the guide carousel or, in the crypto package, the signal
 * list, and stops the loop through handlerStop.
 */
package com.pribevex.stockscanner.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.dialog.DialogBean;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.utils.sp.RegisterManager;

public class BannerDisplay {
    public static final String TAG = BannerDisplay.class.getSimpleName();
    /**
     * Used to open the membership page and, in signalBannerShow, cast to LifecycleOwner, so it
     * must be the hosting screen.
     */
    private Context context;
    private PremiumFeatureType featureType;
    private View bannerView;
    private TextView timeText;
    private TextView titleText;
    private TextView msgText;
    private TextView button;
    private LinearLayout llDiscountText;
    private RecyclerView recyclerView;
    private View bannerGuideView;

    private BannerGuide.BannerGuideDataBean guideDataBean;

    public BannerDisplay(Context context, PremiumFeatureType featureType) {
        this.context = context;
        this.featureType = featureType;
    }

    /**
     * Seconds left on the countdown. Each tick subtracts one before testing it, so a starting
     * value of 1 becomes 0 and hides the banner on the first tick.
     */
    long leftTime = TimeUtils.getLeftTime(1L);
    /**
     * Receives the stop message sent by the hide branch of update_thread. Setting leftTime to 0
     * keeps any later tick on the hide path, and removeCallbacks drops a tick still pending.
     * Returning false leaves the message to the Handler's own handleMessage.
     */
    Handler handlerStop = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1){
                leftTime = 0;
                handler.removeCallbacks(update_thread); //停止Timer
            }
            return false;
        }
    });
    /**
     * Built with the looper of the thread that creates this object, so ticks and view updates run
     * on that thread, which must therefore have a looper.
     */
    Handler handler = new Handler();
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {
            leftTime = leftTime-1;
            boolean isBannerShow = RegisterManager.getInstance().getIsBannerShow(featureType);
            RegisterManager.getInstance().getIsGuideBannerShow(featureType);
            boolean isGuideShow = RegisterManager.getInstance().isGuideShow(featureType);
            // Refreshed every tick, but read only on the hide path to build the guide carousel.
            guideDataBean = RegisterManager.getInstance().getBannerGuideDataBean(featureType);
            boolean hasFeaturePermission = PremiumMemberSP.getInstance().isHasFeaturePermission(featureType);
            // All three must hold: time remaining, banner enabled for the feature, and the feature
            // not yet owned. Any change to these, such as gaining the permission, hides the banner
            // on the next tick.
            if (leftTime > 0 && isBannerShow && !hasFeaturePermission) {
                bannerView.setVisibility(View.VISIBLE);
                // In the crypto package the signal list is hidden while the offer shows;
                // recyclerView is only looked up for that package.
                if(PackageInfoUtil.getPackage() == PackageInfoUtil.Package.CRYPTO) {
                    recyclerView.setVisibility(View.GONE);
                }
                // With 3725 seconds left this gives "01 : 02 : 05".
                String left = formatLongToTimeStr(leftTime);
                String string = StringXMLUtils.getString(App.getAppContext(), R.string.banner_special_offer);
                timeText.setText(string + " | " + left);
                DialogBean dialogBean = PremiumConfig.getInstance().getMergedBannerBean(featureType);
                titleText.setText(dialogBean.getTitle());
                msgText.setText(dialogBean.getMsg());
                button.setText(dialogBean.getBut_text());
                // Set again on every tick; the view keeps only the latest listener, and the offer
                // value is read when the click happens.
                llDiscountText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //New user clicked on the banner to open the membership page
                        TraceContext traceContext = new TraceContext();
                        traceContext.setSource("source_new_user_click_banner"); //tag which source to enter
                        String specialOfferType = PremiumMemberSP.getInstance().getSpecialOfferValue(featureType);
                        if ( context == null) {
                            return;
                        }

                        // The lambda adds extras to the Intent that MemberRouter builds, carrying
                        // the special offer value and a marker that the banner discount button
                        // opened it.
                        MemberRouter.open(context, featureType, traceContext,(intent ) -> {
                            intent.putExtra("special_offer", specialOfferType);
                            intent.putExtra("banner_discount_button", "banner_discount_button");
                        });
                    }
                });
                // Only this branch reschedules, one second later, so the loop lives only while the
                // banner is shown and its screen is not destroyed.
                handler.postDelayed(this, 1000);
            } else {
                //Offer banner hidden, show the guide bar if enabled
                bannerView.setVisibility(View.GONE);
                if (isGuideShow) {
                    // A new carousel is configured here, and because this path stops the loop,
                    // this runs once per signalBannerShow call.
                    BannerGuide bannerGuide = new BannerGuide(context,guideDataBean.getList());
                    bannerGuide.guideBannerShow(bannerGuideView);
                    bannerGuideView.setVisibility(View.VISIBLE);
                } else {
                    if(PackageInfoUtil.getPackage() == PackageInfoUtil.Package.CRYPTO) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
                // The stop is sent through handlerStop and handled after this run returns. It also
                // sets leftTime to 0, so a later restart goes straight to the hide path.
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
            }
        }
    };

    /**
     * Looks up the views and starts ticking after one second, until the hosting screen is
     * destroyed. A null view does nothing.
     */
    public void signalBannerShow(View view) {
        if(view == null) {
            return;
        }
        // The layout must contain signal_banner, since all the discount views are found through
        // bannerView.
        bannerGuideView = view.findViewById(R.id.guide_banner);
        bannerView = view.findViewById(R.id.signal_banner);
        timeText = bannerView.findViewById(R.id.discount_time);
        titleText = bannerView.findViewById(R.id.discount_title);
        msgText = bannerView.findViewById(R.id.discount_msg);
        button = bannerView.findViewById(R.id.discount_but);
        llDiscountText = bannerView.findViewById(R.id.discount_text_layout);
        if(PackageInfoUtil.getPackage() == PackageInfoUtil.Package.CRYPTO) {
            recyclerView = view.findViewById(R.id.option_signal_rec);
        }
        // The loop ends with the screen that hosts it, so it no longer holds that screen. The
        // context must be a LifecycleOwner, as BannerGuide also requires.
        ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                handler.removeCallbacks(update_thread);
            }
        });
        // The first tick runs one second later, so until then the banner stays as the layout left
        // it.
        handler.postDelayed(update_thread, 1000);
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, each padded to two digits. Hours
     * are not wrapped at 24, so 90061 gives "25 : 01 : 01". A negative value skips both splits and
     * prints as is in the seconds field. times must not be null.
     */
    public String formatLongToTimeStr(Long times) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int seconds = times.intValue();
        int second = seconds;
        if (seconds >= 60) {
            minute = seconds / 60;         //取整
            second = seconds % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        timeStr = String.format("%02d",hour) + " : "+String.format("%02d",minute) + " : " +
                String.format("%02d",second);
        return timeStr;
    }

}
