package com.ibm.websphere.fabric.da.types;

/**
 * A point in time, in milliseconds since the epoch.
 */
public final class Moment {
    /** The time in milliseconds since the epoch. */
    private final long _time;

    /**
     * Creates a moment.
     *
     * @param time The time in milliseconds since the epoch.
     */
    public Moment(long time) {
        this._time = time;
    }

    /**
     * Returns the given moment of the older API as a moment, or null if it is null.
     */
    public static Moment promote(com.ibm.websphere.fabric.types.Moment original) {
        return original == null ? null : new Moment(original.getTime());
    }

    /** Returns the time in milliseconds since the epoch. */
    public long getTime() {
        return this._time;
    }
}
