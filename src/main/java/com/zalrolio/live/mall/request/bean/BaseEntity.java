package com.zalrolio.live.mall.request.bean;

/**
 * The plain answer of the server: a state code and, for some calls, a string of data.
 */
public class BaseEntity {
    private int state;
    private String data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
