/*
 * Runs the message-context helpers end to end on one message. It writes a context header and an
 * export name, then reads both back. It then builds a composite policy of two assertions, turns it
 * into a policy header, injects that header and prints it as XML to standard output.
 */
package com.ibm.ws.fabric.da.sca.example;

import com.ibm.websphere.fabric.da.types.TypedValue;
import com.ibm.ws.fabric.da.sca.context.MessageContext;
import com.ibm.ws.fabric.da.sca.stock.CompositePolicyImpl;
import com.ibm.ws.fabric.da.sca.stock.PolicyAssertionImpl;
import com.ibm.wsspi.sca.message.Message;

import commonj.sdo.DataObject;
import commonj.sdo.helper.XMLHelper;

import java.io.IOException;

/**
 * Puts a context ID, an export name and a policy into a message's headers and reads them back.
 */
public final class Example {

    private Example() {
        // not used
    }

    /**
     * Runs the example.
     *
     * @param args unused
     * @throws IOException if the policy header can't be printed
     */
    public static void main(String[] args) throws IOException {
        // The message holds only a map of headers keyed by QName, and each inject call below
        // writes into it.
        Message m = new Message();
        MessageContext.injectContextHeader(MessageContext.createContextHeader("order-4711"), m);
        MessageContext.injectExportName("OrderService", m);
        System.out.println("Context ID: " + MessageContext.extractContextIdFromMessage(m));
        // Extracting the export name also removes it from the message, so a second extraction
        // would return null.
        System.out.println("Export name: " + MessageContext.extractAndRemoveExportName(m));

        CompositePolicyImpl policy = new CompositePolicyImpl();
        policy.addAssertion(assertion("http://example.com/policy/Timeout", true, "seconds", "30"));
        policy.addAssertion(assertion("http://example.com/policy/Region", false, "region", "eu-west"));
        // The header is built first, so the same DataObject can be stored in the message and then
        // saved as XML.
        DataObject header = MessageContext.createPolicyHeader(policy);
        MessageContext.injectPolicyHeader(header, m);
        // The header is saved under the WS-Policy Policy element name, and an IOException from the
        // output stream ends main.
        XMLHelper.INSTANCE.save(header, "http://schemas.xmlsoap.org/ws/2004/09/policy", "Policy", System.out);
        System.out.println();
    }

    /**
     * Builds an assertion with a single property; locked keeps its default of false.
     */
    private static PolicyAssertionImpl assertion(String typeUri, boolean required, String name, String value) {
        PolicyAssertionImpl assertion = new PolicyAssertionImpl();
        assertion.setTypeUri(typeUri);
        assertion.setRequired(required);
        assertion.getInstanceProperties().setProperty(name, new TypedValue(value));
        return assertion;
    }
}
