/*
 * A policy element that only reuses the operator content it inherits.
 */
package com.ibm.ws.fabric.da.model.wspolicy;

import org.eclipse.emf.ecore.EClass;

/**
 * A WS-Policy policy.
 */
public class PolicyType extends OperatorContentType {

    PolicyType(EClass type) {
        super(type);
    }
}
