/*
 * Holds app-wide Rx subjects through which stat, chart quote, analysis and error events pass
 * between components. The stat subject replays its latest value to new subscribers, while the
 * others deliver only later items. The chart and analysis subjects can be completed and recreated,
 * so callers take a fresh reference from the getter after each create call.
 */
package com.pribevex.stockscanner.utils.quote;

import com.pribevex.stockscanner.model.bean.analysis.AnalysisBean;
import com.pribevex.stockscanner.model.bean.stat.StatBean;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class PresenterAdapterController {
    /**
     * A BehaviorSubject, so a late subscriber still receives the most recent StatBean.
     */
    private static final BehaviorSubject<StatBean> statSubject = BehaviorSubject.create();
    /**
     * Not final because createChartBeanSubject swaps in a new instance.
     */
    private static PublishSubject<QuoteBean> chartBeanSubject = PublishSubject.create();
    private static PublishSubject<AnalysisBean> analysisSubject = PublishSubject.create();
    private static final PublishSubject<Integer> errorSubject = PublishSubject.create();
    private static final PublishSubject<Integer> errorAnalysisSubject = PublishSubject.create();

    public static BehaviorSubject<StatBean> getStatSubject() {
        return statSubject;
    }

    /**
     * Call before reuse after unSubscribeChartBeanSubject: a completed PublishSubject drops
     * further onNext calls and gives new subscribers only onComplete.
     */
    public static void createChartBeanSubject(){
        chartBeanSubject = PublishSubject.create();
    }

    /**
     * Anyone holding the instance from before a create call keeps the old, possibly completed
     * subject.
     */
    public static PublishSubject<QuoteBean> getChartBeanSubject() {
        return chartBeanSubject;
    }

    /**
     * Completes the current subject, ending every subscription to it at once.
     */
    public static void unSubscribeChartBeanSubject(){
        chartBeanSubject.onComplete();
    }

    public static void createAnalysisSubject(){
        analysisSubject = PublishSubject.create();
    }

    public static PublishSubject<AnalysisBean> getAnalysisSubject() {
        return analysisSubject;
    }

    public static void unSubscribeAnalysisSubject(){
        analysisSubject.onComplete();
    }

    public static PublishSubject<Integer> getErrorSubject()  {
        return errorSubject;
    }

    public static PublishSubject<Integer> getErrorAnalysisSubject()  {
        return errorAnalysisSubject;
    }

}
