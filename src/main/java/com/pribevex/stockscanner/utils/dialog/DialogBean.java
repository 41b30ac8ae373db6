package com.pribevex.stockscanner.utils.dialog;

import android.text.TextUtils;

import com.pribevex.stockscanner.model.bean.register.RegisterBean;

/**
 * Title, message and button text of a discount banner or dialog. Built from local defaults, then
 * overridden field by field by the server's banner text.
 */
public class DialogBean {

    public static final String BANNER_SIGNAL_TITLE = "Limited Offer 40% OFF";
    public static final String BANNER_STOCK_SIGNAL_MSG_29_99 = "Get Stock Signals up to 40% off, only $29.99/month!";
    public static final String BANNER_STOCK_SIGNAL_MSG_39_99 = "Get Stock Signals up to 40% off, only $39.99/month!";
    public static final String BANNER_CRYPTO_SIGNAL_MSG_29_99 = "Get Crypto Signals up to 40% off, only $29.99/month!";
    public static final String BANNER_OPTION_SIGNAL_MSG_49_99 = "Get Option Signals up to 40% off, only $49.99/month!";
    public static final String BANNER_SIGNAL_BUT_TEXT = "Get Offer";

    private String title;
    private String msg;
    private String but_text;

    public DialogBean(String title, String msg, String but_text) {
        this.title = title;
        this.msg = msg;
        this.but_text = but_text;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getBut_text() {
        return but_text;
    }

    /**
     * Copies each non-empty field of the server banner text; empty or missing fields keep the
     * local default.
     */
    public void bannerMerge(RegisterBean.DataBean.PremiumInfoBean.BannerTextBean bean) {
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.title)) {
            this.title = bean.title;
        }
        if (!TextUtils.isEmpty(bean.msg)) {
            this.msg = bean.msg;
        }
        if (!TextUtils.isEmpty(bean.butText)) {
            this.but_text = bean.butText;
        }
    }
}
