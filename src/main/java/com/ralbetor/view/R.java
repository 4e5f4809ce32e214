package com.ralbetor.view;

public final class R {
  private R() {}

  public static final class anim {
    public static final int anim_set_to_down = 2130771981;

    public static final int anim_set_to_up = 2130771982;

    public static final int fade_in = 2130772001;

    public static final int fade_out = 2130772002;

    public static final int from_left = 2130772004;

    public static final int from_right = 2130772005;

    public static final int loading_rotate = 2130772006;

    public static final int to_left = 2130772014;

    public static final int to_right = 2130772015;

    private anim() {}
  }

  public static final class attr {
    public static final int item_color = 2130969176;

    public static final int item_selector_color = 2130969177;

    public static final int rvb_autoPlaying = 2130969500;

    public static final int rvb_indicatorGravity = 2130969501;

    public static final int rvb_indicatorMargin = 2130969502;

    public static final int rvb_indicatorSelectedSrc = 2130969503;

    public static final int rvb_indicatorSize = 2130969504;

    public static final int rvb_indicatorSpace = 2130969505;

    public static final int rvb_indicatorUnselectedSrc = 2130969506;

    public static final int rvb_interval = 2130969507;

    public static final int rvb_showIndicator = 2130969508;

    public static final int sapcing = 2130969509;

    public static final int showLines = 2130969542;

    private attr() {}
  }

  public static final class color {
    public static final int background_light = 2131099679;

    public static final int black = 2131099682;

    public static final int black_sd1 = 2131099683;

    public static final int black_sd2 = 2131099684;

    public static final int checkbox_color = 2131099697;

    public static final int divide_color = 2131099741;

    public static final int divide_color2 = 2131099742;

    public static final int image_loading = 2131099758;

    public static final int input_edittext_layout = 2131099759;

    public static final int mis_actionbar_color = 2131100182;

    public static final int purple_200 = 2131100247;

    public static final int purple_500 = 2131100248;

    public static final int purple_700 = 2131100249;

    public static final int teal_200 = 2131100263;

    public static final int teal_700 = 2131100264;

    public static final int theme_color = 2131100268;

    public static final int title_black = 2131100269;

    public static final int toggle_text = 2131100270;

    public static final int transparent = 2131100273;

    public static final int transparent_divide_color = 2131100274;

    public static final int white = 2131100275;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 2131165266;

    public static final int activity_vertical_margin = 2131165267;

    public static final int default_text_size = 2131165283;

    public static final int icon_size = 2131165382;

    public static final int img_size_40 = 2131165383;

    public static final int mis_folder_cover_size = 2131165586;

    public static final int mis_image_size = 2131165587;

    public static final int mis_space_size = 2131165588;

    public static final int px0 = 2131165798;

    public static final int px1 = 2131165799;

    public static final int px10 = 2131165800;

    public static final int px100 = 2131165801;

    public static final int px101 = 2131165802;

    public static final int px102 = 2131165803;

    public static final int px103 = 2131165804;

    public static final int px104 = 2131165805;

    public static final int px105 = 2131165806;

    public static final int px106 = 2131165807;

    public static final int px107 = 2131165808;

    public static final int px108 = 2131165809;

    public static final int px109 = 2131165810;

    public static final int px11 = 2131165811;

    public static final int px110 = 2131165812;

    public static final int px111 = 2131165813;

    public static final int px112 = 2131165814;

    public static final int px113 = 2131165815;

    public static final int px114 = 2131165816;

    public static final int px115 = 2131165817;

    public static final int px116 = 2131165818;

    public static final int px117 = 2131165819;

    public static final int px118 = 2131165820;

    public static final int px119 = 2131165821;

    public static final int px12 = 2131165822;

    public static final int px120 = 2131165823;

    public static final int px121 = 2131165824;

    public static final int px122 = 2131165825;

    public static final int px123 = 2131165826;

    public static final int px124 = 2131165827;

    public static final int px125 = 2131165828;

    public static final int px126 = 2131165829;

    public static final int px127 = 2131165830;

    public static final int px128 = 2131165831;

    public static final int px129 = 2131165832;

    public static final int px13 = 2131165833;

    public static final int px130 = 2131165834;

    public static final int px131 = 2131165835;

    public static final int px132 = 2131165836;

