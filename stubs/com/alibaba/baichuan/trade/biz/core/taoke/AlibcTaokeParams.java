// Stand-in for the Alibaba Baichuan affiliate parameters (com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams).
// The trade stand-in opens no page, so the parameters are not kept.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }
}
