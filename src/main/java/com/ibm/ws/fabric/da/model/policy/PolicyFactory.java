package com.ibm.ws.fabric.da.model.policy;

/**
 * Creates the DataObjects of the Fabric policy schema.
 */
public final class PolicyFactory {

    /** The single instance. */
    public static final PolicyFactory eINSTANCE = new PolicyFactory();

    private PolicyFactory() {
        // not used
    }

    /** Creates an empty assertion. */
    public AssertionType createAssertionType() {
        return new AssertionType(PolicyPackage.eINSTANCE.getType("AssertionType"));
    }

    /** Creates an empty asserted property. */
    public AssertedPropertyType createAssertedPropertyType() {
        return new AssertedPropertyType(PolicyPackage.eINSTANCE.getType("AssertedPropertyType"));
    }
}