    public static final int px133 = 2131165837;

    public static final int px134 = 2131165838;

    public static final int px135 = 2131165839;

    public static final int px136 = 2131165840;

    public static final int px137 = 2131165841;

    public static final int px138 = 2131165842;

    public static final int px139 = 2131165843;

    public static final int px14 = 2131165844;

    public static final int px140 = 2131165845;

    public static final int px141 = 2131165846;

    public static final int px142 = 2131165847;

    public static final int px143 = 2131165848;

    public static final int px144 = 2131165849;

    public static final int px145 = 2131165850;

    public static final int px146 = 2131165851;

    public static final int px147 = 2131165852;

    public static final int px148 = 2131165853;

    public static final int px149 = 2131165854;

    public static final int px15 = 2131165855;

    public static final int px150 = 2131165856;

    public static final int px151 = 2131165857;

    public static final int px152 = 2131165858;

    public static final int px153 = 2131165859;

    public static final int px154 = 2131165860;

    public static final int px155 = 2131165861;

    public static final int px156 = 2131165862;

    public static final int px157 = 2131165863;

    public static final int px158 = 2131165864;

    public static final int px159 = 2131165865;

    public static final int px16 = 2131165866;

    public static final int px160 = 2131165867;

    public static final int px161 = 2131165868;

    public static final int px162 = 2131165869;

    public static final int px163 = 2131165870;

    public static final int px164 = 2131165871;

    public static final int px165 = 2131165872;

    public static final int px166 = 2131165873;

    public static final int px167 = 2131165874;

    public static final int px168 = 2131165875;

    public static final int px169 = 2131165876;

    public static final int px17 = 2131165877;

    public static final int px170 = 2131165878;

    public static final int px171 = 2131165879;

    public static final int px172 = 2131165880;

    public static final int px173 = 2131165881;

    public static final int px174 = 2131165882;

    public static final int px175 = 2131165883;

    public static final int px176 = 2131165884;

    public static final int px177 = 2131165885;

    public static final int px178 = 2131165886;

    public static final int px179 = 2131165887;

    public static final int px18 = 2131165888;

    public static final int px180 = 2131165889;

    public static final int px181 = 2131165890;

    public static final int px182 = 2131165891;

    public static final int px183 = 2131165892;

    public static final int px184 = 2131165893;

    public static final int px185 = 2131165894;

    public static final int px186 = 2131165895;

    public static final int px187 = 2131165896;

    public static final int px188 = 2131165897;

    public static final int px189 = 2131165898;

    public static final int px19 = 2131165899;

    public static final int px190 = 2131165900;

    public static final int px191 = 2131165901;

    public static final int px192 = 2131165902;

    public static final int px193 = 2131165903;

    public static final int px194 = 2131165904;

    public static final int px195 = 2131165905;

    public static final int px196 = 2131165906;

    public static final int px197 = 2131165907;

    public static final int px198 = 2131165908;

    public static final int px199 = 2131165909;

    public static final int px2 = 2131165910;

    public static final int px20 = 2131165911;

    public static final int px200 = 2131165912;

    public static final int px21 = 2131165913;

    public static final int px22 = 2131165914;

    public static final int px23 = 2131165915;

    public static final int px24 = 2131165916;

    public static final int px25 = 2131165917;

    public static final int px26 = 2131165918;

    public static final int px27 = 2131165919;

    public static final int px28 = 2131165920;

    public static final int px29 = 2131165921;

    public static final int px3 = 2131165922;

    public static final int px30 = 2131165923;

    public static final int px300 = 2131165924;

    public static final int px31 = 2131165925;

    public static final int px32 = 2131165926;

    public static final int px33 = 2131165927;

    public static final int px34 = 2131165928;

    public static final int px35 = 2131165929;

    public static final int px36 = 2131165930;

    public static final int px37 = 2131165931;

    public static final int px38 = 2131165932;

    public static final int px39 = 2131165933;

    public static final int px4 = 2131165934;

    public static final int px40 = 2131165935;

    public static final int px41 = 2131165936;

    public static final int px42 = 2131165937;

    public static final int px43 = 2131165938;

    public static final int px44 = 2131165939;

    public static final int px45 = 2131165940;

    public static final int px46 = 2131165941;

    public static final int px47 = 2131165942;

