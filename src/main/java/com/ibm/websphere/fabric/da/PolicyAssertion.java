package com.ibm.websphere.fabric.da;

/**
 * One assertion of a policy: its type and the properties it asserts.
 *
 * @param <P> the type of the instance properties
 */
public abstract class PolicyAssertion<P> {

    /** Returns the URI of this assertion's type. */
    public abstract String getTypeUri();

    /** Returns whether this assertion may not be overridden. */
    public abstract boolean isLocked();

    /** Returns whether this assertion must be met. */
    public abstract boolean isRequired();

    /** Returns the properties this assertion asserts. */
    public abstract P getInstanceProperties();
}
