package com.ibm.ws.fabric.da.sca.stock;

import com.ibm.websphere.fabric.da.PolicyAssertion;
import com.ibm.websphere.fabric.da.types.PropertyMap;
import com.ibm.websphere.fabric.da.types.TypedValue;

import java.util.Map;

/**
 * Simple bean implementation of the policy assertion type.
 */
public class PolicyAssertionImpl extends PolicyAssertion<PropertyMap> {
    /** URI of this assertion's type. */
    private String _typeUri;
    /** Whether this assertion may not be overridden. */
    private boolean _locked;
    /** Whether this assertion must be met. */
    private boolean _required;
    /** Properties asserted by this assertion. */
    private final PropertyMap _instanceProperties = new PropertyMap();

    /**
     * Returns a copy of the given assertion of the older API.
     */
    public static PolicyAssertionImpl promote(com.ibm.websphere.fabric.types.PolicyAssertion original) {
        PolicyAssertionImpl copy = new PolicyAssertionImpl();
        copy.setTypeUri(original.getTypeUri());
        copy.setLocked(original.isLocked());
        copy.setRequired(original.isRequired());
        for (Map.Entry<String, String> property : original.getInstanceProperties().entrySet())
            copy.getInstanceProperties().setProperty(property.getKey(), new TypedValue(property.getValue()));
        return copy;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public String getTypeUri() {
        return this._typeUri;
    }

    /** Sets the URI of this assertion's type. */
    public void setTypeUri(String typeUri) {
        this._typeUri = typeUri;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public boolean isLocked() {
        return this._locked;
    }

    /** Sets whether this assertion may not be overridden. */
    public void setLocked(boolean locked) {
        this._locked = locked;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public boolean isRequired() {
        return this._required;
    }

    /** Sets whether this assertion must be met. */
    public void setRequired(boolean required) {
        this._required = required;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public PropertyMap getInstanceProperties() {
        return this._instanceProperties;
    }

    @Override
    public String toString() {
        return "Assertion of type " + this._typeUri;
    }
}
