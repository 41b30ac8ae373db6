/*
 * Holds a symbol's identity and display flags for a quote screen, with JSON keys fixed for Gson by
 * the serialized-name annotations. The constructors fill more fields as they take more arguments,
 * and any field not passed keeps its declared default. Crypto detection rests only on cryptoSin
 * being non-empty, and the action-bar title switches between symbol and name by the multi-tab
 * flag.
 */
package com.pribevex.stockscanner.view.fragment.quote;

import com.google.gson.annotations.SerializedName;

public class SymbolData {

    @SerializedName("symbol")
    String symbol = "";
    @SerializedName("name")
    String name = "";
    @SerializedName("sin")
    String sin = "1";
    @SerializedName("cryptoSin")
    String cryptoSin = "";
    @SerializedName("multiTabsShow")
    boolean multiTabsShow = false;
    @SerializedName("signalGroupShow")
    boolean signalGroupShow = true;

    public SymbolData() {}

    public SymbolData(String symbol, String name) {
        this.symbol = symbol;
        this.name = name;
    }

    public SymbolData(String symbol, String name, String sin) {
        this.symbol = symbol;
        this.name = name;
        this.sin = sin;
    }

    public SymbolData(String symbol, String name, String sin, String cryptoSin) {
        this.symbol = symbol;
        this.name = name;
        this.sin = sin;
        this.cryptoSin = cryptoSin;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSin() {
        return sin;
    }

    public void setSin(String sin) {
        this.sin = sin;
    }

    public boolean isMultiTabsShow() {
        return multiTabsShow;
    }

    public void setMultiTabsShow(boolean multiTabsShow) {
        this.multiTabsShow = multiTabsShow;
    }

    public String getCryptoSin() {
        return cryptoSin;
    }

    public void setCryptoSin(String cryptoSin) {
        this.cryptoSin = cryptoSin;
    }

    /**
     * Example: getDefault().getSin() returns "1", while createDefault().getSin() returns ""; the
     * two factories differ only in sin.
     */
    public static SymbolData getDefault() {
        return new SymbolData("", "");
    }

    /**
     * Any non-empty cryptoSin counts as crypto; cryptoSin must not be null, because equals is
     * called on it.
     */
    public boolean getIsCrypto(){
        return !getCryptoSin().equals("");
    }

    public boolean isSignalGroupShow() {
        return signalGroupShow;
    }

    public void setSignalGroupShow(boolean signalGroupShow) {
        this.signalGroupShow = signalGroupShow;
    }

    public static SymbolData createDefault() {
        return new SymbolData("", "", "", "");
    }

    /**
     * With multiTabsShow true the title is the short symbol; otherwise it is the full name.
     */
    public String getActionBarTitle() {
        if (isMultiTabsShow()) return getSymbol();
        return getName();
    }
}
