/*
 * Holds one response's result callbacks; each one defaults to a no-op until the caller replaces
 * it.
 */
package com.pribevex.stockscanner.network

class ResultBuilder<T> {
    var onSuccess: (T) -> Unit = {}
    var onDataEmpty: () -> Unit = {}
    var onFailed: (code: Int?, message: String?) -> Unit = { _, _ -> }
    var onError: (e: Throwable) -> Unit = {}
    var onComplete: () -> Unit = {}
}
