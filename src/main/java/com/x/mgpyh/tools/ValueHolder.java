/*
 * Wraps a single string that is set once at construction.
 */
package com.x.mgpyh.tools;

public class ValueHolder<T> {
    private String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
