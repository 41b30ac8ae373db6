/*
 * Wraps a set of notification type options that together form one segment. From that set it
 * derives an OR-ed int, file names, a display label, the required premium features and whether the
 * segment may be shown. The static filter decides which options a user may register, from the app
 * package and the user's premium status. getListTab locates this segment among others by set
 * containment.
 */
package com.pribevex.stockscanner.model.bean.notification;

import android.content.Context;

import com.pribevex.stockscanner.enumpackage.NotificationTypeOption;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class NotificationSegment {
    private static final String TAG = "NotificationSegment";

    /**
     * Starts empty. The set-taking constructor keeps the caller's instance, so later changes to
     * that set show through here.
     */
    private EnumSet<NotificationTypeOption> typeSet = EnumSet.noneOf(NotificationTypeOption.class);

    public NotificationSegment() {
    }

    public NotificationSegment(EnumSet<NotificationTypeOption> typeOptions) {
        this.typeSet = typeOptions;
    }

    /**
     * ORs together getTypeCount of each contained option. For example, two set options with counts
     * 1 and 4 give 5.
     */
    public int getTypeSetInt() {
        int i = 0;
        for (NotificationTypeOption notificationTypeOption : NotificationTypeOption.values()) {
            if (isTypeSet(notificationTypeOption)) {
                i |= notificationTypeOption.getTypeCount();
            }
        }
        return i;
    }

    /**
     * Options needing no premium feature are always kept. Options tied to a feature are kept only
     * when the user holds that premium and the option allows tab registration. In the CRYPTO
     * package the CRYPTO option is dropped. A null argument throws.
     */
    public static EnumSet<NotificationTypeOption> getResultNotificationTypeSet(EnumSet<NotificationTypeOption> notificationTypeSet) {
        EnumSet<NotificationTypeOption> resultSet = EnumSet.noneOf(NotificationTypeOption.class);
        for (NotificationTypeOption option : NotificationTypeOption.values()) {
            if (notificationTypeSet.contains(option)) {
                PremiumFeatureType featureType = option.getFeatureType();
                if (featureType == PremiumFeatureType.UNKNOWN) {
                    resultSet.add(option);
                } else {
                    if (PackageInfoUtil.getPackage() == PackageInfoUtil.Package.CRYPTO && option == NotificationTypeOption.CRYPTO) {
                        // nothing
                    } else {
                        if (PremiumMemberSP.getInstance().hasPremium(featureType)
                                && option.getTabAddRegister()) {
                            resultSet.add(option);
                        }
                    }
                }
            }
        }

        return resultSet;
    }

    /**
     * Returns the index of the first segment whose set contains all of this segment's options, or
     * null if none does. A segment holding a superset also matches, and an empty set here matches
     * the first segment.
     */
    public Integer getListTab(List<NotificationSegment> segmentList) {
        int i = 0;
        for (NotificationSegment segment : segmentList) {
            if (segment.isTypeSet(typeSet)) {
                return i;
            }
            i++;
        }

        return null;
    }

    public List<String> getFileText() {
        List<String> strList = new ArrayList<>();
        for (NotificationTypeOption notificationTypeOption : NotificationTypeOption.values()) {
            if (isTypeSet(notificationTypeOption)) {
                strList.add(notificationTypeOption.getDotFileName());
            }
        }
        return strList;
    }

    /**
     * One option: FREE uses its own text, and any other option gets " Signal" appended before
     * makeString. Several options are joined with "/" in enum order, for example "A/B". The
     * counter stops the separator after the last one.
     */
    public String getTypeString(Context context, NotificationTypeOption.NotificationTextType type) {
        if (typeSet.size() == 1) {
            NotificationTypeOption option = typeSet.iterator().next();
            if (option == NotificationTypeOption.FREE) {
                return option.getTypeString(context, type);
            } else {
                return type.makeString(context, option.getTypeString(context, type) + " Signal");
            }
        } else {
            StringBuilder sb = new StringBuilder();
            int i = 0;

            for (NotificationTypeOption option : typeSet) {
                sb.append(option.getTypeString(context, type));

                i++;
                if (i < typeSet.size()) {
                    sb.append("/");
                }
            }

            return type.makeString(context, sb.toString());
        }
    }

    // True only if every option in the set has permission
    public boolean isNotificationShow() {
        // An empty set leaves show at its initial true. Once one option lacks permission, show
        // stays false for the rest of the loop.
        boolean show = true;
        for (NotificationTypeOption notificationTypeOption : NotificationTypeOption.values()) {
            if (isTypeSet(notificationTypeOption)) {
                if (show && notificationTypeOption.getPermission()) {
                    show = true;
                } else {
                    show = false;
                }
            }
        }
        return show;
    }

    public EnumSet<NotificationTypeOption> getTypeSet() {
        return typeSet;
    }

    public boolean isTypeSet(NotificationTypeOption type) {
        return typeSet.contains(type);
    }

    public boolean isTypeSet(EnumSet<NotificationTypeOption> typeSet) {
        return this.typeSet.containsAll(typeSet);
    }

    public static NotificationSegment createDefault() {
        return new NotificationSegment(EnumSet.of(NotificationTypeOption.FREE));
    }

    /**
     * Gives one entry per option in enum order. FREE-like options contribute UNKNOWN, and repeats
     * appear if options share a feature.
     */
    public List<PremiumFeatureType> getFeatureTypes() {
        ArrayList<PremiumFeatureType> typeList = new ArrayList<>();
        for (NotificationTypeOption notificationTypeOption : typeSet) {
            PremiumFeatureType type = notificationTypeOption.getFeatureType();
            typeList.add(type);
        }

        return typeList;
    }


}
