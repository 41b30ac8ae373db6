// Stand-in for Firebase's Timestamp (not served with the Firebase parts used here): seconds and
// nanoseconds since the epoch, as Firestore documents carry them. toString has the form
// "Timestamp(seconds=1700000000, nanoseconds=0)", which the app cuts the seconds out of.
package com.google.firebase;

import java.util.Date;

public final class Timestamp implements Comparable<Timestamp> {

    private final long mSeconds;
    private final int mNanoseconds;

    public Timestamp(long seconds, int nanoseconds) {
        if (nanoseconds < 0 || nanoseconds > 999_999_999) {
            throw new IllegalArgumentException("Timestamp nanoseconds out of range: " + nanoseconds);
        }
        mSeconds = seconds;
        mNanoseconds = nanoseconds;
    }

    public Timestamp(Date date) {
        long millis = date.getTime();
        long seconds = Math.floorDiv(millis, 1000L);
        mSeconds = seconds;
        mNanoseconds = (int) (millis - seconds * 1000L) * 1_000_000;
    }

    public static Timestamp now() {
        return new Timestamp(new Date());
    }

    public long getSeconds() {
        return mSeconds;
    }

    public int getNanoseconds() {
        return mNanoseconds;
    }

    public Date toDate() {
        return new Date(mSeconds * 1000L + mNanoseconds / 1_000_000);
    }

    @Override
    public int compareTo(Timestamp other) {
        if (mSeconds != other.mSeconds) {
            return Long.compare(mSeconds, other.mSeconds);
        }
        return Integer.compare(mNanoseconds, other.mNanoseconds);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Timestamp && compareTo((Timestamp) o) == 0;
    }

    @Override
    public int hashCode() {
        return (int) (mSeconds ^ (mSeconds >>> 32)) * 37 + mNanoseconds;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + mSeconds + ", nanoseconds=" + mNanoseconds + ")";
    }
}
