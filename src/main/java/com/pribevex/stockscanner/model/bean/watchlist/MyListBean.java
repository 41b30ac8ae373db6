package com.pribevex.stockscanner.model.bean.watchlist;

/**
 * One of the user's watch lists, stored under "mylist" in "mywatchlist_sp": its name and its
 * signal, the id that names the list's "stat_sp" + signal preferences file.
 */
public class MyListBean {

    private String name;
    private String signal;

    public MyListBean() {
    }

    public MyListBean(String name, String signal) {
        this.name = name;
        this.signal = signal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSignal() {
        return signal;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    @Override
    public String toString() {
        return "MyListBean{" +
                "name='" + name + '\'' +
                ", signal='" + signal + '\'' +
                '}';
    }
}
