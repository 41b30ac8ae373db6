/*
 * Shows the notifications of one segment in a list, loaded through the presenter, with a skeleton
 * placeholder until a result or an error arrives. initView finds the views, and initData builds
 * the adapter, skeleton and layout manager before it makes the first request. The presenter
 * answers through onNotificationsListSuccess or onNotificationListError, and both feed the subject
 * that a pending pull-to-refresh waits on. On success the page broadcasts its type set so the
 * pager can update that tab's red dot. A change of permission for any of the segment's feature
 * types redraws the list.
 */
package com.pribevex.stockscanner.view.fragment.notification.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.base.ui.BaseFragment;
import com.pribevex.stockscanner.contract.NotificationsListContract;
import com.pribevex.stockscanner.enumpackage.NotificationTypeOption;
import com.pribevex.stockscanner.model.bean.notification.NotificationSegment;
import com.pribevex.stockscanner.model.bean.notification.NotificationsListBean;
import com.pribevex.stockscanner.presenter.NotificationsListPresenter;
import com.pribevex.stockscanner.utils.RecyclerViewDecoration;
import com.pribevex.stockscanner.utils.RedDotUtil;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.utils.spruce.SpruceUtil;
import com.pribevex.stockscanner.view.adapter.NotificationsListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.EnumSet;
import java.util.List;

public class NotificationListFragment extends BaseFragment<NotificationsListPresenter> implements NotificationsListContract.IView {
    private static final String TAG = NotificationListFragment.class.getSimpleName();
    private static final String TYPE_SET = "type_set";
    /**
     * Gets 1 after a successful load and 2 after a failed one; refresh takes one value from it to
     * end the refresh indicator. A PublishSubject does not replay, so a value sent before refresh
     * subscribes never reaches that refresh.
     */
    private final PublishSubject<Integer> subject = PublishSubject.create();
    /**
     * Holds the permission subscriptions from initData. clear() disposes them but leaves the
     * container usable, so a new view can add to it again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The one-argument constructor sets this and keeps its types in the arguments, from which
     * onAttach reads it back when the system recreates the page. A page built with the no-argument
     * constructor alone shows the default segment.
     */
    NotificationSegment segment = NotificationSegment.createDefault();
    private NotificationsListAdapter adapter;

    private NotificationsListPresenter notificationsListPresenter;
    private RefreshLayout mRefreshLayout;
    private RecyclerView notificationRec;
    private LinearLayout refresh_but;
    private Skeleton skeleton;
    private TextView title;

    @Override
    protected NotificationsListPresenter providePresenter() {
        notificationsListPresenter = new NotificationsListPresenter();
        return notificationsListPresenter;
    }
    public NotificationListFragment(){}
    /**
     * The type set goes into the arguments because the system recreates fragments through the
     * no-argument constructor, which loses this field.
     */
    public NotificationListFragment(NotificationSegment segment) {
        this.segment = segment;
        Bundle args = new Bundle();
        args.putSerializable(TYPE_SET, segment.getTypeSet());
        setArguments(args);
    }

    public static NotificationListFragment newInstance(NotificationSegment segment) {
        return new NotificationListFragment(segment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // The unchecked cast holds only while TYPE_SET stores nothing but the EnumSet written
            // by the one-argument constructor.
            segment = new NotificationSegment((EnumSet<NotificationTypeOption>) getArguments().getSerializable(TYPE_SET));
        }
    }

