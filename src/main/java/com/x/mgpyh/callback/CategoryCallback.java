/*
 * Receives the loaded list of CategoryData in a single call.
 */
package com.x.mgpyh.callback;

import com.x.mgpyh.model.CategoryData;

import java.util.List;

public interface CategoryCallback extends BaseCallback {
    void onCategoriesLoaded(List<CategoryData> categories);
}
