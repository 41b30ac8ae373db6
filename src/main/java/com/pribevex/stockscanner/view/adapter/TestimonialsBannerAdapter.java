/*
 * Feeds testimonials into a youth Banner: each page shows a title, message, writer and star score,
 * and a read more link opens a dialog with the full title and message. Whether the link shows is
 * decided after layout. The check is posted to the host view passed into the constructor, and it
 * compares the message's measured width with three times that view's width.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.register.RegisterBean;
import com.pribevex.stockscanner.view.customize.CustomDialog;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestimonialsBannerAdapter extends BannerAdapter<RegisterBean.DataBean.PremiumInfoBean.TestimonialBean.Testimonial, TestimonialsBannerAdapter.ViewHolderLayout> {
    public static final String TAG = "TestimonialsBannerAdapter";
    /**
     * The same list reference is handed to the BannerAdapter base class, which drives paging and
     * supplies the item passed to onBindView.
     */
    private List<RegisterBean.DataBean.PremiumInfoBean.TestimonialBean.Testimonial> datas=new ArrayList<>();
    private Context context;
    /**
     * Host view whose width is measured; posting to it defers the check until it has been laid
     * out, when getWidth no longer returns 0.
     */
    private View view;

    public TestimonialsBannerAdapter(Context context, List<RegisterBean.DataBean.PremiumInfoBean.TestimonialBean.Testimonial> datas, View view) {
        super(datas);
        this.context = context;
        this.datas = datas;
        this.view = view;

    }


    @Override
    public ViewHolderLayout onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.testimonials_banner_item, parent, false);
        return new ViewHolderLayout(view);
    }

    @Override
    public void onBindView(ViewHolderLayout holder, RegisterBean.DataBean.PremiumInfoBean.TestimonialBean.Testimonial data, int position, int realPosition) {
        holder.title.setText(data.title);
        holder.message.setText(data.msg);
        holder.writer.setText(data.writer);
        holder.stars.setRating(data.score);

        holder.readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures this page's data, so the dialog shows the testimonial that was tapped.
                makeDialog(data.title,data.msg);
            }
        });

        // show "read more" only when the message is wider than three lines of the banner
        view.post(new Runnable() {
            @Override
            public void run() {
                // Measures the message as one unbroken line at the sp_15 dimension; that width in
                // pixels approximates how much room the wrapped text needs.
                Paint mPaint = new Paint();
                mPaint.setTextSize(context.getResources().getDimension(R.dimen.sp_15));
                Rect mRect = new Rect();
                mPaint.getTextBounds(data.msg, 0, data.msg.length(), mRect);
                float mTextWidth = mRect.width();
                // For example, with a 300px wide host and a message measuring 1000px on one line,
                // 900 < 1000 so read more shows; at 800px it is hidden. Word wrapping is ignored,
                // so this only estimates three full lines.
                if (view.getWidth() * 3 < mTextWidth) {
                    holder.readMore.setVisibility(View.VISIBLE);
                } else {
                    holder.readMore.setVisibility(View.GONE);
                }
            }
        });

    }

    public static class ViewHolderLayout extends RecyclerView.ViewHolder {
        TextView title,message,writer,readMore;
        SimpleRatingBar stars;
        public ViewHolderLayout(@NonNull View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.testimonials_banner_title);
            stars = (SimpleRatingBar) view.findViewById(R.id.testimonials_banner_stars);
            message = (TextView) view.findViewById(R.id.testimonials_banner_msg);
            writer = (TextView) view.findViewById(R.id.testimonials_banner_writer);
            readMore = (TextView) view.findViewById(R.id.testimonials_banner_read_more);
        }
    }

    /**
     * Builds a CustomDialog with the title and the full message as its hint text and shows it at
     * once.
     */
    public void makeDialog(String title,String data){
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(title);
        builder.setHint(data);
        builder.featureDialog()
                .show();
    }

}
