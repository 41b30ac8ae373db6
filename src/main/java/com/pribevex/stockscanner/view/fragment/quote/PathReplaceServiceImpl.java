/*
 * Rewrites the quote route, before the router resolves it, to one of two stat screens chosen by a
 * saved setting; other string paths and every URI pass through unchanged.
 */
package com.pribevex.stockscanner.view.fragment.quote;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.utils.sp.RegisterManager;

/* Redirects the quote route to the stat screen selected in the settings. */
@Route(path = "/service/pathReplace")
public class PathReplaceServiceImpl implements PathReplaceService {
    private static final String TAG = "PathReplaceServiceImpl";

    @Override
    public String forString(String path) {
        // When getShowStatAnalysisTab is true, "/screener/Quote" becomes
        // "/screener/StatAnalysisActivity", otherwise "/screener/StatActivity"; the log records
        // the path before the change.
        if (path.equals("/screener/Quote")) {
            String newPath = RegisterManager.getInstance().getShowStatAnalysisTab() ?
                    "/screener/StatAnalysisActivity" : "/screener/StatActivity";
            Logger.t(TAG).i("Path: " + path);
            path = newPath;
        }
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }

    @Override
    public void init(Context context) {

    }
}
