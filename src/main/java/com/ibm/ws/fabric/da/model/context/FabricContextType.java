package com.ibm.ws.fabric.da.model.context;

import org.apache.tuscany.sdo.impl.DynamicDataObjectImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * The Fabric context header, which holds a context identifier.
 */
public class FabricContextType extends DynamicDataObjectImpl {

    FabricContextType(EClass type) {
        super(type);
    }

    /** Returns the context identifier. */
    public FabricContextIdentifier getContextIdentifier() {
        return (FabricContextIdentifier) get("context-identifier");
    }

    /** Sets the context identifier. */
    public void setContextIdentifier(FabricContextIdentifier contextIdentifier) {
        set("context-identifier", contextIdentifier);
    }
}
