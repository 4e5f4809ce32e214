package com.ralbetor.community;

public final class R {

    public static final class array {
        public static final int community_detail_tab = 2130903040;
        public static final int community_tab = 2130903041;

        private array() {
        }
    }

    public static final class color {
        public static final int follow_toggle_text = 2131099753;

        private color() {
        }
    }

    public static final class drawable {
        public static final int follow_toggle_selector = 2131230928;
        public static final int ic_add_article = 2131230931;
        public static final int ic_comment = 2131230965;
        public static final int ic_comments_blue = 2131230966;
        public static final int ic_comments_white = 2131230967;
        public static final int ic_heart_blue = 2131230978;
        public static final int ic_heart_white = 2131230979;
        public static final int ic_like = 2131230983;
        public static final int ic_view = 2131231023;
        public static final int img_distribute_comm_bg = 2131231025;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ScrollUp = 2131361809;
        public static final int all_topic_btn = 2131361925;
        public static final int article_tag_tv = 2131361939;
        public static final int bg_search_bar = 2131361978;
        public static final int bottom_comment_bar = 2131361990;
        public static final int brand_img = 2131361997;
        public static final int brand_title = 2131361998;
        public static final int btn_create = 2131362000;
        public static final int btn_notification = 2131362001;
        public static final int comment_content = 2131362058;
        public static final int comment_et = 2131362059;
        public static final int comment_list = 2131362060;
        public static final int comment_time_tv = 2131362061;
        public static final int comment_tv = 2131362062;
        public static final int community_Bar = 2131362065;
        public static final int community_content = 2131362066;
        public static final int community_pages = 2131362067;
        public static final int empty_data_iv = 2131362143;
        public static final int extra_reason_et = 2131362203;
        public static final int extra_reason_title = 2131362204;
        public static final int fullscreen = 2131362250;
        public static final int image_list = 2131362305;
        public static final int img_top_sp = 2131362311;
        public static final int input_et = 2131362335;
        public static final int iv_comment = 2131362348;
        public static final int iv_like = 2131362349;
        public static final int iv_photo = 2131362355;
        public static final int iv_read = 2131362356;
        public static final int layout_brand_item = 2131362370;
        public static final int layout_nine = 2131362374;
        public static final int like_btn = 2131362383;
        public static final int like_count_tv = 2131362384;
        public static final int navigation_brand = 2131362494;
        public static final int navigation_community = 2131362496;
        public static final int navigation_news = 2131362500;
        public static final int navigation_recommend = 2131362502;
        public static final int navigation_rent_car = 2131362503;
        public static final int news_list = 2131362510;
        public static final int normal = 2131362517;
        public static final int popular_brand_title = 2131362558;
        public static final int popular_topic_title = 2131362559;
        public static final int radio_reason1 = 2131362613;
        public static final int radio_reason2 = 2131362614;
        public static final int radio_reason3 = 2131362615;
        public static final int radio_reason4 = 2131362616;
        public static final int reason_group = 2131362618;
        public static final int reason_title = 2131362619;
        public static final int reason_view = 2131362620;
        public static final int refreshLayout = 2131362623;
        public static final int rv_news = 2131362650;
        public static final int rv_popular_topic = 2131362651;
        public static final int rv_topic = 2131362652;
        public static final int scroll_view = 2131362663;
        public static final int search_text = 2131362676;
        public static final int submit_btn = 2131362745;
        public static final int tag_close_btn = 2131362756;
        public static final int tag_group = 2131362757;
        public static final int tag_padding = 2131362761;
        public static final int tag_title = 2131362764;
        public static final int tag_view = 2131362768;
        public static final int top_Bar = 2131362821;
        public static final int top_banner = 2131362822;
        public static final int topic_list = 2131362827;
        public static final int tv_comment = 2131362843;
        public static final int tv_content = 2131362844;
        public static final int tv_delete = 2131362845;
        public static final int tv_follow = 2131362846;
        public static final int tv_like = 2131362847;
        public static final int tv_name = 2131362849;
        public static final int tv_read = 2131362853;
        public static final int tv_time = 2131362854;
        public static final int user_avatar = 2131362863;
        public static final int user_name_tv = 2131362866;
        public static final int view_like = 2131362885;
        public static final int view_top_bar = 2131362900;

        private id() {
        }
    }

    public static final class layout {
        public static final int article_head = 2131558429;
        public static final int community_item_default = 2131558432;
        public static final int community_top_bar = 2131558433;
        public static final int footer_bottom_view = 2131558474;
        public static final int fragment_artcile_add = 2131558476;
        public static final int fragment_article_detail = 2131558477;
        public static final int fragment_article_report = 2131558478;
        public static final int fragment_c_community = 2131558480;
        public static final int fragment_c_news = 2131558481;
        public static final int fragment_c_recommend = 2131558482;
        public static final int fragment_c_rent = 2131558483;
        public static final int fragment_community_detail = 2131558484;
        public static final int fragment_community_detial_list = 2131558485;
        public static final int fragment_community_hub = 2131558486;
        public static final int header_top_banner = 2131558513;
        public static final int item_article_comment = 2131558514;
        public static final int item_community_brand = 2131558516;
        public static final int item_community_topic = 2131558517;
        public static final int item_community_topic2 = 2131558518;
        public static final int item_topic_recommend = 2131558536;
        public static final int layout_community_topic_head = 2131558540;

        private layout() {
        }
    }

    public static final class menu {
        public static final int top_nav_explore = 2131623937;

        private menu() {
        }
    }

    public static final class string {
        public static final int all_topic_title = 2131886109;
        public static final int cancel_follow_text = 2131886134;
        public static final int comment_count_text = 2131886155;
        public static final int community_add_hint = 2131886156;
        public static final int extra_reason_hint = 2131886222;
        public static final int extra_reason_title = 2131886223;
        public static final int follow_back_text = 2131886240;
        public static final int follow_text = 2131886241;
        public static final int has_follow_text = 2131886243;
        public static final int popular_brand_title = 2131886376;
        public static final int popular_topic_title = 2131886377;
        public static final int push_article_text = 2131886390;
        public static final int report_reason1 = 2131886407;
        public static final int report_reason2 = 2131886408;
        public static final int report_reason3 = 2131886409;
        public static final int report_reason4 = 2131886410;
        public static final int report_reason_title = 2131886411;
        public static final int report_title = 2131886412;
        public static final int submit_text = 2131886428;
        public static final int tab_title_brand = 2131886430;
        public static final int tab_title_community = 2131886432;
        public static final int tab_title_news = 2131886436;
        public static final int tab_title_recommend = 2131886438;
        public static final int tab_title_rent_car = 2131886439;

        private string() {
        }
    }

    public static final class xml {
        public static final int scene_display_banner = 2132082693;

        private xml() {
        }
    }

    private R() {
    }
}
