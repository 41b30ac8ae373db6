package com.pribevex.stockscanner.utils;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.view.activity.DisclaimerActivity;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.activity.SearchActivity;

/**
 * Configures the title bar of fragments: title name, opening the menu bar, the search page and the disclaimer page.
 */

public class TitleBarConfigHelper {

    /**
     * Header (Title Bar), Name, Open Menu Bar, Open Search Page
     * @param context
     * @param view
     * @param headName
     */
    public static void configureSignalTitleBar(final Fragment context, View view, String headName) {
        // The view must contain title_bar with title_bar_name and search_but. more_option is
        // looked up in the whole view rather than in the bar.
        View headBar = view.findViewById(R.id.title_bar);
        headBar.setVisibility(View.VISIBLE);
        // Head name
        TextView textView = headBar.findViewById(R.id.title_bar_name);
        textView.setText(headName);
        // open menu bar
        setOpenSideBar(view);
        // Go to the search page
        setSearchBtn(context, headBar);
    }

    /**
     * Signal Configuration Title (Title Bar), Name, Open Menu Bar, Open Search Page, Disclaim Page
     * @param context
     * @param view
     * @param headName
     */
    public static void configureSignalDisclaimerTitleBar(final Fragment context, View view, String headName) {
        View headBar = view.findViewById(R.id.title_bar);
        // The full title bar is set up first. The disclaimer button is then added if the layout
        // has one.
        configureSignalTitleBar(context, view, headName);
        setDisclaimerBtn(context, headBar);
    }

    /**
     * Open the Menu Bar
     * @param view
     */
    private static void setOpenSideBar(View view) {
        ImageView side = view.findViewById(R.id.more_option);
        side.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the menu bar
                MainActivity.openPaneLayout();
            }
        });
    }

    /**
     * Open the search page
     * @param context
     * @param view
     */
    private static void setSearchBtn(Fragment context, View view){
        ImageView searchView = view.findViewById(R.id.search_but);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity is read at click time, when the fragment must still be attached.
                context.startActivity(new Intent(context.getActivity(), SearchActivity.class));
                Analytic.onEvent(context.getContext(), "click_research");
            }
        });
    }

    /**
     * Disclaim the Page
     * @param context
     * @param view
     */
    private static void setDisclaimerBtn(Fragment context, View view){
        ImageView mDisclaimBtn = view.findViewById(R.id.disclaim_but);
        // Layouts without a disclaimer button are left as they are.
        if (mDisclaimBtn != null) {
            mDisclaimBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context.getActivity(), DisclaimerActivity.class));
                }
            });
        }
    }
}
