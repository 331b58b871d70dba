// Stand-in for the Alibaba Baichuan native-open failure mode (com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType).
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5
}
