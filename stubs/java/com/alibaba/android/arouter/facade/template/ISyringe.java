// Replacement for ARouter's ISyringe (ARouter cannot find its route tables on the JVM): the
// <Class>$$ARouter$$Autowired helpers that fill a target's fields from its intent.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {

    void inject(Object target);
}
