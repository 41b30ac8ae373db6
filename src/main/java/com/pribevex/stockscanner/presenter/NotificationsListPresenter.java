/*
 * Requests a notifications list for a given segment through a model created in initModel and hands
 * the result to the attached view. Replies that arrive after the view is detached are dropped, and
 * a null bean on success is reported to the view as an error instead.
 */
package com.pribevex.stockscanner.presenter;

import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.contract.NotificationsListContract;
import com.pribevex.stockscanner.model.bean.notification.NotificationSegment;
import com.pribevex.stockscanner.model.bean.notification.NotificationsListBean;
import com.pribevex.stockscanner.model.imodel.NotificationsListModel;

public class NotificationsListPresenter extends BasePresenter<NotificationsListContract.IView> implements NotificationsListContract.IPresenter {

    private NotificationsListModel notificationsListModel;

    @Override
    protected void initModel() {
        notificationsListModel = new NotificationsListModel();
    }

    @Override
    public void notificationsList(NotificationSegment notificationSegment) {

        // The segment object goes to the model as given, and success and failure both come back
        // asynchronously through this callback.
        notificationsListModel.notificationsList(notificationSegment, new NotificationsListContract.IMedol.IModelCallback() {
            @Override
            public void onNotificationsListSuccess(NotificationsListBean notificationsListBean) {

                if(isViewAttached()){
                    if(notificationsListBean!=null){
                        getView().onNotificationsListSuccess(notificationsListBean);
                    }else{
                        getView().onNotificationListError(new Exception("Sever Exception"));
                    }
                }
            }

            @Override
            public void onNotificationsListFailure(Throwable e) {

                // Failures are passed to the view unchanged.
                if(isViewAttached()){
                    getView().onNotificationListError(e);
                }
            }
        });
    }
}
