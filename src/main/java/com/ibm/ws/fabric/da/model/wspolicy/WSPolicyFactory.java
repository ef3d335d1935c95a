package com.ibm.ws.fabric.da.model.wspolicy;

import commonj.sdo.helper.TypeHelper;
import commonj.sdo.helper.XSDHelper;

import org.eclipse.emf.ecore.EClass;

/**
 * Creates the DataObjects of the WS-Policy schema, wspolicy.xsd.
 */
public final class WSPolicyFactory {
    /** Namespace of the WS-Policy schema. */
    private static final String NAMESPACE = "http://schemas.xmlsoap.org/ws/2004/09/policy";

    /** The single instance. */
    public static final WSPolicyFactory eINSTANCE = new WSPolicyFactory();

    private WSPolicyFactory() {
        XSDHelper.INSTANCE.define(WSPolicyFactory.class.getResourceAsStream("wspolicy.xsd"), null);
    }

    /** Creates an empty policy. */
    public PolicyType createPolicyType() {
        return new PolicyType(type("PolicyType"));
    }

    /** Creates an empty operator, such as ExactlyOne or All. */
    public OperatorContentType createOperatorContentType() {
        return new OperatorContentType(type("OperatorContentType"));
    }

    private static EClass type(String name) {
        return (EClass) TypeHelper.INSTANCE.getType(NAMESPACE, name);
    }
}