    public static final int px48 = 2131165943;

    public static final int px49 = 2131165944;

    public static final int px5 = 2131165945;

    public static final int px50 = 2131165946;

    public static final int px51 = 2131165947;

    public static final int px52 = 2131165948;

    public static final int px53 = 2131165949;

    public static final int px54 = 2131165950;

    public static final int px55 = 2131165951;

    public static final int px56 = 2131165952;

    public static final int px57 = 2131165953;

    public static final int px58 = 2131165954;

    public static final int px59 = 2131165955;

    public static final int px6 = 2131165956;

    public static final int px60 = 2131165957;

    public static final int px61 = 2131165958;

    public static final int px62 = 2131165959;

    public static final int px63 = 2131165960;

    public static final int px64 = 2131165961;

    public static final int px65 = 2131165962;

    public static final int px66 = 2131165963;

    public static final int px67 = 2131165964;

    public static final int px68 = 2131165965;

    public static final int px69 = 2131165966;

    public static final int px7 = 2131165967;

    public static final int px70 = 2131165968;

    public static final int px71 = 2131165969;

    public static final int px72 = 2131165970;

    public static final int px73 = 2131165971;

    public static final int px74 = 2131165972;

    public static final int px75 = 2131165973;

    public static final int px76 = 2131165974;

    public static final int px77 = 2131165975;

    public static final int px78 = 2131165976;

    public static final int px79 = 2131165977;

    public static final int px8 = 2131165978;

    public static final int px80 = 2131165979;

    public static final int px81 = 2131165980;

    public static final int px82 = 2131165981;

    public static final int px83 = 2131165982;

    public static final int px84 = 2131165983;

    public static final int px85 = 2131165984;

    public static final int px86 = 2131165985;

    public static final int px87 = 2131165986;

    public static final int px88 = 2131165987;

    public static final int px89 = 2131165988;

    public static final int px9 = 2131165989;

    public static final int px90 = 2131165990;

    public static final int px91 = 2131165991;

    public static final int px92 = 2131165992;

    public static final int px93 = 2131165993;

    public static final int px94 = 2131165994;

    public static final int px95 = 2131165995;

    public static final int px96 = 2131165996;

    public static final int px97 = 2131165997;

    public static final int px98 = 2131165998;

    public static final int px99 = 2131165999;

    public static final int text_vertical_margin = 2131166015;

    public static final int title_size = 2131166016;

    public static final int view_margin = 2131166025;

    private dimen() {}
  }

  public static final class drawable {
    public static final int abc_list_divider_light = 2131230763;

    public static final int app_icon = 2131230807;

    public static final int back_mon = 2131230810;

    public static final int bg_bottom_round_black_transparent = 2131230811;

    public static final int bg_bottom_round_black_transparent_4dp = 2131230812;

    public static final int bg_round_corners_white = 2131230816;

    public static final int bg_round_fill_grey = 2131230817;

    public static final int bg_round_fill_pink_24 = 2131230818;

    public static final int bg_round_horizontal_transparent = 2131230819;

    public static final int bg_round_stroke_grey = 2131230820;

    public static final int bg_round_stroke_grey2 = 2131230821;

    public static final int bg_round_stroke_grey_24 = 2131230822;

    public static final int bg_round_stroke_pink = 2131230823;

    public static final int bg_round_stroke_pink2 = 2131230824;

    public static final int bg_round_stroke_pink_24 = 2131230825;

    public static final int bg_splash = 2131230826;

    public static final int bg_top_round_white = 2131230827;

    public static final int d1 = 2131230837;

    public static final int d2 = 2131230838;

    public static final int d3 = 2131230839;

    public static final int d4 = 2131230840;

    public static final int dialog_general_bg = 2131230846;

    public static final int dialog_inset_bg = 2131230847;

    public static final int draw_splash = 2131230848;

    public static final int ic_about_us = 2131230929;

    public static final int ic_about_us_logo = 2131230930;

    public static final int ic_add_photo = 2131230932;

    public static final int ic_back = 2131230933;

    public static final int ic_broken_image = 2131230959;

    public static final int ic_check_box_checked = 2131230960;

    public static final int ic_check_box_unchecked = 2131230961;

    public static final int ic_close = 2131230964;

    public static final int ic_down_arrow = 2131230968;

