/*
 * Holds one app-wide BehaviorSubject of a Boolean flag whose latest value reaches each new
 * subscriber.
 */
package com.pribevex.stockscanner.utils.quote;

import io.reactivex.subjects.BehaviorSubject;

public class QuotePayController {
    private static final BehaviorSubject<Boolean> analysisPaySubject = BehaviorSubject.create();

    public static BehaviorSubject<Boolean> getAnalysisPaySubject() {
        return analysisPaySubject;
    }
}
