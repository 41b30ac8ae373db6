/*
 * Binds notification beans into rows that show a title, a message, a formatted time and a fixed
 * icon, and locks or unlocks each row through the shared NotificationSegment. When the segment
 * allows notifications, a tap opens the quote screen for the payload's symbol through ARouter and
 * logs a click event. Otherwise each row is covered by a blur view and lock text, and a tap opens
 * the membership flow for the premium feature tied to that notification's type. setData only
 * replaces the list, so callers must notify the adapter themselves.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.enumpackage.NotificationTypeOption;
import com.pribevex.stockscanner.model.bean.notification.NotificationSegment;
import com.pribevex.stockscanner.model.bean.notification.NotificationsListBean;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationsListAdapter extends RecyclerView.Adapter<NotificationsListAdapter.ViewHolder> {
    private static final String TAG = "NotificationsListAdapter";
    private Context context;

    /**
     * Starts empty so getItemCount returns 0 before any setData call; setData stores the caller's
     * list reference itself rather than a copy.
     */
    private List<NotificationsListBean.DataBean> data = new ArrayList<>();
    /**
     * One segment decides, for every row, whether content is visible or locked and which lock text
     * to show; it is fixed for the adapter's life.
     */
    private final NotificationSegment segment;

    public NotificationsListAdapter(Context context, NotificationSegment segment) {
        this.context = context;
        this.segment = segment;
    }

    public List<NotificationsListBean.DataBean> getData() {
        return data;
    }

    /**
     * Only swaps the reference; no notify call is made, so the caller must call
     * notifyDataSetChanged or a similar method for rows to refresh.
     */
    public void setData(List<NotificationsListBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater does not apply the root layout params
        // declared in the XML.
        View view = View.inflate(context, R.layout.notification_list_item, null);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final NotificationsListBean.DataBean dataBean = data.get(position);
        NotificationsListBean.DataBean.PlayloadBean playload = dataBean.getPlayload();
        // The timestamp is in seconds and is widened to long before the multiply by 1000, so the
        // millisecond value cannot overflow int; for example 90 becomes 90000 ms.
        int timestamp = dataBean.getTimestamp();
        holder.notTitle.setText(playload.getTitle());
        holder.notMsg.setText(playload.getMsg());
        // Uses the device's default locale and time zone and shows month/day followed by 24-hour
        // hours:minutes, with no year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
        String date = simpleDateFormat.format(new Date(((long) timestamp) * 1000));
        holder.notTime.setText(date);

        // Reset on every bind so a recycled holder never keeps an image from an earlier row.
        holder.notSdv.setImageResource(R.mipmap.notification_icon);

        // The blur view and the lock text are shown only together, when the segment hides
        // notifications; both visibilities are set on each bind because holders are recycled.
        holder.blurView.setVisibility(segment.isNotificationShow() ? View.GONE : View.VISIBLE);
        holder.lockText.setText(segment.getTypeString(context, NotificationTypeOption.NotificationTextType.BLUR));
        holder.lockText.setVisibility(segment.isNotificationShow() ? View.GONE : View.VISIBLE);
        // The segment is checked when the row is tapped, not when it is bound, so a change in
        // segment state after binding decides the tap.
        holder.relNotification.setOnClickListener(mView -> {
            if (segment.isNotificationShow()) {
                Map<String, String> param = new HashMap<>();
                SymbolData symbolData = new SymbolData(playload.getSymbol(), "");
                ARouter.getInstance().build("/screener/Quote")
                        .withObject(App.getAppContext().getString(R.string.symbol_data), symbolData)
                        .navigation();
                // The reported signal number is 1-based: the int addition runs before the string
                // concatenation, so position 0 is sent as "1".
                param.put("signal", position + 1 + "");
                Analytic.onEvent("click_signal", param);
            } else {
                // Locked path: the source tag marks the notification list as the entry point, and
                // the feature comes from the notification's type, so different types can lead to
                // different upgrade offers.
                TraceContext traceContext = new TraceContext();
                Logger.t(TAG).d("type: %s", dataBean.getType());
                traceContext.setSource("source_notification_list");
                PremiumFeatureType featureType = dataBean.getType().getFeatureType();
                MemberRouter.open(context, featureType, traceContext, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Looks up each row's views once when the holder is created, so binding does not search the
     * view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView notTitle;
        private final TextView notTime;
        private final TextView notMsg;
        private final SimpleDraweeView notSdv;
        private final ViewGroup relNotification;
        private final RealtimeBlurView blurView;
        private final TextView lockText;

        public ViewHolder(View itemView) {
            super(itemView);
            notTitle = itemView.findViewById(R.id.not_title);
            notTime = itemView.findViewById(R.id.not_time);
            notMsg = itemView.findViewById(R.id.not_msg);
            notSdv = itemView.findViewById(R.id.not_image);
            relNotification = itemView.findViewById(R.id.relative_notification);
            blurView = itemView.findViewById(R.id.blur_notification_item);
            lockText = itemView.findViewById(R.id.notification_item_lock);
        }
    }
}
