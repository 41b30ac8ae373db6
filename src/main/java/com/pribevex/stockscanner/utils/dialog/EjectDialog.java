package com.pribevex.stockscanner.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.databinding.DialogMessageBinding;
import com.pribevex.stockscanner.databinding.DialogSpecialBinding;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberClient;
import com.pribevex.stockscanner.utils.member.TraceContext;

import java.util.HashMap;

/**
 * The premium prompts. payDialogAfter shows the upsell message (dialog_message) whose button opens
 * the feature's pay page; specialDialog shows a special offer (dialog_special) whose button starts
 * the purchase of product_id. Texts are set through the setters before showing.
 */
public class EjectDialog {

    private static final String TAG = "EjectDialog";

    private Context context;
    private Activity sActivity;

    private String title;
    private String msg;
    private String sub_msg;
    private String butText;
    private String product_id;

    public EjectDialog(Context context) {
        this.context = context;
    }

    public void setsActivity(Activity sActivity) {
        this.sActivity = sActivity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSub_msg(String sub_msg) {
        this.sub_msg = sub_msg;
    }

    public void setButText(String butText) {
        this.butText = butText;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * Upsell prompt: the positive button opens the pay page of the feature's group, the negative
     * button closes it. Both choices are reported with the trace's source.
     */
    public void payDialogAfter(PremiumFeatureType type, TraceContext traceContext) {
        if (!canShow(context)) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.SaveAlertDialog);
        DialogMessageBinding binding = DialogMessageBinding.inflate(LayoutInflater.from(context));
        binding.txtSaveTitle.setText(title);
        binding.editMessage.setText(msg);
        binding.txtPosBtn.setText(butText);
        binding.txtNegBtn.setText(context.getString(R.string.cancel));
        binding.txtPosBtn.setOnClickListener(v -> {
            logChoice("cp_campaign_dialog_confirm", traceContext);
            dialog.dismiss();
            MemberRouter.open(context, type, traceContext, null);
        });
        binding.txtNegBtn.setOnClickListener(v -> {
            logChoice("cp_campaign_dialog_cancel", traceContext);
            dialog.dismiss();
        });
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Special offer prompt: the positive button starts the store purchase of product_id (the
     * result comes back through PremiumMemberClient), the close image dismisses it.
     */
    public void specialDialog(TraceContext traceContext) {
        Activity activity = sActivity != null ? sActivity : (context instanceof Activity ? (Activity) context : null);
        if (!canShow(activity)) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.SaveAlertDialog);
        DialogSpecialBinding binding = DialogSpecialBinding.inflate(LayoutInflater.from(activity));
        binding.txtSaveTitle.setText(title);
        binding.editMessage.setText(msg);
        binding.editSubMessage.setText(sub_msg);
        binding.txtPosBtn.setText(butText);
        binding.txtPosBtn.setOnClickListener(v -> {
            logChoice("cp_campaign_dialog_confirm", traceContext);
            dialog.dismiss();
            if (TextUtils.isEmpty(product_id)) {
                Logger.t(TAG).e("special dialog without product id");
                return;
            }
            App.loadingDialog = LoadingDialogUtils.createLoadingDialog(activity, " ");
            PremiumMemberClient.getInstance().purchase(activity, product_id, traceContext);
        });
        binding.txtNegBtn.setOnClickListener(v -> {
            logChoice("cp_campaign_dialog_cancel", traceContext);
            dialog.dismiss();
        });
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * A dialog needs a window token, so only a live activity (or a wrapper of one) can show it.
     */
    private static boolean canShow(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            Logger.t(TAG).w("no activity to show the dialog");
            return false;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    private static void logChoice(String eventName, TraceContext traceContext) {
        HashMap<String, String> extraData = new HashMap<>();
        extraData.put("cp_source", traceContext.getSource());
        Analytic.onEvent(eventName, extraData);
    }
}
