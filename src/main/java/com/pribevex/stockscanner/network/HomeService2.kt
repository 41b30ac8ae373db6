/*
 * Declares one Retrofit POST endpoint that sends an ArrayMap body and parses a GurusListBean
 * reply, on a different path from HomeService.signalGurusList.
 */
package com.pribevex.stockscanner.network

import android.util.ArrayMap

import com.pribevex.stockscanner.model.bean.home.GurusListBean
import com.pribevex.stockscanner.network.entity.ApiResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface HomeService2 {

    /**
     *  signal Guru list
     */
    @POST("avadar_infaction")
    suspend fun signalGurusList(@Body map: ArrayMap<String, Any>): ApiResponse<GurusListBean?>

}
