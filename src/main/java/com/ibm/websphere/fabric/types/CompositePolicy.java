package com.ibm.websphere.fabric.types;

/**
 * A composite policy of the older API.
 */
public abstract class CompositePolicy {

    /** Returns the time this policy begins being valid, or null if unbounded. */
    public abstract Moment getEffectiveDate();

    /** Returns the time this policy ends being valid, or null if unbounded. */
    public abstract Moment getExpiration();

    /** Returns the number of assertions in this policy. */
    public abstract int getAssertionCount();

    /** Returns the assertion at the given index. */
    public abstract PolicyAssertion getAssertionAt(int index);
}
