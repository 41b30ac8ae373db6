/*
 * Configures a youth Banner carousel of guide cards that scrolls by itself and opens each card's
 * URL in a web screen through ARouter. The constructors only store the context and items.
 * guideBannerShow then binds the Banner found in the given view, feeds it the items through
 * GuideBannerAdapter and ties it to the context's lifecycle. The nested classes are plain holders:
 * a card list with a show flag, each card holding a title, a url and rows of title, value and
 * width ratio.
 */
package com.pribevex.stockscanner.utils;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.banner.BannerGuideBean;
import com.pribevex.stockscanner.view.adapter.GuideBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerGuide {
    public static final String TAG = BannerGuide.class.getSimpleName();
    private Context context;
    /**
     * guideBannerShow replaces this with the Banner from the layout, so the instance the
     * constructors create is never shown.
     */
    private Banner<BannerGuideDataBean.BannerGuideData, GuideBannerAdapter> guideBanner;
    /**
     * The click handler looks up the URL by position in this list, so it must line up with what
     * the adapter displays.
     */
    private List<BannerGuideDataBean.BannerGuideData> datas = new ArrayList<>();
    private BannerGuideBean bannerGuideBean;
    private BannerGuideDataBean dataBean;

    public BannerGuide(Context context) {
        this.context = context;
        guideBanner = new Banner(context);
    }
    /**
     * Stores the caller's list reference rather than a copy, so later changes by the caller reach
     * the click lookups.
     */
    public BannerGuide(Context context, List<BannerGuideDataBean.BannerGuideData> items) {
        this.context = context;
        this.datas = items;
        guideBanner = new Banner(context);
    }


    public void guideBannerShow(View view) {
        guideBanner = view.findViewById(R.id.banner_guide);
        // context must be a LifecycleOwner, such as an activity, or this cast throws
        // ClassCastException; the Banner then follows that screen's lifecycle.
        guideBanner.addBannerLifecycleObserver((LifecycleOwner) context);
        guideBanner.setAdapter(new GuideBannerAdapter(context,datas));
        guideBanner.isAutoLoop(true);
        // With auto-loop on, the carousel advances one card every 5000 ms.
        guideBanner.setLoopTime(5000);
        // The second argument is a pixel size read from the dp_3 dimension resource.
        guideBanner.setBannerGalleryEffect(0,context.getResources().getDimensionPixelSize(R.dimen.dp_3));
        guideBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes datas, and that card's URL is passed to the
                // "/screener/BannerHtmlActivity" route as the "url" string.
                ARouter.getInstance().build("/screener/BannerHtmlActivity").withString("url",datas.get(position).getUrl()).navigation();
            }
        });
    }

    public static class BannerGuideDataBean {
        /**
         * Defaults to an empty list and false, so a bean built without setters has no cards and is
         * not shown.
         */
        private List<BannerGuideData> itemList = new ArrayList<>();
        private boolean isShow = false;

        public List<BannerGuideData> getList() {
            return itemList;
        }

        public void setList(List<BannerGuideData> items) {
            this.itemList = items;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public static class BannerGuideData {
            private String title;
            private String url;
            private List<BannerGuideDataItem> items = new ArrayList<>();
            public BannerGuideData(){}
            public BannerGuideData(String title, String url, List<BannerGuideDataItem> items) {
                this.title = title;
                this.url = url;
                this.items = items;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public List<BannerGuideDataItem> getItems() {
                return items;
            }

            public void setItems(List<BannerGuideDataItem> items) {
                this.items = items;
            }

            public static class BannerGuideDataItem {
                private String itemTitle;
                private String itemValue;
                private float widthRatio;

                public BannerGuideDataItem() {
                }
                public BannerGuideDataItem(String itemTitle, String itemValue, float widthRatio) {
                    this.itemTitle = itemTitle;
                    this.itemValue = itemValue;
                    this.widthRatio = widthRatio;
                }

                public String getItemTitle() {
                    return itemTitle;
                }

                public void setItemTitle(String itemTitle) {
                    this.itemTitle = itemTitle;
                }

                public String getItemValue() {
                    return itemValue;
                }

                public void setItemValue(String itemValue) {
                    this.itemValue = itemValue;
                }

                public float getWidthRatio() {
                    return widthRatio;
                }

                public void setWidthRatio(float widthRatio) {
                    this.widthRatio = widthRatio;
                }
            }
        }
    }

}
