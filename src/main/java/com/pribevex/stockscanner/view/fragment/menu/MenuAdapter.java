/*
 * RecyclerView adapter for the side menu, bound to the MenuBean list that the fragment owns and
 * refills. Each bean's layout type value is its view type, which picks both the item layout and
 * the holder class. A click dispatches on the bean's MenuType. Notice opens notification settings,
 * premium types open the membership screen through MemberRouter, special types open it with
 * special-offer extras, other types start an activity, send email or route by path, and the
 * version row does nothing.
 */
package com.pribevex.stockscanner.view.fragment.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.enumpackage.MenuItemLayoutType;
import com.pribevex.stockscanner.enumpackage.MenuType;
import com.pribevex.stockscanner.model.bean.MenuBean;
import com.pribevex.stockscanner.utils.FeedbackUtils;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.view.activity.DisclaimerActivity;
import com.pribevex.stockscanner.view.activity.more.WebsActivity;

import java.util.List;
import java.util.Objects;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    private static final String TAG = MenuAdapter.class.getSimpleName();
    /**
     * Held by reference and never copied. The fragment changes it and then calls
     * notifyDataSetChanged.
     */
    private final List<MenuBean> mMenuList;
    /**
     * The notice click casts this to Activity, so that path needs an Activity context.
     */
    private final Context context;

    @Override
    public int getItemViewType(int position) {
        // The value from MenuItemLayoutType becomes the view type, and onCreateViewHolder turns it
        // back into a layout with getType.
        return mMenuList.get(position).getType().getVal();
    }

    @NonNull
    @Override
    public MenuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(MenuItemLayoutType.getType(viewType).getLayout(), parent, false);
        // The TYPE_ONE value gets the plain holder. Any other value gets ViewHolder2, whose layout
        // must contain app_code_id.
        return viewType == MenuItemLayoutType.TYPE_ONE.getVal() ?
                new ViewHolder(view) :
                new ViewHolder2(view);
    }

    /**
     * 构造函数
     */
    public MenuAdapter(Context context,
                       List<MenuBean> menuList) {
        this.mMenuList = menuList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuAdapter.ViewHolder h, @SuppressLint("RecyclerView") final int position) {

        ViewHolder holder = h;
        final MenuBean item = mMenuList.get(position);
        holder.menuName.setText(item.getTitle());
        holder.menuImage.setImageResource(item.getImage());
        // Only the version row shows the version name, through its extra TextView.
        if (holder instanceof ViewHolder2) {
            ((ViewHolder2) holder).codeId.setText(PackageInfoUtil.getVersionName());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View v) {
                Logger.t(TAG).d("onClick: %s", position);

                MenuType menuType = item.getMenuType();
                // A bean with a null menu type throws NullPointerException here when clicked.
                switch (Objects.requireNonNull(menuType)) {
                    case notice:
                        gotoNotificationSetting((Activity) context);
                        break;
                    // These five types share one handler. The destination comes from the bean's
                    // stored premium group.
                    case analysis:
                    case stock:
                    case screener:
                    case option:
                    case crypto:
                        premiumJump(position);
                        break;

                    case option_special:
                    case stock_special:
                    case crypto_special:
                        specialJump(position);
                        break;

                    case disclaimer:
                        Intent i = new Intent(context, DisclaimerActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is
                        // not an Activity. The same flag is added for the privacy, terms and
                        // special-offer launches.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        break;

                    case privacy:
                        Intent intent1 = new Intent(context, WebsActivity.class);
                        intent1.putExtra("TITLE", "Privacy Policy");
                        intent1.putExtra("URL", App.getAppContext().getString(R.string.privacy_url));
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        break;

                    case term:
                        Intent intent2 = new Intent(context, WebsActivity.class);
                        intent2.putExtra("TITLE", "Terms & Conditions");
                        intent2.putExtra("URL", App.getAppContext().getString(R.string.terms_url));
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                        break;
                    case feedback:
                        FeedbackUtils.sendEmail(context);
                        break;
                    case help_center:
                        // Help center opens by route path through ARouter, with the help URL as
                        // the "url" extra.
                        ARouter.getInstance().build("/screener/BannerHtmlActivity")
                                .withString("url", App.getAppContext().getString(R.string.help_center_url))
                                .navigation();
                        break;
                    // The version row is display-only, so clicking it does nothing.
                    case app_version:

                        break;
                    default:
                        Logger.t(TAG).e("unknown type: %s", menuType);
                        break;
                }

            }
        });
    }

    public void premiumJump(int index) {
        // The bean is looked up again by position. A null group, as on entries built without
        // setPmpType, ends the click silently.
        PremiumGroupType type = mMenuList.get(index).getPmpType();
        if (type == null) {
            return;
        }
        TraceContext traceContext = new TraceContext();
        traceContext.setSource("source_side_menu");
        // The source is tagged as the side menu, and the null final argument leaves the membership
        // intent unchanged.
        MemberRouter.open(context, type, traceContext, null);
    }

    public void specialJump(int index) {
        PremiumGroupType type = mMenuList.get(index).getPmpType();
        if (type == null) {
            return;
        }

        // The offer value is read once, before navigating, and captured by the lambda. The lambda
        // adds it plus a fixed marker extra to the intent MemberRouter builds.
        String specialOffer = PremiumMemberSP
                .getInstance().getSpecialOfferValue(PremiumGroupType.getFirstFeatureType(type));
        TraceContext traceContext = new TraceContext();
        traceContext.setSource("source_side_menu");
        MemberRouter.open(context, type, traceContext, intent -> {
            intent.putExtra("special_offer", specialOffer);
            intent.putExtra("upgrade_singals_special", "upgrade_singals_special");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        });
    }

    /**
     * Opens this app's notification settings, sending the package and uid under both the standard
     * extra keys and the plain "app_package"/"app_uid" keys.
     */
    public void gotoNotificationSetting(Activity activity) {
        ApplicationInfo applicationInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;

        // Open the app's notification settings, falling back to the general settings screen
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
            intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
            intent.putExtra("app_package", pkg);
            intent.putExtra("app_uid", uid);
            activity.startActivityForResult(intent, 0);
        } catch (Exception e) {
            // If starting the notification screen throws, for example when no activity handles
            // that action, the general Settings screen opens instead with request code 3.
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 3);
        }

    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so it tracks each refill once the fragment
        // notifies.
        return mMenuList.size();
    }

    /**
     * Holds the icon and title for each row. In the STOCKS_SCANNER package, the icon gets a white
     * tint once at creation; the image itself is set on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView menuImage;
        TextView menuName;

        public ViewHolder(View view) {
            super(view);
            menuImage = view.findViewById(R.id.menu_image);
            if (PackageInfoUtil.getPackage() == PackageInfoUtil.Package.STOCKS_SCANNER) {
                menuImage.setColorFilter(App.getAppContext().getResources().getColor(R.color.white));
            }
            menuName = view.findViewById(R.id.menu_name);
        }
    }


    /**
     * Extends ViewHolder, so onBindViewHolder still sets the title and icon before filling the
     * version text.
     */
    static class ViewHolder2 extends ViewHolder {
        TextView codeId;
        public ViewHolder2(View view) {
            super(view);
            codeId = view.findViewById(R.id.app_code_id);
        }
    }


}
