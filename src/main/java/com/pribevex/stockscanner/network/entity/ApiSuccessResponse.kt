package com.pribevex.stockscanner.network.entity

/**
 * 网络接口访问成功数据
 */
data class ApiSuccessResponse<T>(val response: T) : ApiResponse<T>(data = response)
