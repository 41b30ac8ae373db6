/*
 * Opens the purchase screen for a premium feature or group. The feature overload converts the
 * feature to a group through PremiumMemberSP and delegates to the group overload. That overload
 * resolves the activity class, attaches the source and group value as extras, lets an optional
 * callback adjust the intent, then starts it. Unknown types stop with a logged error, and nothing
 * opens.
 */
package com.pribevex.stockscanner.utils.member;

import android.content.Context;
import android.content.Intent;

import com.orhanobut.logger.Logger;

public class MemberRouter {
    private static final String TAG = "MemberRouter";
    public static void open(Context context, PremiumFeatureType featureType, TraceContext traceContext, IPrepareIntentCallback callback){
        PremiumGroupType groupType = PremiumMemberSP.getInstance().convert(featureType);
        if(PremiumGroupType.UNKNOWN == groupType){
            Logger.t(TAG).e("unknown premium type");
            return;
        }
        open(context, groupType, traceContext, callback);
    }

    public static void open(Context context, PremiumGroupType groupType, TraceContext traceContext, IPrepareIntentCallback callback){
        Class clazz = groupType.getPurchaseActivityClass();
        if(clazz == null){
            Logger.e(TAG, "class is null");
            return;
        }
        Intent intent = new Intent(context, clazz);
        //把来源界面串去
        intent.putExtra("source", traceContext.getSource());
        //把购买类型串去给子类
        intent.putExtra("to_signal_pay", groupType.getVal());
        // Runs after both extras are set, so the callback may add to or overwrite them; a null
        // callback is skipped.
        if(callback != null){
            callback.prepare(intent);
        }
        context.startActivity(intent);
    }

    public interface IPrepareIntentCallback{
        void prepare(Intent intent);
    }
}
