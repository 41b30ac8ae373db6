/*
 * Singleton that requests remote registration config through RegisterPresenter, keeps it in memory
 * and in the "register_sp" preferences, and answers many lookups from it. Each getter goes through
 * gainBean and walks the bean's nested fields, returning a fixed default, empty list or null when
 * any link is missing. initialize starts the request, seeds one permission subject per premium
 * feature from stored membership, and subscribes to the fetch subject to push refreshed
 * permissions. onRegisterSuccess replaces and stores the bean, then emits on the fetch subject,
 * which drives that refresh.
 */
package com.pribevex.stockscanner.utils.sp;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.contract.RegisterContract;
import com.pribevex.stockscanner.model.bean.banner.BannerGuideBean;
import com.pribevex.stockscanner.model.bean.register.RegisterBean;
import com.pribevex.stockscanner.presenter.RegisterPresenter;
import com.pribevex.stockscanner.utils.BannerGuide;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisterManager implements RegisterContract.IView{
    private static final String TAG = "RegisterManager";

    /**
     * Filled lazily from preferences by gainBean, and replaced by each onRegisterSuccess.
     */
    private RegisterBean registerBean = null;
    /**
     * Emits once per onRegisterSuccess, even when the bean was null; being a PublishSubject, it
     * gives nothing to subscribers that join after an emission.
     */
    private final PublishSubject<Object> registerFetchSubject = PublishSubject.create();
    /**
     * One subject per feature type, created on first request so every caller of a type shares one
     * stream.
     */
    private final HashMap<PremiumFeatureType, PublishSubject<Boolean>> featurePermissionSubjectMap = new HashMap<>();

    public PublishSubject<Object> getRegisterFetchSubject() {
        return registerFetchSubject;
    }

    /**
     * These subjects do not replay, so values seeded in initialize reach only subscribers already
     * attached.
     */
    public PublishSubject<Boolean> getFeaturePermissionSubject(PremiumFeatureType type) {
        PublishSubject<Boolean> subject = featurePermissionSubjectMap.get(type);
        if(subject==null){
            subject = PublishSubject.create();
            featurePermissionSubjectMap.put(type,subject);
        }
        return subject;
    }

    /**
     * Returns a new empty EvaluateDialogText rather than null when config or text is missing, so
     * callers can read it without null checks.
     */
    public RegisterBean.DataBean.EvaluateDialogText getEvaluateDialogText() {
        RegisterBean.DataBean.EvaluateDialogText nullBean = new RegisterBean.DataBean.EvaluateDialogText();
        RegisterBean registerBean = gainBean(App.getAppContext());
        if (registerBean == null)
            return nullBean;
        if (registerBean.data == null)
            return nullBean;
        if (registerBean.data.config == null)
            return nullBean;
        if (registerBean.data.config.evaluateDialogText == null) {
            return nullBean;
        } else {
            return registerBean.data.config.evaluateDialogText;
        }
    }

    /**
     * False whenever no stored or fetched config exists.
     */
    public Boolean isLaunchJumpPurchase(){
        RegisterBean registerBean = gainBean(App.getAppContext());
        if (registerBean == null)
            return false;
        if (registerBean.data == null)
            return false;
        if (registerBean.data.config == null)
            return false;

        return registerBean.data.config.launchJumpPurchase;
    }

    public RegisterBean.DataBean.HomeBanner getHomeBanner(){
        RegisterBean registerBean = gainBean(App.getAppContext());
        if (registerBean == null)
            return null;
        if (registerBean.data == null)
            return null;
        if (registerBean.data.config == null)
            return null;
        if (registerBean.data.config.homeBanner == null)
            return null;
        return registerBean.data.config.homeBanner;
    }

    /**
     * Defaults to true only for the OPTION_SCANNER package; a non-null config value overrides that
     * default.
     */
    public boolean getShowStatAnalysisTab(){
        boolean defaultVal = false;
        switch (PackageInfoUtil.getPackage()){
            case OPTION_SCANNER:
            defaultVal = true;
            break;
        }

        RegisterBean registerBean = gainBean(App.getAppContext());
        if (registerBean == null)
            return defaultVal;
        if (registerBean.data == null)
            return defaultVal;
        if (registerBean.data.config == null)
            return defaultVal;
        if (registerBean.data.config.isShowStatAnalysisTab == null)
            return defaultVal;
        // Null was excluded above, so unboxing this Boolean is safe.
        return registerBean.data.config.isShowStatAnalysisTab;
    }

    /**
     * The request starts first, so the subscription below sees only fetch signals emitted after it
     * is attached.
     */
    public void initialize(){
        String packageName = App.packageName;
        String versionName = PackageInfoUtil.getVersionName();
        RegisterPresenter registerPresenter = new RegisterPresenter();
        registerPresenter.setiView(this);
        registerPresenter.registerResult(packageName, versionName);

        // Seeds each feature subject with the permission stored in PremiumMemberSP before any
        // fetch result arrives.
        for (PremiumFeatureType type:PremiumFeatureType.values()){
            boolean permission = PremiumMemberSP.getInstance().isHasFeaturePermission(type);
            getFeaturePermissionSubject(type).onNext(permission);
        }

        getRegisterFetchSubject().subscribe(new CommonOberver<Object>() {
            @Override
            public void onNext(Object o) {
                // After each fetch signal, permissions are re-read and pushed to every feature
                // subject.
                for (PremiumFeatureType type:PremiumFeatureType.values()) {
                    boolean permission = PremiumMemberSP.getInstance().isHasFeaturePermission(type);
                    getFeaturePermissionSubject(type).onNext(permission);
                }
                Logger.t(TAG).i("update feature permission status");
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).i("update premium signal flag error");
            }
        });
    }

    private RegisterManager(){}

    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final RegisterManager instance = new RegisterManager();

    public static RegisterManager getInstance(){
        return instance;
    }

    /**
     * Reads preferences only while the cache is null; if nothing is stored it stays null and the
     * next call reads again.
     */
    public RegisterBean gainBean(Context context){
        if (registerBean == null) {
            ListDataSave listDataSave = new ListDataSave(context, "register_sp");
            RegisterBean bean = listDataSave.getBean("registerBean", RegisterBean.class);

            if (bean != null){
                registerBean = bean;
            }
        }
        return registerBean;
    }

    /**
     * False unless a premium info entry with a b section exists and reports is_show.
     */
    public boolean getForceHasPermission(PremiumFeatureType type){
        RegisterBean.DataBean.PremiumInfoBean premiumInfoBean = getPremiumInfo(type);
        if (premiumInfoBean == null)
            return false;
        if (premiumInfoBean.b == null)
            return false;
        return premiumInfoBean.b.is_show();
    }

    public RegisterBean.DataBean.PremiumInfoBean.SortIndexBean getMaskIndex(PremiumFeatureType type){
        // Fallback index with constructor arguments 1, 1 and 10000, used when the info or its
        // sig_sort_index is missing.
        RegisterBean.DataBean.PremiumInfoBean.SortIndexBean nullIndex = new RegisterBean.DataBean.PremiumInfoBean.SortIndexBean(1,1,10000);
        RegisterBean.DataBean.PremiumInfoBean premiumInfoBean = getPremiumInfo(type);
        if (premiumInfoBean == null)
            return nullIndex;
        if (premiumInfoBean.sig_sort_index == null)
            return nullIndex;

        return premiumInfoBean.sig_sort_index;
    }

    public RegisterBean.DataBean.PremiumInfoBean.SpecialDialogTextBean getSpecialDialogBean(PremiumGroupType groupType){
        // A group is represented by its first feature type, so group lookups read that feature's
        // premium info.
        PremiumFeatureType featureType = PremiumGroupType.getFirstFeatureType(groupType);
        RegisterBean.DataBean.PremiumInfoBean premiumInfoBean = getPremiumInfo(featureType);
        if (premiumInfoBean == null)
            return null;
        return premiumInfoBean.special_dialog_text;
    }

    public RegisterBean.DataBean.PremiumInfoBean.BannerTextBean getBannerTextBean(PremiumFeatureType type){
        RegisterBean.DataBean.PremiumInfoBean premiumInfoBean = getPremiumInfo(type);
        if (premiumInfoBean == null)
            return null;
        return premiumInfoBean.discount_banner_text;
    }

    public boolean getIsBannerShow(PremiumFeatureType type){
        // Default is true for any package except STOCKS_SCANNER; for example, STOCKS_SCANNER with
        // no b section gives false.
        boolean isBannerShow = PackageInfoUtil.getPackage()
                != PackageInfoUtil.Package.STOCKS_SCANNER;
        RegisterBean.DataBean.PremiumInfoBean.BBean bBean = getBBean(type);
        if (bBean == null)
            return isBannerShow;
        return bBean.is_discount_banner_show();
    }

    public RegisterBean.DataBean.PremiumInfoBean.BBean getBBean(PremiumFeatureType type){
        RegisterBean.DataBean.PremiumInfoBean premiumInfoBean = getPremiumInfo(type);
        if (premiumInfoBean == null)
            return null;
        return premiumInfoBean.b;
    }

    public boolean isGuideShow(PremiumFeatureType premiumFeatureType){
        BannerGuide.BannerGuideDataBean dataBean = getBannerGuideDataBean(premiumFeatureType);
        if(dataBean== null)
            return false;
        return dataBean.isShow();
    }

    public BannerGuide.BannerGuideDataBean getBannerGuideDataBean(PremiumFeatureType premiumFeatureType){
        RegisterBean.DataBean.PremiumInfoBean premiumInfoBean = getPremiumInfo(premiumFeatureType);
        if (premiumInfoBean == null)
            return null;
        return premiumInfoBean.getGuideData();
    }

    public boolean getIsGuideBannerShow(PremiumFeatureType type){
        BannerGuideBean bean = getBannerGuideBean(type);
        if (bean == null)
            return false;
        return bean.isShow();
    }

    public BannerGuideBean getBannerGuideBean(PremiumFeatureType type){
        RegisterBean.DataBean.PremiumInfoBean premiumInfoBean = getPremiumInfo(type);
        if (premiumInfoBean == null)
            return null;
        return premiumInfoBean.guide_banner;
    }

    /**
     * Package-private lookup that the per-feature getters share; null when no bean or no data has
     * been loaded.
     */
    RegisterBean.DataBean.PremiumInfoBean getPremiumInfo(PremiumFeatureType type){
        RegisterBean registerBean = gainBean(App.getAppContext());
        if (registerBean == null)
            return null;
        if (registerBean.data == null)
            return null;

        return registerBean.data.getPremiumInfo(type);
    }

    public RegisterBean.DataBean.PremiumInfoBean.PremiumDialogBean getPremiumDialog(PremiumFeatureType type){
        RegisterBean.DataBean.PremiumInfoBean premiumInfoBean = getPremiumInfo(type);
        if (premiumInfoBean == null)
            return null;
        return premiumInfoBean.dialog;
    }

    public List<RegisterBean.DataBean.PremiumInfoBean.PremiumContentBean> getPremiumContentList(PremiumGroupType groupType){
        PremiumFeatureType featureType = PremiumGroupType.getFirstFeatureType(groupType);
        RegisterBean.DataBean.PremiumInfoBean premiumInfoBean = getPremiumInfo(featureType);
        // Fallbacks are new empty lists; when present, the list returned is the cached bean's own
        // field.
        if (premiumInfoBean == null)
            return new ArrayList<>();
        if (premiumInfoBean.premium_contents == null)
            return new ArrayList<>();
        return premiumInfoBean.premium_contents;
    }

    public List<String> getPremiumFeatureList(PremiumGroupType groupType){
        PremiumFeatureType featureType = PremiumGroupType.getFirstFeatureType(groupType);
        RegisterBean.DataBean.PremiumInfoBean premiumInfoBean = getPremiumInfo(featureType);
        if (premiumInfoBean == null)
            return new ArrayList<>();
        if (premiumInfoBean.feature_text == null)
            return new ArrayList<>();
        if (premiumInfoBean.feature_text.feature == null)
            return new ArrayList<>();

        return premiumInfoBean.feature_text.feature;
    }

    public List<RegisterBean.DataBean.PremiumInfoBean.FeatureTextBean.FeatureText> getPremiumTextList(PremiumGroupType groupType){
        PremiumFeatureType featureType = PremiumGroupType.getFirstFeatureType(groupType);
        RegisterBean.DataBean.PremiumInfoBean premiumInfoBean = getPremiumInfo(featureType);
        if (premiumInfoBean == null)
            return new ArrayList<>();
        if (premiumInfoBean.feature_text == null)
            return new ArrayList<>();
        if (premiumInfoBean.feature_text.texts == null)
            return new ArrayList<>();

        return premiumInfoBean.feature_text.texts;
    }

    public RegisterBean.DataBean.PremiumInfoBean.TestimonialBean getTestimonialBean(PremiumFeatureType type){
        RegisterBean.DataBean.PremiumInfoBean premiumInfoBean = getPremiumInfo(type);
        if (premiumInfoBean == null)
            return null;
        return premiumInfoBean.testimonial;
    }

    public List<RegisterBean.DataBean.PremiumInfoBean.TestimonialBean.Testimonial> getTestimonialList(PremiumFeatureType featureType){
        RegisterBean.DataBean.PremiumInfoBean.TestimonialBean testimonialBean = getTestimonialBean(featureType);
        if (testimonialBean == null)
            return new ArrayList<>();
        if (testimonialBean.testimonials == null)
            return new ArrayList<>();
        return testimonialBean.testimonials;
    }

    /**
     * Defaults to true when the info or its nullable flag is missing.
     */
    public boolean getNotificationShow(PremiumFeatureType featureType){
        RegisterBean.DataBean.PremiumInfoBean premiumInfoBean = getPremiumInfo(featureType);
        if (premiumInfoBean == null)
            return true;
        Boolean val = premiumInfoBean.isNotification_show();
        if (val == null)
            return true;
        return val;
    }

    @Override
    public void onRegisterSuccess(RegisterBean registerBean) {
        // A null result leaves the previous cache and stored copy in place but still emits the
        // fetch signal below.
        if(registerBean!=null){
            this.registerBean = registerBean;
            ListDataSave listDataSave = new ListDataSave(App.getAppContext(), "register_sp");
            // Saving clears the register_sp file first, so registerBean is its only key
            // afterwards.
            listDataSave.setDataObject("registerBean", registerBean);
        }
        Logger.t(TAG).i("on register success callback");
        // getInstance() is this same singleton, so this emits on this object's own fetch subject.
        getInstance().getRegisterFetchSubject().onNext(new Object());
    }

    @Override
    public void onRegisterError(Throwable throwable) {
        // No fetch signal is sent on error, so the permission subjects keep their seeded values.
        Logger.t(TAG).i("onRegisterError: %s", throwable);
    }

    @Override
    public Context context() {
        // Returns null for the contract's context.
        return null;
    }
}
