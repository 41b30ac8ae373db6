/*
 * Turns API failures into short toasts. handlingApiExceptions picks a message from a status code,
 * and handlingExceptions acts on a thrown exception by its type. HttpError pairs status codes with
 * text from Constants.
 */
package com.pribevex.stockscanner.network.entity

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParseException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

//网络异常
//http状态异常：code 信息
fun handlingApiExceptions(code: Int?, errorMsg: String?): Unit? = when (code) {
    // Codes 401 and 406 show the enum's fixed text and ignore errorMsg. Any other code shows
    // errorMsg, and a null errorMsg shows nothing and returns null instead of Unit.
    HttpError.TOKEN_EXPIRE.code -> ToastUtils.showShort(HttpError.TOKEN_EXPIRE.errorMsg)
    HttpError.PARAMS_ERROR.code -> ToastUtils.showShort(HttpError.PARAMS_ERROR.errorMsg)
    else -> errorMsg?.let { ToastUtils.showShort(it) }
}

//网络异常
//http异常：信息
fun handlingExceptions(e: Throwable) {
    when (e) {
        is HttpException -> {
            // Only HttpException produces a toast, using its status message. Cancellations,
            // timeouts, JSON parse errors and all other exceptions show nothing.
            ToastUtils.showShort(e.message())
        }
        is CancellationException -> {
        }
        is SocketTimeoutException -> {
        }
        is JsonParseException -> {
        }
        else -> {
        }
    }
}

/**
 * Http Error with status code
 */
enum class HttpError(val code: Int, private val describe: String) {

    UNKNOWN_ERROR(-1, Constants.UNNONW_NET_ERROR),

    REQUEST_ERROR(400, Constants.REQUEST_ERROR),

    TOKEN_EXPIRE(401, Constants.TOKEN_EXPIRE),

    FORBIDDEN_ERROR(403, Constants.REFUSE_ACCESS_ERROR),

    NOT_FIND_ERROR(404, Constants.INTERFACE_NOT_FOUND_ERROR),

    NOT_SUPPORT_METHOD(405, Constants.NOT_SUPPORT_METHOD),

    PARAMS_ERROR(406, Constants.PARAMS_NOT_SUPPORT),

    SYSTEM_ERROR(500, Constants.SYSTEM_ERROR),

    /**
     * 502 reuses the same text as 404.
     */
    GATEWAY_ERROR(502, Constants.INTERFACE_NOT_FOUND_ERROR),

    ;

    val errorMsg: String get() = describe

}
