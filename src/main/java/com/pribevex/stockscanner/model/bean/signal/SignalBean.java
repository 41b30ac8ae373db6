/*
 * Holds one record of raw fields and turns them into display values for views: three prices b_p,
 * s_p and t_p, status and type codes, epoch-second dates kept as strings, and lists of sell-point
 * items. Many getters substitute "", "--" or "N/A" for null, so callers can bind the result
 * directly. The max-gain methods pick a sell-point list by status and archive contents, pass it to
 * DataCalculation.maxGain, then scale and round the ratio. getSingleSell joins the sell points
 * with " / " and colours those that also appear in archive_s_p_items.
 */
package com.pribevex.stockscanner.model.bean.signal;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.DataCalculation;
import com.pribevex.stockscanner.utils.StringXMLUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignalBean {
    private String tag;
    private String ticker;
    private String ticker_icon;
    private String ticker_text;
    private String b_p_text;
    private String s_p_text;
    private String t_p_text;
    private String status_text;
    private String max_gain;
    private String max_gain_text;
    private String status_history;
    private Integer order;
    private String description_text;// can be null
    private Double b_p;

    private Double s_p;
    private Double t_p;

    private Integer status;


    private Integer type;
    private String start_date;
    private String close_date;
    private boolean publish;
    private Boolean free;


    /**
     * The item lists start empty rather than null, so a bean whose lists were never set still
     * reports size 0 in the max-gain, colour and string methods.
     */
    private List<Object> b_p_items = new ArrayList<>();
    private List<Object> s_p_items = new ArrayList<>(); // 一个信号可以出多个卖点，当只有多个卖点的时候，需要用 / 分割
    private List<Object> archive_s_p_items = new ArrayList<>(); //只有archive 的卖点使用特殊字体颜色。


    public List<Object> getB_p_items() {
        return b_p_items;
    }

    public void setB_p_items(List<Object> b_p_items) {
        this.b_p_items = b_p_items;
    }

    public List<Object> getS_p_items() {
        return s_p_items;
    }

    public void setS_p_items(List<Object> s_p_items) {
        this.s_p_items = s_p_items;
    }

    public List<Object> getArchive_s_p_items() {
        return archive_s_p_items;
    }

    public void setArchive_s_p_items(List<Object> archive_s_p_items) {
        this.archive_s_p_items = archive_s_p_items;
    }


    public String getTicker_text() {
        // Null becomes an empty string here, while the plain getters nearby return the field as
        // stored.
        return ticker_text != null ? ticker_text : "";
    }

    public void setTicker_text(String ticker_text) {
        this.ticker_text = ticker_text;
    }


    public String getTicker_icon() {
        return ticker_icon;
    }

    public void setTicker_icon(String ticker_icon) {
        this.ticker_icon = ticker_icon;
    }

    public String getB_p_text() {
        return b_p_text;
    }

    public void setB_p_text(String b_p_text) {
        this.b_p_text = b_p_text;
    }

    public String getS_p_text() {
        return s_p_text;
    }

    public void setS_p_text(String s_p_text) {
        this.s_p_text = s_p_text;
    }

    public String getT_p_text() {
        return t_p_text;
    }

    public void setT_p_text(String t_p_text) {
        this.t_p_text = t_p_text;
    }

    public String getStatus_text() {
        return status_text != null ? status_text : "";
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getMax_gain() {
        return max_gain;
    }

    public void setMax_gain(String max_gain) {
        this.max_gain = max_gain;
    }

    public String getMax_gain_text() {
        return max_gain_text;
    }

    public void setMax_gain_text(String max_gain_text) {
        this.max_gain_text = max_gain_text;
    }

    public String getStatus_history() {
        return status_history;
    }

    public void setStatus_history(String status_history) {
        this.status_history = status_history;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDescription_text() {
        return description_text;
    }

    public void setDescription_text(String description_text) {
        this.description_text = description_text;
    }

    public String getStartDateTimestamp() {
        return start_date != null ? start_date : "--";
    }

    public String getStart_date() {
        // start_date holds epoch seconds as a decimal string. It is multiplied by 1000 to get
        // milliseconds and formatted in the device's default time zone, so "0" prints as
        // 1970-01-01 00:00:00 only on a UTC device. A non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        if(start_date != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long l = Long.parseLong(start_date);
            return simpleDateFormat.format(new Date(1000L * l));
        } else {
            return "--";
        }
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getClose_date() {
        return close_date;
    }

    public void setClose_date(String close_date) {
        this.close_date = close_date;
    }

    public String getTicker() {
        return ticker != null ? ticker : "--";
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getIcon() {
        // getTicker is reached only with a non-null ticker, so its "--" fallback never goes into
        // the icon URL.
        if(ticker != null) {
            return StringXMLUtils.getPngURL(getTicker());
        }
        return null;
    }

    public Double getB_p() {
        return b_p;
    }

    public String getBPText() {
        // Double.toString keeps at least one decimal, so 100 prints as "100.0" and 12.5 as "12.5".
        return b_p != null ? b_p.toString() : "N/A";
    }

    public String getBPTextWithDollar() {
        return b_p != null ? "$" + b_p.toString() : "N/A";
    }

    public void setB_p(Double b_p) {
        this.b_p = b_p;
    }

    public Double getS_p() {
        return s_p;
    }

    public void setS_p(Double s_p) {
        this.s_p = s_p;
    }

    public String getSPText() {
        return s_p != null ?  s_p.toString(): "N/A";
    }

    public String getSPTextWithDollar() {
        return s_p != null ? "$" + s_p.toString() : "N/A";
    }

    public String getPot() {
        if(s_p != null && b_p != null) {
            DecimalFormat df = new DecimalFormat("#.##");
            // Worked through: b_p 10 and s_p 12.5 give (12.5 - 10) / 10 = 0.25, shown as "25%".
            // "#.##" keeps at most two decimals and drops trailing zeros, and an exact zero change
            // returns "" instead of "0%". The arithmetic is on doubles, so a b_p of 0 does not
            // throw.
            double r = (s_p - b_p) / b_p;
            return r != 0 ? df.format(r * 100) + "%" : "";
        } else {
            return "";
        }
    }

    /**
     * Unlike the other price getters, this returns text rather than the Double.
     */
    public String getT_p() {
        return t_p != null ?  t_p.toString(): "N/A";
    }

    public void setT_p(Double t_p) {
        this.t_p = t_p;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public Boolean getFree() {
        return free;
    }

    public void setFree(Boolean free) {
        this.free = free;
    }

    public double getMaxDouble() {
        // A null status returns early, before the status == 2 test would have to unbox the
        // Integer.
        if(status == null) {
            return 0;
        }

        Double d;

        // The archived list is used only when it is non-empty and status is 2; every other case
        // measures s_p_items. getMaxText and getMaxColor repeat this choice, so a change here must
        // be made in all three to keep them agreeing.
        if(archive_s_p_items.size() != 0 && status == 2) {
            d = DataCalculation.maxGain(status, archive_s_p_items, b_p_items, s_p, b_p, t_p);
        } else {
            d = DataCalculation.maxGain(status, s_p_items, b_p_items, s_p, b_p, t_p);
        }

        // The ratio becomes a percent rounded half-up to two places: 0.123456 becomes 12.3456,
        // then 12.35.
        BigDecimal decimal = new BigDecimal(d * 100);
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);

        return decimal.doubleValue();
    }


    public String getMaxText() {
        if(status == null) {
            return "--";
        }

        Double d;

        if(archive_s_p_items.size() != 0 && status == 2) {
            d = DataCalculation.maxGain(status, archive_s_p_items, b_p_items, s_p, b_p, t_p);
        } else {
            d = DataCalculation.maxGain(status, s_p_items, b_p_items, s_p, b_p, t_p);
        }

        BigDecimal decimal = new BigDecimal(d * 100);
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        // At scale 2, BigDecimal.toString keeps trailing zeros, so a ratio of 0.123 reads
        // "12.30%".
        return decimal.toString() + "%";
    }

    public int getMaxColor() {
        if(status == null) {
            // 0 means no drawable when status is null. Otherwise a negative gain picks the red
            // shape, and zero or positive picks the green one.
            return 0;
        }

        double d;

        if(archive_s_p_items.size() != 0 && status == 2) {
            d = DataCalculation.maxGain(status, archive_s_p_items, b_p_items, s_p, b_p, t_p);
        } else {
            d = DataCalculation.maxGain(status, s_p_items, b_p_items, s_p, b_p, t_p);
        }

        return d < 0 ? R.drawable.shape_open_gain_red : R.drawable.shape_open_gain_green;
    }


    /**
     * There is no null fallback: Long.parseLong throws NumberFormatException for a null or
     * non-numeric start_date. The result is in seconds, not milliseconds.
     */
    public long getSentTime() {
        return Long.parseLong(start_date);
    }


    public String getSentTimeString() {
        if(start_date != null) {
            // Same seconds-to-milliseconds step as getStart_date, but only the date is kept,
            // prefixed with "Sent: ".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
            long l = Long.parseLong(start_date);
            String date = simpleDateFormat.format(new Date(1000L * l));
            return "Sent: " + date;
        } else {
            return "--";
        }
    }

    public SignalSegmentType getWorkType() {
        // getType() is unboxed to int for the lookup, so type must be set before this is called.
        return SignalSegmentType.getType(this.getType());
    }

    /**
     * 单卖点，archive 卖点使用不同字体颜色
     */
    public SpannableString getSingleSell(Context context) {
        // Puts " / " between neighbours and nothing after the last item, so items 10 and 12 give
        // "10 / 12"; an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i=0; i<s_p_items.size(); i++) {
            String sStr = s_p_items.get(i).toString();
            if(i == s_p_items.size() - 1) {
                builder.append(sStr);
            } else {
                builder.append(s_p_items.get(i)).append(" / ");
            }
        }

        if(archive_s_p_items == null || archive_s_p_items.size() <= 0) {
            return new SpannableString(builder.toString());
        }

        SpannableString spannableString = new SpannableString(builder.toString());
        String origin = builder.toString();
        for (int i=0; i<archive_s_p_items.size(); i++) {
            // A new span object is made for each archived item, because setSpan on a span that is
            // already attached only moves it, and only the last item would stay coloured.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.primary));
            String itemStr = String.valueOf(archive_s_p_items.get(i));
            // Only the first whole sell point equal to the archived value is coloured; a value
            // that is not in the joined text is skipped.
            int startIndex = indexOfItem(origin, itemStr);
            if(startIndex < 0) {
                continue;
            }
            int endIndex = startIndex + itemStr.length();
            // Widens the coloured range over a " / " directly before or after the match, so the
            // separator takes the colour too. For "10 / 12 / 15" with 12 archived, the match 5 to
            // 7 widens to 2 to 10 and colours " / 12 / ".
            int startBeginIndex = startIndex - 3;
            int endBeginIndex = endIndex + 3;
            if(startBeginIndex > 0) {
                String startDivide = origin.substring(startBeginIndex, startIndex);
                if(startDivide.equals(" / ")) {
                    startIndex = startBeginIndex;
                }
            }
            if(endBeginIndex < origin.length() - 1) {
                String endDivide = origin.substring(endIndex, endBeginIndex);
                if(endDivide.equals(" / ")) {
                    endIndex = endBeginIndex;
                }
            }
            spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Finds the first occurrence of itemStr that is a whole item, bounded on each side by the
     * string's edge or " / ". For "112 / 12" and "12", the hit at 1 fails because startsWith at
     * offset -2 is false; the search resumes at 2 and returns 6.
     */
    private static int indexOfItem(String origin, String itemStr) {
        int from = 0;
        while (true) {
            int idx = origin.indexOf(itemStr, from);
            if(idx < 0) {
                return -1;
            }
            int end = idx + itemStr.length();
            boolean startOk = idx == 0 || origin.startsWith(" / ", idx - 3);
            boolean endOk = end == origin.length() || origin.startsWith(" / ", end);
            if(startOk && endOk) {
                return idx;
            }
            // Moving on by one, not past the match, lets overlapping candidates be tried; the loop
            // ends because from grows until indexOf returns -1.
            from = idx + 1;
        }
    }



    /**
     * 多卖点不同字体颜色
     */
    public List<Integer> getMultipleColorList(Context context, int size) {
        // The first archive_s_p_items.size() slots get the primary colour and the rest get white,
        // so size 3 with one archived item gives primary, white, white. White is resolved through
        // Utils.getApp() rather than the given context.
        List<Integer> list = new ArrayList<>();
        for (int i=0; i<size; i++) {
            if(i + 1 <= archive_s_p_items.size()) {
                list.add(context.getResources().getColor(R.color.primary));
            } else {
                list.add(ContextCompat.getColor(Utils.getApp(), R.color.white));
            }
        }
        return list;
    }
    /**
     * Pads to the requested size with "N/A" and drops items beyond it, so size 3 with items 10 and
     * 12 gives "10", "12", "N/A".
     */
    public List<String> getMultipleStringList(int size) {
        List<String> list = new ArrayList<>();
        for (int i=0; i<size; i++) {
            if(i + 1 <= s_p_items.size()) {
                list.add(s_p_items.get(i).toString());
            } else {
                list.add("N/A");
            }
        }
        return list;
    }

    public enum SignalSegmentType {
        WORKING, LONG_TERM, CLOSE;
        /**
         * Codes 1 and 2 map to WORKING and LONG_TERM; any other value, including 0 or a negative,
         * falls through to CLOSE.
         */
        public static SignalSegmentType getType(int type) {
            switch (type) {
                case 1:
                    return WORKING;
                case 2:
                    return LONG_TERM;
            }
            return CLOSE;
        }
    }
}
