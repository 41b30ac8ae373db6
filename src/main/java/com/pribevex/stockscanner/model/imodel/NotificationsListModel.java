/*
 * Loads the notification list and picks its endpoint by build package. Crypto builds call a
 * crypto-specific endpoint with no arguments, and other builds ask for the given segment's type
 * set. Both observables then go through one shared subscription that reports success or failure to
 * the callback.
 */
package com.pribevex.stockscanner.model.imodel;

import com.pribevex.stockscanner.contract.NotificationsListContract;
import com.pribevex.stockscanner.model.bean.notification.NotificationSegment;
import com.pribevex.stockscanner.model.bean.notification.NotificationsListBean;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.baseutils.CommonSchedulers;
import com.pribevex.stockscanner.utils.baseutils.RetrofitManager;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;

import io.reactivex.Observable;

public class NotificationsListModel implements NotificationsListContract.IMedol {
    @Override
    public void notificationsList(NotificationSegment segment,
                                  final IModelCallback callback) {
        Observable<NotificationsListBean> beanObservable;
        // In the crypto branch the segment is never read, so a null segment works there; the other
        // branch calls segment.getTypeSetInt() and needs a non-null segment.
        if (PackageInfoUtil.getPackage() == PackageInfoUtil.Package.CRYPTO) {
            beanObservable = RetrofitManager.getInstance().create()
                    .getCryptoNotificationsList();
        } else {
            beanObservable = RetrofitManager.getInstance().create()
                    .getNotificationsListV2(segment.getTypeSetInt());
        }
        // Composing after the branch keeps threading and callback handling identical for both
        // endpoints.
        beanObservable.compose(CommonSchedulers.io2main())
                .subscribe(new CommonOberver<NotificationsListBean>() {
                    @Override
                    public void onNext(NotificationsListBean homeListBean) {
                        callback.onNotificationsListSuccess(homeListBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onNotificationsListFailure(throwable);
                    }
                });

    }
}
