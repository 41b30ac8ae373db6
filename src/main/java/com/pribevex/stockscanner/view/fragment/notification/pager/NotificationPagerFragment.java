/*
 * Hosts notification list pages in a ViewPager2 with tabs, one page for each non-empty segment
 * built from the stock, option-plus-crypto and free type groups. addData filters each group
 * through NotificationSegment.getResultNotificationTypeSet and rebuilds the segment list and the
 * page list in the same order. A fetch signal from RegisterManager repeats that rebuild and
 * notifies the adapter. While the page is resumed, a receiver takes red-dot broadcasts from the
 * list pages and finds the tab whose segment matches. Tabs, pages and red dots all depend on the
 * two lists sharing index positions.
 */
package com.pribevex.stockscanner.view.fragment.notification.pager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.base.ui.BaseFragment;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.enumpackage.NotificationTypeOption;
import com.pribevex.stockscanner.model.bean.notification.NotificationSegment;
import com.pribevex.stockscanner.utils.RedDotUtil;
import com.pribevex.stockscanner.utils.TitleBarConfigHelper;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.view.fragment.notification.child.NotificationListFragment;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class NotificationPagerFragment extends BaseFragment {
    private static final String TAG = NotificationPagerFragment.class.getSimpleName();
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    /**
     * Pages in the same order as notificationSegments, so index i in both lists is the same tab.
     * The adapter reads only this list.
     */
    private final List<Fragment> list = new ArrayList<>();
    private final List<NotificationSegment> notificationSegments = new ArrayList<>();
    private NotificationPagerAdapter adapter;
    /**
     * These keys must match the extras that NotificationListFragment writes into its red-dot
     * broadcast.
     */
    public static final String NO = "no";
    public static final String TYPE = "type";

    @Override
    protected void initView() {
        super.initView();
        initTitle();
        if (getView() == null) {
            Logger.t(TAG).e("view is null");
            return;
        }
        tabLayout = getView().findViewById(R.id.notification_tab);
        viewPager = getView().findViewById(R.id.notification_vp2);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Android 12 之后需要再启动的时候需要标明模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
            context().registerReceiver(redDotReceiver, new IntentFilter("board_cast_red_dot"), Context.RECEIVER_NOT_EXPORTED);
        }else  {
            context().registerReceiver(redDotReceiver, new IntentFilter("board_cast_red_dot"));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register in onResume, so red-dot broadcasts sent while paused are not
        // received.
        context().unregisterReceiver(redDotReceiver);
    }

    /**
     * A missing "type" falls back to 2. The type set sent under "no" becomes a segment, which is
     * matched against the current tabs. When no tab matches, setRedDot receives a null tab.
     */
    public BroadcastReceiver redDotReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            EnumSet<NotificationTypeOption> no = (EnumSet<NotificationTypeOption>) intent.getSerializableExtra(NO);
            int type = intent.getIntExtra(TYPE, RedDotUtil.RedDotType.refreshCount);

            NotificationSegment notificationSegment = new NotificationSegment(no);

            // The index into notificationSegments doubles as the tab position, because the
            // mediator builds tabs in that list's order.
            Integer listTab = notificationSegment.getListTab(notificationSegments);
            TabLayout.Tab tabAt = listTab == null ? null : tabLayout.getTabAt(listTab);

            RedDotUtil.setRedDot(context, tabAt, notificationSegment.getFileText(), RedDotUtil.RedDotType.getType(type));

            // A matched tab gets two updates: first the broadcast's own type, then REFRESH.
            if(listTab != null){
                RedDotUtil.setRedDot(context, tabLayout.getTabAt(listTab), notificationSegment.getFileText(), RedDotUtil.RedDotType.REFRESH);
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // The adapter needs a FragmentActivity, so nothing is built without one.
        if (getActivity() == null) return;

        // Runs before the adapter and mediator are set, so the page count is ready when the pager
        // first asks for it.
        addData();

        adapter = new NotificationPagerAdapter(getActivity());
        viewPager.setAdapter(adapter);
        // The mediator makes one tab per page with getTabView's custom view. With its default
        // setting it rebuilds the tabs whenever the adapter reports a change.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setCustomView(getTabView(position))).attach();

        // Each signal builds new fragment instances, and their new identity-based ids make
        // ViewPager2 replace the old pages instead of keeping them.
        RegisterManager.getInstance().getRegisterFetchSubject()
            .subscribe(new CommonOberver<Object>() {
                @Override
                public void onNext(@NonNull Object o) {
                    addData();
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                }
            });
    }

    private void addData() {
        notificationSegments.clear();
        EnumSet<NotificationTypeOption> stockEnum = NotificationSegment.getResultNotificationTypeSet(EnumSet.of(NotificationTypeOption.STOCK));
        // A group whose filtered set is empty gets no page. For example, if only the free group is
        // left, there is one page and the tab strip stays hidden.
        if (stockEnum.size() > 0) {
            notificationSegments.add(new NotificationSegment(stockEnum));
        }

        EnumSet<NotificationTypeOption> optionEnum = NotificationSegment.getResultNotificationTypeSet(EnumSet.of(NotificationTypeOption.OPTION, NotificationTypeOption.CRYPTO));
        if (optionEnum.size() > 0) {
            notificationSegments.add(new NotificationSegment(optionEnum));
        }

        EnumSet<NotificationTypeOption> freeEnum = NotificationSegment.getResultNotificationTypeSet(EnumSet.of(NotificationTypeOption.FREE));
        if (freeEnum.size() > 0) {
            notificationSegments.add(new NotificationSegment(freeEnum));
        }

        list.clear();
        for (NotificationSegment segment : notificationSegments) {
            list.add(NotificationListFragment.newInstance(segment));
        }

        // 判断是否是多标签卡 调整Tab显示
        tabLayout.setVisibility(View.GONE);
        // Tabs show only for two or more pages; a single page needs no switching.
        if (list.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        }
        // Puts a REFRESH red dot on each tab position, read through getTabAt.
        for(int i = 0; i< notificationSegments.size(); i++){
            RedDotUtil.setRedDot(context(), tabLayout.getTabAt(i), notificationSegments.get(i).getFileText(), RedDotUtil.RedDotType.REFRESH);
        }
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_layout_red_dot, null);
        TextView tab_text = view.findViewById(R.id.tab_text);
        TextView tab_dot = view.findViewById(R.id.tab_dot);
        tab_text.setText(notificationSegments.get(position).getTypeString(context(), NotificationTypeOption.NotificationTextType.TAB));
        // The dot starts hidden, and only RedDotUtil calls change it later.
        tab_dot.setVisibility(View.GONE);
        return view;
    }
    private void initTitle() {
        View view = getView();
        if (view == null) {
            return;
        }

        TitleBarConfigHelper.configureSignalDisclaimerTitleBar(
                this,
                view,
                App.getAppContext().getString(R.string.tab_notification)
        );
    }

    @Override
    protected BasePresenter providePresenter() {
        // The pager has no presenter, because all loading happens in the child pages.
        return null;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_notifications;
    }

    /**
     * Ids come from object identity instead of position, so pages rebuilt in addData count as new
     * items and replace the old ones after notifyDataSetChanged.
     */
    public class NotificationPagerAdapter extends FragmentStateAdapter {

        public NotificationPagerAdapter(FragmentActivity fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instance built in addData, so its segment arguments are already set.
            return list.get(position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            return System.identityHashCode(list.get(position));
        }

        @Override
        public boolean containsItem(long itemId) {
            // Must agree with getItemId, because ViewPager2 uses it to decide which kept fragments
            // still belong to the list.
            for (Fragment f : list) {
                if (System.identityHashCode(f) == itemId) return true;
            }
            return false;
        }
    }


}
