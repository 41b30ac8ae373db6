/*
 * Gathers the app's shared constants and two small helpers. These are the server base URL, which a
 * system property can redirect, plus preference file and key names, deep-link and route strings,
 * sibling package names, and analytics event names, values and parameter keys. getPremiumType
 * turns a deep-link string into a PremiumFeatureType by checking it against the AVADAR_TRAIL_
 * routes in a fixed order. getUrls builds a new list of four of those routes. Every member is
 * static, so callers read the values straight off the class and no instance is ever made.
 */
package com.pribevex.stockscanner.app;

import android.text.TextUtils;

import com.pribevex.stockscanner.utils.member.PremiumFeatureType;

import java.util.ArrayList;

public class Constant {

    /**
     * BASE_URL is computed once, while the class is being initialized, by passing the literal
     * through backendUrl. The system property must therefore be set before any code first touches
     * Constant; setting it later leaves this field unchanged. When the property is set, it
     * replaces the whole URL, path included, rather than prefixing it.
     */
    public static final String BASE_URL = backendUrl("https://backend.example/");

    /**
     * The setting "stockscanner.backend" (e.g. http://127.0.0.1:8765) points every server URL at
     * the backend stand-in; unset, the URL stays as written.
     */
    public static String backendUrl(String url) {
        // System.getProperty returns null when the property is unset, and TextUtils.isEmpty treats
        // null and "" alike, so both cases return the url argument unchanged.
        String backend = System.getProperty("stockscanner.backend");
        // When the property is set, the url argument is ignored and a slash is appended to the
        // property value. A value "X" gives "X/", but a value already ending in "/" gives "X//",
        // so the property should be written without a trailing slash.
        return TextUtils.isEmpty(backend) ? url : backend + "/";
    }

    public static final String FILE_UUID = "file_UUID";
    public static final String UNIQUE_UUID = "UUID";
    public static final String NOT_NUMBER = "N/A";
    /**
     * These short names are plain strings; nothing in this class joins them with BASE_URL or with
     * each other, so how each is used depends entirely on its callers.
     */
    public static final String FILTER_FIRST_LIST = "filter";
    public static final String SEARCH_RESULT_LIST = "search";
    public static final String STAT_RESULT = "stat";
    public static final String CHART_RESULT = "quote";
    public static final String PREMIUN_LIST = "premium_screener";
    public static final String NOTIFICATION_LIST = "notifications";
    public static final String NOTIFICATION_LIST_V2 = "notifications_v2";
    public static final String SPECIAL_OFFER = "special_offer";
    public static final String SPECIAL_OFFER_SIGNAL = "signal";
    public static final String SPECIAL_OFFER_STOCK_SIGNAL = "stock_signal";
    public static final String SPECIAL_OFFER_OPTION_SIGNAL = "option_signal";
    public static final String SPECIAL_OFFER_CRYPTO_SIGNAL = "crypto_signal";
    public static final String REGISTER_URL = "register";
    /**
     * The four TO_ route strings begin with "/screener/", while TO_SUBCATEORY_ACTIVITY and
     * TO_SIGNAL_PAY_ACTIVITY have no leading slash or prefix, so code that matches routes by that
     * prefix will not catch those two.
     */
    public static final String TO_QUOTE = "/screener/Quote";
    public static final String TO_ANALYSIS = "/screener/AnalysisActivity";
    public static final String TO_STAT = "/screener/StatActivity";
    public static final String TO_STAT_ANALYSIS = "/screener/StatAnalysisActivity";
    public static final String TO_SUBCATEORY_ACTIVITY = "subCategoryData";
    public static final String TO_SIGNAL_PAY_ACTIVITY = "to_signal_pay";
    /**
     * The five AVADAR_TRAIL_ values are what getPremiumType searches for, so editing one changes
     * which inputs map to which feature type. getUrls spells four of these routes as separate
     * literals rather than using these fields, so a change here does not reach getUrls.
     */
    public static final String AVADAR_TRAIL_SCREENER = "avadar://trail_screener";
    public static final String AVADAR_TRAIL_ANALYSIS = "avadar://trail_analysis";
    public static final String AVADAR_TRAIL_OPTION = "avadar://trail_option";
    public static final String AVADAR_TRAIL_SIGNAL = "avadar://trail_signal";
    public static final String AVADAR_TRAIL_CRYPTO = "avadar://trail_crypto";
    public static final String AVADAR_FEEDBACK = "avadar://feedback";

