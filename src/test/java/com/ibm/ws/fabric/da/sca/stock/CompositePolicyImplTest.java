/*
 * Tests the stock composite policy. It covers adding assertions, looking them up by type URI, the
 * toString listing and index bounds. It also covers promoting a policy of the older API, with its
 * dates, flags and properties carried over into the new types.
 */
package com.ibm.ws.fabric.da.sca.stock;

import static org.junit.Assert.*;

import com.ibm.websphere.fabric.types.CompositePolicy;
import com.ibm.websphere.fabric.types.Moment;
import com.ibm.websphere.fabric.types.PolicyAssertion;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class CompositePolicyImplTest {

    /**
     * Only the type URI matters to these lookups, so the flags stay false and the properties stay
     * empty.
     */
    private static PolicyAssertionImpl assertion(String type) {
        PolicyAssertionImpl assertion = new PolicyAssertionImpl();
        assertion.setTypeUri(type);
        return assertion;
    }

    @Test
    public void composesAssertions() {
        CompositePolicyImpl policy = new CompositePolicyImpl();
        policy.addAssertion(assertion("A"));
        policy.addAssertion(assertion("B"));
        // A duplicate type is added again rather than merged, so type A counts two and the total
        // is three.
        policy.addAssertion(assertion("A"));
        // The cast means getAssertionsForType is expected to return a List.
        assertEquals(2, ((java.util.List<?>) policy.getAssertionsForType("A")).size());
        assertFalse(policy.getAssertionsForType("C").iterator().hasNext());
        // Adding assertions sets no source policy IDs.
        assertFalse(policy.getSourcePolicyIds().iterator().hasNext());
        // The expected toString text is built with the platform line separator between its lines.
        String nl = System.getProperty("line.separator");
        assertEquals("Policy has 3 assertion(s)." + nl + "Assertion of type A" + nl + "Assertion of type B"
                + nl + "Assertion of type A", policy.toString());
        try {
            // Indices run from zero to count minus one, so index 3 of three assertions must throw.
            policy.getAssertionAt(3);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    /**
     * Builds an older-API assertion whose required flag is the inverse of locked and whose one
     * property is named n plus the type, with the value v.
     */
    private static PolicyAssertion old(final String type, final boolean flag) {
        return new PolicyAssertion() {
            public String getTypeUri() { return type; }
            public boolean isLocked() { return flag; }
            public boolean isRequired() { return !flag; }
            public Map<String, String> getInstanceProperties() { return Collections.singletonMap("n" + type, "v"); }
        };
    }

    @Test
    public void promotesAnOlderPolicy() {
        // A is locked and not required; B is the reverse.
        final PolicyAssertion[] assertions = {old("A", true), old("B", false)};
        CompositePolicyImpl policy = CompositePolicyImpl.promote(new CompositePolicy() {
            public Moment getEffectiveDate() {
                return new Moment() {
                    public long getTime() { return 1000L; }
                };
            }
            // A null expiration is expected to stay null after promotion.
            public Moment getExpiration() { return null; }
            public int getAssertionCount() { return assertions.length; }
            public PolicyAssertion getAssertionAt(int index) { return assertions[index]; }
        });
        // The effective date of 1000 milliseconds must carry over into the new Moment type.
        assertEquals(1000L, policy.getEffectiveDate().getTime());
        assertNull(policy.getExpiration());
        assertEquals(2, policy.getAssertionCount());
        PolicyAssertionImpl a = (PolicyAssertionImpl) policy.getAssertionAt(0);
        PolicyAssertionImpl b = (PolicyAssertionImpl) policy.getAssertionAt(1);
        assertEquals("A", a.getTypeUri());
        assertTrue(a.isLocked() && !a.isRequired() && !b.isLocked() && b.isRequired());
        assertEquals("v", a.getInstanceProperties().getProperty("nA").getValue());
        assertEquals("B", b.getTypeUri());
        assertEquals("v", b.getInstanceProperties().getProperty("nB").getValue());
    }
}
