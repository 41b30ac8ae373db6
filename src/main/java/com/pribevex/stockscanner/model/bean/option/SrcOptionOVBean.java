package com.pribevex.stockscanner.model.bean.option;

/**
 * Reply of option_screener for {"api": "ov"}; its rows are SrcOptionOIBean's, filled with the
 * option volume columns.
 */
public class SrcOptionOVBean extends SrcOptionOIBean {
}
