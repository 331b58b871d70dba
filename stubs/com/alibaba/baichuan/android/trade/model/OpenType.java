// Stand-in for the Alibaba Baichuan open mode (com.alibaba.baichuan.android.trade.model.OpenType).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto
}
