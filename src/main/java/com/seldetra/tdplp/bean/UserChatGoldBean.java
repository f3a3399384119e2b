/*
 * Holds four int values, the chat, voice and video charges plus chat_box, each with a getter and
 * setter and 0 until set. No units, ranges or checks are defined here, so zero or negative values
 * pass through unchanged.
 */
package com.seldetra.tdplp.bean;

public class UserChatGoldBean {

    private int chat_charge;
    private int voice_charge;
    private int video_charge;
    private int chat_box;

    public int getChat_charge() {
        return chat_charge;
    }

    public void setChat_charge(int chat_charge) {
        this.chat_charge = chat_charge;
    }

    public int getVoice_charge() {
        return voice_charge;
    }

    public void setVoice_charge(int voice_charge) {
        this.voice_charge = voice_charge;
    }

    public int getVideo_charge() {
        return video_charge;
    }

    public void setVideo_charge(int video_charge) {
        this.video_charge = video_charge;
    }

    public int getChat_box() {
        return chat_box;
    }

    public void setChat_box(int chat_box) {
        this.chat_box = chat_box;
    }
}
