package com.pribevex.stockscanner.network.entity

/**
 * general Api AcceptableError, with no response data
 *
 */
class ApiEmptyResponse<T> : ApiResponse<T>()
