package com.ixtero.android.data.entity;

/** A top-up rebate of a game (10113): the amount to top up and what it returns. */
public class TopUpRebateInfo {
    private String money;
    private String content;

    public String getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }
}
