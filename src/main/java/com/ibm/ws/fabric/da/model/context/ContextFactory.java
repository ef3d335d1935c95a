package com.ibm.ws.fabric.da.model.context;

import commonj.sdo.helper.TypeHelper;
import commonj.sdo.helper.XSDHelper;

import org.eclipse.emf.ecore.EClass;

/**
 * Creates the DataObjects of the Fabric context schema, context.xsd.
 */
public final class ContextFactory {
    /** Namespace of the context schema. */
    private static final String NAMESPACE = "http://www.ibm.com/xmlns/prod/websphere/fabric/6.0.0/context";

    /** The single instance. */
    public static final ContextFactory eINSTANCE = new ContextFactory();

    private ContextFactory() {
        XSDHelper.INSTANCE.define(ContextFactory.class.getResourceAsStream("context.xsd"), null);
    }

    /** Creates an empty context identifier. */
    public FabricContextIdentifier createFabricContextIdentifier() {
        return new FabricContextIdentifier(type("FabricContextIdentifier"));
    }

    /** Creates an empty context. */
    public FabricContextType createFabricContextType() {
        return new FabricContextType(type("FabricContextType"));
    }

    private static EClass type(String name) {
        return (EClass) TypeHelper.INSTANCE.getType(NAMESPACE, name);
    }
}
