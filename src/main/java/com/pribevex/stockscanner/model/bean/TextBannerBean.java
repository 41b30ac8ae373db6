package com.pribevex.stockscanner.model.bean;

/**
 * One page of the premium screener text banner. imgId 0 means the page has no picture.
 */
public class TextBannerBean {

    private int imgId;
    private String title;
    private String mas;

    public TextBannerBean(int imgId, String title, String mas) {
        this.imgId = imgId;
        this.title = title;
        this.mas = mas;
    }

    public int getImgId() {
        return imgId;
    }

    public String getTitle() {
        return title;
    }

    public String getMas() {
        return mas;
    }
}
