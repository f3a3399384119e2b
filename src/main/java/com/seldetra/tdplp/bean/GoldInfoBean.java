package com.seldetra.tdplp.bean;

/**
 * 用户金币信息（My/GetUserBase 的 data）
 */
public class GoldInfoBean {

    private int gold_coins;

    /**
     * Holds the user's gold coin balance as one int, with a getter and a setter.
     */
    public int getGold_coins() {
        return gold_coins;
    }

    public void setGold_coins(int gold_coins) {
        this.gold_coins = gold_coins;
    }
}
