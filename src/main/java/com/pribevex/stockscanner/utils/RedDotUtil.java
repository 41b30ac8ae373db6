package com.pribevex.stockscanner.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.sp.SPUtils;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * This class is used to display the red point on the given tab object.
 *
 */
public class RedDotUtil {
    private static final String TAG = RedDotUtil.class.getSimpleName();
    private static final String VIEW_EMPTY = "view is empty!";

    public static final String NOTIFICATIONS_NAME = "notifications_data_size";
    public static final int defaultCount = 0;

    // Set read-write lock to ensure that data is updated synchronously
    private static final ReadWriteLock lock = new ReentrantReadWriteLock();
    private static final Lock rLock = lock.readLock();
    private static final Lock wLock= lock.writeLock();

    /**
     * Integer codes map to the types through getType.
     */
    public enum RedDotType {
        CLEAR,
        ADD,
        REFRESH;

        public static final int cleanCount = 0;
        public static final int addCount = 1;
        public static final int refreshCount = 2;

        /**
         * Only 0 gives CLEAR and only 1 gives ADD. Every other value, including negatives, gives
         * REFRESH.
         */
        public static RedDotType getType(int num) {
            switch (num) {
                case cleanCount:
                    return CLEAR;
                case addCount:
                    return ADD;
                default:
                    return REFRESH;
            }
        }
    }

    /**
     * Build the display red point data, only show two digits, two digits and above
     * are 99+
     *
     * @return String
     */
    private static String makeRedDotString(Context context,
                                           List<String> keys,
                                           RedDotType type) {

        String RedDotString;
        int count;
        switch (type) {
            case ADD:
                // The count is the sum over all keys. The new total is then written to every key,
                // so keys holding 2 and 3 both end up with 6.
                wLock.lock();
                try {
                    count = getCount(context, keys);
                    setCount(context, keys, ++count);
                } finally {
                    wLock.unlock();
                }
                // The count is shown capped: 99 shows as "99", 100 or more shows as "99+".
                RedDotString = (count > 99 ? "99+" : String.valueOf(count));
                break;

            case REFRESH:
                count = getCount(context, keys);
                RedDotString = (count > 99 ? "99+" : String.valueOf(count));
                break;

            // CLEAR writes 0 to every key and reports "0", so the dot is hidden.
            case CLEAR:
                count = 0;
                setCount(context, keys, count);
                RedDotString = "0";
                break;

            default:
                RedDotString = "0";
        }
        return RedDotString;
    }

    /**
     * Update data to Tab
     *
     * @param context
     * @param tab
     * @param type
     */
    public static void setRedDot(Context context,
                                 TabLayout.Tab tab,
                                 List<String> keys,
                                 RedDotType type) {
        // Count data even if there is no reference to Tab
        if (tab == null) {
            // Even with no tab, ADD and CLEAR still change the stored counts. REFRESH has no
            // effect here.
            makeRedDotString(context, keys, type);
            return;
        }

        View view = tab.getCustomView();
        if (view == null) {
            Logger.t(TAG).e(VIEW_EMPTY);
            return;
        }
        final TextView tvDot = view.findViewById(R.id.tab_dot);
        if (tvDot == null) {
            Logger.t(TAG).e(VIEW_EMPTY);
            return;
        }

        String redDotNum = makeRedDotString(context, keys, type);
        // "0" hides the dot. A REFRESH whose stored total is 0 also hides it.
        if (redDotNum.equals("0")) {
            tvDot.setVisibility(View.GONE);
        } else {
            tvDot.setVisibility(View.VISIBLE);
            tvDot.setText(redDotNum);
        }

    }

    /**
     * get the data countVolume from SharePreference
     *
     * @param context The context
     * @param keys Download all parameters about countVolume, including ticker symbol / timestamp / slot - all values
     *             that can uniquely identify the data and are automatically concatenated by String
     * @return int
     */
    private static int getCount(Context context, List<String> keys) {
        // The read lock is held only while reading. ADD holds the write lock around both its read
        // and its write.
        rLock.lock();
        try {
            int count = 0;
            for (String key : keys) {
                Object objectData = SPUtils.get(context, NOTIFICATIONS_NAME, key, defaultCount);
                // A null result counts as 0. A stored value that is not an Integer fails the cast.
                // An empty key list gives 0.
                int data = objectData != null ? (int) objectData : 0;
                count += data;
            }
            return count;
        } finally {
            rLock.unlock();
        }
    }

    /**
     * Set data countVolume
     *
     * @param context The context
     * @param keys Download all parameters about countVolume, including ticker symbol / timestamp / slot - all values
     *             that can uniquely identify the data and are automatically concatenated by String
     * @param count red point data volume
     */
    private static void setCount(Context context, List<String> keys, int count) {
        // The write lock keeps readers out until every key holds the same value. An empty key list
        // writes nothing.
        wLock.lock();
        try {
            for (String key : keys) {
                SPUtils.put(context, NOTIFICATIONS_NAME, key, count);
            }
        } finally {
            wLock.unlock();
        }
    }
}
