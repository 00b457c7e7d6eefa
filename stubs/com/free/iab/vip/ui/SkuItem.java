/* Stand-in for the billing library's subscription product as its purchase screen shows it. */
package com.free.iab.vip.ui;

public class SkuItem {
    public String skuId;
    public String title;
    public String price;
    public String secondaryPrice;
    public String discount;
    public String priceHint;
    public String planName;
    public String baseSkuId;
    public int type;
}
