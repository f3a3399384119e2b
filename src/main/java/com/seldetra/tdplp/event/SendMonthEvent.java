/*
 * Immutable event pairing a type number with a month string; only the constructor sets either
 * value.
 */
package com.seldetra.tdplp.event;

// 礼物记录切换月份：type 1 收到的，2 送出的；data 为 yyyy-MM
public class SendMonthEvent {

    int type;
    String data;

    public SendMonthEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
