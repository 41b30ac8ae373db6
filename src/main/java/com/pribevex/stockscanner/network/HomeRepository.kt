/*
 * Sends the requests through HomeService and builds their ArrayMap bodies. Callers first build a
 * map with one of the create methods, then pass it to the matching suspend method, which runs the
 * HomeService call inside executeHttp and returns its ApiResponse.
 */
package com.pribevex.stockscanner.network

import android.util.ArrayMap

import com.pribevex.stockscanner.model.bean.home.GurusListBean
import com.pribevex.stockscanner.model.bean.home.GurusStockInfoListBean
import com.pribevex.stockscanner.model.bean.home.GurusStockInfoListBean2
import com.pribevex.stockscanner.model.bean.home.InternalDealList
import com.pribevex.stockscanner.network.base.BaseRepository
import com.pribevex.stockscanner.network.entity.ApiResponse

class HomeRepository : BaseRepository() {

    /**
     * Lazy, so RetrofitClient.homeService is first read on the first request, not when the
     * repository is built.
     */
    private val mService: HomeService by lazy {
        RetrofitClient.homeService
    }

    suspend fun signalGurusList(map: ArrayMap<String, Any>): ApiResponse<GurusListBean?> {
        return executeHttp { mService.signalGurusList(map) }
    }

    /**
     * Builds a nested request: for type "x" and count 20 it returns {method=x, body={offset=0,
     * count=20, sort=1}}, with offset and sort fixed.
     */
    fun createRequestArrayMap(
        type: String,
        count: Int,
    ): ArrayMap<String, Any> {
        val body = ArrayMap<String, Any>()
        body["offset"] = 0
        body["count"] = count
        body["sort"] = 1
        val map = ArrayMap<String, Any>()
        map["method"] = type
        map["body"] = body
        return map
    }

    suspend fun insiderList(map: ArrayMap<String, Any>): ApiResponse<InternalDealList?> {
        return executeHttp { mService.insiderList(map) }
    }

    /**
     * Unlike the other builders this map is flat, and filter is 2 when the caller leaves it out.
     */
    fun createInsiderArrayMap(type: Int, filter: Int = 2): ArrayMap<String, Any> {
        val map = ArrayMap<String, Any>()
        map["type"] = type
        map["filter"] = filter
        return map
    }

    suspend fun gurusStockInfoList(map: ArrayMap<String, Any>): ApiResponse<GurusStockInfoListBean?> {
        return executeHttp { mService.gurusStockList(map) }
    }

    fun createGurusStockInfoListArrayMap(
        method: String,
        manager: String
    ): ArrayMap<String, Any> {
        // Same nested shape as createRequestArrayMap, but count is fixed at 9999 and the body also
        // carries manager.
        val map = ArrayMap<String, Any>().apply {
            this["method"] = method
            this["body"] = ArrayMap<String, Any>().apply {
                this["offset"] = 0
                this["count"] = 9999
                this["sort"] = 1
                this["manager"] = manager
            }
        }
        return map
    }

    suspend fun gurusStockInfo2List(map: ArrayMap<String, Any>): ApiResponse<GurusStockInfoListBean2?> {
        return executeHttp { mService.gurusStockList2(map) }
    }


}
