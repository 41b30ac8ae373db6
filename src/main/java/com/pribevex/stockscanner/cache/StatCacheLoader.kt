/*
 * Process-wide cache of StatBean values keyed by symbol, backed by a single LruCache that is built
 * when the object is first used.
 */
package com.pribevex.stockscanner.cache

import android.util.LruCache
import com.pribevex.stockscanner.model.bean.stat.StatBean

object StatCacheLoader {

    lateinit var mStatListCache: LruCache<String, StatBean>

    fun getmStatListCache(): LruCache<String, StatBean> {
        return mStatListCache
    }

    init {
        // A 24th of the maximum heap, in kilobytes
        val cacheSize = (Runtime.getRuntime().maxMemory() / 1024).toInt() / 24
        mStatListCache = object : LruCache<String, StatBean>(cacheSize) {
            override fun sizeOf(key: String, value: StatBean): Int {
                return super.sizeOf(key, value)
            }
        }

    }

    /*
    Adds the bean only when nothing is cached for the symbol yet
    */
    fun addToCache(symbol: String, bean: StatBean?){
        getmStatListCache().let {
            // Null beans are ignored, and a bean already cached for the symbol is never
            // overwritten.
            if (bean != null && getBeanFromCache(symbol)==null)
                it.put(symbol, bean)
        }
    }

    fun getBeanFromCache(symbol : String): StatBean?{
        return getmStatListCache()?.get(symbol)
    }

    fun isExist(symbol : String):Boolean{
        // Like any LruCache get, this check also marks the entry as recently used.
        return getmStatListCache().get(symbol) != null
    }
}
