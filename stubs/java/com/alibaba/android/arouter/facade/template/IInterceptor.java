// Replacement for ARouter's IInterceptor (ARouter cannot find its route tables on the JVM): runs
// before an activity route is opened and lets it continue or stops it.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public interface IInterceptor extends IProvider {

    void process(Postcard postcard, InterceptorCallback callback);
}
