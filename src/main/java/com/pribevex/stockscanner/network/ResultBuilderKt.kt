/*
 * Sends an ApiResponse to ResultBuilder callbacks: the caller's lambda sets only the ones it
 * needs, the response type picks one, then onComplete runs.
 */
@file:JvmName("ResultBuilderKt")

package com.pribevex.stockscanner.network

import com.pribevex.stockscanner.network.entity.ApiEmptyResponse
import com.pribevex.stockscanner.network.entity.ApiErrorResponse
import com.pribevex.stockscanner.network.entity.ApiFailedResponse
import com.pribevex.stockscanner.network.entity.ApiResponse
import com.pribevex.stockscanner.network.entity.ApiSuccessResponse

fun <T> ApiResponse<T>.parseData(listenerBuilder: ResultBuilder<T>.() -> Unit) {
    val resultBuilder = ResultBuilder<T>().apply(listenerBuilder)

    // Only the matching branch runs, so a response fires exactly one outcome callback, passing its
    // payload, code and message, or throwable.
    when (this) {
        is ApiSuccessResponse -> resultBuilder.onSuccess(response)
        is ApiEmptyResponse -> resultBuilder.onDataEmpty()
        is ApiFailedResponse -> resultBuilder.onFailed(code, message)
        is ApiErrorResponse -> resultBuilder.onError(throwable)
    }

    // Runs after every outcome branch, but is skipped if the chosen callback throws.
    resultBuilder.onComplete.invoke()
}