    public static final String BUNDLE_KEY_SOURCE = "source";

    public static final String PACKAGE_SCANNER = "com.pribevex.stockscanner";
    public static final String PACKAGE_CRYPTO = "com.pribevex.cryptoalerter";
    public static final String PACKAGE_PENNY = "com.pribevex.pennystocks";
    public static final String PACKAGE_OPTION_SCANNER = "com.pribevex.optionscanner";
    public static final String PACKAGE_SIGNAL = "com.pribevex.stocksalerter";
    public static final String PACKAGE_OPTION = "com.pribevex.optionsignal";
    public static final String PACKAGE_STOCKS_SCANNER = "com.saga.stock.screener.stockscreener";

    /**
     * Purchase-status keys do not follow a single naming scheme: the first three are short
     * camel-case names, and the ones below are snake_case. A key must be copied exactly; it cannot
     * be rebuilt from the feature name.
     */
    public static final String SP_GOOGLE_PLAY_PURCHASE_STATUS_ANALYSIS = "isAnaSuccess";
    public static final String SP_GOOGLE_PLAY_PURCHASE_STATUS_SCREENER = "isScrSuccess";
    public static final String SP_GOOGLE_PLAY_PURCHASE_STATUS_STOCK_SIGNAL = "isSigSuccess";
    public static final String SP_GOOGLE_PLAY_SYNC_PURCHASE_SUCCESS = "sync_purchase_status_success";

    /**
     * Together with the three keys above, these give one purchase-status key for each
     * PremiumFeatureType value that getPremiumType can return: screener, analysis, stock signal,
     * option signal, crypto signal and unknown.
     */
    public static final String SP_GOOGLE_PLAY_PURCHASE_STATUS_OPTION_SIGNAL = "is_option_sig_success";
    public static final String SP_GOOGLE_PLAY_PURCHASE_STATUS_CRYPTO_SIGNAL = "is_crypto_sig_success";
    public static final String SP_GOOGLE_PLAY_PURCHASE_STATUS_UNKNOWN = "is_unknown_success";

    // app start-up data in sp
    public static final String SP_APP_START_UP = "saga_app_start_up_sp";
    public static final String SP_APP_START_UP_INSTALL_TIMESTAMP = "install_timestamp";
    public static final String SP_APP_START_UP_INSTALL_ID = "install_id";
    public static final String SP_APP_START_UP_DAY_TIMESTAMP = "day_timestamp";

    // purchase history in sp
    public static final String SP_GOOGLE_PLAY_STORE = "pay_sp";
    public static final String SP_GOOGLE_PLAY_STORE_PURCHASE_HISTORY = "saga_pay_history_sp";
    public static final String SP_GOOGLE_PLAY_STORE_PURCHASE_HISTORY_LIST = "saga_pay_history_list";

    public static final String STAT_ANALYSIS = "analysis";

    // notification page red dot
    public static final String NOTIFICATION_PAGE_RED_DOT_BROADCAST_RECEIVER_NAME = "board_cast_red_dot";

    // close signal on the stat page
    public static final String STAT_PAGE_CLOSE_SIGNAL_BROADCAST_RECEIVER_NAME = "board_cast_close_signal";
    /**
     * The file name and key name are separate strings, so reading the stored close setting needs
     * both, with the file name opening the preferences and the key selecting the value inside it.
     */
    public static final String STAT_PAGE_CLOSE_SIGNAL_SP_NAME = "sp_name_close_collection";
    public static final String STAT_PAGE_CLOSE_SIGNAL_SP_KEY = "sp_key_close_check_type";
    public static final String STAT_PAGE_CLOSE_SIGNAL_TIME_CONFIG_ALL = "All";

    public static final String SP_FAVORABLE_DIALOG_SELECTED = "SP_FAVORABLE_DIALOG_SELECTED";
    public static final String LINE_FEED = "\n";
    /**
     * A run of line feeds kept as one string. LINE_FEED above holds a single line feed for
     * building text line by line.
     */
    public static final String FEEDBACK_BLANK = "\n\n\n\n\n\n\n\n\n\n\n\n\n\n";
    /**
     * The only non-final field in the class. Any code may reassign it at runtime, and every later
     * reader then sees the new interval app-wide.
     */
    public static int CLICK_DIALOG = 500;                                     // click dialog interval
    public static final int URL_CODE = 200;
    /**
     * The cache flag pairs a key with the value "true" stored as a String, not a boolean, so
     * checks against it must compare strings with equals.
     */
    public static final String isCathe = "isCache";
    public static final String dataCache = "true";

