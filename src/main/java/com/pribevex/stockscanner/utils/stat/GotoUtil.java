/*
 * Opens the membership purchase flow for one premium feature per method (analysis, option signal
 * or stock signal) through MemberRouter. Each call passes a new TraceContext whose source is the
 * quote unlock view, and null as the last argument; the methods differ only in the feature type.
 */
package com.pribevex.stockscanner.utils.stat;

import android.app.Activity;

import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.TraceContext;

public class GotoUtil {

	public static void gotoPayAnalysis(Activity activity) {
		TraceContext traceContext = new TraceContext();
		traceContext.setSource("source_quote_unlock_view");
		MemberRouter.open(activity, PremiumFeatureType.ANALYSIS, traceContext, null);
	}

	public static void gotoPayOptionSignal(Activity activity) {
		TraceContext traceContext = new TraceContext();
		traceContext.setSource("source_quote_unlock_view");
		MemberRouter.open(activity, PremiumFeatureType.OPTION_SIGNAL, traceContext, null);
	}

	public static void gotoPayStockSignal(Activity activity) {
		TraceContext traceContext = new TraceContext();
		traceContext.setSource("source_quote_unlock_view");
		MemberRouter.open(activity, PremiumFeatureType.STOCK_SIGNAL, traceContext, null);
	}
}
