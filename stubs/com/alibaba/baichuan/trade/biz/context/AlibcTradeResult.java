// Stand-in for the Alibaba Baichuan trade result (com.alibaba.baichuan.trade.biz.context.AlibcTradeResult).
// The trade stand-in never succeeds, so this carries nothing.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
