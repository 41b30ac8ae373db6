/*
 * Fills StatActivity.symbolData from the launching intent by asking ARouter for a
 * SerializationService and parsing the "symbolData" string extra into a SymbolData. Without that
 * service the field keeps its default value and only an error is logged.
 */
package com.pribevex.stockscanner.view.activity.quote;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;

public class StatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StatActivity substitute = (StatActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic SymbolData type, so the service knows
      // which class to build from the string.
      substitute.symbolData = serializationService.parseObject(substitute.getIntent().getStringExtra("symbolData"), new TypeWrapper<SymbolData>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'symbolData' in class 'StatActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
