package com.ibm.ws.fabric.da.sca.context;

import com.ibm.websphere.fabric.da.CompositePolicy;
import com.ibm.websphere.fabric.da.PolicyAssertion;
import com.ibm.websphere.fabric.da.types.Moment;
import com.ibm.websphere.fabric.da.types.PropertyMap;
import com.ibm.websphere.fabric.da.types.TypedValue;
import com.ibm.ws.fabric.da.model.context.ContextFactory;
import com.ibm.ws.fabric.da.model.context.FabricContextIdentifier;
import com.ibm.ws.fabric.da.model.context.FabricContextType;
import com.ibm.ws.fabric.da.model.policy.AssertedPropertyType;
import com.ibm.ws.fabric.da.model.policy.AssertionType;
import com.ibm.ws.fabric.da.model.policy.PolicyFactory;
import com.ibm.ws.fabric.da.model.policy.PolicyPackage;
import com.ibm.ws.fabric.da.model.wspolicy.OperatorContentType;
import com.ibm.ws.fabric.da.model.wspolicy.PolicyType;
import com.ibm.ws.fabric.da.model.wspolicy.WSPolicyFactory;
import com.ibm.wsspi.sca.message.Message;

import commonj.sdo.DataObject;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.util.FeatureMapUtil;

/**
 * Utility methods to manipulate SDOs that hold Fabric context data.
 */
public final class MessageContext {
    
    private MessageContext() {
        // not used
    }

    /** QName for message header field that stores Fabric Prism context data. */
    private static final QName FABRIC_CONTEXT_QNAME =
            new QName("http://www.ibm.com/xmlns/prod/websphere/fabric/6.0.0/context", "context");

    /** QName for message header field that stores XML WS Policy data. */
    private static final QName FABRIC_POLICY_QNAME =
    	        new QName("http://schemas.xmlsoap.org/ws/2004/09/policy", "Policy");
    
    /**
     * Delimiter used to combine context ID and exportName in Message headers.
     */
    private static final String EXPORT_DELIMETER = "|";
    
    private static final String CONTEXT_IDENTIFIER = "context-identifier";
        
    /**
    * Creates a Fabric context header from the given input string.<p>
    *
    * @param   contextId   the internal form of a context ID.  Should be the 
    *                      same value returned by extractContextIdFromMessage()
    * @return  a context header representing the context ID
    */
    public static DataObject createContextHeader(Object contextId) {
        final FabricContextIdentifier ctxId =
            ContextFactory.eINSTANCE.createFabricContextIdentifier();
        // The value must be a String; any other type throws ClassCastException.
        ctxId.setValue((String)contextId);
        final FabricContextType ctx = ContextFactory.eINSTANCE.createFabricContextType();
        ctx.setContextIdentifier(ctxId);
        return ctx;
    }
    
    /**
     * Sets the Fabric context header in the given message to be
     * the given header, keeping any export name already present.<p>
     * 
     * @param contextHeader the DataObject corresponding to the context header
     *          to inject into the message.  Should be the value returned by
     *          createContextHeader.
     * @param  m	the message to mutate.
     */
	public static void injectContextHeader(DataObject contextHeader, Message m){
	    
        DataObject settable = contextHeader;
	    // preserve existing export name if present
	    DataObject existing = getPrismContextAsDO(m);
	    if (null != existing) {
	        // The stored header value is "contextId|exportName", e.g. "abc|svc", so the export
	        // name is the text after the first delimiter.
	        String exportName = exportNameFrom(rawData(existing));
	        if (null != exportName) {
                FabricContextType coerced = (FabricContextType)contextHeader;
                // Rebuilds the header so the export name survives, e.g. a new ID "xyz" with
                // existing export "svc" becomes "xyz|svc".
                settable =
                    createContextHeader(coerced.getContextIdentifier().getValue()
                            + EXPORT_DELIMETER + exportName);
	        }
	    }
        // Replaces any context header already in the message.
        m.getHeaders().put(FABRIC_CONTEXT_QNAME, settable);
	}
	
    /**
     * Removes the exportName from Message headers and returns the removed
     * value.  
     * 
     * @param m the message to inspect and mutate
     * @return the export name, or null if none was present
     */
    public static String extractAndRemoveExportName(Message m) {
        DataObject sdo = getPrismContextAsDO(m);
        if (sdo == null) {
            return null;
        }
        else {
            return doExtractAndRemove(sdo,m);
        }
    }
    
    /**
     * The header is rewritten without the export name; for "|svc", which holds no context ID,
     * the header is removed and "svc" is returned.
     */
    private static String doExtractAndRemove(DataObject sdo, Message m) {
        String asString = rawData(sdo);
        if (null == asString) {
            return null;
        }
        else {
            String exportName  = exportNameFrom(asString);
            if (null != exportName) {
                String contextId = contextIdFrom(asString);
                if (null != contextId ) {
                    DataObject newHeader = createContextHeader(contextId);
                    m.getHeaders().put(FABRIC_CONTEXT_QNAME, newHeader);
                } else {
                    m.getHeaders().remove(FABRIC_CONTEXT_QNAME);
                }
            }
            return exportName;
        }
    }
    
    
    /**
     * Returns the text before the first delimiter: "abc|svc" gives "abc", "|svc" gives null, and
     * "abc" with no delimiter is returned whole.
     */
    private static String contextIdFrom(String stuffed) {
        if (null == stuffed) return null;
        
        if (stuffed.contains(EXPORT_DELIMETER)) {
            int idx = stuffed.indexOf(EXPORT_DELIMETER);
            String id = stuffed.substring(0, idx);
            return "".equals(id) ? null : id;
        }
        return stuffed;
    }
    
    
    /**
     * Returns the text after the first delimiter: "abc|svc" gives "svc", "abc|" gives an empty
     * string, "a|b|c" gives "b|c", and no delimiter gives null.
     */
    private static String exportNameFrom(String stuffed) {
        if (null == stuffed) return null;
        
        if (stuffed.contains(EXPORT_DELIMETER)) {
            int idx = stuffed.indexOf(EXPORT_DELIMETER);
            return stuffed.substring(idx+1);
        }
        return null;
    }
    
