/*
 * Event holding a list of AddTopicBean that is null until set; the setter stores the reference it
 * is given, so sender and receiver share one list.
 */
package com.seldetra.tdplp.event;

import com.seldetra.tdplp.bean.AddTopicBean;

import java.util.List;

public class TopicSelEvent {

    List<AddTopicBean> mList;

    public List<AddTopicBean> getmList() {
        return mList;
    }

    public void setmList(List<AddTopicBean> mList) {
        this.mList = mList;
    }
}
