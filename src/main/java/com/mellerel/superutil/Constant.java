package com.mellerel.superutil;

public class Constant {

    public static String tagWarn = "mellerel";

    /**
     * 渠道服务器：校验登录、下单
     */
    public static String LOGIN_URL = "https://sdk.mellerel.example/api/login";
    public static String ORDER_URL = "https://sdk.mellerel.example/api/order";
}
