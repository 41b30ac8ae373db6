/*
 * Banner adapter for text cards that may carry a picture. getItemViewType inspects each item's
 * image id, and onCreateHolder inflates the matching layout, either a picture card or a text-only
 * card. Binding sets the title and message for both kinds and sets the image resource only when
 * the holder is the picture subclass.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.TextBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class TextBannerAdapter extends BannerAdapter<TextBannerBean, TextBannerAdapter.ViewHolder> {
    private static final int TYPE_PIC = 1;
    private static final int TYPE_NO_PIC = 2;
    /**
     * An image id of 0 marks a card without a picture; Android never assigns 0 as a resource id.
     */
    private static final int NO_PIC = 0;
    private List<TextBannerBean> bannerItems;
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }


    public TextBannerAdapter(List<TextBannerBean> mDatas) {
        super(mDatas);
        bannerItems = mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        // Banner positions include the looping offset, so getRealPosition maps them back to the
        // data index before the lookup.
        if (bannerItems.get(getRealPosition(position)).getImgId() == NO_PIC) {
            return TYPE_NO_PIC;
        }
        return TYPE_PIC;
    }

    @Override
    public TextBannerAdapter.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PIC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_banner_item, parent, false);
            return new ViewHolderPic(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_banner_item_no_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindView(TextBannerAdapter.ViewHolder holder, TextBannerBean data, int position, int realPosition) {
        holder.textView1.setText(data.getTitle());
        holder.textView2.setText(data.getMas());
        // ViewHolderPic extends ViewHolder, so this instanceof check tells the two layouts apart
        // without comparing view types.
        if (holder instanceof TextBannerAdapter.ViewHolderPic) {
            ((ViewHolderPic) holder).simpleDraweeView.setImageResource(data.getImgId());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView1, textView2;

        public ViewHolder(@NonNull View view) {
            super(view);
            textView1 = (TextView) view.findViewById(R.id.ban_title);
            textView2 = (TextView) view.findViewById(R.id.ban_msg);
        }
    }

    class ViewHolderPic extends ViewHolder {
        SimpleDraweeView simpleDraweeView;

        public ViewHolderPic(@NonNull View view) {
            super(view);
            simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.ban_sdv);
        }
    }
}
