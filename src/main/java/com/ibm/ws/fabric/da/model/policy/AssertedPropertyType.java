package com.ibm.ws.fabric.da.model.policy;

import org.apache.tuscany.sdo.impl.DynamicDataObjectImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * A property of a policy assertion: its name and value.
 */
public class AssertedPropertyType extends DynamicDataObjectImpl {

    AssertedPropertyType(EClass type) {
        super(type);
    }

    /** Sets the property name. */
    public void setName(String name) {
        setString("name", name);
    }

    /** Sets the property value. */
    public void setValue(String value) {
        setString("value", value);
    }
}
