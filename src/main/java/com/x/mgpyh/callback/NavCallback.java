/*
 * Delivers nav items, an IndexData page or an error message, each through its own method.
 */
package com.x.mgpyh.callback;

import com.x.mgpyh.model.IndexData;
import com.x.mgpyh.model.NavListBean;

import java.util.List;

public interface NavCallback extends BaseCallback {
    void onNavItemsLoaded(List<NavListBean> list);

    void onNavIndexLoaded(IndexData data);

    void onNavError(String message);
}