    public static final int ic_empty_data = 2131230969;

    public static final int ic_like_count = 2131230984;

    public static final int ic_my_car = 2131230995;

    public static final int ic_my_car_logo = 2131230999;

    public static final int ic_my_feedback = 2131231001;

    public static final int ic_notification = 2131231002;

    public static final int ic_notification_new = 2131231003;

    public static final int ic_notification_selector = 2131231004;

    public static final int ic_order_record = 2131231005;

    public static final int ic_pw_invisible = 2131231006;

    public static final int ic_pw_visible = 2131231007;

    public static final int ic_right_arrow = 2131231008;

    public static final int ic_search_bar = 2131231009;

    public static final int ic_service_record = 2131231010;

    public static final int ic_setting = 2131231011;

    public static final int ic_share = 2131231012;

    public static final int ic_share_fun1 = 2131231013;

    public static final int ic_shop_address = 2131231014;

    public static final int ic_user_avatar_default = 2131231021;

    public static final int icon_camera = 2131231024;

    public static final int loading = 2131231034;

    public static final int mis_asv = 2131231055;

    public static final int mis_asy = 2131231056;

    public static final int mis_btn_selected = 2131231057;

    public static final int mis_btn_unselected = 2131231058;

    public static final int mis_default_check = 2131231059;

    public static final int mis_default_error = 2131231060;

    public static final int mis_text_indicator = 2131231061;

    public static final int my_check_box_selector = 2131231072;

    public static final int pw_toggle_selector = 2131231086;

    public static final int repair_toggle_selector = 2131231087;

    public static final int vanish = 2131231092;

    public static final int wheel_bg = 2131231093;

    public static final int wheel_val = 2131231094;

    private drawable() {}
  }

  public static final class id {
    public static final int action_forget_pw = 2131361865;

    public static final int action_register = 2131361888;

    public static final int agreement_content_tv = 2131361920;

    public static final int app_icon = 2131361932;

    public static final int bg = 2131361967;

    public static final int bottom_bar = 2131361989;

    public static final int bottom_line = 2131361991;

    public static final int bottom_sp = 2131361992;

    public static final int button_bar = 2131362003;

    public static final int button_separator = 2131362004;

    public static final int button_separator2 = 2131362005;

    public static final int cancel_btn = 2131362009;

    public static final int car_name_tv = 2131362017;

    public static final int center = 2131362026;

    public static final int center_line = 2131362030;

    public static final int check_view = 2131362037;

    public static final int code_tv = 2131362056;

    public static final int contentText = 2131362074;

    public static final int custom_view = 2131362084;

    public static final int divide_view = 2131362115;

    public static final int done = 2131362116;

    public static final int edit_code = 2131362136;

    public static final int edit_phone = 2131362137;

    public static final int edit_pw = 2131362138;

    public static final int empty_data_iv = 2131362143;

    public static final int forgetPWFragment = 2131362245;

    public static final int forget_pw_tv = 2131362247;

    public static final int fun_report = 2131362261;

    public static final int get_code_tv = 2131362271;

    public static final int image = 2131362300;

    public static final int image_dis = 2131362302;

    public static final int image_holder = 2131362304;

    public static final int img_car = 2131362309;

    public static final int input_phone_et = 2131362336;

    public static final int input_pw_et = 2131362337;

    public static final int input_pw_text = 2131362338;

    public static final int input_pw_tv = 2131362339;

    public static final int iv_normal_refresh_header_arrow = 2131362353;

    public static final int iv_normal_refresh_header_chrysanthemum = 2131362354;

    public static final int iv_photo = 2131362355;

    public static final int layout_negative_btn = 2131362371;

    public static final int layout_neutral2_btn = 2131362372;

    public static final int layout_neutral_btn = 2131362373;

    public static final int layout_positive_btn = 2131362375;

    public static final int layout_wheelView = 2131362378;

    public static final int left = 2131362379;

    public static final int loading_bar = 2131362394;

    public static final int loginFragment = 2131362401;

    public static final int login_agreement = 2131362402;

    public static final int login_navigation = 2131362403;

    public static final int main_login_btn = 2131362407;

    public static final int message = 2131362439;

    public static final int negative_btn = 2131362504;

    public static final int neutral2_btn = 2131362505;

    public static final int neutral_btn = 2131362506;

