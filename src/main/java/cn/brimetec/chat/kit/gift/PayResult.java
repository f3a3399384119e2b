/*
 * Parses a raw payment result string of semicolon-separated key=value pairs. It keeps the values
 * of the resultStatus, result and memo keys and ignores any other key.
 */
package cn.brimetec.chat.kit.gift;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * All curly braces are stripped first, so "{resultStatus={9000};memo={};result={ok}}" becomes
     * "resultStatus=9000;memo=;result=ok" and yields 9000, an empty string and ok. Only the text
     * between the first and second '=' is kept, so a value that itself contains '=' is cut short.
     * A pair with no value maps to an empty string.
     */
    public static Map<String, Object> StringToMap(String tpString) {
        Map<String, Object> map = new HashMap<String, Object>();
        tpString = tpString.replace("{", "");
        tpString = tpString.replace("}", "");
        tpString = tpString.trim();
        String[] pairs = tpString.split(";");
        //倒序遍历，重复的键以靠前的值为准
        for (int i = pairs.length - 1; i >= 0; i--) {
            String pair = pairs[i].trim();
            String keyValue[] = pair.split("=");
            if (keyValue.length > 1) {
                map.put(keyValue[0], keyValue[1]);
            } else {
                map.put(keyValue[0], "");
            }
        }
        return map;
    }

    public PayResult(String rawResult) {
        // An empty string leaves all three fields null. A null argument throws here, so callers
        // must pass a non-null string.
        if (rawResult.equals("")) {
            return;
        }
        Map<String, Object> stringObjectMap = StringToMap(rawResult);
        Set<String> keys = stringObjectMap.keySet();

        for (String key : keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                this.resultStatus = stringObjectMap.get(key).toString();
            } else if (TextUtils.equals(key, "result")) {
                this.result = stringObjectMap.get(key).toString();
            } else if (TextUtils.equals(key, "memo")) {
                this.memo = stringObjectMap.get(key).toString();
            }
        }
    }

    @Override
    public String toString() {
        // Each value is wrapped in braces, and a field that was never set prints as null.
        return "resultStatus={" + this.resultStatus + "};memo={" + this.memo
                + "};result={" + this.result + "}";
    }

    public String getResultStatus() {
        return this.resultStatus;
    }

    public String getMemo() {
        return this.memo;
    }

    public String getResult() {
        return this.result;
    }
}
