/*
 * Carries an int image, a title and two strings named mas and param for one premium entry; the
 * single constructor sets all four, and setters can change them later.
 */
package com.pribevex.stockscanner.model.bean;

public class PremiumBean {
    private int imageView;
    private String title;
    private String mas;
    private String param;

    public int getImageView() {
        return imageView;
    }

    public void setImageView(int imageView) {
        this.imageView = imageView;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMas() {
        return mas;
    }

    public void setMas(String mas) {
        this.mas = mas;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    /**
     * Arguments are stored in declaration order: image, title, mas, then param.
     */
    public PremiumBean(int imageView, String title, String mas, String param) {
        this.imageView = imageView;
        this.title = title;
        this.mas = mas;
        this.param = param;
    }
}
