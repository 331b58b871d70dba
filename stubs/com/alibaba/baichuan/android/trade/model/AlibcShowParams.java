// Stand-in for the Alibaba Baichuan page display options (com.alibaba.baichuan.android.trade.model.AlibcShowParams).
// The trade stand-in opens no page, so the options are not kept.
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

public class AlibcShowParams {

    public void setOpenType(OpenType openType) {
    }

    public void setNativeOpenFailedMode(AlibcFailModeType nativeOpenFailedMode) {
    }
}
