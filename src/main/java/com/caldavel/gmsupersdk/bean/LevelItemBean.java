package com.caldavel.gmsupersdk.bean;

import java.util.List;

/**
 * 等级限购礼包
 */
public class LevelItemBean {

    private String good_id;
    private String good_name;
    private String money;
    private int is_buy;
    private long lost_time;
    private List<ItemsBean> items;

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public long getLost_time() {
        return lost_time;
    }

    public void setLost_time(long lost_time) {
        this.lost_time = lost_time;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 倒计时走一秒
     */
    public void updatetime() {
        lost_time--;
    }

    /**
     * 礼包内的道具
     */
    public static class ItemsBean {

        private Object mid;
        private String name;
        private int bind;
        private int amount;
        private String icon;
        private int type;

        public void setMid(Object mid) {
            this.mid = mid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBind(int bind) {
            this.bind = bind;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