    public static final int other_login_btn = 2131362536;

    public static final int pb_loading = 2131362550;

    public static final int phone_title = 2131362553;

    public static final int phone_tv = 2131362554;

    public static final int popup_title = 2131362560;

    public static final int positive_btn = 2131362562;

    public static final int pw1_tv = 2131362607;

    public static final int pw2_tv = 2131362608;

    public static final int refreshLayout = 2131362623;

    public static final int registerFragment = 2131362624;

    public static final int repeat_code_et = 2131362629;

    public static final int repeat_pw_btn = 2131362630;

    public static final int repeat_pw_et = 2131362631;

    public static final int repeat_pw_text = 2131362632;

    public static final int repeat_pw_title = 2131362633;

    public static final int report_title = 2131362636;

    public static final int right = 2131362640;

    public static final int rv_default = 2131362648;

    public static final int rvb_banner_image_view_id = 2131362653;

    public static final int show_pw1_btn = 2131362698;

    public static final int show_pw2_btn = 2131362699;

    public static final int show_pw_btn = 2131362700;

    public static final int submit_btn = 2131362745;

    public static final int textState = 2131362780;

    public static final int title = 2131362809;

    public static final int title_bar = 2131362811;

    public static final int title_separator = 2131362812;

    public static final int to_rescue_btn = 2131362815;

    public static final int tv_loading = 2131362848;

    public static final int tv_normal_refresh_header_status = 2131362851;

    public static final int webView = 2131362915;

    public static final int wheel1 = 2131362918;

    public static final int wheel2 = 2131362919;

    public static final int wheel3 = 2131362920;

    public static final int wheel4 = 2131362921;

    public static final int wheel5 = 2131362922;

    public static final int wheel6 = 2131362923;

    public static final int window_content = 2131362951;

    public static final int window_title = 2131362952;

    private id() {}
  }

  public static final class layout {
    public static final int classic_list = 2131558431;

    public static final int dialog_alert_bottom = 2131558450;

    public static final int dialog_alert_general = 2131558451;

    public static final int dialog_alert_hour_wheel = 2131558452;

    public static final int dialog_alert_second_wheel = 2131558453;

    public static final int dialog_alert_wheel = 2131558454;

    public static final int dialog_user_agreement = 2131558462;

    public static final int fragment_base_webview = 2131558479;

    public static final int fragment_forget_pw = 2131558490;

    public static final int fragment_login = 2131558494;

    public static final int fragment_register = 2131558505;

    public static final int item_pay_list = 2131558529;

    public static final int item_select_image = 2131558530;

    public static final int item_squared_image = 2131558533;

    public static final int layout_expand_text = 2131558541;

    public static final int layout_preview = 2131558543;

    public static final int layout_preview2 = 2131558544;

    public static final int like_count_dialog = 2131558546;

    public static final int popup_classic_list = 2131558616;

    public static final int popup_item_car_type = 2131558617;

    public static final int simple_dialog_window = 2131558625;

    public static final int tips_dialog = 2131558643;

    public static final int view_my_refresh_header_normal = 2131558644;

    public static final int window_article_func = 2131558656;

    public static final int window_request_rescue = 2131558657;

    private layout() {}
  }

  public static final class navigation {
    public static final int login_navigation = 2131755008;

    private navigation() {}
  }

  public static final class string {
    public static final int app_name = 2131886111;

    public static final int city_title = 2131886152;

    public static final int code_login_text = 2131886154;

    public static final int feedback_status_0 = 2131886236;

    public static final int feedback_status_1 = 2131886237;

    public static final int finish_text = 2131886239;

    public static final int forget_pw_title = 2131886242;

    public static final int input_code_title = 2131886247;

    public static final int input_phone_title = 2131886249;

    public static final int input_pw_hint = 2131886250;

    public static final int input_pw_title = 2131886251;

    public static final int like_count_tips = 2131886259;

    public static final int login_agreement1 = 2131886260;

    public static final int login_agreement2 = 2131886261;

    public static final int login_code_hint = 2131886262;

    public static final int login_phone_hint = 2131886264;

    public static final int login_pw_hint = 2131886265;

    public static final int negative = 2131886358;

    public static final int next_step_text = 2131886359;

    public static final int permissForbit = 2131886367;

    public static final int permission_External_denied = 2131886368;

