/*
 * Pairs a header value with a selection flag. The constructor takes an int, but the field is an
 * Object, so setHeader can later store any type and getHeader returns it as Object.
 */
package com.seldetra.tdplp.bean;

public class HeaderSelBean {

    private Object header;
    private boolean sel;

    public HeaderSelBean(int header, boolean sel) {
        this.header = header;
        this.sel = sel;
    }

    public Object getHeader() {
        return header;
    }

    public void setHeader(Object header) {
        this.header = header;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
