package com.ibm.websphere.fabric.types;

import java.util.Map;

/**
 * A policy assertion of the older API.
 */
public abstract class PolicyAssertion {

    /** Returns the URI of this assertion's type. */
    public abstract String getTypeUri();

    /** Returns whether this assertion may not be overridden. */
    public abstract boolean isLocked();

    /** Returns whether this assertion must be met. */
    public abstract boolean isRequired();

    /** Returns the asserted property values by name. */
    public abstract Map<String, String> getInstanceProperties();
}
