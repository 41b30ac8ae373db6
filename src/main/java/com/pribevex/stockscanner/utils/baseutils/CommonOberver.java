package com.pribevex.stockscanner.utils.baseutils;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the app's requests and subjects: subclasses handle onNext and onError, while
 * subscription and completion are only logged.
 */
public abstract class CommonOberver<T> implements Observer<T> {

    private static final String TAG = "CommonOberver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        Logger.t(TAG).d("onComplete");
    }
}