    // 记得移除Handler任务
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 is handled, and onNotificationListError is its one sender.
            if (msg.what == 0) {
                // 提示检查网络
                Toast.makeText(getContext(), App.getAppContext().getString(R.string.checknet), Toast.LENGTH_SHORT).show();
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁时，确保Handler中的任务被取消
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        // Disposed before the view goes away, so a permission change cannot call into an adapter
        // whose view is gone.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Without a view the fields stay unset and no lookup is made.
        if (getView() == null) {
            Logger.t(TAG).e("view is null");
            return;
        }
        title = getView().findViewById(R.id.notification_text);

        notificationRec = getView().findViewById(R.id.notification_list_id);
        refresh_but = getView().findViewById(R.id.layout_tap_refresh);
        mRefreshLayout = getView().findViewById(R.id.smart_refresh_layout);
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText(segment.getTypeString(context(), NotificationTypeOption.NotificationTextType.TITLE));
        adapter = new NotificationsListAdapter(getContext(), segment);
        notificationRec.setAdapter(adapter);
        notificationRec.addItemDecoration(new RecyclerViewDecoration(30, 30, 30, 30));
        // Covers the list with 10 placeholder rows of the item layout. Either result callback
        // calls showOriginal to reveal the real list.
        skeleton = SkeletonLayoutUtils.applySkeleton(notificationRec, R.layout.notification_list_item, 10);
        skeleton.showSkeleton();

        // Each layout pass runs the Spruce animation again over the adapter's current rows.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext()){
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
                initSpruce();
            }
        };
        notificationRec.setLayoutManager(layoutManager);
        // The first load; its answer comes back through onNotificationsListSuccess or
        // onNotificationListError.
        notificationsListPresenter.notificationsList(segment);
        mRefreshLayout.setOnRefreshListener(this::refresh);

        // One subscription per feature type of the segment. Any value, true or false, redraws
        // every row.
        for (PremiumFeatureType type : segment.getFeatureTypes()) {
            disposables.add(RegisterManager.getInstance().getFeaturePermissionSubject(type)
                    .subscribe(aBoolean -> {
                            Logger.t(TAG).d("subscribe on next: %s notifyChangeDataSet", aBoolean);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }, e -> Logger.t(TAG).d("subscribe on error: %s", e)));
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Waits 2000 ms after the pull, then reloads and ends the indicator on the next subject value,
     * success or error alike. take(1) drops the subscription after that one value.
     */
    private void refresh(@NonNull RefreshLayout refreshLayout){
        Logger.t(TAG).i("listen refresh");
        refreshLayout.getLayout().postDelayed(() -> {
            Logger.t(TAG).i("start refresh");
            notificationsListPresenter.notificationsList(segment);
            subject.take(1).subscribe(new CommonOberver<Integer>() {
                @Override
                public void onNext(@NonNull Integer o) {
                    Logger.t(TAG).i("finish refresh");
                    refreshLayout.finishRefresh();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Logger.t(TAG).e("onError116: " + e);
                }
            });
        }, 2000);
    }

    private void initSpruce() {
        // Before the first load this is whatever the adapter was created with, and the animation
        // runs over it.
        List<NotificationsListBean.DataBean> data = adapter.getData();
        SpruceUtil.initSpruce(notificationRec, data);
    }

    @Override
    public void onNotificationsListSuccess(NotificationsListBean result) {
        Logger.t(TAG).i("onNotificationsListSuccess: " + result.getCode());
        // The skeleton is hidden before the rows are set and notified.
        skeleton.showOriginal();
        subject.onNext(1);
        adapter.setData(result.getData());
        adapter.notifyDataSetChanged();
        // The "no" and "type" extras match the keys NotificationPagerFragment reads. The action is
        // the one that receiver listens for.
        final Intent intent = new Intent("board_cast_red_dot");
        intent.putExtra("no", segment.getTypeSet());
        // A visible page asks for cleanCount and a hidden one for refreshCount. For example, a tab
        // the user is not viewing gets refreshCount.
        intent.putExtra("type", isVisible() ? RedDotUtil.RedDotType.cleanCount : RedDotUtil.RedDotType.refreshCount);
        context().sendBroadcast(intent);
    }

    @Override
    public void onNotificationListError(Throwable e) {
        Logger.t(TAG).e("onNotificationsFailure %s", e);
        // The retry button's listener is set again on each error and replaces the last one.
        skeleton.showOriginal();
        subject.onNext(2);
        handler.sendEmptyMessage(0);
        refresh_but.setVisibility(View.VISIBLE);
        refresh_but.setOnClickListener(view -> {
            refresh_but.setVisibility(View.GONE);
            // A new skeleton is stored in the field on each retry, so the next result callback
            // hides this one.
            skeleton = SkeletonLayoutUtils.applySkeleton(notificationRec, R.layout.notification_list_item, 10);
            skeleton.showSkeleton();
            notificationsListPresenter.notificationsList(segment);
        });
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_notifications_vp;
    }

}
