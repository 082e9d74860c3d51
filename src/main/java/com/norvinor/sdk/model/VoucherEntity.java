/*
 * Voucher data with plain fields plus display helpers. Money and MinPay are integers in hundredths
 * of the display unit, shown to one decimal place; dates are strings whose first space-separated
 * part is shown.
 */
package com.norvinor.sdk.model;

public class VoucherEntity {
    /**
     * -1 until set, marking a voucher not yet given an id.
     */
    private int Id = -1;
    private String Name;
    private String Code;
    private int Money = 0;
    private int GameId;
    private String GameName;
    private String StartDate;
    private String EndDate;
    private int MinPay = 0;
    private boolean isOpen = false;
    private boolean isNoUse = false;

    public boolean isNoUse() {
        return isNoUse;
    }

    public void setNoUse(boolean noUse) {
        isNoUse = noUse;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getMoney() {
        return Money;
    }

    public void setMoney(int money) {
        Money = money;
    }

    public int getGameId() {
        return GameId;
    }

    public void setGameId(int gameId) {
        GameId = gameId;
    }

    public String getGameName() {
        return GameName;
    }

    public void setGameName(String gameName) {
        GameName = gameName;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getMinPay() {
        return MinPay;
    }

    public void setMinPay(int minPay) {
        MinPay = minPay;
    }

    public String getVoucherHintString() {
        // Divides by 100 and formats to one decimal with the default locale, e.g. MinPay 1000 and
        // Money 150 give 满10.0减1.5.
        return "满" + String.format("%.1f", ((double) MinPay / 100)) + "减" + String.format("%.1f", ((double) Money / 100));
    }


    public String getVoucherMoneyString() {
        // For example Money 2550 is shown as 25.5.
        return String.format("%.1f", ((double) Money / 100));
    }

    public String getVoucherNameString() {
        // GameId 0 shows the name alone; otherwise the game name is prefixed with no separator,
        // e.g. GameName A and Name B give AB.
        return GameId == 0 ? Name : GameName + Name;
    }

    public String getVoucherTimeString() {
        // Both dates must be non-null; each is cut at the first space, so start D1 T1 and end D2
        // T2 give D1-D2, and a date with no space is used whole.
        String[] start = StartDate.split(" ");
        String[] end = EndDate.split(" ");
        return start[0] + "-" + end[0];
    }
}
