package com.caldavel.gmsupersdk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时礼包
 */
public class XianshiBean {

    private String good_id;
    private String gift_name;
    private String gift_money;
    private int is_buy;
    private String optional_num;
    private String is_all_fixed;
    private String optional_select_mid_1;
    private String optional_select_mid_2;
    private String optional_select_mid_3;
    private List<SelectPropBean> fixed_gift;
    private List<SelectPropBean> optional_gift = new ArrayList<>();

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_money() {
        return gift_money;
    }

    public void setGift_money(String gift_money) {
        this.gift_money = gift_money;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public String getOptional_num() {
        return optional_num;
    }

    public void setOptional_num(String optional_num) {
        this.optional_num = optional_num;
    }

    public void setIs_all_fixed(String is_all_fixed) {
        this.is_all_fixed = is_all_fixed;
    }

    public String getOptional_select_mid_1() {
        return optional_select_mid_1;
    }

    public void setOptional_select_mid_1(String optional_select_mid_1) {
        this.optional_select_mid_1 = optional_select_mid_1;
    }

    public String getOptional_select_mid_2() {
        return optional_select_mid_2;
    }

    public void setOptional_select_mid_2(String optional_select_mid_2) {
        this.optional_select_mid_2 = optional_select_mid_2;
    }

    public String getOptional_select_mid_3() {
        return optional_select_mid_3;
    }

    public void setOptional_select_mid_3(String optional_select_mid_3) {
        this.optional_select_mid_3 = optional_select_mid_3;
    }

    public List<SelectPropBean> getFixed_gift() {
        return fixed_gift;
    }

    public void setFixed_gift(List<SelectPropBean> fixed_gift) {
        this.fixed_gift = fixed_gift;
    }

    public List<SelectPropBean> getOptional_gift() {
        return optional_gift;
    }

    public void setOptional_gift(List<SelectPropBean> optional_gift) {
        this.optional_gift = optional_gift;
    }

    /**
     * 清除已选的自选道具
     */
    public void clearSelect() {
        optional_select_mid_1 = "0";
        optional_select_mid_2 = "0";
        optional_select_mid_3 = "0";
    }
}
