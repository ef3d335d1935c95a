package com.ibm.ws.fabric.da.model.policy;

import java.util.List;

import org.apache.tuscany.sdo.impl.DynamicDataObjectImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * A policy assertion: its type, flags and asserted properties.
 */
public class AssertionType extends DynamicDataObjectImpl {

    AssertionType(EClass type) {
        super(type);
    }

    /** Returns the asserted properties. */
    @SuppressWarnings("unchecked")
    public List<AssertedPropertyType> getAssertedProperty() {
        return getList("AssertedProperty");
    }

    /** Sets whether the assertion may not be overridden. */
    public void setLocked(boolean locked) {
        setBoolean("locked", locked);
    }

    /** Sets whether the assertion may be left unmet. */
    public void setOptional(boolean optional) {
        setBoolean("optional", optional);
    }

    /** Sets whether the assertion must be met. */
    public void setRequired(boolean required) {
        setBoolean("required", required);
    }

    /** Sets the URI of the assertion's type. */
    public void setType(String type) {
        setString("type", type);
    }
}
