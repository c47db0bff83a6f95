package com.telsaria.guessoneword;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int scale = 0x7f010019;
        public static int scale_anim = 0x7f01001a;
    }

    public static final class array {
        private array() {}

        public static int getPointWaysArrayMultiple = 0x7f030000;
        public static int getPointWaysArraySimple = 0x7f030001;
    }

    public static final class color {
        private color() {}

        public static int colorBlack = 0x7f060030;
        public static int colorBlue = 0x7f060031;
        public static int colorGray = 0x7f060032;
        public static int colorOrange = 0x7f060033;
        public static int colorWhite = 0x7f060034;
        public static int gray = 0x7f06004a;
        public static int textColor1 = 0x7f060074;
        public static int textColor2 = 0x7f060075;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 0x7f070055;
        public static int activity_vertical_margin = 0x7f070056;
    }

    public static final class drawable {
        private drawable() {}

        public static int addetect_detailpage_top_titlebkg = 0x7f08004f;
        public static int anim_loading_rotate = 0x7f080052;
        public static int answer_btn = 0x7f080053;
        public static int answer_input_down = 0x7f080054;
        public static int answer_input_up = 0x7f080055;
        public static int back = 0x7f080056;
        public static int background = 0x7f080057;
        public static int background_circle = 0x7f080058;
        public static int bg_popup = 0x7f08005b;
        public static int border = 0x7f08005c;
        public static int border01 = 0x7f08005d;
        public static int btn_music_off = 0x7f080062;
        public static int btn_music_off2 = 0x7f080063;
        public static int btn_music_on = 0x7f080064;
        public static int btn_music_on2 = 0x7f080065;
        public static int button_popup_agree = 0x7f08006b;
        public static int button_popup_disagree = 0x7f08006c;
        public static int button_selector = 0x7f08006d;
        public static int child = 0x7f08006e;
        public static int close_ad = 0x7f08006f;
        public static int coin_count = 0x7f080070;
        public static int divider_horizontal_line = 0x7f080084;
        public static int feedback = 0x7f080085;
        public static int free = 0x7f080086;
        public static int free1 = 0x7f080087;
        public static int free2 = 0x7f080088;
        public static int game_help_btn = 0x7f080089;
        public static int game_title = 0x7f08008a;
        public static int gdt_splash_logo = 0x7f08008b;
        public static int guide_dot_black = 0x7f08008e;
        public static int guide_dot_white = 0x7f08008f;
        public static int ic_launcher = 0x7f080094;
        public static int icon = 0x7f080095;
        public static int icon_answer = 0x7f080096;
        public static int icon_answer1 = 0x7f080097;
        public static int icon_answer_c = 0x7f080098;
        public static int icon_back = 0x7f080099;
        public static int icon_checkpoint_bg = 0x7f08009a;
        public static int icon_checkpoint_bg_old = 0x7f08009b;
        public static int icon_close = 0x7f08009c;
        public static int icon_coin = 0x7f08009d;
        public static int icon_gold = 0x7f08009e;
        public static int icon_gold1 = 0x7f08009f;
        public static int icon_help_btn = 0x7f0800a0;
        public static int icon_help_btn_c = 0x7f0800a1;
        public static int icon_lock = 0x7f0800a2;
        public static int icon_next_btn = 0x7f0800a3;
        public static int icon_refresh_btn = 0x7f0800a4;
        public static int icon_share = 0x7f0800a5;
        public static int icon_share_c = 0x7f0800a6;
        public static int icon_start = 0x7f0800a7;
        public static int icon_start2 = 0x7f0800a8;
        public static int icon_start_c = 0x7f0800a9;
        public static int icon_start_c2 = 0x7f0800aa;
        public static int icon_text_bg = 0x7f0800ab;
        public static int icon_total_gold = 0x7f0800ac;
        public static int info = 0x7f0800ad;
        public static int keyboard = 0x7f0800ae;
        public static int keyboard_c = 0x7f0800af;
        public static int level_bg_1 = 0x7f0800b0;
        public static int level_bg_10 = 0x7f0800b1;
        public static int level_bg_11 = 0x7f0800b2;
        public static int level_bg_12 = 0x7f0800b3;
        public static int level_bg_13 = 0x7f0800b4;
        public static int level_bg_14 = 0x7f0800b5;
        public static int level_bg_15 = 0x7f0800b6;
        public static int level_bg_16 = 0x7f0800b7;
        public static int level_bg_17 = 0x7f0800b8;
        public static int level_bg_18 = 0x7f0800b9;
        public static int level_bg_19 = 0x7f0800ba;
        public static int level_bg_2 = 0x7f0800bb;
        public static int level_bg_20 = 0x7f0800bc;
        public static int level_bg_21 = 0x7f0800bd;
        public static int level_bg_22 = 0x7f0800be;
        public static int level_bg_23 = 0x7f0800bf;
        public static int level_bg_24 = 0x7f0800c0;
        public static int level_bg_25 = 0x7f0800c1;
        public static int level_bg_26 = 0x7f0800c2;
        public static int level_bg_27 = 0x7f0800c3;
        public static int level_bg_28 = 0x7f0800c4;
        public static int level_bg_3 = 0x7f0800c5;
        public static int level_bg_4 = 0x7f0800c6;
        public static int level_bg_5 = 0x7f0800c7;
        public static int level_bg_6 = 0x7f0800c8;
        public static int level_bg_7 = 0x7f0800c9;
        public static int level_bg_8 = 0x7f0800ca;
        public static int level_bg_9 = 0x7f0800cb;
        public static int level_bg_suo = 0x7f0800cc;
        public static int loading = 0x7f0800cd;
        public static int loading_bg = 0x7f0800ce;
        public static int loading_bg2 = 0x7f0800cf;
        public static int mm_title_back_focused = 0x7f0800d2;
        public static int mm_title_back_normal = 0x7f0800d3;
        public static int mm_title_back_pressed = 0x7f0800d4;
        public static int mm_title_btn_focused = 0x7f0800d5;
        public static int mm_title_btn_normal = 0x7f0800d6;
        public static int mm_title_btn_pressed = 0x7f0800d7;
        public static int particle_reward = 0x7f0800e4;
        public static int selectbtn3 = 0x7f0800e5;
        public static int share_btn = 0x7f0800e6;
        public static int start_bg = 0x7f0800e7;
        public static int start_bg2 = 0x7f0800e8;
        public static int start_bg3 = 0x7f0800e9;
        public static int start_bg4 = 0x7f0800ea;
        public static int start_bg5 = 0x7f0800eb;
        public static int start_bg6 = 0x7f0800ec;
        public static int start_bg7 = 0x7f0800ed;
        public static int start_btn_press = 0x7f0800ee;
        public static int start_game = 0x7f0800ef;
        public static int sub_level_1 = 0x7f0800f0;
        public static int sub_level_10 = 0x7f0800f1;
        public static int sub_level_11 = 0x7f0800f2;
        public static int sub_level_12 = 0x7f0800f3;
        public static int sub_level_13 = 0x7f0800f4;
        public static int sub_level_14 = 0x7f0800f5;
        public static int sub_level_15 = 0x7f0800f6;
        public static int sub_level_16 = 0x7f0800f7;
        public static int sub_level_17 = 0x7f0800f8;
        public static int sub_level_18 = 0x7f0800f9;
        public static int sub_level_19 = 0x7f0800fa;
        public static int sub_level_2 = 0x7f0800fb;
        public static int sub_level_20 = 0x7f0800fc;
        public static int sub_level_21 = 0x7f0800fd;
        public static int sub_level_22 = 0x7f0800fe;
        public static int sub_level_23 = 0x7f0800ff;
        public static int sub_level_24 = 0x7f080100;
        public static int sub_level_25 = 0x7f080101;
        public static int sub_level_26 = 0x7f080102;
        public static int sub_level_27 = 0x7f080103;
        public static int sub_level_28 = 0x7f080104;
        public static int sub_level_29 = 0x7f080105;
        public static int sub_level_3 = 0x7f080106;
        public static int sub_level_30 = 0x7f080107;
        public static int sub_level_31 = 0x7f080108;
        public static int sub_level_32 = 0x7f080109;
        public static int sub_level_33 = 0x7f08010a;
        public static int sub_level_34 = 0x7f08010b;
        public static int sub_level_35 = 0x7f08010c;
        public static int sub_level_36 = 0x7f08010d;
        public static int sub_level_37 = 0x7f08010e;
        public static int sub_level_38 = 0x7f08010f;
        public static int sub_level_39 = 0x7f080110;
        public static int sub_level_4 = 0x7f080111;
        public static int sub_level_40 = 0x7f080112;
        public static int sub_level_41 = 0x7f080113;
        public static int sub_level_42 = 0x7f080114;
        public static int sub_level_43 = 0x7f080115;
        public static int sub_level_44 = 0x7f080116;
        public static int sub_level_45 = 0x7f080117;
        public static int sub_level_46 = 0x7f080118;
        public static int sub_level_47 = 0x7f080119;
        public static int sub_level_48 = 0x7f08011a;
        public static int sub_level_49 = 0x7f08011b;
        public static int sub_level_5 = 0x7f08011c;
        public static int sub_level_50 = 0x7f08011d;
        public static int sub_level_51 = 0x7f08011e;
        public static int sub_level_52 = 0x7f08011f;
        public static int sub_level_53 = 0x7f080120;
        public static int sub_level_54 = 0x7f080121;
        public static int sub_level_55 = 0x7f080122;
        public static int sub_level_56 = 0x7f080123;
        public static int sub_level_57 = 0x7f080124;
        public static int sub_level_58 = 0x7f080125;
        public static int sub_level_59 = 0x7f080126;
        public static int sub_level_6 = 0x7f080127;
        public static int sub_level_60 = 0x7f080128;
        public static int sub_level_61 = 0x7f080129;
        public static int sub_level_62 = 0x7f08012a;
        public static int sub_level_63 = 0x7f08012b;
        public static int sub_level_64 = 0x7f08012c;
        public static int sub_level_65 = 0x7f08012d;
        public static int sub_level_66 = 0x7f08012e;
        public static int sub_level_67 = 0x7f08012f;
        public static int sub_level_68 = 0x7f080130;
        public static int sub_level_69 = 0x7f080131;
        public static int sub_level_7 = 0x7f080132;
        public static int sub_level_70 = 0x7f080133;
        public static int sub_level_71 = 0x7f080134;
        public static int sub_level_72 = 0x7f080135;
        public static int sub_level_73 = 0x7f080136;
        public static int sub_level_74 = 0x7f080137;
        public static int sub_level_75 = 0x7f080138;
        public static int sub_level_76 = 0x7f080139;
        public static int sub_level_77 = 0x7f08013a;
        public static int sub_level_78 = 0x7f08013b;
        public static int sub_level_79 = 0x7f08013c;
        public static int sub_level_8 = 0x7f08013d;
        public static int sub_level_80 = 0x7f08013e;
        public static int sub_level_9 = 0x7f08013f;
        public static int sub_level_suo = 0x7f080140;
        public static int success = 0x7f080141;
        public static int switcher_off = 0x7f080142;
        public static int switcher_off2 = 0x7f080143;
        public static int switcher_on = 0x7f080144;
        public static int switcher_on2 = 0x7f080145;
        public static int title_bar = 0x7f080146;
        public static int title_btn_back = 0x7f080147;
        public static int title_btn_right = 0x7f080148;
        public static int toast_bg = 0x7f080149;
        public static int toast_yellow_bg = 0x7f08014b;
        public static int tongguan = 0x7f08014c;
        public static int word_shape = 0x7f08014f;
    }

    public static final class id {
        private id() {}

        public static int action_settings = 0x7f090038;
        public static int adView_container = 0x7f09003c;
        public static int app_logo = 0x7f090043;
        public static int back_btn = 0x7f090046;
        public static int bannerLayout = 0x7f090047;
        public static int btn_1 = 0x7f090050;
        public static int btn_10 = 0x7f090051;
        public static int btn_11 = 0x7f090052;
        public static int btn_12 = 0x7f090053;
        public static int btn_13 = 0x7f090054;
        public static int btn_14 = 0x7f090055;
        public static int btn_15 = 0x7f090056;
        public static int btn_16 = 0x7f090057;
        public static int btn_17 = 0x7f090058;
        public static int btn_18 = 0x7f090059;
        public static int btn_19 = 0x7f09005a;
        public static int btn_2 = 0x7f09005b;
        public static int btn_20 = 0x7f09005c;
        public static int btn_21 = 0x7f09005d;
        public static int btn_22 = 0x7f09005e;
        public static int btn_23 = 0x7f09005f;
        public static int btn_24 = 0x7f090060;
        public static int btn_3 = 0x7f090061;
        public static int btn_4 = 0x7f090062;
        public static int btn_5 = 0x7f090063;
        public static int btn_6 = 0x7f090064;
        public static int btn_7 = 0x7f090065;
        public static int btn_8 = 0x7f090066;
        public static int btn_9 = 0x7f090067;
        public static int btn_answer = 0x7f090068;
        public static int btn_enter = 0x7f090069;
        public static int btn_exit = 0x7f09006a;
        public static int context_title = 0x7f09007c;
        public static int gameActivity = 0x7f09008e;
        public static int game_answer = 0x7f09008f;
        public static int imageView = 0x7f090098;
        public static int input = 0x7f09009a;
        public static int itemImage = 0x7f09009c;
        public static int item_header = 0x7f09009d;
        public static int iv_back = 0x7f09009e;
        public static int layout_feedback_title = 0x7f0900a0;
        public static int layout_privacy_title = 0x7f0900a1;
        public static int layout_to_do = 0x7f0900a2;
        public static int level_gridView = 0x7f0900a4;
        public static int line = 0x7f0900a6;
        public static int linearLayout1 = 0x7f0900a9;
        public static int linearLayout1a = 0x7f0900aa;
        public static int linearLayout2 = 0x7f0900ab;
        public static int linearLayout3 = 0x7f0900ac;
        public static int moreaction_dialog_item = 0x7f0900b5;
        public static int music_btn = 0x7f0900b7;
        public static int pass_answercn = 0x7f0900c1;
        public static int pass_get_coin = 0x7f0900c2;
        public static int pass_next_btn = 0x7f0900c3;
        public static int pass_refresh_btn = 0x7f0900c4;
        public static int rl_buttons = 0x7f0900cb;
        public static int root = 0x7f0900cc;
        public static int skip_view = 0x7f0900e0;
        public static int splash_container = 0x7f0900e3;
        public static int splash_holder = 0x7f0900e4;
        public static int start_btn = 0x7f0900eb;
        public static int sub_level_gridView = 0x7f0900ed;
        public static int tip_coin = 0x7f090103;
        public static int title = 0x7f090104;
        public static int toast_msg = 0x7f090108;
        public static int total_coin_btn = 0x7f09010d;
        public static int tv_duplicateAnswer = 0x7f09010e;
        public static int tv_note = 0x7f09010f;
        public static int tv_privacy_tips = 0x7f090110;
        public static int tv_word = 0x7f090111;
        public static int tv_word_desc = 0x7f090112;
        public static int tv_word_exp = 0x7f090113;
        public static int txtDaojishi = 0x7f090114;
        public static int txtRe = 0x7f090115;
        public static int voice_btn = 0x7f09011e;
        public static int webView = 0x7f09011f;
        public static int web_view_container = 0x7f090120;
        public static int zhunbei = 0x7f090124;
    }

    public static final class layout {
        private layout() {}

        public static int activity_feedback = 0x7f0c001c;
        public static int activity_privacy = 0x7f0c001d;
        public static int activity_splash = 0x7f0c001e;
        public static int bannepage = 0x7f0c0020;
        public static int banner_gdt = 0x7f0c0021;
        public static int chapingad = 0x7f0c0024;
        public static int dialog_privacy = 0x7f0c0026;
        public static int game_activity = 0x7f0c0027;
        public static int grid_item = 0x7f0c0028;
        public static int item_header = 0x7f0c0029;
        public static int level_activity = 0x7f0c002b;
        public static int load = 0x7f0c002c;
        public static int main = 0x7f0c002d;
        public static int pass_activity = 0x7f0c003d;
        public static int pull_down_menu = 0x7f0c003e;
        public static int sub_level_activity = 0x7f0c0042;
        public static int toast_center = 0x7f0c0044;
        public static int toast_center_horizontal = 0x7f0c0045;
        public static int toast_simple_text = 0x7f0c0047;
        public static int webcontent = 0x7f0c0048;
    }

    public static final class menu {
        private menu() {}

        public static int main = 0x7f0d0000;
    }

    public static final class raw {
        private raw() {}

        public static int bg = 0x7f0e0000;
        public static int click = 0x7f0e0001;
        public static int click_error_1 = 0x7f0e0002;
        public static int coin = 0x7f0e0003;
    }

    public static final class string {
        private string() {}

        public static int accept_gold = 0x7f0f001b;
        public static int action_settings = 0x7f0f001c;
        public static int adOrComment_allowed_date = 0x7f0f001d;
        public static int admob_app_id = 0x7f0f001e;
        public static int already_signed = 0x7f0f001f;
        public static int app_name = 0x7f0f0021;
        public static int back = 0x7f0f0022;
        public static int banner_ad_unit_id = 0x7f0f0023;
        public static int bg_music_off = 0x7f0f0024;
        public static int bg_music_on = 0x7f0f0025;
        public static int billing_failure = 0x7f0f0026;
        public static int billing_success = 0x7f0f0027;
        public static int cancel = 0x7f0f0028;
        public static int click_to_skip = 0x7f0f0029;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f0f002a;
        public static int confirmed = 0x7f0f003d;
        public static int contract_privacy = 0x7f0f003e;
        public static int contract_privacy_format = 0x7f0f003f;
        public static int contract_quoted = 0x7f0f0040;
        public static int default_web_client_id = 0x7f0f0042;
        public static int do_good = 0x7f0f0043;
        public static int earnPoints = 0x7f0f0044;
        public static int exp = 0x7f0f0045;
        public static int firebase_database_url = 0x7f0f0049;
        public static int fstinstall_award = 0x7f0f004a;
        public static int gcm_defaultSenderId = 0x7f0f004b;
        public static int gdt_app_id = 0x7f0f004c;
        public static int gdt_banner_id = 0x7f0f004d;
        public static int gdt_iad_id = 0x7f0f004e;
        public static int gdt_splash_id = 0x7f0f004f;
        public static int gdtslogan = 0x7f0f0050;
        public static int gold_for_praised = 0x7f0f0051;
        public static int gold_for_tips = 0x7f0f0052;
        public static int google_api_key = 0x7f0f0053;
        public static int google_app_id = 0x7f0f0054;
        public static int google_crash_reporting_api_key = 0x7f0f0055;
        public static int google_storage_bucket = 0x7f0f0056;
        public static int guess_wrong = 0x7f0f0057;
        public static int hello = 0x7f0f0058;
        public static int hello_world = 0x7f0f0059;
        public static int info = 0x7f0f005a;
        public static int insufficient_gold = 0x7f0f005b;
        public static int interstitial_ad_unit_id1 = 0x7f0f005c;
        public static int interstitial_ad_unit_id2 = 0x7f0f005d;
        public static int loading = 0x7f0f005e;
        public static int network_not_available = 0x7f0f0062;
        public static int no = 0x7f0f0063;
        public static int ok = 0x7f0f006e;
        public static int opt_privacy = 0x7f0f006f;
        public static int opt_terms = 0x7f0f0070;
        public static int perm_req_prompt = 0x7f0f0071;
        public static int praise_network_fail = 0x7f0f0072;
        public static int praised_for_gold = 0x7f0f0073;
        public static int press_to_exit = 0x7f0f0074;
        public static int privacy_agree = 0x7f0f0075;
        public static int privacy_exit = 0x7f0f0076;
        public static int privacy_quoted = 0x7f0f0077;
        public static int privacy_tips = 0x7f0f0078;
        public static int privacy_tips_key1 = 0x7f0f0079;
        public static int privacy_tips_key2 = 0x7f0f007a;
        public static int product_id = 0x7f0f007b;
        public static int project_id = 0x7f0f007c;
        public static int refresh_griditems = 0x7f0f007d;
        public static int refuse_gold = 0x7f0f007e;
        public static int req_perm_rationale = 0x7f0f007f;
        public static int req_perm_title = 0x7f0f0080;
        public static int setting = 0x7f0f0089;
        public static int share = 0x7f0f008a;
        public static int share_info = 0x7f0f008b;
        public static int share_to = 0x7f0f008c;
        public static int sign_in_award = 0x7f0f008d;
        public static int sound_off = 0x7f0f008e;
        public static int sound_on = 0x7f0f008f;
        public static int stage_all_pass = 0x7f0f0090;
        public static int stage_already_passed = 0x7f0f0091;
        public static int store_already_praised = 0x7f0f0093;
        public static int store_not_installed = 0x7f0f0094;
        public static int sure = 0x7f0f0095;
        public static int sure_to_exit = 0x7f0f0096;
        public static int tips = 0x7f0f0097;
        public static int to_be_continued = 0x7f0f0098;
        public static int tt_app_id = 0x7f0f009a;
        public static int tt_banner_id = 0x7f0f009b;
        public static int tt_iad_id = 0x7f0f009c;
        public static int tt_splash_id = 0x7f0f009d;
        public static int users_note = 0x7f0f009e;
        public static int video_ad_loadfail = 0x7f0f009f;
        public static int video_ad_viewed = 0x7f0f00a0;
        public static int yes = 0x7f0f00a2;
    }

    public static final class style {
        private style() {}

        public static int AlertDialogTheme = 0x7f100003;
        public static int AppCompatFullScreen = 0x7f100007;
        public static int CustomTheme = 0x7f1000a4;
        public static int LaunchTheme = 0x7f1000a5;
        public static int MyDialogStyle = 0x7f1000a6;
        public static int PrivacyThemeDialog = 0x7f1000b1;
    }

    public static final class xml {
        private xml() {}

        public static int file_paths = 0x7f120001;
        public static int gdt_file_path = 0x7f120002;
    }
}
