/*
 * Declares the HTTP endpoints as a Retrofit interface, where each method returns an RxJava
 * Observable that emits the response body converted into the named bean. GET methods send their
 * arguments as URL query parameters: single values go through @Query, and open-ended filter maps
 * go through @QueryMap, one parameter per map entry. The two option screener methods instead POST
 * a map as the request body to the same path and differ only in the bean type the response is
 * parsed into.
 */
package com.pribevex.stockscanner.model.api;

import com.pribevex.stockscanner.model.bean.analysis.AnalysisBean;
import com.pribevex.stockscanner.model.bean.chart.QuoteListBean;
import com.pribevex.stockscanner.model.bean.notification.NotificationsListBean;
import com.pribevex.stockscanner.model.bean.option.SrcOptionOIBean;
import com.pribevex.stockscanner.model.bean.option.SrcOptionOVBean;
import com.pribevex.stockscanner.model.bean.register.RegisterBean;
import com.pribevex.stockscanner.model.bean.screener.FilterListBean;
import com.pribevex.stockscanner.model.bean.screener.premium.PremiumListBean;
import com.pribevex.stockscanner.model.bean.search.SearchStockResultBean;
import com.pribevex.stockscanner.model.bean.stat.StatBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    //Search
    @GET("search")
    Observable<SearchStockResultBean> getSearchResultList(@Query("query") String query, @Query("crypto") String crypto);

    //Quote
    @GET("quote")
    Observable<QuoteListBean> getChartResultList(@Query("sym") String sym, @Query("period") String period,@Query("interval") String interval);
    /**
     * Same quote request as the three-argument overload, plus an isCache parameter. The other
     * overload sends no isCache at all, and passing null here has the same effect because Retrofit
     * drops null query values.
     */
    @GET("quote")
    Observable<QuoteListBean> getChartResultList(@Query("sym") String sym, @Query("period") String period,@Query("interval") String interval,@Query("isCache") String isCache);

    //Signal Notifications新股信号推送列表
    @GET("notifications")
    Observable<NotificationsListBean> getNotificationsList();
    //Signal Notifications新股信号推送列表2.0
    @GET("notifications_v2")
    Observable<NotificationsListBean> getNotificationsListV2(@Query("type") int type);

    //Signal Notifications币圈信号推送列表
    @GET("crypto_notifications")
    Observable<NotificationsListBean> getCryptoNotificationsList();
    //Filter Create List
    @GET("filter")
    Observable<FilterListBean> getFilterCreateList(@QueryMap Map<String,String> parms);

    //Stat
    @GET("stat")
    Observable<StatBean> getStatResultList(@Query("sym") String sym);

    //Analysis
    @GET("analysis")
    Observable<AnalysisBean> getAnalysisResult(@Query("sym") String sym);

    /**
     * The b_id value comes from the parameter named parms, and the version string is sent as a_v.
     */
    @GET("register")
    Observable<RegisterBean> getRegister(@Query("b_id") String parms,@Query("a_v") String version);

    //Premium Screener
    @GET("premium_screener")
    Observable<PremiumListBean> getPremiumList(@QueryMap Map<String,String> parms);

    //Option Notifications 期权信号推送列表
    @GET("option_notifications")
    Observable<NotificationsListBean> getOptionNotificationsList();

    //Option Screen OI
    @POST("option_screener")
    Observable<SrcOptionOIBean> getOptionOI(@Body Map<String,Object> parms);

    //Option Screen OV
    @POST("option_screener")
    Observable<SrcOptionOVBean> getOptionOV(@Body Map<String,Object> parms);
}
