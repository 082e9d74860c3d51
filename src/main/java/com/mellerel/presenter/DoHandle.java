package com.mellerel.presenter;

import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.PayListen;

/**
 * TEMPORARY (branch gm only): the channel layer's DoHandle contract, until main's lands; the merge takes main's.
 */
public abstract class DoHandle {

    public String super_user_id;
    public String super_token;
    public GameInfor gameInfor;

    public DoHandle() {
        SuperHelper.doHandle = this;
    }

    public abstract void pay(MellerelPay pay, PayListen listen);
}
