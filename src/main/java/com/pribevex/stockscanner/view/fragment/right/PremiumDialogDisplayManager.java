/*
 * Limits how often premium upsell dialogs appear for each tab. A static map holds one
 * counter-keeping manager per UUID, created on first request and kept for the life of the process.
 * displayDialogCheck reads whether the user has permission for the page's feature. On launches
 * after the first it shows the premium dialog up to three times, and on the first launch it tries
 * the special-offer dialog once.
 */
package com.pribevex.stockscanner.view.fragment.right;

import android.app.Activity;
import android.content.Context;

import com.pribevex.stockscanner.utils.dialog.ClickSceneTag;
import com.pribevex.stockscanner.utils.dialog.PremiumDialog;
import com.pribevex.stockscanner.utils.dialog.SpecialDialog;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.bean.PremiumBean;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.utils.member.bean.PremiumGroupBean;
import com.pribevex.stockscanner.utils.member.bean.PremiunFeatureTagList;

import java.util.HashMap;
import java.util.UUID;

public class PremiumDialogDisplayManager {
    /**
     * Entries are never removed, so counts persist across every lookup with the same id until the
     * process ends.
     */
    private static final HashMap<UUID, PremiumDialogDisplayManager> managerMap = new HashMap<>();

    private int premiumDialogDisplayCount = 0;
    private int specialOfferDialogDisplayCount = 0;

    public static PremiumDialogDisplayManager getManager(UUID id) {
        PremiumDialogDisplayManager premiumDialogDisplayManager = managerMap.get(id);
        if (premiumDialogDisplayManager == null) {
            premiumDialogDisplayManager = new PremiumDialogDisplayManager();
            managerMap.put(id, premiumDialogDisplayManager);
        }

        return premiumDialogDisplayManager;
    }

    void displayDialogCheck(int appLaunchCount, Context context, Activity activity, PremiumFeatureType pageFeatureType) {
        PremiumMemberSP sp = PremiumMemberSP.getInstance();
        boolean hasFeaturePremiument = sp.isHasFeaturePermission(pageFeatureType);

        // second open, not pay yet.     e.g Scanner
        if ((appLaunchCount > 1 && premiumDialogDisplayCount < 3) && !hasFeaturePremiument) {
            premiumDialogDisplayCount += 1;
            PremiumDialog.showDialog(context, pageFeatureType, ClickSceneTag.TAB);
            return;
        }
        // first open, not pay yet , trigger special offer dialog
        if (appLaunchCount == 1 && specialOfferDialogDisplayCount < 1 && !hasFeaturePremiument) {
            // The count is spent before the group and premium lookups, so if either returns null
            // the single first-launch chance is still used up and no dialog appears.
            specialOfferDialogDisplayCount += 1;

            PremiumGroupBean updateGroup = sp.getFirstPremiumGroup(pageFeatureType);
            if (updateGroup == null) return;

            PremiumBean premium = PremiumConfig.getInstance().getTagsMergedPremium(PremiunFeatureTagList.premiumFeature_Special_Discount(), updateGroup.getGroupType());
            if (premium == null) return;

            SpecialDialog dialog = new SpecialDialog(activity);
            dialog.showDialog(premium, "source_new_user_special_dialog ", pageFeatureType);
        }


    }


}
