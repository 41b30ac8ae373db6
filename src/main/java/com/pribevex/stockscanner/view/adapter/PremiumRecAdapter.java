/*
 * Lists premium screener presets with a title, a message and a local image, and gates each tap on
 * membership. If stored membership grants the SCREENER feature, ResultActivity opens with the
 * preset's param; otherwise the membership flow opens for SCREENER with a source tag for this
 * list. Permission is read when the tap happens, so a membership change after binding takes effect
 * without rebinding.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.PremiumBean;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.view.activity.screener.ResultActivity;

import java.util.ArrayList;
import java.util.List;

public class PremiumRecAdapter extends RecyclerView.Adapter<PremiumRecAdapter.ViewHolder> {
    /**
     * Starts empty; setData stores the caller's reference and does not notify, so the caller must
     * refresh the adapter.
     */
    private List<PremiumBean> data = new ArrayList<>();
    private Context context;

    public PremiumRecAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PremiumBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.premium_rec_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final PremiumBean premiumBean = data.get(position);

        holder.textView1.setText(premiumBean.getTitle());
        holder.textView2.setText(premiumBean.getMas());
        // getImageView supplies a drawable resource id, which setImageResource loads from the
        // app's resources rather than from a URL.
        holder.simpleDraweeView.setImageResource(premiumBean.getImageView());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from PremiumMemberSP at tap time rather than at bind time.
                if (PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.SCREENER)) {
                    Intent intent = new Intent(context, ResultActivity.class);
                    // Only the preset's param is passed, unlike PennyRecAdapter2, which sends
                    // filter, signal, title and type extras to the same activity.
                    intent.putExtra("param", premiumBean.getParam());
                    context.startActivity(intent);
                } else {
                    TraceContext traceContext = new TraceContext();
                    // The source value records that the upgrade screen was reached from the
                    // premium screener list, the same way NotificationsListAdapter tags its own
                    // entry point.
                    traceContext.setSource("source_premium_screener_list");
                    MemberRouter.open(context, PremiumFeatureType.SCREENER, traceContext, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's title, message and image views, looked up once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView1;
        TextView textView2;
        SimpleDraweeView simpleDraweeView;

        public ViewHolder(View itemView) {
            super(itemView);

            textView1 = itemView.findViewById(R.id.pre_rec_title);
            textView2 = itemView.findViewById(R.id.pre_rec_msg);
            simpleDraweeView = itemView.findViewById(R.id.pre_rec_sdv);
        }
    }

}
