/*
 * One shared Retrofit client holding a service for each of two backends, each built against its
 * own base URL.
 */
package com.pribevex.stockscanner.network

import com.pribevex.stockscanner.app.Constant
import com.pribevex.stockscanner.network.base.BaseRetrofitClient
import okhttp3.OkHttpClient

object RetrofitClient : BaseRetrofitClient() {

    val BASE_URL = Constant.backendUrl("https://api-one.example/")
    val BASE_URL2 = Constant.backendUrl("https://api-two.example/")

    /**
     * Built on first access, then reused for every later call.
     */
    val homeService: HomeService by lazy { getService(HomeService::class.java, BASE_URL) }

    val homeService2: HomeService2 by lazy { getService(HomeService2::class.java, BASE_URL2) }

    /**
     * Leaves the OkHttp builder unchanged.
     */
    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }
}
