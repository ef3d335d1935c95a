package com.ibm.ws.fabric.da.model.context;

import org.apache.tuscany.sdo.impl.DynamicDataObjectImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * The context-identifier element: the text of a context ID.
 */
public class FabricContextIdentifier extends DynamicDataObjectImpl {

    FabricContextIdentifier(EClass type) {
        super(type);
    }

    /** Returns the context ID text. */
    public String getValue() {
        return getString("value");
    }

    /** Sets the context ID text. */
    public void setValue(String value) {
        set("value", value);
    }
}
