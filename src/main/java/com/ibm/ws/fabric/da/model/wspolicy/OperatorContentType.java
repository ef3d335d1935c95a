package com.ibm.ws.fabric.da.model.wspolicy;

import java.util.List;

import org.apache.tuscany.sdo.impl.DynamicDataObjectImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A WS-Policy operator: nested ExactlyOne and All operators and elements of other namespaces.
 */
public class OperatorContentType extends DynamicDataObjectImpl {

    OperatorContentType(EClass type) {
        super(type);
    }

    /** Returns the nested ExactlyOne operators. */
    @SuppressWarnings("unchecked")
    public List<OperatorContentType> getExactlyOne() {
        return getList("ExactlyOne");
    }

    /** Returns the nested All operators. */
    @SuppressWarnings("unchecked")
    public List<OperatorContentType> getAll() {
        return getList("All");
    }

    /** Returns the elements of other namespaces, such as policy assertions. */
    public FeatureMap getAny() {
        return (FeatureMap) eGet(eClass().getEStructuralFeature("any"));
    }
}
