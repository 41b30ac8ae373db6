// Stand-in for Firebase's Timestamp (not served with the Firebase parts used here): seconds and
// nanoseconds since the epoch, as Firestore documents carry them. toString has the form
// "Timestamp(seconds=1700000000, nanoseconds=0)", which the app cuts the seconds out of.
package com.google.firebase;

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

    public long getSeconds() {
        return mSeconds;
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
