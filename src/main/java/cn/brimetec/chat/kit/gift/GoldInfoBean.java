/*
 * Response model holding a result code and a nested data object with the user's coin balance as an
 * int. It has getters only.
 */
package cn.brimetec.chat.kit.gift;

/**
 * My/GetUserBase：自己的金币数
 */
public class GoldInfoBean {
    private int resultCode;
    private DataDTO data;

    public int getResultCode() {
        return resultCode;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int gold_coins;

        public int getGold_coins() {
            return gold_coins;
        }
    }
}
