/*
 * Collects request values into two separate HashMaps. A key added through both methods lands in
 * each map on its own.
 */
package com.x.mgpyh.model;

import java.util.HashMap;
import java.util.Map;

/**
 * addField values go into the form body (fields()), addParam values into the mall query
 * (mallParams()).
 */
public class RequestParams {

    private Map<String, String> fields = new HashMap<>();
    private Map<String, String> params = new HashMap<>();

    /**
     * A repeated key replaces the earlier value.
     */
    public void addField(String key, String value) {
        fields.put(key, value);
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * Returns the live map, so changes made through it show in later calls and requests.
     */
    public Map<String, String> fields() {
        return fields;
    }

    public Map<String, String> mallParams() {
        return params;
    }
}
