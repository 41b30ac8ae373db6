// Replacement for ARouter's IProvider (ARouter cannot find its route tables on the JVM): a service
// the router creates once and initialises with the application context.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {

    void init(Context context);
}
