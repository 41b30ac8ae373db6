/*
 * Builds the side menu and keeps it current. addData clears and refills the itemList field in
 * display order: the push entry, then premium upgrade entries, then special-offer entries (only
 * outside the STOCKS_SCANNER package), then fixed links, ending with the version row. onCreateView
 * gives that same list object to MenuAdapter. After that, onStart and each register-fetch event
 * refill it in place and call notifyDataSetChanged. The adapter field is assigned only in
 * onCreateView, yet onStart and the register callback both dereference it.
 */
package com.pribevex.stockscanner.view.fragment.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.base.ui.BaseFragment;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.enumpackage.MenuItemLayoutType;
import com.pribevex.stockscanner.enumpackage.MenuType;
import com.pribevex.stockscanner.model.bean.MenuBean;
import com.pribevex.stockscanner.model.bean.register.RegisterBean;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.bean.PremiumBean;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.utils.member.bean.PremiumFeatureTag;
import com.pribevex.stockscanner.utils.member.bean.PremiunFeatureTagList;
import com.pribevex.stockscanner.utils.sp.RegisterManager;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuFragment extends BaseFragment {

    private static final String TAG = LeftMenuFragment.class.getSimpleName();
    /**
     * The list is final and shared by reference with MenuAdapter, so it is always cleared and
     * refilled, never replaced. A new list object would not be seen by the adapter.
     */
    private final List<MenuBean> itemList = new ArrayList<>();
    private MenuAdapter adapter;

    void addData() {
        // addData runs from onCreateView, onStart and every register event, so clearing first
        // keeps entries from piling up as duplicates.
        itemList.clear();

        itemList.add(new MenuBean(R.mipmap.signal_select, App.getAppContext().getString(R.string.enable_push), MenuItemLayoutType.TYPE_ONE, MenuType.notice));
        addPremiumItems();

        // Special-offer entries appear only in packages other than STOCKS_SCANNER.
        if (PackageInfoUtil.getPackage() != PackageInfoUtil.Package.STOCKS_SCANNER) {
            addSpecialBranch();
        }

        itemList.add(new MenuBean(R.drawable.feedback_tint_grey, App.getAppContext().getString(R.string.app_feedback), MenuItemLayoutType.TYPE_ONE, MenuType.feedback));
        itemList.add(new MenuBean(R.drawable.ic_disclaimer_tint_menu_icon, App.getAppContext().getString(R.string.menu_disclaimer), MenuItemLayoutType.TYPE_ONE, MenuType.disclaimer));
        itemList.add(new MenuBean(R.mipmap.prvacy, App.getAppContext().getString(R.string.privacy), MenuItemLayoutType.TYPE_ONE, MenuType.privacy));
        itemList.add(new MenuBean(R.mipmap.term, App.getAppContext().getString(R.string.terms), MenuItemLayoutType.TYPE_ONE, MenuType.term));
        itemList.add(new MenuBean(R.drawable.helpcenter_tint_grey, App.getAppContext().getString(R.string.help_center), MenuItemLayoutType.TYPE_ONE, MenuType.help_center));
        // This is the only TYPE_TWO entry. The adapter binds it with ViewHolder2, which also shows
        // the version name.
        itemList.add(new MenuBean(R.mipmap.version, App.getAppContext().getString(R.string.app_version), MenuItemLayoutType.TYPE_TWO, MenuType.app_version));

    }

    /**
     * The package decides which premium groups are offered and in what order. STOCKS_SCANNER gets
     * stock signal then screener; every other package gets five groups. Each group still passes
     * through the checks in addItem.
     */
    void addPremiumItems() {
        if (PackageInfoUtil.getPackage() == PackageInfoUtil.Package.STOCKS_SCANNER) {

            addItem(PremiumGroupType.STOCK_SIGNAL, App.getAppContext().getString(R.string.upgrade_stock_signal), MenuType.analysis);
            addItem(PremiumGroupType.SCREENER, App.getAppContext().getString(R.string.upgrade_screener), MenuType.screener);

        } else {

            addItem(PremiumGroupType.SCREENER, App.getAppContext().getString(R.string.upgrade_screener), MenuType.screener);
            addItem(PremiumGroupType.OPTION_SIGNAL, App.getAppContext().getString(R.string.upgrade_option_signal), MenuType.option);
            addItem(PremiumGroupType.STOCK_SIGNAL, App.getAppContext().getString(R.string.upgrade_stock_signal), MenuType.analysis);
            // The ANALYSIS group is paired with MenuType.stock. The adapter sends all five premium
            // menu types to premiumJump, which routes by the stored group, not by the menu type.
            addItem(PremiumGroupType.ANALYSIS, App.getAppContext().getString(R.string.upgrade_analysis), MenuType.stock);
            addItem(PremiumGroupType.CRYPTO_SIGNAL, App.getAppContext().getString(R.string.upgrade_crypto_signal), MenuType.crypto);

        }

    }

    void addSpecialBranch() {
        addSpecialItem(PremiumGroupType.OPTION_SIGNAL, App.getAppContext().getString(R.string.upgrade_option_special), MenuType.option_special);
        addSpecialItem(PremiumGroupType.STOCK_SIGNAL, App.getAppContext().getString(R.string.upgrade_stock_special), MenuType.stock_special);
        addSpecialItem(PremiumGroupType.CRYPTO_SIGNAL, App.getAppContext().getString(R.string.upgrade_crypto_special), MenuType.crypto_special);
    }


    List<PremiumBean> getList(PremiumGroupType type, ArrayList<PremiumFeatureTag> list) {
        return PremiumConfig.getInstance().getPremiumList(type, list);
    }

    void addItem(PremiumGroupType type, String title, MenuType menuType) {
        // An entry is added only when the premium config returns at least one plan for the group
        // under the normal feature tags, and the user has no forced permission for the group's
        // first feature type. For example, a SCREENER config with zero plans drops the screener
        // entry whatever the permission state.
        if (getList(type, PremiunFeatureTagList.premiumFeature_Nornmal()).size() > 0) {

            if (!RegisterManager.getInstance().getForceHasPermission(PremiumGroupType.getFirstFeatureType(type))) {
                MenuBean bean = new MenuBean(R.mipmap.upgrde_screener, title, MenuItemLayoutType.TYPE_ONE, menuType);
                // The adapter's premiumJump and specialJump read this group. Without it, a click
                // on the entry does nothing.
                bean.setPmpType(type);
                itemList.add(bean);
            }
        }
    }

    /**
     * Three checks must all pass, based on the group's first feature type: the premium store
     * reports a premium for it, the user lacks permission for it, and the server's special-offer
     * show flag is on.
     */
    void addSpecialItem(PremiumGroupType type, String title, MenuType menuType) {
        PremiumFeatureType parentFeatureType = PremiumGroupType.getFirstFeatureType(type);

        if (!PremiumMemberSP.getInstance().hasPremium(parentFeatureType)) {
            return;
        }

        boolean isPermission = PremiumMemberSP.getInstance().isHasFeaturePermission(parentFeatureType);

        RegisterBean.DataBean.PremiumInfoBean.BBean bBean = RegisterManager.getInstance().getBBean(parentFeatureType);
        // When RegisterManager has no BBean for the feature, the flag defaults to true. With
        // hasPremium true and no permission, a missing BBean still adds the entry.
        boolean isOpen = true;
        if (bBean != null) {
            isOpen = bBean.getUpgrade_special_show();
        }

        if (!isPermission && isOpen) {

            MenuBean bean = new MenuBean(R.mipmap.upgrde_screener, title, MenuItemLayoutType.TYPE_ONE, menuType);
            bean.setPmpType(type);
            itemList.add(bean);

        }

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_leftmenu;
    }

    @Nullable
    @Override
    protected BasePresenter providePresenter() {
        // The menu has no presenter. Its data comes straight from the singletons read in addData.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated here directly, with the same layout that provideLayoutId returns.
        View view = inflater.inflate(R.layout.fragment_leftmenu, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.leftmenu_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The list is filled before the adapter is built, so the first layout pass already has
        // every entry.
        addData();

        adapter = new MenuAdapter(getContext(), itemList);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        // Premium and permission state come from RegisterManager, so each emission of its fetch
        // subject rebuilds the menu to show or hide upgrade entries. Errors from the subject are
        // ignored.
        RegisterManager.getInstance().getRegisterFetchSubject().subscribe(new CommonOberver<Object>() {
            @Override
            public void onNext(Object object) {
                Logger.t(TAG).d("onNext");
                addData();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.t(TAG).d("onStart");
        addData();
        adapter.notifyDataSetChanged();
    }

}
