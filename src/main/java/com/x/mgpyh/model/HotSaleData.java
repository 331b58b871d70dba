/*
 * Holds one hot-sale item: title, price text, rule, cover, total and balance counts, and two
 * separate links.
 */
package com.x.mgpyh.model;

/**
 * total and balance are floats so that the sold percentage does not use integer division.
 */
public class HotSaleData {

    private String title;
    /**
     * Kept as text, so it is shown as given and not used in arithmetic here.
     */
    private String price;
    private String rule;
    private String cover;
    /**
     * With ints, 50 / 200 would give 0; with these floats it gives 0.25.
     */
    private float total;
    private float balance;
    /**
     * item_url and url are two independent links, and nothing here derives one from the other.
     */
    private String item_url;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
