/*
 * Adds no methods to BaseCallback, so implementing it requires nothing.
 */
package com.x.mgpyh.callback;

public interface EmptyCallback extends BaseCallback {
}
