/*
 * Holds one shared PublishSubject of integers. Create must run before get or unsubscribe, and
 * unsubscribe completes the subject for all subscribers.
 */
package com.pribevex.stockscanner.utils;

import io.reactivex.subjects.PublishSubject;

public class ShowControl {

    private static PublishSubject<Integer> watchListRightSubject;

    public static void createWatchListRightSubject() {
        watchListRightSubject = PublishSubject.create();
    }

    public static PublishSubject<Integer> getWatchListRightSubject() {
        return watchListRightSubject;
    }

    public static void unSubscribeWatchListRightSubject() {
        watchListRightSubject.onComplete();
    }


}
