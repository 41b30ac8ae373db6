package com.pribevex.stockscanner.network.base

import com.pribevex.stockscanner.network.entity.ApiEmptyResponse
import com.pribevex.stockscanner.network.entity.ApiErrorResponse
import com.pribevex.stockscanner.network.entity.ApiFailedResponse
import com.pribevex.stockscanner.network.entity.ApiResponse
import com.pribevex.stockscanner.network.entity.ApiSuccessResponse
import com.pribevex.stockscanner.network.entity.handlingExceptions

/**
 * Runs a service call and sorts its reply: code 200 with data is a success, code 200 without data
 * (or with an empty list) is empty, another code is a failure, and a thrown error is an error.
 */
open class BaseRepository {

    suspend fun <T> executeHttp(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        val response = try {
            block()
        } catch (e: Throwable) {
            handlingExceptions(e)
            return ApiErrorResponse(e)
        }
        if (!response.isSuccess) {
            return ApiFailedResponse(response.code, response.message)
        }
        val data = response.data
        if (data == null || (data is Collection<*> && data.isEmpty())) {
            return ApiEmptyResponse()
        }
        return ApiSuccessResponse(data)
    }
}
