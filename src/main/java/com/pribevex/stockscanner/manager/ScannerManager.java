package com.pribevex.stockscanner.manager;

import com.pribevex.stockscanner.model.bean.scanner.FilterEntity;
import com.pribevex.stockscanner.model.bean.scanner.ScannerTagCategory;
import com.pribevex.stockscanner.model.imodel.ScannerModel;

import java.util.List;

/**
 * Holds the scanner tag browser's sections and cloud words for the whole process. Each is built
 * by ScannerModel on first use and then kept.
 */
public class ScannerManager {

    private static ScannerManager instance;
    private final ScannerModel scannerModel = new ScannerModel();
    private List<ScannerTagCategory> scannerCategoryData;
    private List<FilterEntity> cloudsWords;

    private ScannerManager() {

    }

    public static ScannerManager getInstance() {
        if (instance == null) {
            instance = new ScannerManager();
        }
        return instance;
    }

    /**
     * The same list object is returned on every call.
     */
    public List<ScannerTagCategory> getScannerCategoryData() {
        if (scannerCategoryData == null) {
            scannerCategoryData = scannerModel.getScannerCategoryData();
        }
        return scannerCategoryData;
    }

    /**
     * The same list object is returned on every call, so tag cloud positions stay valid.
     */
    public List<FilterEntity> getCloudsWords() {
        if (cloudsWords == null) {
            cloudsWords = scannerModel.getCloudsWords();
        }
        return cloudsWords;
    }
}
