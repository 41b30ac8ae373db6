/*
 * Holds a mutable tree of settings objects under code and data, with fields that start null or at
 * simple defaults until something assigns them. DataBean carries one Config plus five private
 * PremiumInfoBean slots, and callers reach those slots only through getPremiumInfo, which picks
 * one by PremiumFeatureType. Config gathers the home banner, the rating-dialog text, and the
 * launch and tab switches. Each PremiumInfoBean bundles the banners, dialogs, testimonials,
 * feature texts, product entries and sort indexes for one premium feature. Most fields carry
 * @JvmField, so Java code reads and writes them as plain public fields.
 */
package com.pribevex.stockscanner.model.bean.register

import com.pribevex.stockscanner.model.bean.banner.BannerGuideBean
import com.pribevex.stockscanner.utils.BannerGuide
import com.pribevex.stockscanner.utils.member.PremiumFeatureType

class RegisterBean {
    var code = 0
    /**
     * Null until assigned, so every reader of data must handle its absence.
     */
    @JvmField
    var data: DataBean? = null

    class DataBean {

        @JvmField
        var config: Config? = null
        /**
         * These five slots are private with no accessors, so getPremiumInfo is the only outside
         * path to them.
         */
        private var premium_screener: PremiumInfoBean? = null
        private var premium_analysis: PremiumInfoBean? = null
        private var premium_option_sig: PremiumInfoBean? = null
        private var premium_crypto_sig: PremiumInfoBean? = null

        private var premium_stock_sig: PremiumInfoBean? = null

        /**
         * Picks the slot that matches type, so for example OPTION_SIGNAL returns
         * premium_option_sig; the result is null when that slot was never set.
         */
        fun getPremiumInfo(type: PremiumFeatureType): PremiumInfoBean? {
            var bean: PremiumInfoBean? = null
            when (type) {
                PremiumFeatureType.SCREENER -> bean = premium_screener

                PremiumFeatureType.ANALYSIS -> bean = premium_analysis

                PremiumFeatureType.OPTION_SIGNAL -> bean = premium_option_sig

                PremiumFeatureType.CRYPTO_SIGNAL -> bean = premium_crypto_sig

                PremiumFeatureType.STOCK_SIGNAL -> bean = premium_stock_sig

                else -> {
                }
            }
            // Any type value not listed in the when leaves bean at null.
            return bean
        }

        /**
         * evaluateDialogText starts as a filled instance, so unlike homeBanner it is non-null by
         * default; isShowStatAnalysisTab is a nullable Boolean, so null stays distinct from false.
         */
        class Config {
            @JvmField
            var homeBanner: HomeBanner? = null

            /**
             * 用户是否需要评分弹框
             */
            @JvmField
            var evaluateDialogText: EvaluateDialogText = EvaluateDialogText()

            /**
             * 冷启动是否弹出购买页面
             */
            @JvmField
            var launchJumpPurchase = false

            /**
             * 首页 统计分析
             */
            @JvmField
            var isShowStatAnalysisTab: Boolean? = null


        }

        class HomeBanner {
            @JvmField
            var imageUrl:String? = null
            @JvmField
            var link: String? = null
        }
        /**
         * isShow starts false, so the English default texts are only fallbacks; the strings are
         * nullable and can still be overwritten with null.
         */
        class EvaluateDialogText {
            @JvmField
            var isShow = false
            @JvmField
            var title: String? = "Enjoying Stock Screener?"
            @JvmField
            var content: String? = "Are you happy with our free features?"
            @JvmField
            var confirm: String? = "Yes. I love it"
            @JvmField
            var cancel: String? = "Could be better"
        }

        class PremiumInfoBean {

            @JvmField
            var guide_banner: BannerGuideBean? = null
            @JvmField
            var b: BBean? = null
            @JvmField
            var special_dialog_text: SpecialDialogTextBean? = null
            @JvmField
            var dialog: PremiumDialogBean? = null
            @JvmField
            var discount_banner_text: BannerTextBean? = null
            @JvmField
            var testimonial: TestimonialBean? = null
            @JvmField
            var feature_text: FeatureTextBean? = null
            @JvmField
            var premium_contents: List<PremiumContentBean>? = null
            var guideData: BannerGuide.BannerGuideDataBean? = null
            @JvmField
            var sig_sort_index: SortIndexBean? = null
            var isNotification_show: Boolean? = null

            /**
             * isShow has no default and must be passed when an instance is built; testimonials
             * stays null until assigned.
             */
            class TestimonialBean(@JvmField var isShow: Boolean) {
                @JvmField
                var testimonials: List<Testimonial>? = null

                class Testimonial {
                    @JvmField
                    var title: String? = null
                    @JvmField
                    var msg: String? = null
                    @JvmField
                    var writer: String? = null
                    @JvmField
                    var score = 0f
                }
            }

            class PremiumDialogBean {
                @JvmField
                var dialog_title: String? = null
                @JvmField
                var dialog_msg: String? = null
                @JvmField
                var dialog_butText: String? = null
            }

            class BBean {
                var is_show = false
                var dialog_show = false
                var push_special_show = false
                var upgrade_special_show = false
                var is_discount_banner_show = false
            }

            class SpecialDialogTextBean {
                @JvmField
                var title: String? = null
                @JvmField
                var msg: String? = null
                @JvmField
                var sub_msg: String? = null
                @JvmField
                var butText: String? = null
                @JvmField
                var product_id: String? = null
            }

            class FeatureTextBean {
                @JvmField
                var feature: List<String>? = null
                @JvmField
                var texts: List<FeatureText>? = null

                /**
                 * items starts as an empty list rather than null; writing feature overwrites text,
                 * so both names always read the same value.
                 */
                class FeatureText(private var text: String) {
                    @JvmField
                    var items: List<FeatureTextItem> = ArrayList()

                    // Exposed as "feature" while the serialized field stays "text"
                    var feature: String
                        get() = text
                        set(feature) {
                            text = feature
                        }

                    class FeatureTextItem {
                        @JvmField
                        var title: String? = null
                        @JvmField
                        var message: String? = null
                    }
                }
            }

            /**
             * The four constructor strings are required and non-null, while product_id is optional
             * and starts null.
             */
            class PremiumContentBean(
                @JvmField var title: String,
                @JvmField var sub_title: String,
                @JvmField var price: String,
                @JvmField var but: String
            ) {
                @JvmField
                var product_id: String? = null
            }

            class BannerTextBean {
                @JvmField
                var title: String? = null
                @JvmField
                var msg: String? = null
                @JvmField
                var butText: String? = null
            }

            /**
             * All three Int indexes are required constructor arguments with no defaults.
             */
            class SortIndexBean(
                @JvmField var working_mask_index: Int,
                @JvmField var long_term_mask_index: Int,
                @JvmField var close_mask_index: Int
            )

        }


    }
}
