package com.ibm.ws.fabric.da.sca.stock;

import com.ibm.websphere.fabric.da.CompositePolicy;
import com.ibm.websphere.fabric.da.PolicyAssertion;
import com.ibm.websphere.fabric.da.types.Moment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Simple bean implementation of the policy composite type.
 */
public class CompositePolicyImpl extends CompositePolicy<PolicyAssertion, Moment> {
    /** Effective date for this policy. */
    private Moment _effectiveDate;
    /** Expiration date for this policy. */
    private Moment _expiration;
    /** List of assertions combined in this policy. */
    private final List<PolicyAssertion> _assertions = new ArrayList<PolicyAssertion>();

    
    /**
     * Extracts the policy information from the given composite policy and returns the promoted copy,
     * or the given policy itself if it already is a CompositePolicyImpl.
     */
    public static CompositePolicyImpl promote(com.ibm.websphere.fabric.types.CompositePolicy original) {
    	// The cast through Object is needed because the two CompositePolicy types are unrelated at
    	// compile time. A match returns the same instance, so changes to the result also change
    	// the argument.
    	if ((Object)original instanceof CompositePolicyImpl) 
    		return (CompositePolicyImpl)(Object)original;
        CompositePolicyImpl copy = new CompositePolicyImpl();
        copy.setEffectiveDate(Moment.promote(original.getEffectiveDate()));
        copy.setExpiration(Moment.promote(original.getExpiration()));
        // The copy keeps assertion order, and each assertion is promoted in turn.
        for(int i=0;i < original.getAssertionCount();i++)
            copy.addAssertion(PolicyAssertionImpl.promote(original.getAssertionAt(i)));
        return copy;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public Moment getEffectiveDate() {
        return this._effectiveDate;
    }
    
    /**
     * Sets the time this series begins being valid.
     * 
     * @param effective The time this series will be valid (or null if unbounded).
     */
    public void setEffectiveDate(Moment effective) {
        this._effectiveDate = effective;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public Moment getExpiration() {
        return this._expiration;
    }

    /**
     * Sets the time this series ends being valid.
     * 
     * @param expiration The time this series will be expired (or null if unbounded).
     */
    public void setExpiration(Moment expiration) {
        this._expiration = expiration;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public int getAssertionCount() {
        return this._assertions.size();
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public PolicyAssertion getAssertionAt(int index) {
        // An index outside 0 to getAssertionCount() - 1 throws IndexOutOfBoundsException.
        return this._assertions.get(index);
    }
    
    /** 
     * Returns the assertions of this policy whose type URI equals the given one.
     */
    public Iterable<PolicyAssertion> getAssertionsForType(String typeUri) {
        // The list is allocated only on the first match. No match returns the shared immutable
        // empty list, so callers must not add to the result.
        List<PolicyAssertion> ofType = null; 
        for(int i=0;i < this._assertions.size();i++) {
            PolicyAssertion assertion = this._assertions.get(i);
            if (assertion.getTypeUri().equals(typeUri)) {
                if (ofType == null)
                    ofType = new ArrayList<PolicyAssertion>();
                ofType.add(assertion);
            }
        }

        if (ofType == null)
            ofType = Collections.emptyList();
        
        return ofType;
    }
      
    /**
     * Adds the given assertion to this policy.
     * 
     * @param ass The assertion to add.
     */
    public void addAssertion(PolicyAssertion ass) {
        // There is no null or duplicate check. An assertion added twice is counted and iterated
        // twice.
        this._assertions.add(ass);
    }
    
	/**
	 * Always empty, whatever assertions were added.
	 */
	public Iterable<String> getSourcePolicyIds() {
		// no source policies are tracked
		return Collections.emptySet();
	}
    
    @Override
    public String toString() {
        // Uses the platform separator, e.g. "Policy has 2 assertion(s)." followed by one line per
        // assertion.
        String nl = System.getProperty("line.separator");
        StringBuffer buffer = new StringBuffer();
        buffer.append("Policy has ").append(this.getAssertionCount()).append(" assertion(s).");
        for(int i = 0; i < this.getAssertionCount(); i++)
            buffer.append(nl).append(this.getAssertionAt(i).toString());
        return buffer.toString();
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public Iterator<PolicyAssertion> iterator() {
        // This iterates the backing list. Its remove() deletes from this policy, and adding
        // assertions during iteration throws ConcurrentModificationException.
        return this._assertions.iterator();
    }
}
