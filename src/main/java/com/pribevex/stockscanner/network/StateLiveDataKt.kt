/*
 * Lets a LiveData of ApiResponse be observed through ResultBuilder callbacks, passing each emitted
 * value to parseData.
 */
@file:JvmName("StateLiveDataKt")

package com.pribevex.stockscanner.network

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pribevex.stockscanner.network.entity.ApiResponse

/**
 * Each emission builds a fresh ResultBuilder from the same lambda, so callbacks never carry over
 * between values.
 */
fun <T> MutableLiveData<ApiResponse<T>>.observeState(
    owner: LifecycleOwner,
    listenerBuilder: ResultBuilder<T>.() -> Unit
) = observe(owner) { apiResponse ->
    apiResponse.parseData(listenerBuilder)
}


fun <T> LiveData<ApiResponse<T>>.observeState(
    owner: LifecycleOwner,
    listenerBuilder: ResultBuilder<T>.() -> Unit
) = observe(owner) { apiResponse ->
    apiResponse.parseData(listenerBuilder)
}
