// Stand-in for the Alipay SDK (com.alipay.sdk.app): only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Pays an order with Alipay. No payment service stands behind this stand-in, so every payment
 * fails: the result has resultStatus 4000.
 */
public class PayTask {
    private static final String FAILED = "4000";

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once that the payment failed.
     *
     * @return "resultStatus={...};memo={...};result={...}"
     */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + FAILED + "};memo={stand-in: no payment service};result={}";
    }
}