    /**
     * Inject the given export name into the current message
     * @param exportName  export name to inject
     * @param m           the message to inject the export name in to
     */
    public static void injectExportName(String exportName, Message m) {
        // This is the ID with any earlier export name already stripped, so a previous export name
        // is replaced, not kept. With no context header the value becomes "|name".
        Serializable id = extractContextIdFromMessage(m);
        StringBuilder sb = new StringBuilder();
        if (null != id) {
            sb.append(id.toString());
        }
        sb.append(EXPORT_DELIMETER);
        // A null export name is appended as the text "null".
        sb.append(exportName);
        
        final DataObject ctx = 
            createContextHeader(sb.toString());
        
        m.getHeaders().put(FABRIC_CONTEXT_QNAME, ctx);
    }
    
    /**
     * @param p Takes the Composite policy passed in and creates a data object from
     *          it that the DAS can process.
     * @return The data object that represents the provided composite policy
     */
    public static DataObject createPolicyHeader(CompositePolicy<PolicyAssertion,Moment> p){
    	
    	WSPolicyFactory wspFactory = WSPolicyFactory.eINSTANCE;
    	PolicyFactory pf = PolicyFactory.eINSTANCE;
    	
    	// Builds one ExactlyOne with one All, so every assertion belongs to the same single
    	// alternative.
    	PolicyType pol = wspFactory.createPolicyType();
    	OperatorContentType exactlyOne = wspFactory.createOperatorContentType();
    	pol.getExactlyOne().add(exactlyOne);
    	OperatorContentType all = wspFactory.createOperatorContentType();
    	exactlyOne.getAll().add(all);
    	
    	for (int i = 0; i < p.getAssertionCount(); i++) {
			PolicyAssertion<PropertyMap> pa = p.getAssertionAt(i);
			AssertionType assertion = pf.createAssertionType();
			assertion.setLocked(pa.isLocked());
			// Optional is always the negation of required.
			assertion.setOptional(!pa.isRequired());
			assertion.setRequired(pa.isRequired());
			assertion.setType(pa.getTypeUri());
			
			PropertyMap props = pa.getInstanceProperties();
			Set<String> names = props.getPropertyNames();
			Iterator<String> iter = names.iterator();
			while (iter.hasNext()) {
				String name = iter.next();
				TypedValue val = props.getProperty(name);
				AssertedPropertyType prop = pf.createAssertedPropertyType();
				prop.setName(name);
				prop.setValue(val.getValue());
				assertion.getAssertedProperty().add(prop);
			}
			all.getAny().add(FeatureMapUtil.createEntry
				       (PolicyPackage.eINSTANCE.getDocumentRoot_Assertion(), assertion));
    	}
    	return pol;

    }
    
    /**
     * Inject the given Policy header into the message
     * @param policyHeader  contains an assertion to inject
     * @param  m			the message to inject the assertion in to.
     */
	public static void injectPolicyHeader(DataObject policyHeader, Message m) {
		m.getHeaders().put(FABRIC_POLICY_QNAME, policyHeader);
	}
	
	 /**
     * Extracts the value of the Fabric context header from the given message
     * as an DataObject. If there is no Fabric context header returns
     * <code>null</code>.
     *
     * @param       message    the message to inspect
     * @return the DataObject contained in the header, or null if no header exists
     */
    
    private static DataObject getPrismContextAsDO(Message message) {
        Object o =  message.getHeaders().get(FABRIC_CONTEXT_QNAME);
        // An absent header and a header of any other type are both treated as no header.
        if (!(o instanceof DataObject))
            return null;
        return (DataObject) o;
    }

    
    /**
     * Extracts the context ID from the Fabric context header of the given
     * message. If there is no Fabric context header returns
     * <code>null</code>.
     *
     * @param       message    the message to inspect
     * @return      the extracted context ID
	 * 
     */
    
	public static Serializable extractContextIdFromMessage(Message message) {
	    DataObject sdo = getPrismContextAsDO(message);
	    if (sdo == null) {
	        return null;
	    }
	    else {
	        // Dispatches to the DataObject overload, which strips any export name.
	        return extractContextIdFromMessage(sdo);
	    }
	}
	
	/**
	 * Extracts the context ID from the context-identifier field of a Prism context dataObject
	 * @param sdo the Prism context dataObject
	 * @return the context ID without any export name, or null if none
	 */
    private static Serializable extractContextIdFromMessage(DataObject sdo) {
        return contextIdFrom(rawData(sdo));
    }
    
    /**
     * Reads property index 0 of the context-identifier object, which holds the stored
     * "contextId|exportName" text.
     */
    private static String rawData(DataObject sdo) {
        Object  ctxId =
           ((DataObject)sdo.get(CONTEXT_IDENTIFIER)).get(0);
        
        if (null == ctxId) return null;
        return ctxId.toString();
    }
}
