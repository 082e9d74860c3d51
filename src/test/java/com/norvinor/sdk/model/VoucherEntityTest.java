package com.norvinor.sdk.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VoucherEntityTest {

    @Test
    public void stringsOfAVoucher() {
        VoucherEntity voucher = new VoucherEntity();
        voucher.setMoney(500);
        voucher.setMinPay(3000);
        voucher.setName("新手券");
        voucher.setGameName("测试游戏");
        voucher.setGameId(1024);
        voucher.setStartDate("2026/12/01 00:00:00");
        voucher.setEndDate("2026/12/31 23:59:59");

        assertEquals("满30.0减5.0", voucher.getVoucherHintString());
        assertEquals("5.0", voucher.getVoucherMoneyString());
        assertEquals("测试游戏新手券", voucher.getVoucherNameString());
        assertEquals("2026/12/01-2026/12/31", voucher.getVoucherTimeString());
        voucher.setGameId(0);
        assertEquals("新手券", voucher.getVoucherNameString());
    }
}
