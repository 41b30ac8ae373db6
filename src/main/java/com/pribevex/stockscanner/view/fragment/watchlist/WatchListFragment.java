/*
 * Shows the rows of one saved watch list in two linked list views, a fixed left column and a
 * horizontally scrolling right part, and lets the user add, rename, delete and switch lists from a
 * drawer. The index of lists is kept in the "mywatchlist_sp" store under "mylist" as name and
 * signal pairs, and each list's rows are kept in a store named "stat_sp" plus that signal under
 * "bean". onStart loads or seeds the index and subscribes to mySubject. Drawer taps push a signal
 * into mySubject, which reloads the rows, updates sin and the title, and posts a sticky
 * MyListEvent. Adding and renaming share addDialog, which tells them apart by comparing con with
 * i.
 */
package com.pribevex.stockscanner.view.fragment.watchlist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.base.ui.BaseFragment;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.event.MyListEvent;
import com.pribevex.stockscanner.event.TouchEvent;
import com.pribevex.stockscanner.model.bean.watchlist.MyListBean;
import com.pribevex.stockscanner.model.bean.watchlist.WatchListNameBeen;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.sp.ListDataSave;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.activity.SearchActivity;
import com.pribevex.stockscanner.view.adapter.WatchListLeftAdapter;
import com.pribevex.stockscanner.view.adapter.WatchListRightAdapter;
import com.pribevex.stockscanner.view.customize.CustomDialog;
import com.pribevex.stockscanner.view.customize.MyHorizontalScrollView;
import com.pribevex.stockscanner.view.customize.MyListView;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchListFragment extends BaseFragment {
    private Context context;
    private MyHorizontalScrollView title_horsv;
    private MyListView left_container_listview;
    private MyHorizontalScrollView content_horsv;
    private MyListView right_container_listview;
    private WatchListLeftAdapter leftAdapter;
    private WatchListRightAdapter rightAdapter;
    private DrawerLayout drawerLayout;
    private LinearLayout moreLayout;
    private RecyclerView myListRec;
    private ImageView addImage;
    //弹框index
    private int i = -1, count = -1;
    /**
     * con holds a copy of i taken just before a dialog opens. The add button copies i and then
     * increments it, so con != i inside addDialog means add; rename copies i without incrementing,
     * so con == i means rename. i is set to the list count in onStart, and count is the drawer
     * position last touched, which rename and delete act on.
     */
    private int con = -1;
    /**
     * Signal of the list currently shown; "1" is the signal of the default list seeded in onStart.
     */
    private String sin = "1";
    private WatchListNameBeen watchListNameBeen;
    private ListDataSave myWatchListSp;
    private final List<MyListBean> myWatchList = new ArrayList<>();
    private LinearLayout noLayout;
    /**
     * Carries a list signal from drawer taps and from deletion to the subscriber set up in
     * onStart. A PublishSubject keeps no value, so a signal emitted while the subscription is
     * disposed after onStop is not replayed.
     */
    private final PublishSubject<String> mySubject = PublishSubject.create();
    private Disposable mySubjectDisposable;
    /**
     * Set from the sticky TouchEvent; when true, onStart reloads the current list's rows.
     */
    private Boolean isStart = false;


    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_watch_list;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();

        this.context = getContext();
        View view = getView();
        // The view lookups below need the fragment's view, so they are skipped if it does not
        // exist yet.
        if (view == null) {
            return;
        }
        title_horsv = view.findViewById(R.id.title_horsv);
        left_container_listview = view.findViewById(R.id.left_container_listview);
        content_horsv = view.findViewById(R.id.content_horsv);
        right_container_listview = view.findViewById(R.id.right_container_listview);
        noLayout = view.findViewById(R.id.no_layout);

        drawerLayout = view.findViewById(R.id.watch_drawerLayout);
        // Locked closed, the drawer cannot be swiped open and only opens through the openDrawer
        // call in the title bar.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        moreLayout = view.findViewById(R.id.watch_more);
        myListRec = view.findViewById(R.id.mylist_rec);
        addImage = view.findViewById(R.id.mylist_add_but);
    }

    @Override
    protected void initData() {
        super.initData();
        //绑定两个ScrollView
        title_horsv.setScrollView(content_horsv);
        content_horsv.setScrollView(title_horsv);
        //给左边添加适配器
        leftAdapter = new WatchListLeftAdapter(context());
        left_container_listview.setAdapter(leftAdapter);
        //给右边添加适配器
        rightAdapter = new WatchListRightAdapter(context());
        right_container_listview.setAdapter(rightAdapter);
        // With two lists, i is 2: the hint is built as "Watch List2" and i becomes 3. addDialog
        // then sees con (2) != i (3), takes the add path, and replaces the hint with "Watch List "
        // plus the stored count.
        addImage.setOnClickListener(v -> {
            //点击添加自选
            con = i;
            addDialog("Add Watch List", "Watch List" + i++, "Add", "Cancel");
        });
        //加载自选栏SP文件
        Logger.e("TAG", "watch170 initData: stat_sp" + sin);
        // On first creation sin is "1", so the rows are read from the store "stat_sp1".
        showList("stat_sp" + sin);

        //单项点击事件
        right_container_listview.setOnItemClickListener((parent, view, position, id) -> {
            clickItem(position);
        });
        left_container_listview.setOnItemClickListener((parent, view, position, id) -> {
            clickItem(position);
        });
    }

    /**
     * Opens the quote screen for the row at position and logs a click_watchlist analytics event
     * with the symbol in lower case. Positions at or beyond the row count are ignored.
     */
    private void clickItem(int position) {
        List<WatchListNameBeen.Data> data = watchListNameBeen.getData();
        if (data.size() <= position) {
            return;
        }
        WatchListNameBeen.Data item = data.get(position);
        ARouter.getInstance().build("/screener/Quote").withObject(App.getAppContext().getString(R.string.symbol_data), new SymbolData(item.getSym(), item.getName())).navigation();
        Map<String, String> mMaps = new HashMap<>();
        mMaps.put("sym", item.getSym().toLowerCase());
        Analytic.onEvent("click_watchlist", mMaps);
    }

    /**
     * Rebuilds watchListNameBeen from the "bean" list stored under spName and pushes it to both
     * adapters. The empty and filled cases differ only in whether the empty-state layout is shown;
     * with no rows, no data is set on the new bean here.
     */
    private void showList(String spName) {
        watchListNameBeen = new WatchListNameBeen();
        ListDataSave stat_sp = new ListDataSave(context, spName);
        stat_sp.get("id", "");
        List<WatchListNameBeen.Data> spList = stat_sp.getDataList("bean", WatchListNameBeen.Data.class);
        int spSize = spList.size();
        Logger.e("TAG", "spSize: " + spSize);
        if (spSize == 0) {
            noLayout.setVisibility(View.VISIBLE);
            setAdapter();
        } else {
            watchListNameBeen.setData(spList);
            Logger.e("WatchListFragment", "reset");
            noLayout.setVisibility(View.GONE);
            setAdapter();
        }

    }

    //添加列表弹框
    private void addDialog(String title, String message, String okMes, String noMes) {
        // The stored index is reread on each call. The positive button captures this same list
        // object, so an add or rename edits it and writes it back.
        List<MyListBean> myList = myWatchListSp.getDataList("mylist", MyListBean.class);
        // con != i marks the add path, so the button reads "Save" and the hint becomes "Watch List
        // " plus the current count.
        if (con != i) {
            okMes = "Save";
        }
        if (con != i) {
            message = "Watch List " + myList.size();
        }
        // Keeps the window from resizing or panning when the keyboard opens for the dialog's text
        // field.
        Objects.requireNonNull(getActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        CustomDialog.Builder builder = new CustomDialog.Builder(context());
        builder.setTitle(title);
        builder.setHint(message);
        builder.setNegativeButton(noMes, (dialog, which) -> {
            // Undoes the increment made by the add button, so i again matches the list count after
            // a cancelled add.
            i--;
            dialog.dismiss();
        });
        String finalMessage = message;
        builder.setPositiveButton(okMes, (dialog, which) -> {

            String name = finalMessage;
            // An empty field keeps the hint text as the name.
            if (!"".equals(builder.getEdit().getText().toString())) {
                name = builder.getEdit().getText().toString();
            }
            // 名字重复时追加序号
            String name_before = name;
            // Suffixes start at 1. If "Watch List 2" and "Watch List 2(1)" exist, the name becomes
            // "Watch List 2(2)". Each try appends to the original name, not to the previous try.
            int n = 1;
            while (!checkName(myList, name)) {
                name = name_before + "(" + n + ")";
                n++;
            }

            if (con != i) {
                // The current time in milliseconds becomes the new list's signal. A store named
                // "stat_sp" plus that signal is created and holds it under "id"; the list's rows
                // are later read from that store.
                long id = System.currentTimeMillis();
                new ListDataSave(Objects.requireNonNull(getContext()), "stat_sp" + id).put("id", "" + id);
                WatchListNameBeen watchListNameBeen = new WatchListNameBeen();
                watchListNameBeen.setSignal("" + id);
                Logger.e("TAG", "watch266 onClick: " + myList.toString());
                myList.add(new MyListBean(name, "" + id));
                if (myList.size() != 0) {
                    myWatchListSp.setDataList("mylist", myList);
                }
            } else if (count < myList.size() && count >= 0) {
                MyListBean bean = myList.get(count);
                bean.setName(name);
                myList.set(count, bean);
            }
            // The index is written only when it is non-empty.
            if (myList.size() != 0) {
                myWatchListSp.setDataList("mylist", myList);
            }
            // myListAdapter is created when the drawer is opened from the title bar, so this
            // expects the drawer to have been opened before the dialog.
            myListAdapter.setData(myList);
            myListAdapter.notifyDataSetChanged();

            dialog.dismiss();
        });
        builder.editCreate();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers the sticky TouchEvent to sinEvent right away on the main thread, so
        // isStart is already updated when it is checked below.
        EventBus.getDefault().register(this);
        myWatchListSp = new ListDataSave(context, "mywatchlist_sp");
        if (myWatchList.size() != 0) {
            myWatchListSp.setDataList("mylist", myWatchList);
        }
        List<MyListBean> myList = myWatchListSp.getDataList("mylist", MyListBean.class);
        // With nothing stored, a default list with signal "1" is created. The list is therefore
        // never empty.
        if (myList.size() == 0) {
            MyListBean b = new MyListBean();
            b.setName("WatchList");
            b.setSignal("1");
            myList.add(0, b);
        }
        // i starts at the list count and is moved up and down by the add, cancel and delete
        // handlers.
        i = myList.size();
        if (myList.size() != 0) {
            myWatchListSp.setDataList("mylist", myList);
        }
        // The title takes the name of the entry whose signal matches sin. If none matches, the
        // title is left unchanged.
        for (MyListBean bean : myList) {
            if (sin.equals(bean.getSignal())) {
                initTitle(bean.getName());
            }
        }
        // The event is posted sticky so that subscribers registered later still receive the
        // current signal.
        EventBus.getDefault().postSticky(new MyListEvent(sin));
        if (isStart) {
            showList("stat_sp" + sin);
        }
        // The rows are reloaded for the new signal before sin is updated, and the title is then
        // set from a fresh read of the index. onStop disposes this subscription, and it is created
        // again here on every onStart.
        mySubjectDisposable = mySubject.subscribe(sin1 -> {
            showList("stat_sp" + sin1);
            this.sin = sin1;
            EventBus.getDefault().postSticky(new MyListEvent(sin1));
            List<MyListBean> myList1 = myWatchListSp.getDataList("mylist", MyListBean.class);
            for (int j = 0; j < myList1.size(); j++) {
                if (sin1.equals(myList1.get(j).getSignal())) {
                    initTitle(myList1.get(j).getName());
                }

            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void sinEvent(TouchEvent event) {

        Logger.e("TAG", "stat269 sinEvent: " + event.isTouch);
        isStart = event.isTouch;
        // Clearing the flag on the sticky event object means the same event, redelivered at the
        // next register, reads false unless a new TouchEvent has been posted.
        event.setTouch(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (mySubjectDisposable != null) {
            mySubjectDisposable.dispose();
        }
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        // The left adapter gets only the row list, while the right adapter gets the whole bean;
        // both are refreshed in full.
        leftAdapter.setData(watchListNameBeen.getData());
        leftAdapter.notifyDataSetChanged();
        rightAdapter.setData(watchListNameBeen);
        rightAdapter.notifyDataSetChanged();
    }

    //初始化标题栏
    private void initTitle(String listName) {

        // Each call looks up the title bar again and reattaches its listeners, so it needs the
        // fragment's view to exist.
        View view = getView().findViewById(R.id.title_bar);
        TextView nameT = view.findViewById(R.id.title_bar_name);

        ImageView more_option = getView().findViewById(R.id.more_option);
        ImageView more_list = getView().findViewById(R.id.more_list);
        // Each opening of the drawer rereads the stored index and builds a new MyListAdapter,
        // which replaces the one used by addDialog and the popup.
        more_list.setOnClickListener(v -> {
            drawerLayout.openDrawer(GravityCompat.END);

            List<MyListBean> myList = myWatchListSp.getDataList("mylist", MyListBean.class);
            Logger.e("TAG", "watch450 initData: " + myList.toString());
            myListRec.setLayoutManager(new LinearLayoutManager(context));
            myListAdapter = new MyListAdapter(context, myListRec);
            myListRec.setAdapter(myListAdapter);
            myListAdapter.setData(myList);
            myListAdapter.notifyDataSetChanged();
        });
        more_option.setOnClickListener(v -> {
            MainActivity.openPaneLayout();
        });
        nameT.setText(listName);
        ImageView searchBut = view.findViewById(R.id.search_but);
        searchBut.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SearchActivity.class));
        });
    }

    private MyListAdapter myListAdapter;

    //我的自选列表适配器
    class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder> {
        private List<MyListBean> data = new ArrayList<>();
        private final Context context;
        /**
         * Layout position last marked by check, or -1 before any tap on this adapter instance.
         */
        int mPosition = -1;
        private final RecyclerView recyclerView;

        public MyListAdapter(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        public void setData(List<MyListBean> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.mylistview_item, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            if (sin.equals(data.get(position).getSignal())) {
                holder.selImg.setImageResource(R.drawable.d_sel_tint_primary);
            } else {
                holder.selImg.setImageResource(R.mipmap.d_unsel);
            }
            holder.nameView.setText(data.get(position).getName());
            holder.nameView.setOnClickListener(v -> {
                holder.selImg.setImageResource(R.mipmap.d_unsel);

                // count is recorded so that a later rename or delete targets this entry.
                count = position;

                check(position);

                drawerLayout.closeDrawer(moreLayout);
                // Position 0 emits "1" instead of its own signal. That entry is the one seeded in
                // onStart with signal "1", and the popup hides delete for it, so it stays first.
                if (position == 0) {
                    mySubject.onNext(1 + "");
                } else {
                    mySubject.onNext(data.get(position).getSignal());
                }

            });
            // Same switch as tapping the name.
            holder.selImg.setOnClickListener(v -> {
                holder.selImg.setImageResource(R.mipmap.d_unsel);

                count = position;

                check(position);

                drawerLayout.closeDrawer(moreLayout);
                if (position == 0) {
                    mySubject.onNext(1 + "");
                } else {
                    mySubject.onNext(data.get(position).getSignal());
                }

            });
            holder.popImg.setOnClickListener(v -> {
                count = position;
                showPopWindow(v, data.get(position).getName(), position);
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            ImageView selImg, popImg;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.my_nameText);
                selImg = itemView.findViewById(R.id.my_sel_img);
                popImg = itemView.findViewById(R.id.my_pop_img);
            }
        }

        /**
         * Moves the check mark from mPosition to position. A previously marked row that is still
         * attached is reset directly; if its holder is not found, notifyItemChanged lets
         * onBindViewHolder redraw it from sin. The new row is marked only if its holder is
         * currently laid out.
         */
        public void check(int position) {

            if (mPosition != -1) {

                // 如果当前已经有选中的条目，则将其设置为未选中状态
                ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
                if (holder != null) {
                    holder.selImg.setImageResource(R.mipmap.d_unsel);
                } else {
                    // 缓存中没有找到，直接更新UI
                    notifyItemChanged(mPosition);
                }
                mPosition = position;

                ViewHolder holder1 = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                if (holder1 != null) {
                    holder1.selImg.setImageResource(R.drawable.d_sel_tint_primary);
                }
            } else {
                ViewHolder holder1 = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                mPosition = position;
                if (holder1 != null) {
                    holder1.selImg.setImageResource(R.drawable.d_sel_tint_primary);
                }
            }
        }
    }

    //弹框
    private void showPopWindow(View view, String name, int j) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_window_item, null);
        TextView renameT = popView.findViewById(R.id.pop_rename);
        TextView delT = popView.findViewById(R.id.pop_del);
        if (j == 0) {
            delT.setVisibility(View.GONE);
        }
        // The last argument makes the popup focusable, so it takes input while it is shown.
        PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setTouchable(true);

        popWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_pop));

        popWindow.showAsDropDown(view);


        renameT.setOnClickListener(v -> {
            // Copying i without incrementing makes addDialog take the rename path, with the
            // current name as the hint.
            con = i;
            addDialog("Update Watch List Name", name, "Update", "Cancel");
            closePopupWindow(popWindow);
        });

        //删除 当前自选组
        delT.setOnClickListener(v -> {
            CustomDialog.Builder alert = new CustomDialog.Builder(context());
            alert.setTitle("Delete  " + name + " ?");
            alert.setPositiveButton("Confirm", (dialog, which) -> {
                List<MyListBean> myList = myWatchListSp.getDataList("mylist", MyListBean.class);
                // The deleted entry's signal is read before removal, so its row store can be
                // cleared and its file removed.
                String s1 = myList.get(count).getSignal();
                Logger.e("TAG", "watch507 onClick: " + s1);
                // Each list's rows sit in their own prefs XML named "stat_sp" + signal. Clearing
                // and deleting that file drops the rows along with the entry.
                Objects.requireNonNull(getContext()).getSharedPreferences("stat_sp" + s1, Context.MODE_PRIVATE).edit().clear().commit();
                File file = new File(getContext().getApplicationInfo().dataDir + "/shared_prefs", "stat_sp" + s1 + ".xml");
                if (file.exists()) {
                    file.delete();
                }
                myList.remove(count);
                if (myList.size() != 0) {
                    myWatchListSp.setDataList("mylist", myList);
                }
                // If the list being shown was deleted, the view falls back to the default list
                // "1".
                if (s1.equals(sin)) {
                    mySubject.onNext("1");
                }
                myListAdapter.setData(myList);
                myListAdapter.notifyDataSetChanged();
                // i follows the list count down after a delete.
                i--;
                dialog.dismiss();
            });

            alert.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
            alert.titleCreate();
            closePopupWindow(popWindow);
        });
    }

    /**
     * Dismisses the popup only if it is still showing, then restores the host window's alpha to
     * fully opaque.
     */
    private void closePopupWindow(PopupWindow popWindow) {
        // 如果窗口存在，则更新
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();//关闭
            WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
            layoutParams.alpha = 1;
            getActivity().getWindow().setAttributes(layoutParams);
        }

    }

    //添加和修改时判断名字是否已经存在
    private boolean checkName(List<MyListBean> myList, String name) {
        for (int j = 0; j < myList.size(); j++) {
            // On a rename, the entry at count is not compared, so it may keep the list's current name.
            if (j != count || con != i) {
                if (name.equals(myList.get(j).getName())) {
                    return false;
                }
            }
        }
        return true;
    }

}
