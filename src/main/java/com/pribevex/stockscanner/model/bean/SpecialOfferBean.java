/*
 * Describes the special-offer dialog: product id, title, message, sub-message, button text and two
 * visibility flags. The public static fields hold fallback values. A bean built from them keeps
 * copies of those values, and merge then overwrites only the parts that the server data actually
 * supplies.
 */
package com.pribevex.stockscanner.model.bean;

import android.text.TextUtils;

import com.pribevex.stockscanner.model.bean.register.RegisterBean;

public class SpecialOfferBean {
    //defualt
    public static String SPECIAL_TITLE = "Limited Offer 40% OFF";
    /**
     * These fields are not final, so any code can reassign them. Beans that were already
     * constructed keep the values they were given.
     */
    public static  String SPECIAL_MSG= "Ends soon! Get Stock Signals up to 40% off, only $29.99/month!";
    public static  String SPECIAL_SUB_MSG = "Payment will be handled by Google Play payment method at confirmation of purchase. Subscription can be turned off any time from Google play store after purchase. Account will be charged to the end of the current monthly/quarterly/yearly subscription period if not canceled before the end date.";
    public static  String SPECIAL_BUT_TEXT = "Get Limited Time Offer!";
    public static  String SPECIAL_PRODUCT_ID = "com.pribevex.premiumspecialoffer_monthly";
    /**
     * These default flags are true. merge replaces a bean's flags with whatever the caller passes.
     */
    public static  boolean SPECIAL_PUSH_SHOW = true;
    public static  boolean SPECIAL_UPGRADE_SHOW = true;

    private String product_id;
    private String title;
    private String msg;
    private String sub_msg;
    private String butText;
    private boolean push_show;
    private boolean upgrade_show;

    /**
     * Parameter order matters because the first five are all Strings: product id, title, msg,
     * sub_msg, then butText.
     */
    public SpecialOfferBean(String product_id, String title, String msg, String sub_msg, String butText,boolean push_show,boolean upgrade_show) {
        this.product_id = product_id;
        this.title = title;
        this.msg = msg;
        this.sub_msg = sub_msg;
        this.butText = butText;
        this.push_show = push_show;
        this.upgrade_show = upgrade_show;
    }

    public boolean isPush_show() {
        return push_show;
    }

    public boolean isUpgrade_show() {
        return upgrade_show;
    }

    public String getProduct_id() {
        return product_id;
    }
    public String getTitle() {
        return title;
    }
    public String getMsg() {
        return msg;
    }
    public String getSub_msg() {
        return sub_msg;
    }
    public String getButText() {
        return butText;
    }

    /**
     * only replace the data that not null , keep the default value if no data
     * */
    public void merge(RegisterBean.DataBean.PremiumInfoBean.SpecialDialogTextBean bean,boolean push_show,boolean upgrade_show){
        // Both flags are overwritten every time, unlike the text fields below, which keep their
        // current value when the incoming text is absent.
        this.push_show = push_show;
        this.upgrade_show = upgrade_show;

        // bean itself must be non-null, or reading its fields throws. TextUtils.isEmpty treats
        // only null and zero-length strings as empty, so a title of " " still replaces the current
        // title.
        String currentTitle = bean.title;
        if(currentTitle != null && !TextUtils.isEmpty(currentTitle)){
            this.title = currentTitle;
        }
        String currentMsg = bean.msg;
        if(currentMsg != null && !TextUtils.isEmpty(currentMsg)){
            this.msg = currentMsg;
        }
        String currentSubmsg = bean.sub_msg;
        if(currentSubmsg != null && !TextUtils.isEmpty(currentSubmsg)){
            this.sub_msg = currentSubmsg;
        }
        String currentButtext = bean.butText;
        if(currentButtext != null && !TextUtils.isEmpty(currentButtext)){
            this.butText = currentButtext;
        }
        String currentProdcutId = bean.product_id;
        if(currentProdcutId != null && !TextUtils.isEmpty(currentProdcutId)){
            this.product_id = currentProdcutId;
        }
    }
}
