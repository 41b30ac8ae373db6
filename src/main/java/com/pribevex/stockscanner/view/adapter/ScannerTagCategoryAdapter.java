/*
 * Builds the scanner home list as a RecyclerView with a fixed row layout: position 0 is a rotating
 * tag-cloud header, position 1 holds the user's saved scanners, the positions after that hold one
 * category each, and the last position is a footer. The row count comes from categoryData alone,
 * so setCategoryData and setSaveData must both be called before the list binds, and the caller has
 * to notify the adapter itself. Saved-scanner chips open ResultActivity with the saved name and
 * params, and a long press offers to delete the entry from shared preferences and from saveData.
 * Category chips and cloud tags pass the chosen FilterEntity to the presenter.
 */
package com.pribevex.stockscanner.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.moxun.tagcloudlib.view.TagCloudView;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.contract.ScannerContract;
import com.pribevex.stockscanner.manager.ScannerManager;
import com.pribevex.stockscanner.model.bean.SaveBeen;
import com.pribevex.stockscanner.model.bean.scanner.FilterEntity;
import com.pribevex.stockscanner.model.bean.scanner.ScannerTagCategory;
import com.pribevex.stockscanner.utils.UtilTools;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.sp.SPUtils;
import com.pribevex.stockscanner.view.activity.screener.ResultActivity;
import com.pribevex.stockscanner.view.customize.FlowLayout;
import com.pribevex.stockscanner.view.customize.splash.KeyWordsCloudAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: scanner lable category
 *
 */
