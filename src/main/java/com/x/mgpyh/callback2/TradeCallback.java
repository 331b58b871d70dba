/*
 * Passes AlibcTrade's result callbacks to the app log: success writes a fixed line, and failure
 * adds the error code and message joined by a slash. No screen or caller is told.
 */
package com.x.mgpyh.callback2;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

import me.darkeet.android.log.Logger;

/**
 * Result of a Taobao page opened through AlibcTrade; only logged.
 */
public class TradeCallback implements AlibcTradeCallback {

    @Override
    public void onTradeSuccess(AlibcTradeResult result) {
        Logger.log("阿里百川交易成功");
    }

    @Override
    public void onFailure(int code, String msg) {
        Logger.log("阿里百川交易失败：" + code + " / " + msg);
    }
}
