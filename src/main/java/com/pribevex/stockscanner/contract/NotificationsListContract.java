/*
 * Declares how a list of notifications for one NotificationSegment is fetched. The presenter
 * passes the segment to the model with an IModelCallback, and the model answers with success or
 * failure, matching the view's success and error methods.
 */
package com.pribevex.stockscanner.contract;

import com.pribevex.stockscanner.base.ui.IBaseView;
import com.pribevex.stockscanner.model.bean.notification.NotificationSegment;
import com.pribevex.stockscanner.model.bean.notification.NotificationsListBean;

public interface NotificationsListContract {
    interface IView extends IBaseView {
        void onNotificationsListSuccess(NotificationsListBean notificationsListBean);

        void onNotificationListError(Throwable throwable);
    }

    interface IPresenter {

        void notificationsList(NotificationSegment notificationSegment);
    }

    interface IMedol {
        void notificationsList(NotificationSegment notificationSegment, IModelCallback modelCallback);

        interface IModelCallback {

            void onNotificationsListSuccess(NotificationsListBean bean);

            void onNotificationsListFailure(Throwable t);
        }
    }
}
