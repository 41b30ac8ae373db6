/*
 * Shows a special-offer EjectDialog whose title, subtitle, payment description, button text and
 * product id come from a PremiumBean. showDialog wraps the caller's source string in a
 * TraceContext and passes it on with the bean and feature type. Visibility is then decided from
 * the RegisterManager BBean for that type together with the click_event given at construction.
 */
package com.pribevex.stockscanner.utils.dialog;

import android.app.Activity;

import com.pribevex.stockscanner.model.bean.register.RegisterBean;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.utils.member.bean.PremiumBean;
import com.pribevex.stockscanner.utils.sp.RegisterManager;

public class SpecialDialog {

    private Activity sActivity;
    /**
     * Null when the one-argument constructor is used, and then the configuration can never hide
     * the dialog.
     */
    private String click_event;

    public SpecialDialog(Activity sActivity, String click_event) {
        this.sActivity = sActivity;
        this.click_event = click_event;
    }

    public SpecialDialog(Activity sActivity) {
        this.sActivity = sActivity;
    }

    private void signal_Special_Dialog(PremiumBean dialogData, TraceContext traceContext, PremiumFeatureType type) {
        if (sActivity == null){
            return;
        }

        // Shows by default. Only when a BBean exists and click_event is "push_bar" or
        // "upgrade_singals_special" can the matching configured flag switch it off.
        boolean push_special_show = true;
        RegisterBean.DataBean.PremiumInfoBean.BBean bean = null;
        bean = RegisterManager.getInstance().getBBean(type);
        if (bean != null && click_event!= null && click_event.equals("push_bar")) {
            push_special_show = bean.getPush_special_show();
        }else if (bean != null && click_event!= null && click_event.equals("upgrade_singals_special")) {
            push_special_show = bean.getUpgrade_special_show();
        }

        // These fields are read before the visibility test, so dialogData must be non-null even
        // when nothing is shown; showDialog guards this.
        String signal_special_title = dialogData.getTitle();
        String signal_special_subTitle = dialogData.getSubtitle();
        String signal_special_paymentDes = dialogData.getPaymentDescription();
        String signal_special_btnText = dialogData.getButtonText();
        String productId = dialogData.getProductId();
        if (push_special_show){
            EjectDialog ejectDialog = new EjectDialog(sActivity);
            ejectDialog.setsActivity(sActivity);
            ejectDialog.setTitle(signal_special_title);
            ejectDialog.setMsg(signal_special_subTitle);
            ejectDialog.setSub_msg(signal_special_paymentDes);
            ejectDialog.setButText(signal_special_btnText);
            ejectDialog.setProduct_id(productId);
            ejectDialog.specialDialog(traceContext);
        }
    }

    /**
     * 展示dialog
     */
    public void showDialog(PremiumBean dialogData,String source, PremiumFeatureType type) {
        // A null bean ends the call without creating a trace context or showing anything.
        if (dialogData == null) {
            return;
        }
        TraceContext traceContext = new TraceContext();
        traceContext.setSource(source);
        signal_Special_Dialog(dialogData,traceContext,type);
    }

}
