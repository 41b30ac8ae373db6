// Replacement for ARouter's InterceptorCallback (ARouter cannot find its route tables on the JVM):
// how an interceptor lets navigation go on (navigation stops when it is not called).
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface InterceptorCallback {

    void onContinue(Postcard postcard);
}
