/*
 * Response model for a product list: a result code and a list of products. Each product has an id,
 * a name, a double price and a local selection flag with a setter.
 */
package cn.brimetec.chat.kit.gift;

import java.util.List;

/**
 * WechatPay/GetProductList：会员套餐列表
 */
public class ProductListBean {
    private int resultCode;
    private String message;
    private List<DataDTO> data;

    public int getResultCode() {
        return resultCode;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int product_id;
        private String product_name;
        /**
         * The price is a double, so the caller must format it for display.
         */
        private double price;
        /**
         * The only mutable field. It defaults to false on every entry.
         */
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

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