    /**
     * Builds a new ArrayList on every call, so a caller may add to or remove from the result
     * without affecting other callers. The list holds four routes in a fixed order: screener,
     * analysis, signal, feedback. It has no option or crypto entry, unlike the five routes
     * getPremiumType recognises.
     */
    public static ArrayList<String> getUrls() {
        ArrayList<String> urlList = new ArrayList<>();
        urlList.add("avadar://trail_screener");
        urlList.add("avadar://trail_analysis");
        urlList.add("avadar://trail_signal");
        urlList.add("avadar://feedback");
        return urlList;
    }

    public static final String CHANNEL = "Umeng";

    /**
     * Maps a deep-link string to the feature it unlocks, falling back to UNKNOWN for null, empty,
     * or unrecognised input. The null check must come before any call on fr, because contains
     * would throw on null.
     */
    public static PremiumFeatureType getPremiumType(String fr) {
        if (fr == null)
            return PremiumFeatureType.UNKNOWN;
        if (TextUtils.isEmpty(fr))
            return PremiumFeatureType.UNKNOWN;
        if (fr.contains(AVADAR_TRAIL_SCREENER)) {
            return PremiumFeatureType.SCREENER;
        } else if (fr.contains(AVADAR_TRAIL_ANALYSIS)) {
            return PremiumFeatureType.ANALYSIS;
        } else if (fr.contains(AVADAR_TRAIL_SIGNAL)) {
            return PremiumFeatureType.STOCK_SIGNAL;
        } else if (fr.contains(AVADAR_TRAIL_OPTION)) {
            return PremiumFeatureType.OPTION_SIGNAL;
        } else if (fr.contains(AVADAR_TRAIL_CRYPTO)) {
            return PremiumFeatureType.CRYPTO_SIGNAL;
        }
        return PremiumFeatureType.UNKNOWN;
    }

    /**
     * These three property names are the keys FlavorThirdDependency picks out of attribution
     * conversion data and copies into Analytic attributes. Renaming one here changes which
     * incoming key is matched, not just the label it is stored under.
     */
    public static final String EVENT_USER_PROPERTY_MEDIA_SOURCE = "media_source";
    public static final String EVENT_USER_PROPERTY_CAMPAIGN = "campaign";
    public static final String EVENT_USER_PROPERTY_AF_STATUS = "af_status";
    public static final String EVENT_USER_PROPERTY_USER_CONVERT_TIME = "cp_user_convert_ts";

    /**
     * The event names from here to the metric group carry a "cp_" prefix. The click and page
     * events further down mostly do not, so a report filtered on the prefix misses those.
     */
    public static final String EVENT_NAME_REGISTER_PUSH_FAIL = "cp_register_push_fail";
    public static final String EVENT_NAME_REGISTER_PUSH_START = "cp_register_push_start";
    public static final String EVENT_NAME_REGISTER_PUSH_SUCCESS = "cp_register_push_success";
    public static final String EVENT_NAME_SUBSCRIBE_FAIL = "cp_subscribe_fail";
    public static final String EVENT_NAME_SUBSCRIBE_START = "cp_subscribe_start";
    /**
     * Subscription success is split into two separate events, one for a duplicate and one for a
     * first-time result, so counting all successes means adding both.
     */
    public static final String EVENT_NAME_SUBSCRIBE_SUCCESS_DUPLICATE = "cp_subscribe_success_duplicate";
    public static final String EVENT_NAME_SUBSCRIBE_SUCCESS_NO_DUPLICATE = "cp_subscribe_success_no_duplicate";

