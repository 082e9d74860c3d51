package com.caldavel.gmsupersdk.bean;

/**
 * 限时礼包中的道具（固定或自选），id = mid&type
 */
public class SelectPropBean {

    private String id;
    private String mid;
    private String icon;
    private String amount;
    private String bind;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
