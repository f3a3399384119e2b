/*
 * Turns a payment result string of key=value pairs separated by ";" into resultStatus, result and
 * memo Strings, and toString writes them back in the same layout.
 */
package com.seldetra.tdplp.bean;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {

        // Empty input leaves all three fields null; a null argument throws here because equals is
        // called on it.
        if (rawResult.equals(""))
            return;

        Map<String, Object> rawResultToMap = StringToMap(rawResult);
        Iterator<String> iterator = rawResultToMap.keySet().iterator();
        String key;
        while (iterator.hasNext()) {
            key = iterator.next();
            // Keys other than these three are ignored.
            if (TextUtils.equals(key, "resultStatus")) {
                this.resultStatus = rawResultToMap.get(key).toString();
            } else if (TextUtils.equals(key, "result")) {
                this.result = rawResultToMap.get(key).toString();
            } else if (TextUtils.equals(key, "memo")) {
                this.memo = rawResultToMap.get(key).toString();
            }
        }
    }

    // Parses "{key=value};{key=value}" into a map; keys without a value map to ""
    public static Map<String, Object> StringToMap(String mString) {
        mString = mString.replace("{", "");
        mString = mString.replace("}", "");
        mString = mString.trim();
        Map<String, Object> map = new HashMap<String, Object>();
        String[] array;
        array = mString.split(";");
        String[] valueArray;
        // Walking backwards means the earliest occurrence of a repeated key is put last and wins:
        // "memo=a;memo=b" gives memo "a".
        for (int i = array.length - 1; i >= 0; i--) {
            array[i] = array[i].trim();
            // Only the text between the first and second "=" is kept, so "result=a=b" gives "a".
            valueArray = array[i].split("=");
            if (valueArray.length > 1)
                map.put(valueArray[0], valueArray[1]);
            else
                map.put(valueArray[0], "");

        }
        return map;

    }

    @Override
    public String toString() {
        // Parsing this output back gives the same fields, except that a null field comes back as
        // the text "null".
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