public class ScannerTagCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate every row and chip and to start activities and dialogs.
     */
    private Context mContext;
    /**
     * Category rows read entry position - 2, and getItemCount is derived from this list's size, so
     * both stay in step as long as the reference is not changed without a notify.
     */
    private List<ScannerTagCategory> categoryData;
    /**
     * Saved scanners shown as chips in row 1; removeItem removes entries from this same list in
     * place, so the list passed to setSaveData is the one that shrinks.
     */
    private ArrayList<SaveBeen> saveData;
    private List<FilterEntity> cloudsWordsData;
    /**
     * View type codes from getItemViewType; only HEADER and FOOTER get their own holders, while
     * ITEM and MY_ITEM share TagsItemViewHolder and are told apart inside bindView.
     */
    private static final int TYPE_HEADER = 1,
            TYPE_ITEM = 2,
            TYPE_FOOTER = 4,
            TYPE_MY_ITEM = 3;
    /**
     * Receives chip and cloud-word clicks and handles navigation to the detail screens.
     */
    private ScannerContract.IPresenter iPresenter;

    public ScannerTagCategoryAdapter(Context mContext, ScannerContract.IPresenter iPresenter) {
        this.mContext = mContext;
        this.iPresenter = iPresenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any type other than header or footer, meaning ITEM and MY_ITEM, falls through to
        // TagsItemViewHolder.
        if (viewType == TYPE_HEADER) {
            Logger.d("ScannerTagAdapter", "new HeaderViewHolder");
            return new HeaderViewHolder(View.inflate(mContext, R.layout.scanner_header, null));

        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(View.inflate(mContext, R.layout.scanner_footer, null));
        } else {
            return new TagsItemViewHolder(View.inflate(mContext, R.layout.scanner_tags_item, null));
        }
    }


    /**
     * Header row with the tag cloud; its word list is fetched from ScannerManager when the holder
     * is created, not from setKetWords.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TagCloudView mTagCloudView;
        public List<FilterEntity> entities;
        public KeyWordsCloudAdapter adapter;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mTagCloudView = itemView.findViewById(R.id.fragment_tagcloud);
            // The list is read once per holder; onBindViewHolder indexes this same list with the
            // clicked tag's position, so a click maps to the word the cloud was built from.
            entities = ScannerManager.getInstance().getCloudsWords();
            KeyWordsCloudAdapter adapter = new KeyWordsCloudAdapter(entities);
            mTagCloudView.setAutoScrollMode(2);
            mTagCloudView.setAdapter(adapter);

        }
    }

    /**
     * Row with a header text and a FlowLayout of chips, used both for the saved-scanner row and
     * for each category row.
     */
    class TagsItemViewHolder extends RecyclerView.ViewHolder {
        TextView mTvHeader;
        FlowLayout mTagFlowLayout;
        View mItemContainer;

        public TagsItemViewHolder(View itemView) {
            super(itemView);
            mTvHeader = (TextView) itemView.findViewById(R.id.tv_header);
            mTagFlowLayout = itemView.findViewById(R.id.flowlayout);
            mItemContainer = itemView.findViewById(R.id.lly_item_container);

        }

        public void bindView(int position, TagsItemViewHolder holder) {
            holder.mTagFlowLayout.setExpandMode(FlowLayout.EXPAND_MODE);
            // Every bind rebuilds all chips from scratch; clearing first keeps a recycled holder
            // from showing the previous row's chips beside the new ones.
            holder.mTagFlowLayout.removeAllViews();
            Logger.d("bindView", "position:" + position + "type:" + holder.getItemViewType());
            if (holder.getItemViewType() == TYPE_MY_ITEM) {
                int saveSize = saveData.size();
                // With no saved scanners the chip container is hidden so the row takes no room,
                // but the header text is still set below.
                if (saveSize == 0) {
                    holder.mItemContainer.setVisibility(View.GONE);
                } else {
                    holder.mItemContainer.setVisibility(View.VISIBLE);
                }
                Logger.d("onBindViewHolder", "saveData size:" + saveSize);
                for (int i = 0; i < saveSize; i++) {
                    SaveBeen entity = saveData.get(i);
                    // Index into saveData at bind time, used by the delete action; after a delete,
                    // row 1 is rebound, so the chips and their indices are rebuilt to match the
                    // shorter list.
                    final int finalI = i;
                    View child = View.inflate(mContext, R.layout.my_scanner_tag_item, null);
                    LinearLayout mMyTag = child.findViewById(R.id.my_tag);
                    TextView textView = (TextView) child.findViewById(R.id.my_tv_tag);
                    textView.setText(entity.getName());
                    ViewGroup.MarginLayoutParams marginLayoutParams =
                            new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    holder.mTagFlowLayout.addView(child, marginLayoutParams);
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();

                        // The chip only navigates when UtilTools.isFastClick() returns true;
                        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is
                        // not an Activity.
                        if (UtilTools.isFastClick()) {
                            Intent intent = new Intent(mContext, ResultActivity.class);
                            intent.putExtra("name", entity.getName());
                            intent.putExtra("f", entity.getfParams());
                            intent.putExtra("s", entity.getsParams());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            Logger.e("TAG", "intent1: " + entity.getName());
                            map.put("scr","myscreener");
                            Analytic.onEvent("click_screener", map);
                        }

                    }
                    });
                    // The long press is attached to the inner tag layout, not the chip root.
                    // Choosing Yes removes the scanner's name key from the "save_sp" preferences
                    // and its entry from saveData. Returning false reports the long press as not
                    // consumed.
                    mMyTag.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                            dialog.setTitle("Are you sure you want to delete it");
                            dialog.setCancelable(true);
                            dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Logger.e("TAG", "del2: " + entity.getName());
                                    SPUtils.remove(mContext, "save_sp", entity.getName());
                                    removeItem(finalI);
                                    Logger.e("TAG", "del index: " + position);
                                }
                            });
                            dialog.show();
                            return false;
                        }
                    });
                }
                holder.mTvHeader.setText("Your Scanner");
            } else {
                // Category rows begin after the header and saved rows, so position 2 maps to
                // categoryData index 0 and position 5 to index 3.
                ScannerTagCategory itemData = categoryData.get(position - 2);
                List<FilterEntity> sectionList = itemData.sectionList;
                int size = sectionList.size();
                Logger.d("onBindViewHolder", "size:" + size);
                for (int i = 0; i < size; i++) {
                    FilterEntity filterEntity = sectionList.get(i);
                    final int index = i;
                    View child = View.inflate(mContext, R.layout.scanner_tag_item, null);
                    ImageView imageView = (ImageView) child.findViewById(R.id.img_tag);
                    View divider = child.findViewById(R.id.tag_divider);
                    TextView textView = (TextView) child.findViewById(R.id.tv_tag);
                    textView.setText(filterEntity.filterTitle);
                    // imageType 1, 2 and 3 select the fire, cup and arrow icons and hide the
                    // divider; any other value shows the divider and no icon.
                    if (filterEntity.imageType == 1) {
                        imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tag_fire));
                        divider.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    } else if (filterEntity.imageType == 2) {
                        imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tag_cup));
                        divider.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    } else if (filterEntity.imageType == 3) {
                        imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tag_arrow));
                        divider.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setImageDrawable(null);
                        divider.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);

                    }

                    ViewGroup.MarginLayoutParams marginLayoutParams =
                            new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    holder.mTagFlowLayout.addView(child, marginLayoutParams);
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.d("index", index + "");
                            // The chip's FilterEntity is captured per iteration, so each chip
                            // sends its own entity to the presenter.
                            iPresenter.gotoDetailFromTag(filterEntity);
                        }
                    });
                }

                holder.mTvHeader.setText(itemData.sectionTitle);
            }
        }
    }

    /**
     * The footer shows only its layout; onBindViewHolder binds nothing for it.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // A new listener is set on every bind; the tag position it receives indexes the
            // holder's own entities list.
            headerViewHolder.mTagCloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, int position) {
                    iPresenter.gotoDetailFromCloudWords(headerViewHolder.entities.get(position));
                }
            });

        } else if (holder.getItemViewType() == TYPE_ITEM || holder.getItemViewType() == TYPE_MY_ITEM) {
            TagsItemViewHolder tagsItemViewHolder = (TagsItemViewHolder) holder;
            tagsItemViewHolder.bindView(position, tagsItemViewHolder);
        }
    }

    /**
     * Removes a saved scanner from saveData and rebinds row 1, which holds every saved scanner.
     */
    public void removeItem(int position) {
        saveData.remove(position);
        // Only row 1 is rebound; the item count does not change because it depends on categoryData
        // alone.
        notifyItemChanged(1);
    }

    @Override
    public int getItemViewType(int position) {
        Logger.d("getItemViewType", "getItemCount:" + getItemCount() + "position:" + position);
        // Positions 0 and 1 are tested before the footer check, so when categoryData is null and
        // the count is 1, position 0 is the header.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == 1) {
            return TYPE_MY_ITEM;
        }else if (getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // A null categoryData shows only the header. Otherwise the count is header plus saved row
        // plus footer plus one row per category; for example, 4 categories give 7.
        if (categoryData == null) {
            return 1;
        } else if (categoryData == null) {
            return 2;
        } else {
            return categoryData.size() + 3;
        }

    }

    /**
     * Only stores the list in cloudsWordsData; the header holder takes its words from
     * ScannerManager instead.
     */
    public void setKetWords(List<FilterEntity> data) {
        this.cloudsWordsData = data;
    }

    /**
     * These setters only replace the reference and send no change notification, so the caller must
     * notify the adapter afterwards.
     */
    public void setCategoryData(List<ScannerTagCategory> data) {
        this.categoryData = data;
    }

    public void setSaveData(ArrayList<SaveBeen> data) {
        this.saveData = data;
    }

}
