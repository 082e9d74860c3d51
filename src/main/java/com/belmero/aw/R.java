package com.belmero.aw;

public final class R {
    public static final class anim {
        public static final int aiwu_sdk_enter_left=0x7f080000;
        public static final int aiwu_sdk_exit_left=0x7f080001;
        public static final int aiwu_sdk_loading_anim=0x7f080002;
    }
    public static final class attr {
        public static final int fixdBug=0x7f010000;
        public static final int needTran=0x7f010001;
        public static final int cpcbutton_cornerradius=0x7f010002;
        public static final int cpcbutton_notlisten=0x7f010003;
        public static final int cpcbutton_secondcolor=0x7f010004;
        public static final int cr_color=0x7f010005;
        public static final int cr_radius=0x7f010006;
        public static final int cr_border_width=0x7f010007;
        public static final int cr_border_color=0x7f010008;
        public static final int cr_position=0x7f010009;
        public static final int cr_borderType=0x7f01000a;
        public static final int maxHeight=0x7f01000b;
        public static final int corner_radius=0x7f01000d;
        public static final int custom_background=0x7f01000c;
    }
    public static final class color {
        public static final int aiwu_sdk_blue_normal=0x7f070011;
        public static final int aiwu_sdk_text_title=0x7f070012;
        public static final int aiwu_sdk_text_main=0x7f070013;
        public static final int aiwu_sdk_text_tip=0x7f070014;
        public static final int aiwu_sdk_text_tip2=0x7f070015;
        public static final int aiwu_sdk_split_line=0x7f070016;
        public static final int aiwu_sdk_split_line1=0x7f070017;
        public static final int aiwu_sdk_subscribe_seperate_line=0x7f070018;
        public static final int aiwu_sdk_bg_activity=0x7f070019;
        public static final int aiwu_sdk_red=0x7f07001a;
        public static final int aiwu_sdk_black_1b1f2b=0x7f07001b;
        public static final int aiwu_sdk_black_0e1225=0x7f07001c;
        public static final int gm_color909090=0x7f070004;
        public static final int gm_colorBlue=0x7f070001;
        public static final int gm_colorGray=0x7f070003;
        public static final int gm_colorWhite=0x7f070002;
        public static final int gm_transparent=0x7f070000;
        public static final int gmColorB7B_normal=0x7f070009;
        public static final int gmColorBlue_normal=0x7f070006;
        public static final int gmColorBlack=0x7f070005;
        public static final int gmColorRed=0x7f070007;
        public static final int gmColorEEE=0x7f070008;
        public static final int aiwu_sdk_black=0x7f07000e;
        public static final int aiwu_sdk_grayNormal=0x7f07000b;
        public static final int aiwu_sdk_grayUnEnable=0x7f07000c;
        public static final int aiwu_sdk_gray=0x7f07000a;
        public static final int aiwu_sdk_white=0x7f07000d;
        public static final int aiwu_sdk_tran=0x7f070010;
        public static final int aiwu_sdk_tranblack=0x7f07000f;
    }
    public static final class drawable {
        public static final int aiwu_in_hidden=0x7f020086;
        public static final int aiwu_out_hidden=0x7f020087;
        public static final int aiwu_sdk_activity=0x7f020088;
        public static final int aiwu_sdk_aiwu=0x7f020089;
        public static final int aiwu_sdk_alipay=0x7f02008a;
        public static final int aiwu_sdk_arrow_right=0x7f02008b;
        public static final int aiwu_sdk_article_empty=0x7f02008c;
        public static final int aiwu_sdk_background_bottom=0x7f02008d;
        public static final int aiwu_sdk_background_center=0x7f02008e;
        public static final int aiwu_sdk_background_gift_recharge_tag=0x7f02008f;
        public static final int aiwu_sdk_background_left=0x7f020090;
        public static final int aiwu_sdk_background_normal=0x7f020091;
        public static final int aiwu_sdk_background_voucher=0x7f020092;
        public static final int aiwu_sdk_bg_black_0e1225_10=0x7f020093;
        public static final int aiwu_sdk_bg_blue_005eff_22=0x7f020094;
        public static final int aiwu_sdk_bg_month_card=0x7f020095;
        public static final int aiwu_sdk_bg_monthly_card=0x7f020096;
        public static final int aiwu_sdk_bg_stroke_yellow_d5a866_1_solid_black_0e1225_10=0x7f020097;
        public static final int aiwu_sdk_bg_yellow_d5a866_10_monthly_card_tag=0x7f020098;
        public static final int aiwu_sdk_bg_yellow_d5a866_22=0x7f020099;
        public static final int aiwu_sdk_bground=0x7f02009a;
        public static final int aiwu_sdk_cancel_icon=0x7f02009b;
        public static final int aiwu_sdk_close=0x7f02009c;
        public static final int aiwu_sdk_connect=0x7f02009d;
        public static final int aiwu_sdk_customer=0x7f02009e;
        public static final int aiwu_sdk_dotted_line=0x7f02009f;
        public static final int aiwu_sdk_edit_icon=0x7f0200a0;
        public static final int aiwu_sdk_editname=0x7f0200a1;
        public static final int aiwu_sdk_float_aiwu=0x7f0200a2;
        public static final int aiwu_sdk_float_aiwu_notice=0x7f0200a3;
        public static final int aiwu_sdk_fresh=0x7f0200a4;
        public static final int aiwu_sdk_gift=0x7f0200a5;
        public static final int aiwu_sdk_hidden=0x7f0200a6;
        public static final int aiwu_sdk_ic_arrow_back_white=0x7f0200a7;
        public static final int aiwu_sdk_ic_avatar_empty=0x7f0200a8;
        public static final int aiwu_sdk_ic_clock=0x7f0200a9;
        public static final int aiwu_sdk_ic_comment_num=0x7f0200aa;
        public static final int aiwu_sdk_ic_empty=0x7f0200ab;
        public static final int aiwu_sdk_ic_mobilebind=0x7f0200ac;
        public static final int aiwu_sdk_ic_qqbind=0x7f0200ad;
        public static final int aiwu_sdk_ic_splash_loading=0x7f0200ae;
        public static final int aiwu_sdk_ic_watch=0x7f0200af;
        public static final int aiwu_sdk_ic_weixinbind=0x7f0200b0;
        public static final int aiwu_sdk_leftarrow=0x7f0200b1;
        public static final int aiwu_sdk_list_item_divider=0x7f0200b2;
        public static final int aiwu_sdk_ornament=0x7f0200b3;
        public static final int aiwu_sdk_pause=0x7f0200b4;
        public static final int aiwu_sdk_pause_speed=0x7f0200b5;
        public static final int aiwu_sdk_progress=0x7f0200b6;
        public static final int aiwu_sdk_qq_login=0x7f0200b7;
        public static final int aiwu_sdk_rebate=0x7f0200b8;
        public static final int aiwu_sdk_recharge=0x7f0200b9;
        public static final int aiwu_sdk_refresh_aixin=0x7f0200ba;
        public static final int aiwu_sdk_rightarrow=0x7f0200bb;
        public static final int aiwu_sdk_round=0x7f0200bc;
        public static final int aiwu_sdk_round_bottom=0x7f0200bd;
        public static final int aiwu_sdk_round_normal=0x7f0200be;
        public static final int aiwu_sdk_round_relstyle=0x7f0200bf;
        public static final int aiwu_sdk_round_selector=0x7f0200c0;
        public static final int aiwu_sdk_round_style=0x7f0200c1;
        public static final int aiwu_sdk_round_style1=0x7f0200c2;
        public static final int aiwu_sdk_round_top=0x7f0200c3;
        public static final int aiwu_sdk_selected=0x7f0200c4;
        public static final int aiwu_sdk_speed_up=0x7f0200c5;
        public static final int aiwu_sdk_start=0x7f0200c6;
        public static final int aiwu_sdk_start_speed=0x7f0200c7;
        public static final int aiwu_sdk_url=0x7f0200c8;
        public static final int aiwu_sdk_user_account_icon=0x7f0200c9;
        public static final int aiwu_sdk_user_gift=0x7f0200ca;
        public static final int aiwu_sdk_user_speedup=0x7f0200cb;
        public static final int aiwu_sdk_voucher=0x7f0200cc;
        public static final int aiwu_sdk_weixin_login=0x7f0200cd;
        public static final int aiwu_sdk_wxpay=0x7f0200ce;
        public static final int bg=0x7f020000;
        public static final int gm_blue_point=0x7f020010;
        public static final int gm_fragment_ad_button_bg=0x7f020011;
        public static final int gm_fragment_ad_item_bg=0x7f020012;
        public static final int gm_ic_chongzhi=0x7f020013;
        public static final int gm_ic_cjyk=0x7f020014;
        public static final int gm_ic_close=0x7f020015;
        public static final int gm_ic_daijinquan=0x7f020016;
        public static final int gm_ic_daijinquan_no=0x7f020017;
        public static final int gm_ic_gmtitle=0x7f020018;
        public static final int gm_ic_gmtitle_no=0x7f020019;
        public static final int gm_ic_green_background=0x7f02001a;
        public static final int gm_ic_level=0x7f02001b;
        public static final int gm_ic_level_no=0x7f02001c;
        public static final int gm_ic_lingqu=0x7f02001d;
        public static final int gm_ic_ljgm=0x7f02001e;
        public static final int gm_ic_month=0x7f02001f;
        public static final int gm_ic_month_no=0x7f020020;
        public static final int gm_ic_mouthcard=0x7f020021;
        public static final int gm_ic_open=0x7f020022;
        public static final int gm_ic_prop=0x7f020023;
        public static final int gm_ic_prop_background=0x7f020024;
        public static final int gm_ic_tuoyuan=0x7f020025;
        public static final int gm_ic_vipstore=0x7f020026;
        public static final int gm_ic_vipstore_no=0x7f020027;
        public static final int gm_ic_wallet=0x7f020028;
        public static final int gm_ic_xianshi=0x7f020029;
        public static final int gm_ic_xianshi_no=0x7f02002a;
        public static final int gm_ic_ycje=0x7f02002b;
        public static final int gm_lottory_bg=0x7f02002c;
        public static final int gm_lottory_selected=0x7f02002d;
        public static final int gm_red_point=0x7f02002e;
        public static final int gm_resources_button1=0x7f02002f;
        public static final int gm_resources_button_cjzp_selector=0x7f020030;
        public static final int gm_resources_button_flzp_selector=0x7f020031;
        public static final int gm_resources_button_hl=0x7f020032;
        public static final int gm_resources_button_nor=0x7f020033;
        public static final int gm_resources_button_selector=0x7f020034;
        public static final int gm_resources_button_wxzyg_selector=0x7f020035;
        public static final int gm_resources_cjzp_selected=0x7f020036;
        public static final int gm_resources_cjzp_unselected=0x7f020037;
        public static final int gm_resources_close=0x7f020038;
        public static final int gm_resources_flzp_selected=0x7f020039;
        public static final int gm_resources_flzp_unselected=0x7f02003a;
        public static final int gm_resources_itembg=0x7f02003b;
        public static final int gm_resources_itembg2=0x7f02003c;
        public static final int gm_resources_keynum_bg=0x7f02003d;
        public static final int gm_resources_onebutton=0x7f02003e;
        public static final int gm_resources_open_0=0x7f02003f;
        public static final int gm_resources_open_1=0x7f020040;
        public static final int gm_resources_progress_bg=0x7f020041;
        public static final int gm_resources_progress_normal=0x7f020042;
        public static final int gm_resources_progress_null=0x7f020043;
        public static final int gm_resources_progress_su_normal=0x7f020044;
        public static final int gm_resources_progress_su_null=0x7f020045;
        public static final int gm_resources_rewardmessage=0x7f020046;
        public static final int gm_resources_rewardmessage_bg=0x7f020047;
        public static final int gm_resources_rewardmessage_bg2=0x7f020048;
        public static final int gm_resources_rewardmessage_title=0x7f020049;
        public static final int gm_resources_rule_bg=0x7f02004a;
        public static final int gm_resources_store_djsbtn=0x7f02004b;
        public static final int gm_resources_tenbutton=0x7f02004c;
        public static final int gm_resources_tips_button=0x7f02004d;
        public static final int gm_resources_tips_close=0x7f02004e;
        public static final int gm_resources_tips_item_bg=0x7f02004f;
        public static final int gm_resources_tips_item_button=0x7f020050;
        public static final int gm_resources_tips_main_bg=0x7f020051;
        public static final int gm_resources_tips_main_bg2=0x7f020052;
        public static final int gm_resources_tips_main_bg3=0x7f020053;
        public static final int gm_resources_top2=0x7f020054;
        public static final int gm_resources_top_1=0x7f020055;
        public static final int gm_resources_wxzyg_item_bg=0x7f020056;
        public static final int gm_resources_wxzyg_selected=0x7f020057;
        public static final int gm_resources_wxzyg_unselected=0x7f020058;
        public static final int gm_shape_blue=0x7f020059;
        public static final int gm_shape_eeeeee=0x7f02005a;
        public static final int gm_shape_luck_item_bg=0x7f02005b;
        public static final int gm_shape_luck_toptitle_bg=0x7f02005c;
        public static final int gm_shape_text_bg=0x7f02005d;
        public static final int gm_shape_white=0x7f02005e;
        public static final int gm_store_dialog_content_btn=0x7f02005f;
        public static final int gm_store_dialog_content_itembg=0x7f020060;
        public static final int gm_store_dialog_content_titlebg=0x7f020061;
        public static final int gm_store_dialog_contentbg=0x7f020062;
        public static final int gm_store_level_btn_bg=0x7f020063;
        public static final int gm_store_level_item_bg=0x7f020064;
        public static final int gm_store_level_xglb=0x7f020065;
        public static final int gm_store_luck_btn=0x7f020066;
        public static final int gm_time_dialog=0x7f020067;
        public static final int gm_toptitle_daijin_bg=0x7f020068;
        public static final int gm_toptitle_gm_bg=0x7f020069;
        public static final int gm_toptitle_level_bg=0x7f02006a;
        public static final int gm_toptitle_monthcard_bg=0x7f02006b;
        public static final int gm_toptitle_vip_bg=0x7f02006c;
        public static final int gm_toptitle_xianshi_bg=0x7f02006d;
        public static final int gm_videoad_close=0x7f02006e;
        public static final int gm_videoad_start=0x7f02006f;
        public static final int gmstore_hnit_dialog=0x7f020070;
        public static final int ic_background=0x7f020071;
        public static final int ic_chongzhi=0x7f020072;
        public static final int ic_gm_close=0x7f020073;
        public static final int ic_jia=0x7f020074;
        public static final int ic_jian=0x7f020075;
        public static final int ic_launcher=0x7f020001;
        public static final int ic_lingqu=0x7f020076;
        public static final int ic_oneday=0x7f020077;
        public static final int ic_purchased=0x7f020078;
        public static final int ic_text_background=0x7f020079;
        public static final int icon=0x7f020002;
        public static final int login_close=0x7f020003;
        public static final int qp_background_loading=0x7f020004;
        public static final int shape_dialog_bg=0x7f02007a;
        public static final int shape_edit=0x7f02007b;
        public static final int shape_edit_yes=0x7f02007c;
        public static final int shape_gray=0x7f02007d;
        public static final int shape_item_level_gray=0x7f02007e;
        public static final int shape_item_level_white=0x7f02007f;
        public static final int shape_left_background=0x7f020080;
        public static final int shape_main=0x7f020081;
        public static final int shape_main_no=0x7f020082;
        public static final int shape_main_white=0x7f020083;
        public static final int shape_pay_hint=0x7f020084;
        public static final int shape_white=0x7f020085;
        public static final int super_float_dark=0x7f020005;
        public static final int super_float_dark_left=0x7f020006;
        public static final int super_float_dark_right=0x7f020007;
        public static final int super_float_light=0x7f020008;
        public static final int super_menu_check=0x7f020009;
        public static final int super_menu_exit=0x7f02000a;
        public static final int super_menu_logout=0x7f02000b;
        public static final int super_menu_role=0x7f02000c;
        public static final int toast_style=0x7f02000d;
        public static final int toast_warn=0x7f02000e;
        public static final int warn_style=0x7f02000f;
    }
    public static final class id {
        public static final int Amount=0x7f0601e4;
        public static final int ChangeContent=0x7f06021e;
        public static final int QQBindArea=0x7f060148;
        public static final int Time=0x7f0601e3;
        /** 用户协议
         */
        public static final int UserAgreement=0x7f060253;
        public static final int account_area=0x7f06012c;
        public static final int account_logout=0x7f0601b1;
        public static final int account_right_arrow=0x7f0601cf;
        public static final int account_up=0x7f06024c;
        public static final int addChildAccount=0x7f060128;
        public static final int addNewChild=0x7f060171;
        public static final int addNewChildShadow=0x7f060170;
        public static final int addTv=0x7f060077;
        public static final int agreeCheck=0x7f060252;
        public static final int agreedmentArea=0x7f060251;
        public static final int aiwuAixinDetail_area=0x7f0601d6;
        public static final int aiwuMoney=0x7f0601b5;
        public static final int aiwuMoneyDetail_area=0x7f0601d5;
        public static final int aiwu_icon=0x7f06022b;
        public static final int aiwu_password_icon=0x7f060250;
        public static final int aiwu_user_icon=0x7f060242;
        public static final int aiwu_vcode_icon=0x7f060243;
        public static final int aiwupay=0x7f06022a;
        public static final int aiwupay_area=0x7f060229;
        public static final int aiwuurl=0x7f060195;
        public static final int aixinPayTip=0x7f06022c;
        public static final int album=0x7f06023d;
        public static final int alipay=0x7f060162;
        public static final int alipay_area=0x7f060161;
        public static final int alipay_icon=0x7f060226;
        public static final int all=0x7f06011f;
        public static final int applyFanli=0x7f060272;
        public static final int applyFanliShadow=0x7f060271;
        public static final int area1=0x7f060188;
        public static final int area2=0x7f06018e;
        public static final int area3=0x7f06018f;
        public static final int area4=0x7f060190;
        public static final int articleArea=0x7f0601cb;
        public static final int articleNumArea=0x7f0601cd;
        public static final int article_right_arrow=0x7f0601cc;
        public static final int autologin_Account=0x7f06023e;
        public static final int bTxt=0x7f06004f;
        public static final int backLogin_area=0x7f06025c;
        public static final int backLogin_text=0x7f060261;
        public static final int bindMobileArea=0x7f0601c3;
        public static final int bind_right_arrow=0x7f0601c4;
        public static final int border=0x7f060124;
        public static final int bottom=0x7f060120;
        public static final int bottomLayout=0x7f06003c;
        public static final int bottomTxt=0x7f06005f;
        public static final int bottom_area=0x7f060168;
        public static final int bottom_content=0x7f06015a;
        public static final int bottom_download=0x7f060269;
        public static final int btn_back=0x7f060127;
        public static final int btn_beginplay=0x7f060266;
        public static final int btn_cancel=0x7f06014f;
        public static final int btn_canenter=0x7f060025;
        public static final int btn_check=0x7f060159;
        public static final int btn_download=0x7f060199;
        public static final int btn_finish=0x7f060007;
        public static final int btn_gift_take=0x7f060187;
        public static final int btn_login=0x7f060004;
        public static final int btn_login_no_psw=0x7f06025a;
        public static final int btn_login_psw=0x7f06025b;
        public static final int btn_logout=0x7f060006;
        public static final int btn_pay=0x7f060005;
        public static final int btn_resources_store=0x7f060027;
        public static final int btn_result=0x7f060220;
        public static final int btn_screenshot=0x7f060265;
        public static final int btn_send_vcode=0x7f060157;
        public static final int btn_store=0x7f060026;
        public static final int btn_unbind=0x7f06024a;
        public static final int btn_uploadUserInfo=0x7f060001;
        public static final int button_area=0x7f060158;
        public static final int button_download_area=0x7f060197;
        public static final int button_recharge_area=0x7f06026a;
        public static final int cancel_password_icon=0x7f060263;
        public static final int cancel_user_icon=0x7f060262;
        public static final int center_rl=0x7f060101;
        public static final int changeAccountChild=0x7f060134;
        public static final int changeLoginState=0x7f06025d;
        public static final int child_title=0x7f06012d;
        public static final int child_userList=0x7f06012a;
        public static final int childaccount_right_arrow=0x7f0601d2;
        public static final int close=0x7f06021d;
        public static final int closeBtn=0x7f06009d;
        public static final int contentPanel=0x7f06016b;
        public static final int countDownTv=0x7f06005d;
        public static final int cpbar=0x7f06018d;
        public static final int crl=0x7f0601aa;
        public static final int currentAccountText=0x7f06012b;
        public static final int current_account_child=0x7f0601d3;
        public static final int daijinBtn=0x7f06009b;
        public static final int daijinBtn_1=0x7f0600a5;
        public static final int daijinquan_layout=0x7f0600a1;
        public static final int detail_area=0x7f06021a;
        public static final int dialog_content=0x7f0601d8;
        public static final int dialog_content_area=0x7f06020e;
        public static final int dialog_image=0x7f06020f;
        public static final int dialog_title=0x7f06014e;
        public static final int dialog_view=0x7f0601de;
        public static final int edit_idon=0x7f06012e;
        public static final int edit_nickname=0x7f0601b0;
        public static final int edit_pay=0x7f060003;
        public static final int et_check_password=0x7f060246;
        public static final int et_child_name=0x7f06025e;
        public static final int et_mobile=0x7f060153;
        public static final int et_new_password=0x7f060244;
        public static final int et_password=0x7f06024d;
        public static final int et_username=0x7f060241;
        public static final int et_vcode=0x7f060154;
        public static final int findPassword_text=0x7f060254;
        public static final int find_tip=0x7f060248;
        public static final int firstName=0x7f0601f0;
        public static final int first_area=0x7f060174;
        public static final int first_editview=0x7f060175;
        public static final int firstarea=0x7f06016f;
        public static final int fixedImg=0x7f060075;
        public static final int fixedImg_1=0x7f060065;
        public static final int fixedImg_2=0x7f060069;
        public static final int fixedImg_3=0x7f06006d;
        public static final int fixedImg_4=0x7f060071;
        public static final int fixedPropNum=0x7f060076;
        public static final int fixedPropNum_1=0x7f060067;
        public static final int fixedPropNum_2=0x7f06006b;
        public static final int fixedPropNum_3=0x7f06006f;
        public static final int fixedPropNum_4=0x7f060073;
        public static final int getBtn=0x7f060082;
        public static final int getPropImg_1=0x7f060078;
        public static final int getPropImg_2=0x7f06007a;
        public static final int getPropImg_3=0x7f06007c;
        public static final int gift_area=0x7f06013f;
        public static final int gift_content=0x7f06017c;
        public static final int gift_list=0x7f060140;
        public static final int gift_manuals_area=0x7f060184;
        public static final int gift_take=0x7f06018c;
        public static final int gift_title=0x7f060166;
        public static final int giftvaliddate=0x7f060183;
        public static final int giftvaliddate1=0x7f060180;
        public static final int gmBtn=0x7f060098;
        public static final int gmWebView=0x7f06002c;
        public static final int gmYczBtn=0x7f060045;
        public static final int gm_Resources_day_content=0x7f060036;
        public static final int gm_Resources_tips_ll=0x7f0600f6;
        public static final int gm_countdown_day=0x7f06004a;
        public static final int gm_countdown_time=0x7f06004b;
        public static final int gm_descNameTv=0x7f06003f;
        public static final int gm_descTv=0x7f060040;
        public static final int gm_fragment_daijinquan_content=0x7f06002d;
        public static final int gm_fragment_daijinquan_rb1=0x7f06002f;
        public static final int gm_fragment_daijinquan_rb2=0x7f060030;
        public static final int gm_fragment_daijinquan_rg=0x7f06002e;
        public static final int gm_gmDescTv=0x7f060041;
        public static final int gm_gm_desc1=0x7f060047;
        public static final int gm_gm_desc2=0x7f060048;
        public static final int gm_gm_desc3=0x7f060049;
        public static final int gm_gmstore_fragment=0x7f0600aa;
        public static final int gm_gmstore_tab_rg=0x7f0600a9;
        public static final int gm_layout=0x7f06009e;
        public static final int gm_lottory_test=0x7f06007f;
        public static final int gm_lv1=0x7f06003d;
        public static final int gm_lv2=0x7f06003e;
        public static final int gm_pay_btn=0x7f060043;
        public static final int gm_progressbar=0x7f060113;
        public static final int gm_red_point=0x7f0600a6;
        public static final int gm_resources_Rg=0x7f0600ac;
        public static final int gm_resources_ad_button=0x7f060035;
        public static final int gm_resources_ad_content=0x7f060032;
        public static final int gm_resources_ad_gridview=0x7f060034;
        public static final int gm_resources_ad_title=0x7f060033;
        public static final int gm_resources_cjzp_buttongroup=0x7f0600e4;
        public static final int gm_resources_cjzp_center=0x7f0600f5;
        public static final int gm_resources_cjzp_content=0x7f0600e2;
        public static final int gm_resources_cjzp_keynum=0x7f0600e3;
        public static final int gm_resources_cjzp_lottery=0x7f0600e5;
        public static final int gm_resources_cjzp_onebutton=0x7f0600ed;
        public static final int gm_resources_cjzp_progressbar=0x7f0600e6;
        public static final int gm_resources_cjzp_rewardmessage_mainporp=0x7f0600eb;
        public static final int gm_resources_cjzp_rewardmessage_otherporp=0x7f0600ec;
        public static final int gm_resources_cjzp_rewardmessage_topimage=0x7f0600ea;
        public static final int gm_resources_cjzp_rule_content=0x7f0600e9;
        public static final int gm_resources_cjzp_superporp_count=0x7f0600e8;
        public static final int gm_resources_cjzp_superporp_name=0x7f0600e7;
        public static final int gm_resources_cjzp_tenbutton=0x7f0600ee;
        public static final int gm_resources_close=0x7f0600f1;
        public static final int gm_resources_content=0x7f060031;
        public static final int gm_resources_day_button=0x7f06003a;
        public static final int gm_resources_day_gridview=0x7f060039;
        public static final int gm_resources_day_title=0x7f060038;
        public static final int gm_resources_flzp_buttongroup=0x7f0600da;
        public static final int gm_resources_flzp_content=0x7f0600d7;
        public static final int gm_resources_flzp_keynum=0x7f0600d9;
        public static final int gm_resources_flzp_lottery=0x7f0600db;
        public static final int gm_resources_flzp_onebutton=0x7f0600e0;
        public static final int gm_resources_flzp_rewardmessage_mainporp=0x7f0600de;
        public static final int gm_resources_flzp_rewardmessage_otherporp=0x7f0600df;
        public static final int gm_resources_flzp_rewardmessage_topimage=0x7f0600dd;
        public static final int gm_resources_flzp_rule_content=0x7f0600dc;
        public static final int gm_resources_flzp_tenbutton=0x7f0600e1;
        public static final int gm_resources_isopen=0x7f0600ef;
        public static final int gm_resources_notice=0x7f0600d8;
        public static final int gm_resources_rb_cjzp=0x7f0600af;
        public static final int gm_resources_rb_flzp=0x7f0600ae;
        public static final int gm_resources_rb_wxzyg=0x7f0600ad;
        public static final int gm_resources_rl=0x7f060037;
        public static final int gm_resources_rule_top_description=0x7f0600b1;
        public static final int gm_resources_rule_top_title=0x7f0600b0;
        public static final int gm_resources_tips_button=0x7f0600f9;
        public static final int gm_resources_tips_close=0x7f0600fa;
        public static final int gm_resources_tips_gridview=0x7f0600f8;
        public static final int gm_resources_tips_item_icon=0x7f0600fb;
        public static final int gm_resources_tips_item_title=0x7f0600fc;
        public static final int gm_resources_tips_topitem=0x7f0600f7;
        public static final int gm_resources_topimg=0x7f0600f0;
        public static final int gm_resources_wxzyg_content=0x7f0600b2;
        public static final int gm_resources_wxzyg_item1=0x7f0600b3;
        public static final int gm_resources_wxzyg_item1_button1=0x7f0600b8;
        public static final int gm_resources_wxzyg_item1_button2=0x7f0600b9;
        public static final int gm_resources_wxzyg_item1_button3=0x7f0600ba;
        public static final int gm_resources_wxzyg_item1_buybutton=0x7f0600bb;
        public static final int gm_resources_wxzyg_item1_desc=0x7f0600b7;
        public static final int gm_resources_wxzyg_item1_desctitle=0x7f0600b6;
        public static final int gm_resources_wxzyg_item1_icon=0x7f0600b5;
        public static final int gm_resources_wxzyg_item1_title=0x7f0600b4;
        public static final int gm_resources_wxzyg_item2=0x7f0600bc;
        public static final int gm_resources_wxzyg_item2_button1=0x7f0600c1;
        public static final int gm_resources_wxzyg_item2_button2=0x7f0600c2;
        public static final int gm_resources_wxzyg_item2_button3=0x7f0600c3;
        public static final int gm_resources_wxzyg_item2_buybutton=0x7f0600c4;
        public static final int gm_resources_wxzyg_item2_desc=0x7f0600c0;
        public static final int gm_resources_wxzyg_item2_desctitle=0x7f0600bf;
        public static final int gm_resources_wxzyg_item2_icon=0x7f0600be;
        public static final int gm_resources_wxzyg_item2_title=0x7f0600bd;
        public static final int gm_resources_wxzyg_item3=0x7f0600c5;
        public static final int gm_resources_wxzyg_item3_button1=0x7f0600ca;
        public static final int gm_resources_wxzyg_item3_button2=0x7f0600cb;
        public static final int gm_resources_wxzyg_item3_button3=0x7f0600cc;
        public static final int gm_resources_wxzyg_item3_buybutton=0x7f0600cd;
        public static final int gm_resources_wxzyg_item3_desc=0x7f0600c9;
        public static final int gm_resources_wxzyg_item3_desctitle=0x7f0600c8;
        public static final int gm_resources_wxzyg_item3_icon=0x7f0600c7;
        public static final int gm_resources_wxzyg_item3_title=0x7f0600c6;
        public static final int gm_resources_wxzyg_item4=0x7f0600ce;
        public static final int gm_resources_wxzyg_item4_button1=0x7f0600d3;
        public static final int gm_resources_wxzyg_item4_button2=0x7f0600d4;
        public static final int gm_resources_wxzyg_item4_button3=0x7f0600d5;
        public static final int gm_resources_wxzyg_item4_buybutton=0x7f0600d6;
        public static final int gm_resources_wxzyg_item4_desc=0x7f0600d2;
        public static final int gm_resources_wxzyg_item4_desctitle=0x7f0600d1;
        public static final int gm_resources_wxzyg_item4_icon=0x7f0600d0;
        public static final int gm_resources_wxzyg_item4_title=0x7f0600cf;
        public static final int gm_resources_wxzyg_lin_1=0x7f0600f3;
        public static final int gm_resources_wxzyg_lin_2=0x7f0600f4;
        public static final int gm_resourcesdialog_text=0x7f0600fd;
        public static final int gm_store_dialog_content=0x7f060086;
        public static final int gm_store_dialog_content_bg=0x7f060087;
        public static final int gm_store_dialog_content_btn=0x7f06008a;
        public static final int gm_store_dialog_content_prop1=0x7f06008b;
        public static final int gm_store_dialog_content_prop1_icon=0x7f06008e;
        public static final int gm_store_dialog_content_prop1_name=0x7f06008f;
        public static final int gm_store_dialog_content_prop1_rl=0x7f06008d;
        public static final int gm_store_dialog_content_prop2=0x7f06008c;
        public static final int gm_store_dialog_content_prop2_icon=0x7f060091;
        public static final int gm_store_dialog_content_prop2_name=0x7f060092;
        public static final int gm_store_dialog_content_prop2_rl=0x7f060090;
        public static final int gm_store_dialog_content_prop3=0x7f060093;
        public static final int gm_store_dialog_content_prop3_icon=0x7f060095;
        public static final int gm_store_dialog_content_prop3_name=0x7f060096;
        public static final int gm_store_dialog_content_prop3_rl=0x7f060094;
        public static final int gm_store_dialog_content_title=0x7f060089;
        public static final int gm_store_dialog_content_titlebg=0x7f060088;
        public static final int gm_store_hnit_close=0x7f060100;
        public static final int gm_store_hnit_iv=0x7f0600fe;
        public static final int gm_store_hnit_textview=0x7f0600ff;
        public static final int gm_store_level_centerimg=0x7f060103;
        public static final int gm_store_level_close=0x7f060102;
        public static final int gm_store_level_go=0x7f060105;
        public static final int gm_store_level_gridview=0x7f060104;
        public static final int gm_store_luck_custom_rl=0x7f060083;
        public static final int gm_store_luck_icon=0x7f060085;
        public static final int gm_store_luck_iv=0x7f060084;
        public static final int gm_store_luck_rl=0x7f060080;
        public static final int gm_topUpBtn=0x7f060044;
        public static final int gm_videoad_bg=0x7f060106;
        public static final int gm_videoad_close=0x7f060119;
        public static final int gm_videoad_content1=0x7f060107;
        public static final int gm_videoad_content2=0x7f06010f;
        public static final int gm_videoad_countdown=0x7f060118;
        public static final int gm_videoad_djsw=0x7f060117;
        public static final int gm_videoad_djsw1=0x7f06010d;
        public static final int gm_videoad_gamedesc=0x7f060116;
        public static final int gm_videoad_gamedesc1=0x7f06010c;
        public static final int gm_videoad_gameicon=0x7f060114;
        public static final int gm_videoad_gameicon1=0x7f06010e;
        public static final int gm_videoad_gamename=0x7f060115;
        public static final int gm_videoad_gamename1=0x7f06010b;
        public static final int gm_videoad_rl=0x7f060108;
        public static final int gm_videoad_rl2=0x7f060110;
        public static final int gm_videoad_start=0x7f060112;
        public static final int gm_videoad_startButton=0x7f06010a;
        public static final int gm_videoad_videobg=0x7f060109;
        public static final int gm_videoad_videoview=0x7f060111;
        public static final int gm_vip_desc1=0x7f060059;
        public static final int gm_vip_desc2=0x7f06005a;
        public static final int gm_vip_desc3=0x7f06005b;
        public static final int goodsImg=0x7f06011a;
        public static final int goodsName=0x7f06011b;
        public static final int goodsNum=0x7f06011c;
        public static final int gotoRegister_area=0x7f060256;
        public static final int gridView=0x7f060081;
        public static final int hiddenImageView=0x7f060173;
        public static final int im_close=0x7f06020c;
        public static final int imageView2=0x7f06020d;
        public static final int img=0x7f0601df;
        public static final int img_line=0x7f060024;
        public static final int img_vcode=0x7f060260;
        public static final int input_area=0x7f060240;
        public static final int installAppArea=0x7f0601c2;
        public static final int install_area=0x7f060198;
        public static final int into_game=0x7f06016c;
        public static final int isReal=0x7f0601b3;
        public static final int isReal_area=0x7f0601b2;
        public static final int iv_apps_path_arrow6=0x7f0601c6;
        public static final int iv_avatar=0x7f060138;
        public static final int iv_bg=0x7f0601f4;
        public static final int iv_custom_service=0x7f060017;
        public static final int iv_img=0x7f06019a;
        public static final int iv_loading=0x7f060238;
        public static final int iv_logout=0x7f06001c;
        public static final int iv_selected=0x7f0601a3;
        public static final int iv_split=0x7f0601dc;
        public static final int iv_tag_1=0x7f060205;
        public static final int iv_tag_2=0x7f060207;
        public static final int layout1=0x7f060042;
        public static final int layout2=0x7f06004c;
        public static final int layout_author=0x7f060137;
        public static final int layout_back=0x7f06024b;
        public static final int layout_clicks=0x7f06013c;
        public static final int layout_login_no_psw=0x7f060259;
        public static final int layout_time=0x7f06013a;
        public static final int layout_title=0x7f06019b;
        public static final int left=0x7f060121;
        public static final int leftArea=0x7f06026f;
        public static final int leftButton=0x7f060212;
        public static final int leftButtonArea=0x7f060211;
        public static final int left_area=0x7f060132;
        public static final int levelBtn=0x7f0600a4;
        public static final int levelListview=0x7f060050;
        public static final int level_layout=0x7f0600a7;
        public static final int line1=0x7f060191;
        public static final int ll_detail=0x7f060169;
        public static final int ll_fanli=0x7f06026e;
        public static final int ll_recharge=0x7f06017e;
        public static final int ll_vipprice=0x7f06026c;
        public static final int loading_info=0x7f0601e0;
        public static final int log_out=0x7f060167;
        public static final int loginState_area=0x7f06023f;
        public static final int login_area=0x7f060255;
        public static final int lv_voucher=0x7f0601dd;
        public static final int mContentLayout=0x7f060046;
        public static final int mVcode_area=0x7f060156;
        public static final int m_rl=0x7f0600a8;
        public static final int mainLayout=0x7f0600a3;
        public static final int middleText=0x7f06022f;
        public static final int middle_content=0x7f06018a;
        public static final int minusButton=0x7f060231;
        public static final int minusShadow=0x7f060230;
        public static final int mobileBindArea=0x7f060145;
        public static final int mobile_area=0x7f060152;
        public static final int mobile_bind_area=0x7f060151;
        public static final int mobile_bind_right_area=0x7f060147;
        public static final int mobile_vcode_area=0x7f060155;
        public static final int mobileicon=0x7f060146;
        public static final int money1=0x7f0601e5;
        public static final int money2=0x7f0601e6;
        public static final int money3=0x7f0601e7;
        public static final int money4=0x7f0601e8;
        public static final int money5=0x7f0601e9;
        public static final int money6=0x7f0601ea;
        public static final int money7=0x7f0601eb;
        public static final int money8=0x7f0601ec;
        public static final int moneyLogList=0x7f0601f2;
        public static final int monthCardBtn=0x7f06009c;
        public static final int mouthcard_layout=0x7f0600a2;
        public static final int needShadow1=0x7f06015c;
        public static final int needShadow2=0x7f060160;
        public static final int needShadow3=0x7f0601a8;
        public static final int noReg_play=0x7f060249;
        public static final int normal=0x7f060125;
        public static final int noticeArea=0x7f0601c7;
        public static final int noticeInfo=0x7f0601db;
        public static final int noticeNum=0x7f0601ca;
        public static final int noticeNumArea=0x7f0601c8;
        public static final int noticeTip=0x7f060150;
        public static final int notice_item=0x7f060215;
        public static final int notice_right_arrow=0x7f0601c9;
        public static final int notmindArea=0x7f0601d9;
        public static final int notmindnexttime=0x7f0601da;
        public static final int onlyborder=0x7f060126;
        public static final int open=0x7f060063;
        public static final int otherMoney=0x7f0601ed;
        public static final int parentArea=0x7f0601d7;
        public static final int parent_view=0x7f0601a9;
        public static final int password_up=0x7f06024f;
        public static final int pay_title=0x7f06021c;
        public static final int plusButton=0x7f060236;
        public static final int plusShadow=0x7f060235;
        public static final int pre_vCode_load=0x7f06025f;
        public static final int propBtn=0x7f060060;
        public static final int propGridView=0x7f0600ab;
        public static final int propImg=0x7f060029;
        public static final int propLayout=0x7f060028;
        public static final int propLayout1=0x7f060064;
        public static final int propLayout2=0x7f060068;
        public static final int propLayout3=0x7f06006c;
        public static final int propLayout4=0x7f060070;
        public static final int propName=0x7f06002b;
        public static final int propName_1=0x7f060066;
        public static final int propName_2=0x7f06006a;
        public static final int propName_3=0x7f06006e;
        public static final int propName_4=0x7f060072;
        public static final int propNum=0x7f06002a;
        public static final int propNumTv=0x7f060061;
        public static final int propNum_1=0x7f060079;
        public static final int propNum_2=0x7f06007b;
        public static final int propNum_3=0x7f06007d;
        public static final int purchasedImg=0x7f06011d;
        public static final int qq_bind_right_arrow=0x7f06014a;
        public static final int qqicon=0x7f060149;
        public static final int qqlogin_area=0x7f060257;
        public static final int rebate_area=0x7f060270;
        public static final int receive_view=0x7f0601ab;
        public static final int rechargeBtn=0x7f060074;
        public static final int recharge_btn=0x7f0601ef;
        public static final int recharge_end_date=0x7f060181;
        public static final int recharge_icon=0x7f0601e1;
        public static final int recharge_money=0x7f06015e;
        public static final int recharge_name=0x7f06015f;
        public static final int recharge_start_date=0x7f06017f;
        public static final int recordName=0x7f0601e2;
        public static final int recycleAccount=0x7f060130;
        public static final int refresh_money=0x7f0601b6;
        public static final int right=0x7f060122;
        public static final int rightButton=0x7f060214;
        public static final int rightButtonArea=0x7f060213;
        public static final int rightFirstImageView=0x7f060233;
        public static final int right_arrow=0x7f06016d;
        public static final int right_content=0x7f06018b;
        public static final int rl_back=0x7f0601f3;
        public static final int rl_check_password=0x7f060247;
        public static final int rl_list=0x7f06016a;
        public static final int rl_monthly_card=0x7f0601bd;
        public static final int rl_new_password=0x7f060245;
        public static final int rl_parent_1=0x7f0601f6;
        public static final int rl_parent_2=0x7f0601fb;
        public static final int rl_parent_3=0x7f060200;
        public static final int rl_reply=0x7f06024e;
        public static final int rl_title=0x7f06020b;
        public static final int rl_title1=0x7f060216;
        public static final int rl_voucher=0x7f060223;
        public static final int rl_voucher_parent=0x7f060221;
        public static final int rootView=0x7f06003b;
        public static final int round1=0x7f060192;
        public static final int round2=0x7f060193;
        public static final int round3=0x7f060194;
        public static final int scrollView=0x7f06017b;
        public static final int secondName=0x7f0601f1;
        public static final int second_area=0x7f060144;
        public static final int second_editview=0x7f060176;
        public static final int second_imageView=0x7f060177;
        public static final int sellAccount=0x7f06012f;
        public static final int sellAndRecycleArea=0x7f060133;
        public static final int shadow=0x7f060131;
        public static final int showMoneyInfo=0x7f0601ee;
        public static final int speedShadow=0x7f060232;
        public static final int speed_icon_state=0x7f06022e;
        public static final int speed_state=0x7f060234;
        public static final int splashMiddleArea=0x7f060237;
        public static final int splash_head=0x7f060142;
        public static final int splitLine=0x7f06016e;
        public static final int splitLine1=0x7f060129;
        public static final int splitLine2=0x7f060228;
        public static final int split_bottom=0x7f06021f;
        public static final int subTitleTv=0x7f060062;
        public static final int super_content_tv=0x7f060020;
        public static final int super_custom_check=0x7f060015;
        public static final int super_custom_exit=0x7f06001b;
        public static final int super_custom_logout=0x7f060016;
        public static final int super_custom_role=0x7f060019;
        public static final int super_ico=0x7f06000d;
        public static final int super_iknow_tv=0x7f060021;
        public static final int super_layout_left=0x7f06000c;
        public static final int super_login_btn=0x7f060012;
        public static final int super_login_help=0x7f060014;
        public static final int super_login_iv=0x7f06000f;
        public static final int super_login_password=0x7f060011;
        public static final int super_login_user=0x7f060010;
        public static final int super_menu=0x7f06000e;
        public static final int super_notice_web=0x7f06001f;
        public static final int super_parent=0x7f06000b;
        public static final int super_title_tv=0x7f06001e;
        public static final int super_toast_text=0x7f060022;
        public static final int super_version_code=0x7f060013;
        public static final int super_warn_dialog_cancle=0x7f060023;
        public static final int super_warn_dialog_ok=0x7f06000a;
        public static final int super_warn_dialog_text=0x7f060009;
        public static final int super_warn_dialog_title=0x7f060008;
        public static final int takePhone=0x7f06023c;
        public static final int tb_vipPrice=0x7f06026d;
        public static final int text1=0x7f060196;
        public static final int textContent=0x7f060268;
        public static final int textTitle=0x7f060267;
        public static final int third_area=0x7f060178;
        public static final int third_editview=0x7f060179;
        public static final int third_imageView=0x7f06017a;
        public static final int tip=0x7f060264;
        public static final int tip_area=0x7f060186;
        public static final int title=0x7f060097;
        public static final int titleContent=0x7f060143;
        public static final int titleTv=0x7f06005c;
        public static final int title_area=0x7f060135;
        public static final int tool_bar=0x7f060000;
        public static final int top=0x7f060123;
        public static final int topLayout=0x7f06007e;
        public static final int top_area=0x7f060165;
        public static final int top_img=0x7f0600f2;
        public static final int tr_vipRow=0x7f060239;
        public static final int tv_aiwutip=0x7f060172;
        public static final int tv_all_money=0x7f060225;
        public static final int tv_bg=0x7f0601f5;
        public static final int tv_clicks=0x7f06013d;
        public static final int tv_content=0x7f06019d;
        public static final int tv_content1=0x7f06019e;
        public static final int tv_custom_service=0x7f060018;
        public static final int tv_empty=0x7f060141;
        public static final int tv_explain=0x7f060208;
        public static final int tv_fanli=0x7f060273;
        public static final int tv_float_popup_protect=0x7f06001a;
        public static final int tv_gift_recharge_tag=0x7f060189;
        public static final int tv_giftcontent=0x7f06017d;
        public static final int tv_giftmanuals=0x7f060185;
        public static final int tv_logout=0x7f06001d;
        public static final int tv_money_1=0x7f0601f9;
        public static final int tv_money_2=0x7f0601fe;
        public static final int tv_money_3=0x7f060203;
        public static final int tv_money_hint_1=0x7f0601fa;
        public static final int tv_money_hint_2=0x7f0601ff;
        public static final int tv_money_hint_3=0x7f060204;
        public static final int tv_month_card_hint1=0x7f0601bf;
        public static final int tv_month_card_hint2=0x7f0601c0;
        public static final int tv_monthly_card_operation=0x7f0601be;
        public static final int tv_name=0x7f060217;
        public static final int tv_nickname=0x7f060139;
        public static final int tv_no_voucher_hint=0x7f060222;
        public static final int tv_noticeContent=0x7f060219;
        public static final int tv_operation=0x7f06020a;
        public static final int tv_tag=0x7f060206;
        public static final int tv_tag_1=0x7f0601f7;
        public static final int tv_tag_2=0x7f0601fc;
        public static final int tv_tag_3=0x7f060201;
        public static final int tv_time=0x7f06013b;
        public static final int tv_time_1=0x7f0601f8;
        public static final int tv_time_2=0x7f0601fd;
        public static final int tv_time_3=0x7f060202;
        public static final int tv_time_tag=0x7f060209;
        public static final int tv_title=0x7f060136;
        public static final int tv_top=0x7f06019c;
        public static final int tv_userId=0x7f060218;
        public static final int tv_userInfo=0x7f060002;
        public static final int tv_vipLevel=0x7f06023a;
        public static final int tv_vipPrice=0x7f06023b;
        public static final int tv_voucher_hint=0x7f0601a0;
        public static final int tv_voucher_hint_1=0x7f0601a5;
        public static final int tv_voucher_money=0x7f06019f;
        public static final int tv_voucher_money_1=0x7f0601a4;
        public static final int tv_voucher_name=0x7f0601a1;
        public static final int tv_voucher_name_1=0x7f0601a6;
        public static final int tv_voucher_time=0x7f0601a2;
        public static final int tv_voucher_time_1=0x7f0601a7;
        public static final int twoButtonArea=0x7f060210;
        public static final int userAccount=0x7f0601d0;
        public static final int userAccountArea=0x7f0601ce;
        public static final int userAccountInfo=0x7f06015d;
        public static final int userCustomer=0x7f0601c1;
        public static final int userGift=0x7f0601ba;
        public static final int userMoneyArea=0x7f0601b4;
        public static final int userRebate=0x7f0601b9;
        public static final int userRecharge=0x7f0601b8;
        public static final int userSpeedUp=0x7f0601bc;
        public static final int userVoucher=0x7f0601bb;
        public static final int user_account_child_manager=0x7f0601d1;
        public static final int user_icon=0x7f0601ad;
        public static final int user_mobile=0x7f0601b7;
        public static final int user_nickname=0x7f0601af;
        public static final int user_nicknamearea=0x7f0601ae;
        public static final int user_password_area=0x7f0601d4;
        public static final int userinfo_area=0x7f0601ac;
        public static final int username_area=0x7f06015b;
        public static final int v_arrow=0x7f060224;
        public static final int vaild_date=0x7f060182;
        public static final int viewDetail=0x7f06021b;
        public static final int view_content=0x7f06022d;
        public static final int vipArea=0x7f06026b;
        public static final int vipImg=0x7f06011e;
        public static final int vipYczBtn=0x7f060058;
        public static final int vip_countdown_day=0x7f06004d;
        public static final int vip_countdown_time=0x7f06004e;
        public static final int vip_descNameTv=0x7f060053;
        public static final int vip_descTv=0x7f060054;
        public static final int vip_gmDescTv=0x7f060055;
        public static final int vip_layout=0x7f06009f;
        public static final int vip_lv1=0x7f060051;
        public static final int vip_lv2=0x7f060052;
        public static final int vip_pay_btn=0x7f060056;
        public static final int vip_topUpBtn=0x7f060057;
        public static final int vipstoreBtn=0x7f060099;
        public static final int voucher_list=0x7f060274;
        public static final int webview=0x7f060275;
        public static final int weixinBindArea=0x7f06014b;
        public static final int weixin_bind_right_area=0x7f06014d;
        public static final int weixin_icon=0x7f060227;
        public static final int weixinicon=0x7f06014c;
        public static final int wexinicon=0x7f0601c5;
        public static final int wv=0x7f06013e;
        public static final int wxlogin_area=0x7f060258;
        public static final int wxpay=0x7f060164;
        public static final int wxpay_area=0x7f060163;
        public static final int xianshiBtn=0x7f06009a;
        public static final int xianshiListview=0x7f06005e;
        public static final int xianshi_layout=0x7f0600a0;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int aiwu_sdk_account_manager=0x7f03002a;
        public static final int aiwu_sdk_account_manager_head=0x7f03002b;
        public static final int aiwu_sdk_account_manager_item=0x7f03002c;
        public static final int aiwu_sdk_article_detail=0x7f03002d;
        public static final int aiwu_sdk_article_list=0x7f03002e;
        public static final int aiwu_sdk_bind_list=0x7f03002f;
        public static final int aiwu_sdk_bind_mobile=0x7f030030;
        public static final int aiwu_sdk_change_mobile=0x7f030031;
        public static final int aiwu_sdk_check_recharge=0x7f030032;
        public static final int aiwu_sdk_child_account_dialog=0x7f030033;
        public static final int aiwu_sdk_child_account_item=0x7f030034;
        public static final int aiwu_sdk_child_list_head=0x7f030035;
        public static final int aiwu_sdk_delete_area=0x7f030036;
        public static final int aiwu_sdk_dialog_content=0x7f030037;
        public static final int aiwu_sdk_gift_detail=0x7f030038;
        public static final int aiwu_sdk_gift_item=0x7f030039;
        public static final int aiwu_sdk_gift_list=0x7f03003a;
        public static final int aiwu_sdk_install_app=0x7f03003b;
        public static final int aiwu_sdk_item_article=0x7f03003c;
        public static final int aiwu_sdk_item_use_voucher=0x7f03003d;
        public static final int aiwu_sdk_item_voucher=0x7f03003e;
        public static final int aiwu_sdk_layout_dialog_default=0x7f03003f;
        public static final int aiwu_sdk_layout_dialog_normal=0x7f030040;
        public static final int aiwu_sdk_layout_voucher_list_dialog=0x7f030041;
        public static final int aiwu_sdk_loading_dialog=0x7f030042;
        public static final int aiwu_sdk_money_item_record=0x7f030043;
        public static final int aiwu_sdk_money_recharge=0x7f030044;
        public static final int aiwu_sdk_money_record=0x7f030045;
        public static final int aiwu_sdk_monthly_card=0x7f030046;
        public static final int aiwu_sdk_notice_dialog=0x7f030047;
        public static final int aiwu_sdk_notice_item=0x7f030048;
        public static final int aiwu_sdk_pay_check_dialog=0x7f030049;
        public static final int aiwu_sdk_recharge_dialog=0x7f03004a;
        public static final int aiwu_sdk_speed_up=0x7f03004b;
        public static final int aiwu_sdk_splash_view=0x7f03004c;
        public static final int aiwu_sdk_table_item=0x7f03004d;
        public static final int aiwu_sdk_upload_pic_dialog=0x7f03004e;
        public static final int aiwu_sdk_user_auto_login=0x7f03004f;
        public static final int aiwu_sdk_user_find_password=0x7f030050;
        public static final int aiwu_sdk_user_login=0x7f030051;
        public static final int aiwu_sdk_user_login_main=0x7f030052;
        public static final int aiwu_sdk_user_mobile_register=0x7f030053;
        public static final int aiwu_sdk_user_mobile_vcode_register=0x7f030054;
        public static final int aiwu_sdk_user_noregplay_register=0x7f030055;
        public static final int aiwu_sdk_user_register=0x7f030056;
        public static final int aiwu_sdk_user_text_content=0x7f030057;
        public static final int aiwu_sdk_vip_dialog=0x7f030058;
        public static final int aiwu_sdk_voucher_list=0x7f030059;
        public static final int aiwu_sdk_web_activity=0x7f03005a;
        public static final int aiwu_sdk_webview=0x7f03005b;
        public static final int gm_dialog_level_item=0x7f03000c;
        public static final int gm_fragment_daijinquan=0x7f03000d;
        public static final int gm_fragment_daijinquan_bottomitem=0x7f03000e;
        public static final int gm_fragment_daijinquan_topitem=0x7f03000f;
        public static final int gm_fragment_gm=0x7f030010;
        public static final int gm_fragment_level=0x7f030011;
        public static final int gm_fragment_mouthcard=0x7f030012;
        public static final int gm_fragment_video_ad=0x7f030013;
        public static final int gm_fragment_vip=0x7f030014;
        public static final int gm_fragment_xianshi=0x7f030015;
        public static final int gm_item_getprop=0x7f030016;
        public static final int gm_item_level=0x7f030017;
        public static final int gm_item_luck=0x7f030018;
        public static final int gm_item_xianshi=0x7f030019;
        public static final int gm_lottory_test=0x7f03001a;
        public static final int gm_luck_dialog=0x7f03001b;
        public static final int gm_main_gmstore=0x7f03001c;
        public static final int gm_main_gmstore_new=0x7f03001d;
        public static final int gm_prop_dialog=0x7f03001e;
        public static final int gm_resources_pavilion=0x7f03001f;
        public static final int gm_resources_tips=0x7f030020;
        public static final int gm_resources_tips_item=0x7f030021;
        public static final int gm_resources_tips_one=0x7f030022;
        public static final int gm_resources_video_tips=0x7f030023;
        public static final int gm_resourcesdialog_popupwindow_tips=0x7f030024;
        public static final int gm_store_hnit_dialog=0x7f030025;
        public static final int gm_store_level_dialog=0x7f030026;
        public static final int gm_videoad_dialog=0x7f030027;
        public static final int item_gm_content=0x7f030028;
        public static final int item_gm_title=0x7f030029;
        public static final int super_float_dialog=0x7f030001;
        public static final int super_float_left=0x7f030002;
        public static final int super_float_right=0x7f030003;
        public static final int super_login=0x7f030004;
        public static final int super_menu_check=0x7f030005;
        public static final int super_menu_logout=0x7f030006;
        public static final int super_menu_role=0x7f030007;
        public static final int super_menu_share=0x7f030008;
        public static final int super_notice_dialog=0x7f030009;
        public static final int super_toast=0x7f03000a;
        public static final int super_warn_dialog=0x7f03000b;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int str_srdz=0x7f040001;
        public static final int str_yilingqu=0x7f040003;
        public static final int str_quzhifu=0x7f040002;
        public static final int str_shi=0x7f040004;
        public static final int str_fen=0x7f040005;
        public static final int str_miao=0x7f040006;
        public static final int str_xgyc=0x7f040007;
        public static final int str_yczje=0x7f040008;
        public static final int str_jssbsb=0x7f040009;
        public static final int str_qxzzx1=0x7f04000a;
        public static final int str_qxzzx2=0x7f04000b;
        public static final int str_qxzzx3=0x7f04000c;
        public static final int gm_version=0x7f04000d;
        public static final int gm_vip_desc=0x7f04000e;
        public static final int gm_xianshi_desc=0x7f04000f;
        public static final int gm_gmstoredialog_get=0x7f040010;
        public static final int gm_luck_lq=0x7f040011;
        public static final int gm_gbdjs=0x7f040012;
        public static final int gm_resources_hdgz=0x7f040013;
        public static final int gm_gmstoredialog_onekey_get=0x7f040014;
        public static final int gm_gmstoredialog_gxhd=0x7f040015;
        public static final int gm_gmstoredialog_djsw=0x7f040016;
        public static final int gm_gmstoredialog_level_go=0x7f040017;
        public static final int gm_gmstoredialog_level_ygm=0x7f040018;
        public static final int gm_resourcesstore_lq=0x7f04001a;
        public static final int gm_resourcesstore_lqcg=0x7f04001b;
        public static final int gm_resourcesstore_ygm=0x7f040019;
        public static final int gm_resourcesstore_flzp=0x7f04001c;
        public static final int gm_resourcesstore_cjzp=0x7f04001d;
        public static final int gm_video_lqmrlb=0x7f04001e;
        public static final int gm_video_gksplqdj=0x7f04001f;
        public static final int gm_video_gksplqdj2=0x7f040020;
        public static final int gm_djylq=0x7f040021;
        public static final int aiwu_sdk_app_name=0x7f040022;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
        public static final int super_custom=0x7f050003;
        public static final int super_menu_layout=0x7f050004;
        public static final int super_menu_text=0x7f050005;
        public static final int gm_CustomDialog=0x7f050007;
        public static final int gm_fullScreen_dialog=0x7f050009;
        public static final int gm_mydialog=0x7f050008;
        public static final int gm_myTransparent=0x7f050006;
        public static final int super_dialog=0x7f050002;
        public static final int aiwu_sdk_LeftDialogAnimation=0x7f05000d;
        public static final int aiwu_sdk_loading_dialog=0x7f05000c;
        public static final int aiwu_sdk_myCorDialog=0x7f05000a;
        public static final int aiwu_sdk_myCorDialog1=0x7f05000b;
    }
    public static final class styleable {
        /** Attributes that can be used with a ColorPressChangeButton.
	<p>Includes the following attributes:</p>
	<table>
	<colgroup align="left" />
	<colgroup align="left" />
	<tr><th>Attribute</th><th>Description</th></tr>
	<tr><td><code>{@link #ColorPressChangeButton_cpcbutton_cornerradius com.belmero.aw:cpcbutton_cornerradius}</code></td><td></td></tr>
	<tr><td><code>{@link #ColorPressChangeButton_cpcbutton_notlisten com.belmero.aw:cpcbutton_notlisten}</code></td><td></td></tr>
	<tr><td><code>{@link #ColorPressChangeButton_cpcbutton_secondcolor com.belmero.aw:cpcbutton_secondcolor}</code></td><td></td></tr>
	<tr><td><code>{@link #ColorPressChangeButton_needTran com.belmero.aw:needTran}</code></td><td></td></tr>
	</table>
        */
        public static final int[] ColorPressChangeButton={
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.belmero.aw.R.attr#cpcbutton_cornerradius}
          attribute's value can be found in the {@link #ColorPressChangeButton} array.
        	 @attr name com.belmero.aw:cpcbutton_cornerradius
        */
        public static final int ColorPressChangeButton_cpcbutton_cornerradius=1;
        /**
          <p>This symbol is the offset where the {@link com.belmero.aw.R.attr#cpcbutton_notlisten}
          attribute's value can be found in the {@link #ColorPressChangeButton} array.
        	 @attr name com.belmero.aw:cpcbutton_notlisten
        */
        public static final int ColorPressChangeButton_cpcbutton_notlisten=2;
        /**
          <p>This symbol is the offset where the {@link com.belmero.aw.R.attr#cpcbutton_secondcolor}
          attribute's value can be found in the {@link #ColorPressChangeButton} array.
        	 @attr name com.belmero.aw:cpcbutton_secondcolor
        */
        public static final int ColorPressChangeButton_cpcbutton_secondcolor=3;
        /**
          <p>This symbol is the offset where the {@link com.belmero.aw.R.attr#needTran}
          attribute's value can be found in the {@link #ColorPressChangeButton} array.
        	 @attr name com.belmero.aw:needTran
        */
        public static final int ColorPressChangeButton_needTran=0;
        /** Attributes that can be used with a ColorRelativeLayout.
	<p>Includes the following attributes:</p>
	<table>
	<colgroup align="left" />
	<colgroup align="left" />
	<tr><th>Attribute</th><th>Description</th></tr>
	<tr><td><code>{@link #ColorRelativeLayout_cr_border_color com.belmero.aw:cr_border_color}</code></td><td></td></tr>
	<tr><td><code>{@link #ColorRelativeLayout_cr_border_width com.belmero.aw:cr_border_width}</code></td><td></td></tr>
	<tr><td><code>{@link #ColorRelativeLayout_cr_borderType com.belmero.aw:cr_borderType}</code></td><td></td></tr>
	<tr><td><code>{@link #ColorRelativeLayout_cr_color com.belmero.aw:cr_color}</code></td><td></td></tr>
	<tr><td><code>{@link #ColorRelativeLayout_cr_position com.belmero.aw:cr_position}</code></td><td></td></tr>
	<tr><td><code>{@link #ColorRelativeLayout_cr_radius com.belmero.aw:cr_radius}</code></td><td></td></tr>
	</table>
        */
        public static final int[] ColorRelativeLayout={
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009, 0x7f01000a
        };
        /**
          <p>This symbol is the offset where the {@link com.belmero.aw.R.attr#cr_border_color}
          attribute's value can be found in the {@link #ColorRelativeLayout} array.
        	 @attr name com.belmero.aw:cr_border_color
        */
        public static final int ColorRelativeLayout_cr_border_color=3;
        /**
          <p>This symbol is the offset where the {@link com.belmero.aw.R.attr#cr_border_width}
          attribute's value can be found in the {@link #ColorRelativeLayout} array.
        	 @attr name com.belmero.aw:cr_border_width
        */
        public static final int ColorRelativeLayout_cr_border_width=2;
        /**
          <p>This symbol is the offset where the {@link com.belmero.aw.R.attr#cr_borderType}
          attribute's value can be found in the {@link #ColorRelativeLayout} array.
        	 @attr name com.belmero.aw:cr_borderType
        */
        public static final int ColorRelativeLayout_cr_borderType=5;
        /**
          <p>This symbol is the offset where the {@link com.belmero.aw.R.attr#cr_color}
          attribute's value can be found in the {@link #ColorRelativeLayout} array.
        	 @attr name com.belmero.aw:cr_color
        */
        public static final int ColorRelativeLayout_cr_color=0;
        /**
          <p>This symbol is the offset where the {@link com.belmero.aw.R.attr#cr_position}
          attribute's value can be found in the {@link #ColorRelativeLayout} array.
        	 @attr name com.belmero.aw:cr_position
        */
        public static final int ColorRelativeLayout_cr_position=4;
        /**
          <p>This symbol is the offset where the {@link com.belmero.aw.R.attr#cr_radius}
          attribute's value can be found in the {@link #ColorRelativeLayout} array.
        	 @attr name com.belmero.aw:cr_radius
        */
        public static final int ColorRelativeLayout_cr_radius=1;
        /** Attributes that can be used with a ConstraintHeightListView.
	<p>Includes the following attributes:</p>
	<table>
	<colgroup align="left" />
	<colgroup align="left" />
	<tr><th>Attribute</th><th>Description</th></tr>
	<tr><td><code>{@link #ConstraintHeightListView_maxHeight com.belmero.aw:maxHeight}</code></td><td></td></tr>
	</table>
        */
        public static final int[] ConstraintHeightListView={
            0x7f01000b
        };
        /**
          <p>This symbol is the offset where the {@link com.belmero.aw.R.attr#maxHeight}
          attribute's value can be found in the {@link #ConstraintHeightListView} array.
        	 @attr name com.belmero.aw:maxHeight
        */
        public static final int ConstraintHeightListView_maxHeight=0;
        /** Attributes that can be used with a RoundBGRelativeLayout.
	<p>Includes the following attributes:</p>
	<table>
	<colgroup align="left" />
	<colgroup align="left" />
	<tr><th>Attribute</th><th>Description</th></tr>
	<tr><td><code>{@link #RoundBGRelativeLayout_corner_radius com.belmero.aw:corner_radius}</code></td><td></td></tr>
	<tr><td><code>{@link #RoundBGRelativeLayout_custom_background com.belmero.aw:custom_background}</code></td><td></td></tr>
	</table>
        */
        public static final int[] RoundBGRelativeLayout={
            0x7f01000c, 0x7f01000d
        };
        /**
          <p>This symbol is the offset where the {@link com.belmero.aw.R.attr#corner_radius}
          attribute's value can be found in the {@link #RoundBGRelativeLayout} array.
        	 @attr name com.belmero.aw:corner_radius
        */
        public static final int RoundBGRelativeLayout_corner_radius=1;
        /**
          <p>This symbol is the offset where the {@link com.belmero.aw.R.attr#custom_background}
          attribute's value can be found in the {@link #RoundBGRelativeLayout} array.
        	 @attr name com.belmero.aw:custom_background
        */
        public static final int RoundBGRelativeLayout_custom_background=0;
    }
}
