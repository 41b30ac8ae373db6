package com.pribevex.stockscanner.view.fragment.quote;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.google.gson.Gson;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;

/** Adjusts the SymbolData extra of a route before navigation continues. */
@Interceptor(priority = 1)
public class AnalysisShowInterceptor implements IInterceptor {
    /**
     * Only for the stat analysis route, the SymbolData JSON extra is parsed, marked to show
     * multiple tabs and put back under the same key. In the crypto package the second block runs
     * for every route and sets the crypto flag to "1" where the extra is present. Navigation always continues.
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (postcard.getPath().equals("/screener/StatAnalysisActivity")) {
            String data = postcard.getExtras().getString(App.getAppContext().getString(R.string.symbol_data));
            SymbolData symbolData = new Gson().fromJson(data, SymbolData.class);
            symbolData.setMultiTabsShow(true);
            postcard.withObject(App.getAppContext().getString(R.string.symbol_data), symbolData);
        }
        if (PackageInfoUtil.getPackage() == PackageInfoUtil.Package.CRYPTO){
            String data = postcard.getExtras().getString(App.getAppContext().getString(R.string.symbol_data));
            SymbolData symbolData = new Gson().fromJson(data, SymbolData.class);
            if (symbolData != null) {
                symbolData.setCryptoSin("1");
                postcard.withObject(App.getAppContext().getString(R.string.symbol_data), symbolData);
            }
        }
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
