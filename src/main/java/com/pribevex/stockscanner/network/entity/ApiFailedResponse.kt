package com.pribevex.stockscanner.network.entity

/**
 * 网络接口访问失败地数据，获取数据失败
 */
data class ApiFailedResponse<T>(override val code: Int?, override val message: String?) : ApiResponse<T>(code = code, message = message)
