/*
 * Empty marker type that the callback interfaces in this package extend.
 */
package com.x.mgpyh.callback;

public interface BaseCallback {
}
