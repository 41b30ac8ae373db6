/*
 * Declares Retrofit POST endpoints that send an ArrayMap as the JSON body and parse the reply into
 * an ApiResponse. Three of the methods post to the same path and differ only in the bean type used
 * for the result, so the caller chooses the parsing by choosing the method.
 */
package com.pribevex.stockscanner.network

import android.util.ArrayMap

import com.pribevex.stockscanner.model.bean.home.GurusListBean
import com.pribevex.stockscanner.model.bean.home.GurusStockInfoListBean
import com.pribevex.stockscanner.model.bean.home.GurusStockInfoListBean2
import com.pribevex.stockscanner.model.bean.home.InternalDealList
import com.pribevex.stockscanner.network.entity.ApiResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * HomeRepository calls these suspend methods inside executeHttp.
 */
interface HomeService {

    /**
     *  signal Guru list
     */
    @POST("avadar_stocks_signal_list_and_v2")
    suspend fun signalGurusList(@Body map: ArrayMap<String, Any>): ApiResponse<GurusListBean?>


    /**
     *  insider list
     */
    @POST("avadar_infaction_and_v2")
    suspend fun insiderList(@Body map: ArrayMap<String, Any>): ApiResponse<InternalDealList?>

    /**
     *  Guru StockInfo list
     */
    @POST("avadar_stocks_signal_list_and_v2")
    suspend fun gurusStockList(@Body map: ArrayMap<String, Any>): ApiResponse<GurusStockInfoListBean?>

    /**
     *  Guru StockInfo2 list
     */
    @POST("avadar_stocks_signal_list_and_v2")
    suspend fun gurusStockList2(@Body map: ArrayMap<String, Any>): ApiResponse<GurusStockInfoListBean2?>



}
