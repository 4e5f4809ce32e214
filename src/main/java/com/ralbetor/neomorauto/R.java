package com.ralbetor.neomorauto;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int ic_bottom_bar_buy_car = 0x7f0800e0;

    public static final int ic_bottom_bar_buy_car_checked = 0x7f0800e1;

    public static final int ic_bottom_bar_buy_car_selector = 0x7f0800e2;

    public static final int ic_bottom_bar_find = 0x7f0800e3;

    public static final int ic_bottom_bar_find_checked = 0x7f0800e4;

    public static final int ic_bottom_bar_find_selector = 0x7f0800e5;

    public static final int ic_bottom_bar_mall = 0x7f0800e6;

    public static final int ic_bottom_bar_mall_checked = 0x7f0800e7;

    public static final int ic_bottom_bar_mall_selector = 0x7f0800e8;

    public static final int ic_bottom_bar_my_car = 0x7f0800e9;

    public static final int ic_bottom_bar_my_car_checked = 0x7f0800ea;

    public static final int ic_bottom_bar_my_car_selector = 0x7f0800eb;

    public static final int ic_bottom_bar_profile = 0x7f0800ec;

    public static final int ic_bottom_bar_profile_checked = 0x7f0800ed;

    public static final int ic_bottom_bar_profile_selector = 0x7f0800ee;

    public static final int ic_circle_black = 0x7f0800f2;

    public static final int ic_launcher_background = 0x7f080105;

    public static final int ic_launcher_foreground = 0x7f080106;

    public static final int ic_marker_active = 0x7f08010d;

    public static final int ic_marker_inactive = 0x7f08010e;

    public static final int ic_my_car_bar = 0x7f080114;

    public static final int ic_shop_fun1 = 0x7f080127;

    public static final int ic_shop_fun2 = 0x7f080128;

    public static final int ic_shop_fun3 = 0x7f080129;

    public static final int ic_shop_fun4 = 0x7f08012a;

    public static final int ic_splash_bottom = 0x7f08012b;

    public static final int ic_splash_top = 0x7f08012c;

    public static final int ic_user_score = 0x7f08012e;

    private drawable() {}
  }

  public static final class id {
    public static final int CNewsFragment = 0x7f0a0007;

    public static final int aboutUsFragment = 0x7f0a0014;

    public static final int action_CNewsFragment_to_articleDetailFragment2 = 0x7f0a003b;

    public static final int action_communityDetailFragment_to_articleDetailFragment = 0x7f0a0043;

    public static final int action_gloal_to_login = 0x7f0a004a;

    public static final int action_gloal_to_webview = 0x7f0a004b;

    public static final int action_global_articleReportFragment = 0x7f0a004c;

    public static final int action_global_communityDetailFragment = 0x7f0a004d;

    public static final int action_global_drivingReserveFragment = 0x7f0a004e;

    public static final int action_global_sellingCentreFragment = 0x7f0a004f;

    public static final int action_mainFragment_to_articleAddFragment = 0x7f0a0051;

    public static final int action_mainFragment_to_articleDetailFragment = 0x7f0a0052;

    public static final int action_mainFragment_to_communityDetailFragment = 0x7f0a0053;

    public static final int action_mainFragment_to_mycar_navigation = 0x7f0a0054;

    public static final int action_mainFragment_to_notificationsFragment = 0x7f0a0055;

    public static final int action_mainFragment_to_profile_navigation = 0x7f0a0056;

    public static final int action_mainFragment_to_searchFragment = 0x7f0a0057;

    public static final int action_mainFragment_to_topicListFragment = 0x7f0a0058;

    public static final int action_profileFollowFragment_to_CNewsFragment = 0x7f0a005e;

    public static final int action_profileOrderFragment_to_rentOrderDetailFragment = 0x7f0a005f;

    public static final int action_resume_main = 0x7f0a0061;

    public static final int action_searchFragment_to_articleDetailFragment = 0x7f0a0062;

    public static final int action_settingFragment_to_forgetPWFragment2 = 0x7f0a0063;

    public static final int action_settingFragment_to_logOutFragment = 0x7f0a0064;

    public static final int action_simpleWebViewFragment2_to_drivingReserveFragment3 = 0x7f0a0065;

    public static final int action_to_web_view_container = 0x7f0a0067;

    public static final int action_topicListFragment_to_communityDetailFragment = 0x7f0a0068;

    public static final int action_transitBlankFragment2_to_CNewsFragment = 0x7f0a0069;

    public static final int action_transitBlankFragment2_to_aboutUsFragment = 0x7f0a006a;

    public static final int action_transitBlankFragment2_to_myCarDetailFragment = 0x7f0a006b;

    public static final int action_transitBlankFragment2_to_myCarEditFragment = 0x7f0a006c;

    public static final int action_transitBlankFragment2_to_profileDetailFragment = 0x7f0a006d;

    public static final int action_transitBlankFragment2_to_profileFollowFragment = 0x7f0a006e;

    public static final int action_transitBlankFragment2_to_profileOrderFragment = 0x7f0a006f;

    public static final int action_transitBlankFragment2_to_settingFragment = 0x7f0a0070;

    public static final int app_icon = 0x7f0a008c;

    public static final int articleAddFragment = 0x7f0a008e;

    public static final int articleDetailFragment = 0x7f0a008f;

    public static final int articleDetailFragment2 = 0x7f0a0090;

    public static final int articleReportFragment = 0x7f0a0091;

    public static final int article_count_tv = 0x7f0a0092;

    public static final int avatar_img = 0x7f0a009a;

    public static final int avatar_right_arrow = 0x7f0a009b;

    public static final int back_btn = 0x7f0a009c;

    public static final int bar_right_btn = 0x7f0a00a7;

    public static final int bar_right_text = 0x7f0a00a8;

    public static final int bg = 0x7f0a00af;

    public static final int bg_loading = 0x7f0a00b6;

    public static final int bg_my_car = 0x7f0a00b8;

    public static final int bg_time_line = 0x7f0a00bd;

    public static final int bind_car_tv = 0x7f0a00c0;

    public static final int birthday_et = 0x7f0a00c1;

    public static final int birthday_tv = 0x7f0a00c2;

    public static final int bottom_sp = 0x7f0a00c8;

    public static final int cancel_order_btn = 0x7f0a00db;

    public static final int car_address_tv = 0x7f0a00dc;

    public static final int car_city_tv = 0x7f0a00dd;

    public static final int car_id_tv = 0x7f0a00df;

    public static final int car_manufacturer_tv = 0x7f0a00e0;

    public static final int car_name_tv = 0x7f0a00e1;

    public static final int car_num_tv = 0x7f0a00e2;

    public static final int car_price_tv = 0x7f0a00e3;

    public static final int car_type_tv = 0x7f0a00e6;

    public static final int center_line = 0x7f0a00ee;

    public static final int change_pw_iv = 0x7f0a00f3;

    public static final int change_pw_tv = 0x7f0a00f4;

    public static final int city_et = 0x7f0a0100;

    public static final int city_tv = 0x7f0a0101;

    public static final int communityDetailFragment = 0x7f0a0110;

    public static final int container = 0x7f0a0117;

    public static final int desc_tv1 = 0x7f0a012f;

    public static final int desc_tv2 = 0x7f0a0130;

    public static final int drivingReserveFragment = 0x7f0a014e;

    public static final int drivingReserveFragment3 = 0x7f0a014f;

    public static final int empty_data_iv = 0x7f0a015f;

    public static final int end_time_tv = 0x7f0a0163;

    public static final int filed_search = 0x7f0a01ae;

    public static final int focus_count_tv = 0x7f0a01bf;

    public static final int follow_btn = 0x7f0a01c0;

    public static final int follow_count_tv = 0x7f0a01c1;

    public static final int follow_rv = 0x7f0a01c2;

    public static final int forgetPWFragment2 = 0x7f0a01c6;

    public static final int fun1_count = 0x7f0a01cc;

    public static final int fun1_iv = 0x7f0a01cd;

    public static final int fun2_count = 0x7f0a01ce;

    public static final int fun2_iv = 0x7f0a01cf;

    public static final int fun3_count = 0x7f0a01d0;

    public static final int fun3_iv = 0x7f0a01d1;

    public static final int fun4_count = 0x7f0a01d2;

    public static final int fun4_iv = 0x7f0a01d3;

    public static final int fun_group_view = 0x7f0a01d4;

    public static final int icon_iv = 0x7f0a01f8;

    public static final int img_car = 0x7f0a0205;

    public static final int layout_shopping = 0x7f0a0248;

    public static final int license_type_tv = 0x7f0a024e;

    public static final int like_count_tv = 0x7f0a0250;

    public static final int loading_bar = 0x7f0a025a;

    public static final int logOutFragment = 0x7f0a025e;

    public static final int log_out_iv = 0x7f0a025f;

    public static final int log_out_tv = 0x7f0a0260;

    public static final int mainFragment = 0x7f0a0265;

    public static final int main_navigation = 0x7f0a0268;

    public static final int module_navigation = 0x7f0a028a;

    public static final int msg_content_tv = 0x7f0a0294;

    public static final int msg_time_tv = 0x7f0a0295;

    public static final int myCarDetailFragment = 0x7f0a02ae;

    public static final int myCarEditFragment = 0x7f0a02af;

    public static final int my_car_tv = 0x7f0a02b0;

    public static final int nav_host_fragment_activity_main = 0x7f0a02b4;

    public static final int nav_host_main = 0x7f0a02b6;

    public static final int nav_view = 0x7f0a02b7;

    public static final int navigation_buy_car = 0x7f0a02bf;

    public static final int navigation_community = 0x7f0a02c0;

    public static final int navigation_mall = 0x7f0a02c2;

    public static final int navigation_my_car = 0x7f0a02c3;

    public static final int navigation_profile = 0x7f0a02c5;

    public static final int news_rv = 0x7f0a02cf;

    public static final int nick_name_et = 0x7f0a02d0;

    public static final int nick_name_tv = 0x7f0a02d1;

    public static final int notification_btn = 0x7f0a02d8;

    public static final int notification_rv = 0x7f0a02db;

    public static final int notificationsFragment = 0x7f0a02dc;

    public static final int order_name_tv = 0x7f0a02e3;

    public static final int order_num_tv = 0x7f0a02e4;

    public static final int order_rv = 0x7f0a02e5;

    public static final int order_status_tv = 0x7f0a02e6;

    public static final int order_time_tv = 0x7f0a02e7;

    public static final int profileDetailFragment = 0x7f0a0308;

    public static final int profileFollowFragment = 0x7f0a0309;

    public static final int profileOrderFragment = 0x7f0a030a;

    public static final int profile_navigation = 0x7f0a030b;

    public static final int radio_female = 0x7f0a0333;

    public static final int radio_male = 0x7f0a0334;

    public static final int refreshLayout = 0x7f0a033f;

    public static final int rentOrderDetailFragment = 0x7f0a0341;

    public static final int rent_cost_tv = 0x7f0a0342;

    public static final int rent_order_view = 0x7f0a0343;

    public static final int rv_my_car = 0x7f0a0359;

    public static final int searchFragment = 0x7f0a0369;

    public static final int search_bar = 0x7f0a036b;

    public static final int search_btn = 0x7f0a036c;

    public static final int sellingCentreFragment = 0x7f0a0379;

    public static final int settingFragment = 0x7f0a037f;

    public static final int setting_btn = 0x7f0a0380;

    public static final int sex_box = 0x7f0a0381;

    public static final int sex_tv = 0x7f0a0382;

    public static final int shop_title = 0x7f0a0385;

    public static final int sign_et = 0x7f0a038d;

    public static final int sign_out_iv = 0x7f0a038e;

    public static final int sign_out_tv = 0x7f0a038f;

    public static final int sign_tv = 0x7f0a0390;

    public static final int simpleWebViewFragment = 0x7f0a0391;

    public static final int simpleWebViewFragment2 = 0x7f0a0392;

    public static final int splashFragment = 0x7f0a03a2;

    public static final int submit_btn = 0x7f0a03b9;

    public static final int tabLayout = 0x7f0a03be;

    public static final int text_dashboard = 0x7f0a03df;

    public static final int text_timeline_date = 0x7f0a03e4;

    public static final int text_timeline_title = 0x7f0a03e5;

    public static final int time_line_tv = 0x7f0a03f6;

    public static final int time_line_view = 0x7f0a03f7;

    public static final int timeline = 0x7f0a03f8;

    public static final int toolbar = 0x7f0a0401;

    public static final int toolbar_title = 0x7f0a0402;

    public static final int top_bar_sp = 0x7f0a0407;

    public static final int top_info_sp = 0x7f0a0408;

    public static final int top_view = 0x7f0a0409;

    public static final int topicListFragment = 0x7f0a040a;

    public static final int transitBlankFragment2 = 0x7f0a040e;

    public static final int tv1 = 0x7f0a0417;

    public static final int tv2 = 0x7f0a0418;

    public static final int tv_case_number = 0x7f0a041a;

    public static final int use_time_tv = 0x7f0a042e;

    public static final int user_avatar = 0x7f0a042f;

    public static final int user_avatar_tv = 0x7f0a0430;

    public static final int user_name_et = 0x7f0a0431;

    public static final int user_name_tv = 0x7f0a0432;

    public static final int user_score_tv = 0x7f0a0433;

    public static final int version_tv = 0x7f0a0436;

    public static final int view_about_us = 0x7f0a043d;

    public static final int view_all_shop = 0x7f0a043e;

    public static final int view_article_count = 0x7f0a043f;

    public static final int view_bg = 0x7f0a0440;

    public static final int view_change_pw = 0x7f0a0441;

    public static final int view_check_version = 0x7f0a0442;

    public static final int view_focus_count = 0x7f0a0443;

    public static final int view_follow_count = 0x7f0a0444;

    public static final int view_like_count = 0x7f0a0446;

    public static final int view_login_out = 0x7f0a0447;

    public static final int view_privacy_policy = 0x7f0a0449;

    public static final int view_shop_fun1 = 0x7f0a044a;

    public static final int view_shop_fun2 = 0x7f0a044b;

    public static final int view_shop_fun3 = 0x7f0a044c;

    public static final int view_shop_fun4 = 0x7f0a044d;

    public static final int view_sign_out = 0x7f0a044e;

    public static final int view_to_bind_car = 0x7f0a044f;

    public static final int view_to_feedback = 0x7f0a0450;

    public static final int view_to_order = 0x7f0a0451;

    public static final int view_to_service = 0x7f0a0452;

    public static final int view_to_shop_address = 0x7f0a0453;

    public static final int view_user_agreement = 0x7f0a045a;

    public static final int webview_navigation = 0x7f0a0464;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 0x7f0d001c;

    public static final int fragment_about_us = 0x7f0d004b;

    public static final int fragment_dashboard = 0x7f0d0057;

    public static final int fragment_log_out = 0x7f0d005d;

    public static final int fragment_main = 0x7f0d005f;

    public static final int fragment_my_article = 0x7f0d0060;

    public static final int fragment_my_car_detail = 0x7f0d0061;

    public static final int fragment_my_car_edit = 0x7f0d0062;

    public static final int fragment_notifications = 0x7f0d0064;

    public static final int fragment_profile = 0x7f0d0065;

    public static final int fragment_profile_detail = 0x7f0d0066;

    public static final int fragment_profile_follow = 0x7f0d0067;

    public static final int fragment_profile_order = 0x7f0d0068;

    public static final int fragment_rent_order_detail = 0x7f0d006a;

    public static final int fragment_search = 0x7f0d006d;

    public static final int fragment_setting = 0x7f0d006f;

    public static final int fragment_splash = 0x7f0d0070;

    public static final int item_follow_default = 0x7f0d0078;

    public static final int item_my_car_detail = 0x7f0d007c;

    public static final int item_notification_default = 0x7f0d007d;

    public static final int item_order_buy_car = 0x7f0d007e;

    public static final int item_order_driving_car = 0x7f0d007f;

    public static final int item_order_rent_car = 0x7f0d0080;

    public static final int item_system_notification = 0x7f0d0086;

    public static final int item_timeline = 0x7f0d0087;

    public static final int layout_shop_item = 0x7f0d0091;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_nav_menu = 0x7f0e0000;

    private menu() {}
  }

  public static final class navigation {
    public static final int main_navigation = 0x7f100001;

    public static final int module_navigation = 0x7f100002;

    public static final int profile_navigation = 0x7f100004;

    public static final int webview_navigation = 0x7f100005;

    private navigation() {}
  }

  public static final class string {
    public static final int about_case_number = 0x7f12001b;

    public static final int binding_car_title = 0x7f12002e;

    public static final int buy_car_order_title = 0x7f120035;

    public static final int car_binding_fail_content = 0x7f120037;

    public static final int car_binding_fail_negative = 0x7f120038;

    public static final int car_binding_fail_positive = 0x7f120039;

    public static final int car_binding_fail_title = 0x7f12003a;

    public static final int change_pw_title = 0x7f120042;

    public static final int check_ver_title = 0x7f120046;

    public static final int community_notification_title = 0x7f12004d;

    public static final int driving_order_title = 0x7f120050;

    public static final int login_out_title = 0x7f1200b7;

    public static final int my_car_title = 0x7f120110;

    public static final int my_car_title2 = 0x7f120111;

    public static final int my_info_title = 0x7f120113;

    public static final int order_money_title = 0x7f120118;

    public static final int order_num_title = 0x7f120119;

    public static final int privacy_policy_title = 0x7f12012c;

    public static final int profile_about_us = 0x7f12012d;

    public static final int profile_article_title = 0x7f12012e;

    public static final int profile_focus_title = 0x7f120130;

    public static final int profile_follow_title = 0x7f120131;

    public static final int profile_like_title = 0x7f120132;

    public static final int profile_my_address = 0x7f120133;

    public static final int profile_my_order = 0x7f120134;

    public static final int profile_service_record = 0x7f120135;

    public static final int rent_order_text1 = 0x7f120138;

    public static final int rent_order_text2 = 0x7f120139;

    public static final int rent_order_text3 = 0x7f12013a;

    public static final int rent_order_text4 = 0x7f12013b;

    public static final int rent_order_text41 = 0x7f12013c;

    public static final int rent_order_text5 = 0x7f12013d;

    public static final int rent_order_text6 = 0x7f12013e;

    public static final int rent_order_text7 = 0x7f12013f;

    public static final int rent_order_title = 0x7f120140;

    public static final int sign_out_title = 0x7f12015a;

    public static final int system_notification_title = 0x7f12015d;

    public static final int tab_title_buy_car = 0x7f12015f;

    public static final int tab_title_explore = 0x7f120161;

    public static final int tab_title_mall = 0x7f120162;

    public static final int tab_title_my_car = 0x7f120163;

    public static final int tab_title_profile = 0x7f120165;

    public static final int title_dashboard = 0x7f120168;

    public static final int title_home = 0x7f120169;

    public static final int title_notifications = 0x7f12016a;

    public static final int to_bind_car_title = 0x7f12016b;

    public static final int unbinding_car_title = 0x7f12016d;

    public static final int user_agreement_title = 0x7f120170;

    private string() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;

    public static final int network_security_config = 0x7f150003;

    private xml() {}
  }
}
