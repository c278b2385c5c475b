package com.dorrevik.hj.sdk;

public final class R
{
  public static final class drawable
  {
    public static final int dcn_anwser = 2130837505;
    public static final int dcn_back = 2130837506;
    public static final int dcn_back_choosed = 2130837507;
    public static final int dcn_bg_dialog = 2130837508;
    public static final int dcn_button_green = 2130837509;
    public static final int dcn_button_green_choosed = 2130837510;
    public static final int dcn_dj_logo = 2130837511;
    public static final int dcn_edit = 2130837512;
    public static final int dcn_edit_down = 2130837513;
    public static final int dcn_edit_up = 2130837514;
    public static final int dcn_error_icon = 2130837515;
    public static final int dcn_get_back_choosed = 2130837516;
    public static final int dcn_get_back_unchoosed = 2130837517;
    public static final int dcn_hide_user = 2130837518;
    public static final int dcn_icon_bg = 2130837519;
    public static final int dcn_icon_default = 2130837520;
    public static final int dcn_icon_freedback = 2130837521;
    public static final int dcn_icon_go = 2130837522;
    public static final int dcn_icon_item_11 = 2130837523;
    public static final int dcn_icon_item_12 = 2130837524;
    public static final int dcn_icon_item_21 = 2130837525;
    public static final int dcn_icon_item_22 = 2130837526;
    public static final int dcn_icon_item_31 = 2130837527;
    public static final int dcn_icon_item_32 = 2130837528;
    public static final int dcn_icon_progress = 2130837529;
    public static final int dcn_icon_user = 2130837530;
    public static final int dcn_info_bg = 2130837531;
    public static final int dcn_info_title_line = 2130837532;
    public static final int dcn_line_listview = 2130837533;
    public static final int dcn_login_button_blue = 2130837534;
    public static final int dcn_login_button_blue_choosed = 2130837535;
    public static final int dcn_login_button_lh = 2130837536;
    public static final int dcn_login_button_lh_choosed = 2130837537;
    public static final int dcn_login_button_orange = 2130837538;
    public static final int dcn_login_button_orange_choosed = 2130837539;
    public static final int dcn_login_checkbox = 2130837540;
    public static final int dcn_login_checkbox_choosed = 2130837541;
    public static final int dcn_login_group = 2130837542;
    public static final int dcn_login_title_bg = 2130837543;
    public static final int dcn_login_title_button = 2130837544;
    public static final int dcn_login_title_tag = 2130837545;
    public static final int dcn_logind = 2130837546;
    public static final int dcn_logind_bg = 2130837547;
    public static final int dcn_logo = 2130837548;
    public static final int dcn_money = 2130837549;
    public static final int dcn_msg_bg = 2130837550;
    public static final int dcn_open_user = 2130837551;
    public static final int dcn_password = 2130837552;
    public static final int dcn_phone = 2130837553;
    public static final int dcn_progress = 2130837554;
    public static final int dcn_proving = 2130837555;
    public static final int dcn_proving_phone = 2130837556;
    public static final int dcn_proving_phone_choosed = 2130837557;
    public static final int dcn_proving_phone_invisible = 2130837558;
    public static final int dcn_question = 2130837559;
    public static final int dcn_select_back = 2130837560;
    public static final int dcn_select_button_green = 2130837561;
    public static final int dcn_select_login_button_blue = 2130837562;
    public static final int dcn_select_login_button_lh = 2130837563;
    public static final int dcn_select_login_button_orange = 2130837564;
    public static final int dcn_select_login_button_proving = 2130837565;
    public static final int dcn_select_login_user_item = 2130837566;
    public static final int dcn_star_0 = 2130837567;
    public static final int dcn_star_1 = 2130837568;
    public static final int dcn_star_2 = 2130837569;
    public static final int dcn_star_3 = 2130837570;
    public static final int dcn_star_4 = 2130837571;
    public static final int dcn_star_5 = 2130837572;
    public static final int dcn_title_game = 2130837573;
    public static final int dcn_title_game_choosed = 2130837574;
    public static final int dcn_title_line = 2130837575;
    public static final int dcn_title_line_2 = 2130837576;
    public static final int dcn_title_line_choosed = 2130837577;
    public static final int dcn_title_main = 2130837578;
    public static final int dcn_title_main_choosed = 2130837579;
    public static final int dcn_title_more = 2130837580;
    public static final int dcn_title_more_choosed = 2130837581;
    public static final int dcn_title_msg = 2130837582;
    public static final int dcn_title_msg_choosed = 2130837583;
    public static final int dcn_transparent = 2130837584;
    public static final int dcn_user = 2130837585;
    public static final int dcn_user_delete = 2130837586;
    public static final int dcn_user_item_bg = 2130837587;
    public static final int dcn_user_item_choosed_bg = 2130837588;
    public static final int ic_launcher = 2130837715;
  }

  public static final class raw
  {
    public static final int module = 2131034112;
  }

  public static final class layout
  {
    public static final int dcn_layout_progress = 2130903040;
  }

  public static final class style
  {
    public static final int dcn_Activity_Transparent = 2131165187;
    public static final int dcn_dialog_login = 2131165184;
    public static final int dcn_dialog_waiting = 2131165185;
    public static final int dcn_progress_loading = 2131165186;
  }

  public static final class color 
  {
    public static final int dcn_title_button_choosed = 2131099648;
    public static final int dcn_title_button_unchoosed = 2131099649;
    public static final int dcn_title_button_tag = 2131099650;
    public static final int dcn_hint = 2131099651;
    public static final int dcn_text_status = 2131099652;
    public static final int dcn_login_line = 2131099653;
    public static final int dcn_info_bg = 2131099654;
    public static final int dcn_info_title_text = 2131099655;
    public static final int dcn_info_text = 2131099656;
    public static final int dcn_info_button = 2131099657;
    public static final int dcn_info_title_text_choosed = 2131099658;
    public static final int dcn_info_line = 2131099659;
    public static final int dcn_charge_line = 2131099660;
    public static final int dcn_transparent = 2131099661;
  }
}
