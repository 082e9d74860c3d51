package com.caldavel.gmsupersdk.listener;

import com.caldavel.gmsupersdk.bean.SelectPropBean;

/**
 * 限时礼包选中自选道具的回调
 */
public interface XianshiPropListent {

    void onPropBuy(SelectPropBean bean);
}
