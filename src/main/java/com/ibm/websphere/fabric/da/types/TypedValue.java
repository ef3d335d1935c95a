package com.ibm.websphere.fabric.da.types;

/**
 * The value of a policy property, in its text form.
 */
public final class TypedValue {
    /** The value as text. */
    private final String _value;

    /**
     * Creates a value.
     *
     * @param value The value as text.
     */
    public TypedValue(String value) {
        this._value = value;
    }

    /** Returns the value as text. */
    public String getValue() {
        return this._value;
    }
}
