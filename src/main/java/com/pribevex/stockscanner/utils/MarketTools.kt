package com.pribevex.stockscanner.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import java.util.Locale

object MarketTools {

    /**
     * 打开应用市场
     *
     * @param mContext 上下文
     * @param mPackageName 应用包名
     * @param marketPackageName 应用市场包名
     */
    fun openMarket(mContext: Context, mPackageName: String, marketPackageName: String?) {
        val marketUri = Uri.parse("$schemaUrl$mPackageName")//跳转uri
        val intent = Intent(Intent.ACTION_VIEW, marketUri)
        if (marketPackageName != null) {
            intent.setPackage(marketPackageName)//设置包名
        }
        // NEW_TASK lets a non-Activity Context, such as the application context, start the
        // activity; startActivity throws ActivityNotFoundException when nothing handles the Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mContext.startActivity(intent)
    }

    /**
     * 是否安装了应用市场
     * @param mContext 上下文
     * @param mPackageName 应用市场包名
     * @return 是否
     */
    private fun isCheckMarket(mPackageName: String, mContext: Context): Boolean{
        return isInstalled(mPackageName, mContext)
    }


    /**
     * 根据包名检查应用是否安装
     *
     * @param mPackageName 应用包名
     * @param mContext 上下文
     * @return 是否已安装
     */
    fun isInstalled(mPackageName: String, mContext: Context): Boolean {
        // An empty name counts as not installed without asking PackageManager.
        if (mPackageName.isEmpty()) {
            return false
        }
        var packageInfo: PackageInfo? = null
        try {
            // A missing package throws NameNotFoundException, which leaves packageInfo null and
            // makes the result false.
            packageInfo = mContext.packageManager.getPackageInfo(mPackageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // Ignore since we just check if there is null
        }
        return packageInfo != null
    }

    /**
     * @return 返回当前手机是否为华为
     */
    val isHuaweiBrand: Boolean
        get() = if (deviceBrand == HUAWEI_BRAND || deviceBrand == HONOR_BRAND) {
            true
        } else deviceBrand == HUAWEI_BRAND

    /**
     * @param brandName 品牌名, 存在则返回对应的包名，不存在则返回空
     * @return 返回品牌名对应的包名
     */
    private fun getBrandName(brandName: String): String {
        // Expects an upper-cased brand, e.g. "XIAOMI" maps to XIAOMI_PACKAGE_NAME; HONOR and
        // HUAWEI share HUAWEI_PACKAGE_NAME, and any other brand yields an empty string that
        // startMarket treats as having no brand store.
        when (brandName) {
            XIAOMI_BRAND -> return XIAOMI_PACKAGE_NAME
            OPPO_BRAND -> return OPPO_PACKAGE_NAME
            VIVO_BRAND -> return VIVO_PACKAGE_NAME
            HONOR_BRAND -> return HUAWEI_PACKAGE_NAME
            HUAWEI_BRAND -> return HUAWEI_PACKAGE_NAME
        }
        return ""
    }

    /**
     * @return 返回当前手机品牌
     */
    private val deviceBrand: String
        get() = if (Build.BRAND != null) {
            Build.BRAND
        } else ""

    //================== 不同品牌的包名 ==================/
     const val GOOGLE_PACKAGE_NAME = "com.android.vending"

     const val XIAOMI_PACKAGE_NAME = "com.xiaomi.market"

     const val HUAWEI_PACKAGE_NAME = "com.huawei.appmarket"

     const val OPPO_PACKAGE_NAME = "com.oppo.market" //[应用商店 OPPO]

     const val VIVO_PACKAGE_NAME = "com.bbk.appstore" //[应用商店 VIVO]

     const val MEITU_PACKAGE_NAME = "com.android.mobile.appstore" //[美图应用商店]

     const val LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore" //[乐商店]

     const val NIUBIA_PACKAGE_NAME = "com.nubia.neostore" //[努比亚应用商店]

     const val MEIZU_PACKAGE_NAME = "com.meizu.mstore" // [应用商店 魅族]

     const val BAIDU_PACKAGE_NAME = "com.baidu.appsearch" //[百度手机助手]

     const val QH360_PACKAGE_NAME = "com.qihoo.appstore" //[360手机助手]

     const val TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader" //[应用宝]

     const val WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2" //[豌豆荚]

     const val PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant" //[PP助手]

     const val SUONI_PACKAGE_NAME = "com.android.vending" //[索尼应用商店]

     const val ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market" //[卓易市场]

     const val ANZHI_PACKAGE_NAME = "com.goapk.market" //[安智市场]

     const val ZTE_PACKAGE_NAME = "zte.com.market" //[中兴应用商店]

     //================== 不同品牌名称 ==================/
     const val GOOGLE_BRAND = "GOOGLE"

     const val XIAOMI_BRAND = "XIAOMI"

     const val HUAWEI_BRAND = "HUAWEI"

     const val HONOR_BRAND = "HONOR"

     const val OPPO_BRAND = "OPPO"

     const val VIVO_BRAND = "VIVO"

     const val MEITU_BRAND = "MEITU"

     const val LENOVO_BRAND = "LENOVO"

     const val NIUBIA_BRAND = "NUBIA"

     const val MEIZU_BRAND = "MEIZU"

     const val QH360_BRAND = "360"

     const val ZUK_BRAND = "ZUK"

     const val ZTE_BRAND = "ZTE"

     const val ONE_PLUS_BRAND = "ONEPLUS"

     const val HTC_BRAND = "HTC"

     const val SONY_BRAND = "SONY"

     const val XIAOLAJIAO_BRAND = "XIAOLAJIAO"

     //================== 不同品牌的地址 ==================/
     //Uri移动到应用商店地址开头
     private const val schemaUrl = "market://details?id="
     const val SCHEMA_URL_DINGDING = "com.alibaba.android.rimet"//钉钉

    /**
     * 启动到应用商店app详情界面
     *
     * @param mContext
     */
    fun startMarket(mContext: Context) {
        // Opens the store page of the running app itself.
        val packageName = mContext.packageName
        startMarket(mContext, packageName)
    }

    fun startMarket(mContext: Context, mPackageName: String) {
        try {
            var deviceBrand = deviceBrand
            if (deviceBrand != null && deviceBrand.isNotEmpty()) {
                //品牌名转大写
                deviceBrand = deviceBrand.uppercase(Locale.ROOT)
            }
            // The brand store is used only if the mapping is non-empty and that store's package is
            // installed, e.g. brand "oppo" becomes "OPPO", maps to OPPO_PACKAGE_NAME and is chosen
            // if that package is found.
            if (deviceBrand != null && deviceBrand.isNotEmpty() && getBrandName(deviceBrand).isNotEmpty() && isCheckMarket(
                    getBrandName(deviceBrand), mContext)) {
                //手机为 品牌机，默认跳转品牌机应用市场
                startMarket(mContext, mPackageName, getBrandName(deviceBrand))
            } else if (isCheckMarket(TENCENT_PACKAGE_NAME, mContext)) {
                //腾讯
                startMarket(mContext, mPackageName, TENCENT_PACKAGE_NAME)
            } else {
                //不指定应用市场
                startMarket(mContext, mPackageName, null)
            }
        } catch (throwable: Exception) {
            // Any Exception from the lookup or from starting the activity, including no handler
            // for the Uri, is printed and swallowed, so callers get no signal that nothing opened.
            throwable.printStackTrace()
        }
    }

    fun startMarket(mContext: Context, mPackageName: String, marketPackageName: String?) {
        openMarket(mContext, mPackageName, marketPackageName)
    }

    fun startGooglePlay(mContext: Context, mPackageName: String): Boolean {
        val packageName = GOOGLE_PACKAGE_NAME
        // Returns true only when the Play Store package is installed and targeted; otherwise the
        // https page opens in whatever app handles web links and false is returned even though a
        // page was launched.
        return if (isCheckMarket(packageName, mContext)) {
            startMarket(mContext, mPackageName, packageName)
            true
        } else {
            val versionPath =
                "https://play.google.com/store/apps/details?id=$mPackageName"
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(versionPath))
            mContext.startActivity(intent)
            false
        }
    }
}
