package com.lanmetor.courier.user.bean;

public class CardInfo {
    public String code;
    public String name;
    public String remark;

    /**
     * The empty constructor leaves all three fields null for callers that fill them in afterwards.
     */
    public CardInfo() {
    }

    public CardInfo(String code, String name, String remark) {
        this.code = code;
        this.name = name;
        this.remark = remark;
    }
}
