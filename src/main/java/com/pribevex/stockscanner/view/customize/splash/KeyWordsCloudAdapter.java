package com.pribevex.stockscanner.view.customize.splash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.moxun.tagcloudlib.view.TagsAdapter;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.databinding.KeywordsCloudItemBinding;
import com.pribevex.stockscanner.model.bean.scanner.FilterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags of the scanner's keyword cloud, one per FilterEntity, in list order, so a tag's position is
 * its index in the list. A tag shows the title and, for imageType 1, 2 or 3, the fire, cup or
 * arrow icon.
 */
public class KeyWordsCloudAdapter extends TagsAdapter {

    private final List<FilterEntity> mList;

    /**
     * Keeps the list itself, not a copy. A null list gives an empty cloud.
     */
    public KeyWordsCloudAdapter(List<FilterEntity> list) {
        mList = list != null ? list : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        KeywordsCloudItemBinding binding = KeywordsCloudItemBinding.inflate(LayoutInflater.from(context), parent, false);
        FilterEntity entity = mList.get(position);
        binding.tvKwCloud.setText(entity.filterTitle);
        int icon = getIcon(entity.imageType);
        if (icon != 0) {
            binding.imgKwCloud.setImageResource(icon);
            binding.imgKwCloud.setVisibility(View.VISIBLE);
        } else {
            binding.imgKwCloud.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    private static int getIcon(int imageType) {
        switch (imageType) {
            case 1:
                return R.drawable.tag_fire;
            case 2:
                return R.drawable.tag_cup;
            case 3:
                return R.drawable.tag_arrow;
            default:
                return 0;
        }
    }
}