    public static final String EVENT_NAME_METRIC_SETUP_CONNECT_FAIL = "cp_metric_setup_connect_fail";
    public static final String EVENT_NAME_METRIC_PURCHASE_UNSPECIFIC_ERROR = "cp_metric_purchase_unspecific_error";
    public static final String EVENT_NAME_METRIC_LAUNCH_FLOW_FAIL = "cp_metric_launch_flow_fail";
    public static final String EVENT_NAME_METRIC_READ_IO_FAIL = "cp_metric_read_io_fail";
    public static final String EVENT_NAME_METRIC_CLIENT_DISCONNECT = "cp_metric_client_disconnect";
    public static final String EVENT_NAME_METRIC_GET_SKU_DETAIL_FAIL = "cp_metric_sku_detail_fail";

    /**
     * The two "empty" metrics, for skus and for the premium bean, are distinct event names, so
     * each empty case can be counted on its own.
     */
    public static final String EVENT_NAME_METRIC_EMPTY_SKUS = "cp_metric_empty_skus";
    public static final String EVENT_NAME_METRIC_EMPTY_PREMIUM_BEAN = "cp_metric_empty_premium_bean";

    public static final String EVENT_NAME_METRIC_FILTER_SUBSCRIBE_SUCCESS = "cp_metric_subscribe_success_filter";
    public static final String EVENT_NAME_METRIC_REGISTER_TOPIC_START = "cp_metric_register_topic_start";
    public static final String EVENT_NAME_METRIC_REGISTER_TOPIC_FAIL = "cp_metric_register_topic_fail";
    public static final String EVENT_NAME_METRIC_REGISTER_TOPIC_SUCCESS = "cp_metric_register_topic_success";
    public static final String EVENT_NAME_METRIC_STAT_KEY_LEVELS_FAIL = "cp_metric_stat_key_levels_fail";

    /**
     * Unlike the metric events above, these interaction events carry no "cp_" prefix, apart from
     * the campaign and conversion events at the end of this group.
     */
    public static final String EVENT_NAME_CHART_BACK = "chart_back";
    public static final String EVENT_NAME_CLICK_WATCHLIST = "click_watchlist";
    public static final String EVENT_NAME_CLICK_CUSTOM_SAVE = "click_custom_save";                  // click save in custom condition page
    public static final String EVENT_NAME_CLICK_CUSTOM_VIEW_RESULT = "click_custom_viewresult";     // popup filter result page
    public static final String EVENT_NAME_CLICK_TAB = "click_tab";                      // click tab in premium/watchlist
    public static final String EVENT_NAME_CLICK_VIEW_RESULT = "click_viewresult";       // click viewpage in premium/watchlist
    public static final String EVENT_NAME_CLICK_ADD_WATCHLIST = "click_addtowatchlist"; // click add in premium/watchlist page
    public static final String EVENT_NAME_CLICK_REMOVE_WATCHLIST = "click_removewatchlist";// click delete in watch_list page
    public static final String EVENT_NAME_RESULT_PAGE_SHOW = "resultpage_show";         // the page is result_page
    public static final String EVENT_NAME_RESULT_PAGE_BACK = "resultpage_back";
    public static final String EVENT_NAME_CLICK_SCREENER = "click_screener";
    public static final String EVENT_NAME_CLICK_ANALYSIS = "click_analysis";
    public static final String EVENT_NAME_CLICK_SIGNAL_CLOSED = "click_signal_closed";
    public static final String EVENT_NAME_CLICK_SIGNAL_LONGTERM = "click_signal_longterm";
    public static final String EVENT_NAME_CLICK_SIGNAL_WORKING = "click_signal_working";
    public static final String EVENT_NAME_CLICK_SIGNAL = "click_signal";
    public static final String EVENT_NAME_CLICK_RESEARCH = "click_research";
    public static final String EVENT_NAME_CAMPAIGN_DIALOG_SHOW = "cp_campaign_dialog_show";
    public static final String EVENT_NAME_CAMPAIGN_DIALOG_CONFIRM = "cp_campaign_dialog_confirm";
    public static final String EVENT_NAME_CAMPAIGN_DIALOG_CANCEL = "cp_campaign_dialog_cancel";
    /**
     * FlavorThirdDependency logs the plain record event with the three attribution keys, and the
     * full-content event with the same keys plus the raw conversion text under
     * EVENT_PARAM_CONVERSION_RAW_DATA.
     */
    public static final String EVENT_NAME_CONVERSION_SOURCE_RECORD = "cp_conversion_source_record";
    public static final String EVENT_NAME_CONVERSION_CONVERT_TIME_UPLOAD = "cp_conversion_convert_time_upload";
    public static final String EVENT_NAME_CONVERSION_SOURCE_RECORD_FULL_CONTENT = "cp_conversion_source_record_full_content";

