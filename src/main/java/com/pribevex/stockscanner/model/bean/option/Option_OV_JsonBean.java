/*
 * Opens the option result screen for one unusual-option-volume row. On click it rereads
 * options_ov_and.json and finds the entry whose title equals this bean's. It then sends that
 * entry's sign and change_percent, with api "ov" and page 1, as the query map.
 */
package com.pribevex.stockscanner.model.bean.option;

import android.content.Context;
import android.content.Intent;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.manager.CategoryManager;
import com.pribevex.stockscanner.utils.UtilTools;
import com.pribevex.stockscanner.view.activity.ScrOptionResultActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unusual-option-volume sub-category: title and parameters as Option_OI_JsonBean holds them. A click
 * looks up query parameters by this bean's title and opens the option result screen.
 */
public class Option_OV_JsonBean extends Option_OI_JsonBean {

    @Override
    public void click(Context context) {
        // Nothing happens unless UtilTools.isFastClick returns true.
        if (UtilTools.isFastClick()) {

            List<Option_OV_JsonBean> ovList = CategoryManager.analysisOVJson("options_ov_and.json");
            Map<String, Object> map = null;
            // Every entry is checked with no early exit, so with repeated titles the last match's
            // parameters are sent.
            for (int i = 0; i < ovList.size(); i++) {
                String subTitle = ovList.get(i).getTitle();
                ParametersBean bean = ovList.get(i).getParameters();

                if (getTitle().equals(subTitle)) {
                    map = new HashMap<>();
                    map.put("api", "ov");
                    map.put("sign", bean.getSign());
                    map.put("change_percent", bean.getChange_percent());
                    map.put("page", 1);
                }
            }
            Intent intent = new Intent(context, ScrOptionResultActivity.class);
            // The map travels as a Serializable HashMap extra, and the title is the option volume
            // string whichever entry matched.
            intent.putExtra("toResult", (HashMap<String, Object>) map);
            intent.putExtra("toResultTitle", context.getString(R.string.option_volume));
            // NEW_TASK lets the screen start from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
