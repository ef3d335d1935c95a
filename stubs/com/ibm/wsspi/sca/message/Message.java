package com.ibm.wsspi.sca.message;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Stand-in for the SCA runtime's message: it holds the message headers alone.
 */
public class Message {
    /** The header values by name. */
    private final Map<QName, Object> _headers = new HashMap<QName, Object>();

    /** Returns the headers of this message, keyed by QName. */
    public Map<QName, Object> getHeaders() {
        return this._headers;
    }
}
