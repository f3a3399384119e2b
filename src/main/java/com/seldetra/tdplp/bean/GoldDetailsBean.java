/*
 * Holds one decoded page of the gold-coin ledger: a list of DataDTO entries, each with a title, a
 * creation time string, a type code and a whole-number coin amount. All of it is read through
 * getters only, with no setters.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * My/GoldList 的整个应答（页面自己用 Gson 解析），只读 data：本页的金币流水。
 */
public class GoldDetailsBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * 一条金币流水：type 为 1 是收入，其它是支出。
     */
    public static class DataDTO {
        private String title;
        private String create_time;
        private int type;
        private int gold_coin;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getType() {
            return type;
        }

        public int getGold_coin() {
            return gold_coin;
        }
    }
}
