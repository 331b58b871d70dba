// Stand-in for the Alibaba Baichuan "my carts" page (com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage).
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage {
}
