/*
 * Shows premium feature texts in which each listed sub-item title becomes an underlined link in
 * the primary color. Tapping a link calls makeDialog, which opens a CustomDialog with that item's
 * title and message. Rows are bound from the list given to setData, which is kept by reference.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.model.bean.register.RegisterBean;
import com.pribevex.stockscanner.view.customize.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class FeatureTextAdapter extends RecyclerView.Adapter<FeatureTextAdapter.ViewHolder> {
    public static final String TAG = "FeatureTextAdapter";
    private Context context;
    private List<RegisterBean.DataBean.PremiumInfoBean.FeatureTextBean.FeatureText> data = new ArrayList<>();

    public FeatureTextAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<RegisterBean.DataBean.PremiumInfoBean.FeatureTextBean.FeatureText> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.feature_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RegisterBean.DataBean.PremiumInfoBean.FeatureTextBean.FeatureText item = data.get(position);
        // A null item clears the row and stops; otherwise a recycled holder would keep the
        // previous text.
        if (item == null) {
            holder.featureText.setText("");
            Logger.t(TAG).e("item " + position + " is empty");
            return;
        }
        String feature = item.getFeature();
        if (feature != null) {
            SpannableString ss = new SpannableString(feature);
            if (item.items.size() != 0) {
                for (RegisterBean.DataBean.PremiumInfoBean.FeatureTextBean.FeatureText.FeatureTextItem textItem : item.items) {
                    // A null entry is skipped, so the remaining titles are still linked.
                    if (textItem == null) {
                        continue;
                    }
                    // contains guards indexOf, which returns -1 for a missing title; setSpan would
                    // throw for that negative start.
                    if (feature.contains(textItem.title)) {
                        // Only the first occurrence is linked. Example: in "Unlimited alerts and
                        // alert history", the title "alerts" links characters 10 to 16.
                        int index = feature.indexOf(textItem.title);
                        // The listener captures textItem, so each link opens its own title and
                        // message. The span flags argument is 0.
                        ss.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                makeDialog(textItem.title, textItem.message);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(App.getAppContext().getResources().getColor(R.color.primary));//设置文件颜色
                                ds.setUnderlineText(true);//设置下划线
                            }
                        }, index, index + textItem.title.length(), 0);
                    }
                }
            }
            holder.featureText.setText(ss);
            // LinkMovementMethod delivers taps to the ClickableSpans; without it the links are
            // drawn but do not respond. The highlight color tints a link while it is pressed.
            holder.featureText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.featureText.setHighlightColor(App.getAppContext().getResources().getColor(R.color.primary));
        } else {
            // For a null feature string only a log entry is written; the TextView's text is left
            // as it was.
            Logger.t(TAG).e("item " + position + " is empty");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView featureText;

        public ViewHolder(@NonNull View view) {
            super(view);
            featureText = view.findViewById(R.id.feature_text);
        }
    }


    /**
     * Builds a CustomDialog using the tapped title and passing the message as its hint, then shows
     * the dialog returned by featureDialog.
     */
    public void makeDialog(String title, String messgae) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(title);
        builder.setHint(messgae);
        builder.featureDialog().show();
    }
}
