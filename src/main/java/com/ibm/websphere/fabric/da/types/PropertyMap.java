package com.ibm.websphere.fabric.da.types;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Named property values, in the order they were set.
 */
public class PropertyMap {
    /** The values by property name. */
    private final Map<String, TypedValue> _properties = new LinkedHashMap<String, TypedValue>();

    /** Returns the names of the properties. */
    public Set<String> getPropertyNames() {
        return this._properties.keySet();
    }

    /** Returns the value of the named property, or null if it is not set. */
    public TypedValue getProperty(String name) {
        return this._properties.get(name);
    }

    /** Sets the value of the named property. */
    public void setProperty(String name, TypedValue value) {
        this._properties.put(name, value);
    }
}