    public static final String CLICK_BANNER_DISCOUNT_BUTTON = "banner_discount_button";
    public static final String CLICK_UPGRADE_SINGALS_SPECIAL = "upgrade_singals_special";
    public static final String CLICK_PUSH_BAR = "push_bar";

    public static final String EVENT_NAME_NOTIFICATION_STATUS = "cp_notification_status";

    /**
     * The open and close values pair with EVENT_NAME_NOTIFICATION_STATUS as the two states
     * recorded for it.
     */
    public static final String EVENT_VALUE_OPEN = "cp_open";
    public static final String EVENT_VALUE_CLOSE = "cp_close";
    public static final String EVENT_VALUE_USD = "USD";
    public static final String EVENT_VALUE_QUERY_PRICES = "cp_query_prices";
    public static final String EVENT_VALUE_QUERY_PRICES_RESULT = "cp_query_prices_result";  // query prices result stat
    /**
     * The six premium values correspond one-to-one with the PremiumFeatureType results of
     * getPremiumType, UNKNOWN included, which gives an event value for each type.
     */
    public static final String EVENT_VALUE_PREMIUM_UNKNOWN = "premium_unknown";             // to premium
    public static final String EVENT_VALUE_PREMIUM_SCREENER = "premium_screener";           // to premium screener
    public static final String EVENT_VALUE_PREMIUM_ANALYSIS = "premium_analysis";           // to premium analysis
    public static final String EVENT_VALUE_PREMIUM_SIGNAL = "premium_signal";               // to premium signal
    public static final String EVENT_VALUE_PREMIUM_OPTION_SIGNAL = "premium_option_signal"; // to premium option signal
    public static final String EVENT_VALUE_PREMIUM_CRYPTO_SIGNAL = "premium_crypto_signal"; // to premium crypto signal

    /**
     * Source values say where a user came from when they reached a page, and are sent as event
     * values.
     */
    public static final String EVENT_VALUE_SOURCE_BANNER_WEB = "source_banner_web";            // link to web
    public static final String EVENT_VALUE_SOURCE_TAB_CHANGE = "source_tab_change";            // tab change to signal activity
    public static final String EVENT_VALUE_SOURCE_SIDE_MENU = "source_side_menu";              // side menu to signal activity
    public static final String EVENT_VALUE_SOURCE_SIGNAL_LIST = "source_signal_list";          // signal list item to signal activity
    public static final String EVENT_VALUE_SOURCE_APP_LAUNCH = "source_app_launch";            // app launch to signal activity
    public static final String EVENT_VALUE_SOURCE_QUOTE_PAGE = "source_quote_page";            // quote page to signal activity(unlock tip open signal)
    public static final String EVENT_VALUE_SOURCE_UPGRADE_SPECIAL_DIALOG = "source_upgrade_special_dialog ";
    public static final String EVENT_VALUE_SOURCE_NEW_USER_SPECIAL_DIALOG = "source_new_user_special_dialog ";
    public static final String EVENT_VALUE_SOURCE_QUOTE_UNLOCK_VIEW = "source_quote_unlock_view";           // quote page click locked bottom view

    public static final String EVENT_VALUE_SOURCE_PUSH_SPECIAL_DIALOG = "source_push_special_dialog ";
    public static final String EVENT_VALUE_SOURCE_UNKNOWN = "source_unknown";
    public static final String EVENT_VALUE_SOURCE_NEW_USER_BANNER_DISCOUNT_DIALOG = "source_new_user_banner_discount_dialog";// new user quote banner dialog to signal activity
    public static final String EVENT_VALUE_SOURCE_NEW_USER_CLICK_BANNER = "source_new_user_click_banner";   // new user quote banner click to signal activity
    public static final String EVENT_VALUE_SOURCE_SEARCH_ANALYSIS = "source_search_analysis";               // search page to analysis page
    public static final String EVENT_VALUE_SOURCE_QUOTE_INDICATOR = "source_quote_indicator";               // indicator from where
    public static final String EVENT_VALUE_SOURCE_NOTIFICATION_LIST = "source_notification_list";           // notification list to signal page
    public static final String EVENT_VALUE_SOURCE_SCREENER_RESULT = "source_screener_result";               // from screener service
    public static final String EVENT_VALUE_SOURCE_PREMIUM_SCREENER_LIST = "source_premium_screener_list";    // premium screener list, to screener service
    public static final String EVENT_VALUE_SOURCE_QUOTE_NAVIGATION_ITEM = "source_quote_navigation_item";    // quote page navigation

