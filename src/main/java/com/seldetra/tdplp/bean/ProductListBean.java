/*
 * Holds one purchasable product: id, name, current and previous price and a remark, all read-only,
 * plus the local sel flag that a list toggles through setSel.
 */
package com.seldetra.tdplp.bean;

/**
 * 商品（会员套餐 / 金币套餐），WechatPay/GetProductList 返回的 data 数组的一项。
 * sel 不来自接口，只记录列表里是否选中。
 */
public class ProductListBean {

    private int product_id;
    private String product_name;
    /**
     * Kept as double, so decimal prices parse as sent.
     */
    private double price;
    private double old_price;
    private String remark;
    private boolean sel;

    public int getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public double getPrice() {
        return price;
    }

    public double getOld_price() {
        return old_price;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
