/*
 * Holds the optional data, status code, message and error of one API call, all null by default.
 * isSuccess is true only when code is 200, so a null code counts as a failure.
 */
package com.pribevex.stockscanner.network.entity

import java.io.Serializable

/**
 * general Api AcceptableResponse
 *
 */
open class ApiResponse<T> constructor(
    open val data: T? = null,
    open val code: Int? = null,
    open val message: String? = null,
    open val error: Throwable? = null
) : Serializable {

    /**
     * resp code equals 200
     */
    val isSuccess: Boolean
        get() = code == 200

    override fun toString(): String {
        return "ApiResponse(data=$data, code=$code, errorMsg=$message, error=$error)"
    }


}
