// Replacement for ARouter's PathReplaceService (ARouter cannot find its route tables on the JVM):
// rewrites a path or uri before it is looked up.
package com.alibaba.android.arouter.facade.service;

import android.net.Uri;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PathReplaceService extends IProvider {

    String forString(String path);

    Uri forUri(Uri uri);
}
