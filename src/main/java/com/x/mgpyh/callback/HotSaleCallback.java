/*
 * Delivers one hot-sale page with its update time and end flag, plus item taps with their link.
 */
package com.x.mgpyh.callback;

import com.x.mgpyh.model.HotSaleData;

import java.util.List;

public interface HotSaleCallback extends BaseCallback {
    void onHotSaleList(List<HotSaleData> list, String updateTime, boolean isEnd);

    void onHotSaleItemClick(HotSaleData data, String url);
}
