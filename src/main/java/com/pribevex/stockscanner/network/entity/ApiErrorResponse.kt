package com.pribevex.stockscanner.network.entity

/**
 * 网络接口访问失败数据
 */
data class ApiErrorResponse<T>(val throwable: Throwable) : ApiResponse<T>(error = throwable)
