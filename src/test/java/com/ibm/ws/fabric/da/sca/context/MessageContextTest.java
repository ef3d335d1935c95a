/*
 * Unit tests that pin down how the message-context helpers behave on a bare header map. The
 * context ID must read back from a context header, and the export name must be removed the first
 * time it is extracted. The policy header must keep its assertions in insertion order and map each
 * assertion's flags. Each test works on the message held in the instance field.
 */
package com.ibm.ws.fabric.da.sca.context;

import static org.junit.Assert.*;

import com.ibm.websphere.fabric.da.types.TypedValue;
import com.ibm.ws.fabric.da.model.wspolicy.OperatorContentType;
import com.ibm.ws.fabric.da.sca.stock.CompositePolicyImpl;
import com.ibm.ws.fabric.da.sca.stock.PolicyAssertionImpl;
import com.ibm.wsspi.sca.message.Message;

import commonj.sdo.DataObject;

import javax.xml.namespace.QName;

import org.junit.Test;

public class MessageContextTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty header map.
     */
    private final Message m = new Message();

    @Test
    public void contextHeaderCarriesTheId() {
        // An empty message must give null rather than throw.
        assertNull(MessageContext.extractContextIdFromMessage(m));
        // A plain string stored under the context header's QName must still read back as null.
        m.getHeaders().put(new QName("http://www.ibm.com/xmlns/prod/websphere/fabric/6.0.0/context", "context"), "x");
        assertNull(MessageContext.extractContextIdFromMessage(m));
        assertNull(MessageContext.extractAndRemoveExportName(m));
        MessageContext.injectContextHeader(MessageContext.createContextHeader("abc"), m);
        assertEquals("abc", MessageContext.extractContextIdFromMessage(m));
        try {
            // An ID that is not a String is expected to fail with a ClassCastException.
            MessageContext.createContextHeader(42);
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void exportNameIsAddedKeptAndRemoved() {
        MessageContext.injectExportName("svc", m);
        // The export name and the context ID are separate headers, so setting one leaves the other
        // null.
        assertNull(MessageContext.extractContextIdFromMessage(m));
        assertEquals("svc", MessageContext.extractAndRemoveExportName(m));
        assertNull(MessageContext.extractAndRemoveExportName(m));
        MessageContext.injectContextHeader(MessageContext.createContextHeader("abc"), m);
        MessageContext.injectExportName("svc", m);
        assertEquals("abc", MessageContext.extractContextIdFromMessage(m));
        // A second context header replaces the first, as the later read of xyz shows, and the
        // export name survives that replacement.
        MessageContext.injectContextHeader(MessageContext.createContextHeader("xyz"), m);
        assertEquals("svc", MessageContext.extractAndRemoveExportName(m));
        assertNull(MessageContext.extractAndRemoveExportName(m));
        assertEquals("xyz", MessageContext.extractContextIdFromMessage(m));
    }

    @Test
    public void policyHeaderListsTheAssertionsInOrder() {
        CompositePolicyImpl policy = new CompositePolicyImpl();
        for (String type : new String[] {"A", "B"}) {
            PolicyAssertionImpl assertion = new PolicyAssertionImpl();
            assertion.setTypeUri(type);
            // A is locked but not required and B is required but not locked, so each flag is
            // checked both ways.
            assertion.setLocked(type.equals("A"));
            assertion.setRequired(type.equals("B"));
            assertion.getInstanceProperties().setProperty("p" + type, new TypedValue("v" + type));
            policy.addAssertion(assertion);
        }
        DataObject header = MessageContext.createPolicyHeader(policy);
        MessageContext.injectPolicyHeader(header, m);
        assertSame(header, m.getHeaders().get(new QName("http://schemas.xmlsoap.org/ws/2004/09/policy", "Policy")));
        // The expected tree runs from Policy to its first ExactlyOne, then to that operator's
        // first All, whose any content holds the assertions in the order they were added.
        DataObject all = (DataObject) header.getDataObject("ExactlyOne.0").getList("All").get(0);
        DataObject a = (DataObject) ((OperatorContentType) all).getAny().getValue(0);
        DataObject b = (DataObject) ((OperatorContentType) all).getAny().getValue(1);
        assertEquals("A", a.getString("type"));
        // optional is expected to be the inverse of required: A is not required, so it comes out
        // optional.
        assertTrue(a.getBoolean("locked") && a.getBoolean("optional") && !a.getBoolean("required"));
        assertEquals("B", b.getString("type"));
        assertTrue(!b.getBoolean("locked") && !b.getBoolean("optional") && b.getBoolean("required"));
        // Only B's property is checked; the path AssertedProperty.0/name selects the name of the
        // first asserted property.
        assertEquals("pB", b.getString("AssertedProperty.0/name"));
        assertEquals("vB", b.getString("AssertedProperty.0/value"));
    }
}
