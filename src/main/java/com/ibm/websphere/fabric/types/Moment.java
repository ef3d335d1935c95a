package com.ibm.websphere.fabric.types;

/**
 * A point in time of the older API.
 */
public abstract class Moment {

    /** Returns the time in milliseconds since the epoch. */
    public abstract long getTime();
}