    /**
     * Shared parameter keys. Several carry time, and their units differ by key, so a value must be
     * written in the unit stated for its own key.
     */
    public static final String EVENT_PARAM_COMMON_INSTALL_DATE = "cp_install_date";           // install time in yyyy-MM-dd
    public static final String EVENT_PARAM_COMMON_CONVERT_TIMESTAMP = "cp_convert_timestamp"; // convert time stamp in milliseconds
    public static final String EVENT_PARAM_COMMON_INSTALL_ID = "cp_install_id";               // install id between app install and each day's 24:00
    public static final String EVENT_PARAM_COMMON_TIMEZONE = "cp_timezone";                   // client timezone offset
    public static final String EVENT_PARAM_COMMON_TIMESTAMP = "cp_event_timestamp";           // client event time stamp
    public static final String EVENT_PARAM_EVENT_UUID = "cp_event_uuid";                      // an unique uuid stands for an event
    public static final String EVENT_PARAM_ERROR_CODE = "cp_error_code";                      // an unique code represents error type
    public static final String EVENT_PARAM_TRACE_ID = "cp_trace_id";                          // event trace id
    public static final String EVENT_PARAM_ORDER_ID = "cp_order_id";                          // an unique order id stands for an order
    /**
     * This scale is in milliseconds, like EVENT_PARAM_COMMON_CONVERT_TIMESTAMP.
     * EVENT_PARAM_CONVERSION_TIMESTAMP below is in seconds, so the same moment gives numbers a
     * factor of 1000 apart, e.g. 1000 ms against 1 s.
     */
    public static final String EVENT_PARAM_CONVERT_TIMESTAMP_SCALE = "cp_convert_timestamp_scale";    // ms
    public static final String EVENT_PARAM_CONVERT_TIMESTAMP_TEXT = "cp_convert_timestamp_text";      // yyyy-MM-dd HH:mm:ss
    public static final String EVENT_PARAM_SOURCE = "cp_source";                              // source string(lower case)
    public static final String EVENT_PARAM_PREMIUM_TYPE = "cp_premium_type";                  // premium type eg. premium_unknown
    public static final String EVENT_PARAM_STATUS = "cp_status";                              // status string(lower case)
    public static final String EVENT_PARAM_PRODUCT_ID = "cp_product_id";                      // sku detail product id
    public static final String EVENT_PARAM_PURCHASE_TOKEN = "cp_purchase_token";              // purchase token string
    /**
     * Prices are sent twice, once as an integer count of cents and once as display text. $1.99
     * becomes a scale of 199 and the text "$1.99".
     */
    public static final String EVENT_PARAM_PRICE_SCALE = "cp_price_scale";                    // in cent
    public static final String EVENT_PARAM_PRICE_TEXT = "cp_price_text";                      // price text in string, eg: $1.99
    public static final String EVENT_PARAM_CURRENCY = "cp_currency";                          // eg. USD
    public static final String EVENT_PARAM_TOPIC = "cp_topic";                                // push topic including environment
    public static final String EVENT_PARAM_STAT_NAME = "cp_stat_name";                        // statistic data name that include time
    public static final String EVENT_PARAM_STAT_PERIOD = "cp_stat_period";                    // statistic data period
    public static final String EVENT_PARAM_STAT_TIME = "cp_stat_time";                        // statistic data time
    /**
     * Seconds here, unlike the millisecond convert-timestamp keys above, so converting between the
     * two means multiplying or dividing by 1000.
     */
    public static final String EVENT_PARAM_CONVERSION_TIMESTAMP = "cp_conversion_timestamp";  // conversion timestamp in seconds
    public static final String EVENT_PARAM_CONVERSION_RAW_DATA = "cp_conversion_raw_data";    // conversion raw data string
    public static final String EVENT_PARAM_STATUS_UUID = "cp_status_uuid";                    // an unique uuid stands for status

}