    public static final int permission_camera_denied = 2131886369;

    public static final int permission_camera_neverask = 2131886370;

    public static final int permission_common_rational = 2131886371;

    public static final int permission_external_neverask = 2131886372;

    public static final int permission_location_denied = 2131886373;

    public static final int permission_location_neverask = 2131886374;

    public static final int permission_title = 2131886375;

    public static final int positive = 2131886378;

    public static final int privacy_policy_text = 2131886379;

    public static final int profile_feedback = 2131886383;

    public static final int pw_login_text = 2131886391;

    public static final int repeat_pw_hint = 2131886405;

    public static final int repeat_pw_title = 2131886406;

    public static final int rescue_phone_title = 2131886415;

    public static final int resend_after_tips = 2131886417;

    public static final int save = 2131886421;

    public static final int to_login_text = 2131886444;

    public static final int user_agreement_dialog = 2131886446;

    public static final int user_agreement_text = 2131886447;

    private string() {}
  }

  public static final class style {
    public static final int Button_Transparent = 2131951886;

    public static final int CommunityTopBar = 2131951890;

    public static final int Dialog_General = 2131951896;

    public static final int Dialog_message_default = 2131951897;

    public static final int Dialog_negative_blue = 2131951898;

    public static final int Dialog_negative_cancel = 2131951899;

    public static final int Dialog_negative_default = 2131951900;

    public static final int Dialog_negative_delete = 2131951901;

    public static final int Dialog_neutral2_default = 2131951902;

    public static final int Dialog_neutral_default = 2131951903;

    public static final int Dialog_positive_default = 2131951904;

    public static final int Dialog_title_default = 2131951905;

    public static final int Dialog_title_list = 2131951906;

    public static final int Dialog_wheelText_selected = 2131951907;

    public static final int Dialog_wheelText_unselected = 2131951908;

    public static final int MyCheckBox = 2131951963;

    public static final int MyDenseOutlined = 2131951964;

    public static final int MyTextInputEditText_outlinedBox_dense_h = 2131951966;

    public static final int MyThemeOverlayOutlinedDense = 2131951967;

    public static final int Theme_Neomorauto = 2131952287;

    public static final int btn_follow = 2131952737;

    public static final int btn_no_follow = 2131952738;

    public static final int style_feedback_finish = 2131952739;

    public static final int style_feedback_processing = 2131952740;

    public static final int style_service_repair = 2131952741;

    public static final int style_service_rescue = 2131952742;

    private style() {}
  }

  public static final class styleable {
    public static final int[] ExpandTextView;

    public static final int ExpandTextView_showLines = 0;

    public static final int[] NineGridLayout;

    public static final int NineGridLayout_sapcing = 0;

    public static final int[] PraiseListView;

    public static final int PraiseListView_item_color = 0;

    public static final int PraiseListView_item_selector_color = 1;

    public static final int[] RecyclerViewBanner;

    public static final int RecyclerViewBanner_rvb_autoPlaying = 0;

    public static final int RecyclerViewBanner_rvb_indicatorGravity = 1;

    public static final int RecyclerViewBanner_rvb_indicatorMargin = 2;

    public static final int RecyclerViewBanner_rvb_indicatorSelectedSrc = 3;

    public static final int RecyclerViewBanner_rvb_indicatorSize = 4;

    public static final int RecyclerViewBanner_rvb_indicatorSpace = 5;

    public static final int RecyclerViewBanner_rvb_indicatorUnselectedSrc = 6;

    public static final int RecyclerViewBanner_rvb_interval = 7;

    public static final int RecyclerViewBanner_rvb_showIndicator = 8;

    static {
      ExpandTextView = new int[] {
        0x7f0403c6
      };
      NineGridLayout = new int[] {
        0x7f0403a5
      };
      PraiseListView = new int[] {
        0x7f040258, 0x7f040259
      };
      RecyclerViewBanner = new int[] {
        0x7f04039c, 0x7f04039d, 0x7f04039e, 0x7f04039f, 0x7f0403a0, 0x7f0403a1,
        0x7f0403a2, 0x7f0403a3, 0x7f0403a4
      };
    }

    private styleable() {}
  }

  public static final class xml {
    public static final int provider_paths = 2132082692;

    private xml() {}
  }
}
