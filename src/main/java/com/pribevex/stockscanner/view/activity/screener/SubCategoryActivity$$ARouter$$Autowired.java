/*
 * Fills a SubCategoryActivity's subCategoryData field from its launching intent. It asks ARouter
 * for a SerializationService and uses it to parse the string extra "subCategoryData" into a
 * SubCategoryData object. If no such service is registered, it only logs an error and leaves the
 * field as it was.
 */
package com.pribevex.stockscanner.view.activity.screener;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call and kept in the field, so the most recent
    // lookup wins.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubCategoryActivity substitute = (SubCategoryActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic type, so the parser is told the
      // exact target class SubCategoryData.
      substitute.subCategoryData = serializationService.<SubCategoryActivity.SubCategoryData>parseObject(substitute.getIntent().getStringExtra("subCategoryData"), new TypeWrapper<SubCategoryActivity.SubCategoryData>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'subCategoryData' in class 'SubCategoryActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
