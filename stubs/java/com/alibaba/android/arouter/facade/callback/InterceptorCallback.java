// Replacement for ARouter's InterceptorCallback (ARouter cannot find its route tables on the JVM):
// how an interceptor lets navigation go on or stops it.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface InterceptorCallback {

    void onContinue(Postcard postcard);

    void onInterrupt(Throwable exception);
}
