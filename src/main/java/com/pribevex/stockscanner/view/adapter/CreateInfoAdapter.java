/*
 * Shows the sub-categories of one category as selectable rows, each either in its default "Any"
 * state or showing one chosen option. Tapping an unselected row or its icon opens a single-choice
 * dialog of that sub-category's option titles. Pressing Done adds the option to the shared static
 * CreateNameAdapter.selectData list and saves it under the sub-category name in the "create_sp"
 * store via SPUtils. Tapping the icon of a selected row removes its option from both. Each bind
 * rebuilds the row from selectData, so choices outlive view recycling and new adapter instances.
 */
package com.pribevex.stockscanner.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.screener.CatagoryBean;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.sp.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateInfoAdapter extends RecyclerView.Adapter<CreateInfoAdapter.ViewHolder> {
    private Context context;
    private List<CatagoryBean.CategoryInfoBean.SubCategoryInfoBean> data = new ArrayList<>();

    public CreateInfoAdapter(Context context) {
        this.context = context;

    }

    /**
     * Replaces the list by reference only, so the caller must call notifyDataSetChanged afterwards
     * for the rows to change, as CreateNameAdapter does.
     */
    public void setData(List<CatagoryBean.CategoryInfoBean.SubCategoryInfoBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_width and layout_height of the XML root are
        // ignored.
        return new ViewHolder(View.inflate(context, R.layout.create_info_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Per-bind state that the click listeners below capture. subCategoryNames holds this row's
        // name while it counts as selected, cou counts selections, and which holds the dialog's
        // current index. Single-element arrays are used because anonymous classes may only capture
        // effectively final locals, yet these values change inside the listeners.
        List<String> subCategoryNames = new ArrayList<>();
        int cou[] = {0};
        int[] which = {0};

        String subCategoryName = data.get(position).getSubCategoryName();
        List<CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean> subCategoryDetailInfo = data.get(position).getSubCategoryDetailInfo();
        holder.createSecName.setText(subCategoryName);

        // Every bind resets the row, then restores it when one of its choices is in selectData.
        holder.createAdd.setImageResource(R.mipmap.no_fill_adde);
        holder.createBackground.setBackgroundResource(R.drawable.shape_noification_item);
        holder.createSecTitle.setText("Any");
        // The first option found in selectData wins, and contains relies on the option bean's
        // equals. Example: with options [Any, Low, High] and High in selectData, the row shows
        // "High", the close icon and the highlighted background.
        for (int k = 0; k < subCategoryDetailInfo.size(); k++) {
            if (CreateNameAdapter.selectData.contains(subCategoryDetailInfo.get(k))) {
                holder.createSecTitle.setText(subCategoryDetailInfo.get(k).getTitle());
                holder.createAdd.setImageResource(R.mipmap.fill_close);
                holder.createBackground.setBackgroundResource(R.drawable.shape_anabtn);
                subCategoryNames.add(subCategoryName);
                cou[0] = 1;
                break;
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("TAG", "counts: " + subCategoryNames.size());
                // If this row already has a selection (its name is in subCategoryNames), the click
                // returns without change whichever way the inner title search ends. Otherwise the
                // option dialog opens.
                for (int i = 0; i < subCategoryNames.size(); i++) {
                    if (subCategoryNames.get(i).equals(holder.createSecName.getText())) {
                        for (int j = 0; j < CreateNameAdapter.selectData.size(); j++) {
                            if (CreateNameAdapter.selectData.get(j).getTitle().equals(holder.createSecTitle.getText())) {
                                return;
                            }
                        }
                        return;
                    }
                }
                Logger.e("TAG", "cou: " + cou[0]);
                if (cou[0] != 0 && cou[0] != subCategoryNames.size() && subCategoryNames.size() > 0) {
                    return;
                }

                // The dialog theme follows the build flavor from PackageInfoUtil:
                // SingleAlertDialogLight for STOCKS_SCANNER, SingleAlertDialog otherwise.
                AlertDialog.Builder builder = new AlertDialog
                        .Builder(context, PackageInfoUtil.getPackage() == PackageInfoUtil.Package.STOCKS_SCANNER ? R.style.SingleAlertDialogLight : R.style.SingleAlertDialog)
                        .setTitle(subCategoryName);
                // Items keep data order, so a chosen index maps straight back to
                // subCategoryDetailInfo.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < subCategoryDetailInfo.size(); i++) {
                    list.add(subCategoryDetailInfo.get(i).getTitle());
                }
                final String[] arr_info = list.toArray(new String[list.size()]);

                // which is shared by both listeners of this row, so it is reset before showing.
                // Because index 0 is preselected, pressing Done without tapping an item picks the
                // first option.
                which[0] = 0;
                builder.setSingleChoiceItems(arr_info, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int w) {
                        which[0] = w;//点击哪个下标
                    }
                });

                builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        // The choice is applied in three places: the row's look, selectData (so
                        // later binds and other rows see it), and subCategoryNames (so the next
                        // tap treats the row as selected).
                        holder.createSecTitle.setText(arr_info[which[0]]);
                        holder.createAdd.setImageResource(R.mipmap.fill_close);
                        holder.createBackground.setBackgroundResource(R.drawable.shape_anabtn);
                        CreateNameAdapter.selectData.add(subCategoryDetailInfo.get(which[0]));
                        subCategoryNames.add(subCategoryName);
                        cou[0] += 1;

                        // The saved value is comma-joined under the sub-category name as key.
                        // "Any" is stored as "Any,f, ", and any other option T as
                        // "T,<typeParams>,<params>".
                        if (subCategoryDetailInfo.get(which[0]).getTitle().equals("Any")) {
                            SPUtils.put(context, "create_sp", subCategoryName, subCategoryDetailInfo.get(which[0]).getTitle() + ",f, ");
                        } else {
                            SPUtils.put(context, "create_sp", subCategoryName, subCategoryDetailInfo.get(which[0]).getTitle() + "," +
                                    subCategoryDetailInfo.get(which[0]).getTypeParams() + "," +
                                    subCategoryDetailInfo.get(which[0]).getParams());
                        }
                        dialog.dismiss();
                        which[0] = 0;
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog; the row, selectData and the store are
                        // left untouched.
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            }
        });
        // For a selected row the icon clears the selection; for an unselected row it opens the
        // same option dialog as a row click.
        holder.createAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("TAG", "counts: " + subCategoryNames.size());
                for (int i = 0; i < subCategoryNames.size(); i++) {

                    if (subCategoryNames.get(i).equals(holder.createSecName.getText())) {
                        for (int j = 0; j < CreateNameAdapter.selectData.size(); j++) {
                            // The selectData entry is found among this row's own choices by a
                            // title equal to the one shown in the row. Only the first match is removed.
                            if (CreateNameAdapter.selectData.get(j).getTitle().equals(holder.createSecTitle.getText())
                                    && subCategoryDetailInfo.contains(CreateNameAdapter.selectData.get(j))) {
                                // The entry is removed by index j, and the method returns at once,
                                // so the shifted list is never walked further.
                                CreateNameAdapter.selectData.remove(j);

                                holder.createAdd.setImageResource(R.mipmap.no_fill_adde);
                                holder.createBackground.setBackgroundResource(R.drawable.shape_noification_item);
                                holder.createSecTitle.setText("Any");
                                // The saved choice for this sub-category leaves "create_sp", so
                                // the row is back at "Any" both on screen and in storage.
                                SPUtils.remove(context, "create_sp", subCategoryName);
                                cou[0] -= 1;
                                subCategoryNames.remove(i);
                                return;
                            }
                        }
                        // The row counts as selected, but no selectData entry matches its shown
                        // title, so the tap changes nothing.
                        return;
                    }
                }
                Logger.e("TAG", "cou: " + cou[0]);
                if (cou[0] != 0 && cou[0] != subCategoryNames.size() && subCategoryNames.size() > 0) {
                    return;
                }
                // From here the code mirrors the row-click path: the same themed dialog, the same
                // Done handling and the same storage format.
                AlertDialog.Builder builder = new AlertDialog
                        .Builder(context, PackageInfoUtil.getPackage() == PackageInfoUtil.Package.STOCKS_SCANNER ? R.style.SingleAlertDialogLight : R.style.SingleAlertDialog)
                        .setTitle(subCategoryName);

                List<String> list = new ArrayList<>();
                for (int i = 0; i < subCategoryDetailInfo.size(); i++) {
                    list.add(subCategoryDetailInfo.get(i).getTitle());
                }
                final String[] arr_info = list.toArray(new String[list.size()]);

                which[0] = 0;
                builder.setSingleChoiceItems(arr_info, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int w) {
                        which[0] = w;//点击哪个下标
                    }
                });

                builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        holder.createSecTitle.setText(arr_info[which[0]]);
                        holder.createAdd.setImageResource(R.mipmap.fill_close);

                        holder.createBackground.setBackgroundResource(R.drawable.shape_anabtn);
                        CreateNameAdapter.selectData.add(subCategoryDetailInfo.get(which[0]));
                        subCategoryNames.add(subCategoryName);
                        cou[0] += 1;

                        if (subCategoryDetailInfo.get(which[0]).getTitle().equals("Any")) {
                            SPUtils.put(context, "create_sp", subCategoryName, subCategoryDetailInfo.get(which[0]).getTitle() + ",f, ");
                        } else {
                            SPUtils.put(context, "create_sp", subCategoryName, subCategoryDetailInfo.get(which[0]).getTitle() + "," +
                                    subCategoryDetailInfo.get(which[0]).getTypeParams() + "," +
                                    subCategoryDetailInfo.get(which[0]).getParams());
                        }
                        dialog.dismiss();
                        which[0] = 0;
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();


            }
        });




    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the sub-category label, the chosen-option label, the add/close icon (a Fresco view
     * given plain resource images here) and the background container.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView createSecName;
        TextView createSecTitle;
        SimpleDraweeView createAdd;
        RelativeLayout createBackground;

        public ViewHolder(@NonNull View view) {
            super(view);
            createSecName = view.findViewById(R.id.create_sec_Name);
            createSecTitle = view.findViewById(R.id.create_sec_title);
            createAdd = view.findViewById(R.id.ceate_add);

            createBackground = view.findViewById(R.id.create_backdround);
        }
    }

}
