package com.pribevex.stockscanner.model.bean.scanner;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the scanner tag browser: a header and its tags.
 */
public class ScannerTagCategory {

    public String sectionTitle;
    public List<FilterEntity> sectionList = new ArrayList<>();

    public ScannerTagCategory(String sectionTitle, List<FilterEntity> sectionList) {
        this.sectionTitle = sectionTitle;
        this.sectionList = sectionList;
    }
}
