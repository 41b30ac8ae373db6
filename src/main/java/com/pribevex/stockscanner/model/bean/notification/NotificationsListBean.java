/*
 * Gson model of the alerts reply: a status code and a list of DataBean entries, each pairing a
 * time and kind with a PlayloadBean of title, message and symbol.
 */
package com.pribevex.stockscanner.model.bean.notification;

import com.google.gson.annotations.SerializedName;
import com.pribevex.stockscanner.model.bean.enumpackage.notification.NotificationType;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the notifications endpoints: alerts, newest first.
 */
public class NotificationsListBean {

    @SerializedName("code")
    private int code;
    /**
     * The list starts empty, so a reply without "data" gives an empty list instead of null.
     */
    @SerializedName("data")
    private List<DataBean> data = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One alert. timestamp is in epoch seconds; type is the alert's kind as NotificationType's
     * serialized value ("1" free, "2" stock, "3" option, "4" crypto).
     */
    public static class DataBean {

        /**
         * Seconds fit in an int; convert to milliseconds as a long, since 1,700,000,000 × 1000
         * overflows an int.
         */
        @SerializedName("timestamp")
        private int timestamp;
        /**
         * Gson maps the string to the constant with the matching serialized value; an unknown
         * value gives null.
         */
        @SerializedName("type")
        private NotificationType type;
        /**
         * The annotation, not the field name, must match the reply's key as it is spelled.
         */
        @SerializedName("playload")
        private PlayloadBean playload;

        public int getTimestamp() {
            return timestamp;
        }

        public NotificationType getType() {
            return type;
        }

        public PlayloadBean getPlayload() {
            return playload;
        }

        public static class PlayloadBean {

            @SerializedName("title")
            private String title;
            @SerializedName("msg")
            private String msg;
            @SerializedName("symbol")
            private String symbol;

            public String getTitle() {
                return title;
            }

            public String getMsg() {
                return msg;
            }

            public String getSymbol() {
                return symbol;
            }
        }
    }
}
