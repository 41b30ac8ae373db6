/*
 * Holds one LiveData of StatBean.Data in a ViewModel; both stat activities observe it and rename
 * their title bar from its name.
 */
package com.pribevex.stockscanner.view.activity.quote;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pribevex.stockscanner.model.bean.stat.StatBean;

public class QuoteSharedViewModel extends ViewModel {

    private final MutableLiveData<StatBean.Data> statData = new MutableLiveData<>();

    public MutableLiveData<StatBean.Data> getStatData() {
        return statData;
    }
}
