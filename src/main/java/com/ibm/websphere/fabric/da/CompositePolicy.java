package com.ibm.websphere.fabric.da;

/**
 * A policy made of assertions, valid between an effective date and an expiration.
 *
 * @param <A> the assertion type
 * @param <M> the date type
 */
public abstract class CompositePolicy<A, M> implements Iterable<A> {

    /** Returns the time this policy begins being valid, or null if unbounded. */
    public abstract M getEffectiveDate();

    /** Returns the time this policy ends being valid, or null if unbounded. */
    public abstract M getExpiration();

    /** Returns the number of assertions in this policy. */
    public abstract int getAssertionCount();

    /** Returns the assertion at the given index. */
    public abstract A getAssertionAt(int index);
}
