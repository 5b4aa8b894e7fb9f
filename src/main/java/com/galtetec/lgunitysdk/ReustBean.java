/*
 * Plain result holder with a message, an integer code and content of any type, each read and
 * written through its own getter and setter.
 */
package com.galtetec.lgunitysdk;

public class ReustBean {
    private String msg;
    private int code;
    private Object content;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
