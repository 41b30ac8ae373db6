package com.pribevex.stockscanner.model.bean;

/**
 * One saved custom screener from the "save_sp" store: its name (the store key) and the filter and
 * signal parts of the stored "f;s" value.
 */
public class SaveBeen {

    private String name;
    private String fParams;
    private String sParams;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getfParams() {
        return fParams;
    }

    public void setfParams(String fParams) {
        this.fParams = fParams;
    }

    public String getsParams() {
        return sParams;
    }

    public void setsParams(String sParams) {
        this.sParams = sParams;
    }
}
