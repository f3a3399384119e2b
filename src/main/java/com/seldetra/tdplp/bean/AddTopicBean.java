/*
 * Getters only, so the fields can be filled only reflectively, e.g. by a JSON parser.
 */
package com.seldetra.tdplp.bean;

/**
 * 话题（Topic/GetSubjectList 的一项）：id 与标题
 */
public class AddTopicBean {

    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

}
