package com.pribevex.stockscanner.network.entity

/**
 * The messages that HttpError shows for each HTTP error.
 */
object Constants {
    const val UNNONW_NET_ERROR = "Unknown network error"
    const val REQUEST_ERROR = "Request error"
    const val TOKEN_EXPIRE = "Token expired, please sign in again"
    const val REFUSE_ACCESS_ERROR = "Access refused"
    const val INTERFACE_NOT_FOUND_ERROR = "Interface not found"
    const val NOT_SUPPORT_METHOD = "Method not supported"
    const val PARAMS_NOT_SUPPORT = "Parameters not supported"
    const val SYSTEM_ERROR = "Server error"
}
