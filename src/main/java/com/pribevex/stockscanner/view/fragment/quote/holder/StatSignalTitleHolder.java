/*
 * Renders the header row of an open-signal or close-signal group. setCloseSignal sets the title
 * and makes the info icon open a dialog whose text depends on the group type. For close-signal
 * groups only, it also shows the summed result of the group's children and a period selector.
 * Choosing a period stores it in the shared StatSignalFilterManager and broadcasts the change, and
 * each bind shows that manager's current period.
 */
package com.pribevex.stockscanner.view.fragment.quote.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.enumpackage.StatViewType;
import com.pribevex.stockscanner.interfaces.IStatViewType;
import com.pribevex.stockscanner.manager.StatSignalFilterManager;
import com.pribevex.stockscanner.model.bean.StatGroupBean;
import com.pribevex.stockscanner.model.bean.StatLayoutTypeBean;
import com.pribevex.stockscanner.model.imodel.GroupModel;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.quote.OpenCloseDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StatSignalTitleHolder extends BaseViewHolder implements IStatViewType {

    public static final String TAG = "StatSignalTitleHolder";


    /**
     * Earliest year offered in the period picker; the list runs from the current year down to this
     * one.
     */
    private final static int startYear = 2020;

    public TextView tvSignalTitleText;

    public ImageView ivDialogOpen;

    private final StatViewType statViewType;

    /**
     * This close-signal block is hidden for open-signal groups and shown for close-signal groups.
     */
    public RelativeLayout closeSignalCollection;
    public LinearLayout closeSignalSelect;
    public TextView closeSignalTotal;
    public TextView closeSignalText;


    public StatSignalTitleHolder(@NonNull View itemView, StatViewType statViewType) {
        super(itemView);
        this.statViewType = statViewType;


        tvSignalTitleText = (TextView) itemView.findViewById(R.id.txt_title_open_signal);

        ivDialogOpen = (ImageView) itemView.findViewById(R.id.img_dialog_open);


        closeSignalCollection = (RelativeLayout) itemView.findViewById(R.id.close_signal_collection);
        closeSignalSelect = (LinearLayout) itemView.findViewById(R.id.close_signal_change_select);
        closeSignalTotal = (TextView) itemView.findViewById(R.id.close_signal_total);
        closeSignalText = (TextView) itemView.findViewById(R.id.close_signal_text);
    }

    public void setCloseSignal(Context context, StatGroupBean groupBean) {
        // Read once and captured by the click listener, so the dialog text follows the group type
        // at bind time.
        GroupModel.GroupType groupType = groupBean.getGroupType();
        //set Header Title
        tvSignalTitleText.setText(groupBean.getHeader());

        //set open/close signal dialog show
        ivDialogOpen.setOnClickListener((v) -> {
            String message;
            // Any group type other than OPEN_SIGNAL, CLOSE_SIGNAL included, gets the close-signal
            // explanation.
            switch (groupType) {
                case OPEN_SIGNAL:
                    message = context.getString(R.string.open_dialog);
                    break;
                case CLOSE_SIGNAL:
                default:
                    message = context.getString(R.string.close_dialog);
                    break;
            }
            showDialog(context, message);
        });
        switch (groupType) {
            case OPEN_SIGNAL:
                closeSignalCollection.setVisibility(View.GONE);
                // Open groups hide the whole close block and also make its selector unclickable.
                closeSignalSelect.setClickable(false);
                break;
            case CLOSE_SIGNAL:
                closeSignalCollection.setVisibility(View.VISIBLE);
                // Shows the period stored in the shared filter manager; the picker later
                // preselects the entry whose text matches this.
                closeSignalText.setText(StatSignalFilterManager.getInstance().getTimeConfig());

                // Adds getMaxDouble over every child; a null child list, or a child without a
                // signal bean, adds 0. Example: children of 2.5 and -4.0 give -1.5, shown as
                // "-1.50%".
                double total = 0.0f;
                List<StatLayoutTypeBean> children = groupBean.getOpenCloseChildren();
                if (children != null) for (StatLayoutTypeBean item : children) {
                    total += item.getSignalBean() != null ? item.getSignalBean().getMaxDouble() : 0.0f;
                }

                // BigDecimal.valueOf uses the double's shortest decimal form, so a total of 1.005
                // shows as 1.01%.
                closeSignalTotal.setText((BigDecimal.valueOf(total).setScale(2, BigDecimal.ROUND_HALF_UP)) + "%");
                // Only a negative total gets the red background; zero and positive totals get
                // green.
                closeSignalTotal.setBackgroundResource((total < 0) ? R.drawable.shape_open_gain_red : R.drawable.shape_open_gain_green);

                closeSignalSelect.setOnClickListener((view) -> {
                    final int endYear = Calendar.getInstance().get(Calendar.YEAR);
                    List<String> years = new ArrayList<>();

                    // "All" always comes first, giving a list such as "All", the current year, the
                    // year before, and so on down to startYear.
                    years.add("All");
                    for (int year = endYear; year >= startYear; year--) {
                        years.add("" + year);
                    }


                    // Position of the shown period in the list, or -1 when the label matches no
                    // entry, which leaves no item preselected.
                    int listIndex = years.indexOf(closeSignalText.getText().toString());


                    // One package variant gets the light dialog theme; the others get the default
                    // app theme.
                    new MaterialAlertDialogBuilder(context, PackageInfoUtil.getPackage() == PackageInfoUtil.Package.STOCKS_SCANNER ? R.style.Theme_App_Light : R.style.Theme_App)
                            .setTitle(R.string.select_your_period)
                            .setPositiveButton(R.string.check, (dialog, which) -> {
                                AlertDialog alertDialog = (AlertDialog) dialog;
                                ListView list = alertDialog.getListView();
                                // The selection is read from the list when the user confirms,
                                // because the item-click callback below does nothing; confirming
                                // with nothing checked only closes the dialog.
                                if (list.getCheckedItemCount() > 0) {
                                    String item = years.get(list.getCheckedItemPosition());
                                    StatSignalFilterManager.getInstance().setTimeConfig(item);
                                    // Stores the choice and broadcasts it through the manager;
                                    // this holder's label is set only in setCloseSignal, so it
                                    // changes on the next bind.
                                    StatSignalFilterManager.getInstance().sendBoardCast(context);
                                }
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                dialog.dismiss();
                            })

                            .setSingleChoiceItems(years.toArray(new String[0]), listIndex, (dialog, which) -> {
                            })
                            .show();
                });


                break;
            default:
                break;
        }
    }

    /**
     * Builds the app's OpenCloseDialog with the given message and a single button that dismisses
     * it, then centers its window and applies the dialog animation before showing it.
     */
    private void showDialog(Context context, String message) {
        String buttonText = context.getString(R.string.open_close_button_text);
        final OpenCloseDialog.Builder builder = new OpenCloseDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(buttonText, (dialog, position) -> dialog.dismiss());
        OpenCloseDialog dialog = builder.dialogCreate();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_Animation_style);
        dialog.show();
    }

    @Override
    public StatViewType getStatViewType() {
        return statViewType;
    }
}
