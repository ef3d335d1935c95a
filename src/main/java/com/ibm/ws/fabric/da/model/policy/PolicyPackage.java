package com.ibm.ws.fabric.da.model.policy;

import commonj.sdo.helper.TypeHelper;
import commonj.sdo.helper.XSDHelper;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The types and global elements of the Fabric policy schema, policy.xsd.
 */
public final class PolicyPackage {
    /** Namespace of the policy schema. */
    private static final String NAMESPACE = "http://www.ibm.com/xmlns/prod/websphere/fabric/6.0.0/policy";

    /** The single instance. */
    public static final PolicyPackage eINSTANCE = new PolicyPackage();

    private PolicyPackage() {
        XSDHelper.INSTANCE.define(PolicyPackage.class.getResourceAsStream("policy.xsd"), null);
    }

    /** Returns the global Assertion element. */
    public EStructuralFeature getDocumentRoot_Assertion() {
        return (EStructuralFeature) XSDHelper.INSTANCE.getGlobalProperty(NAMESPACE, "Assertion", true);
    }

    /** Returns the schema type of the given name. */
    EClass getType(String name) {
        return (EClass) TypeHelper.INSTANCE.getType(NAMESPACE, name);
    }
}
