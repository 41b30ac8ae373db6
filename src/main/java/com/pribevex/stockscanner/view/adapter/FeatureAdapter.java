/*
 * Shows a list of feature strings, one per feature_item row. setData swaps the list by reference,
 * so a notify call must follow for the rows to refresh.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;

import java.util.ArrayList;
import java.util.List;

public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.ViewHolder> {
    public static final String TAG = "FeatureAdapter";
    private Context context;
    private List<String> data = new ArrayList<>();
    public FeatureAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params of the XML root are ignored.
        return new ViewHolder(View.inflate(context, R.layout.feature_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // data.get throws for a position outside the list, so the list must not shrink without a
        // matching notify call.
        String item = data.get(position);
        // A null item is logged and its row is shown with empty text.
        if (item != null) {
            holder.featureText.setText(item);
        } else {
            holder.featureText.setText("");
            Logger.t(TAG).e("item " + position + " is empty");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView featureText;
        public ViewHolder(@NonNull View view) {
            super(view);
            featureText = view.findViewById(R.id.feature_text);
        }
    }
}
