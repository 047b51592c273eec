package com.pridatro.karta.cam.ui;

public final class R {

    public static final class array {
        public static final int security_list = 2130903048;

        private array() {
        }
    }

    public static final class attr {
        public static final int heightRatio = 2130969201;

        private attr() {
        }
    }

    public static final class color {
        public static final int apn_field_title_text = 2131099677;
        public static final int kartacam_green = 2131099896;
        public static final int kartacam_red = 2131099897;
        public static final int kartacam_yellow = 2131099898;
        public static final int save_network_button = 2131100407;
        public static final int setting_divider = 2131100417;
        public static final int setting_image_switch_foreground = 2131100418;
        public static final int state_bar_bg = 2131100424;

        private color() {
        }
    }

    public static final class dimen {
        public static final int battery_charging_vertical_padding = 2131165289;
        public static final int battery_left_padding = 2131165290;
        public static final int battery_radius = 2131165291;
        public static final int battery_right_padding = 2131165292;
        public static final int battery_vertical_padding = 2131165293;
        public static final int card_elevation = 2131165311;
        public static final int card_pressed_elevation = 2131165312;
        public static final int connect_btn_bg_corner = 2131165344;
        public static final int connect_btn_bottom_margin = 2131165345;
        public static final int connect_btn_height = 2131165346;
        public static final int connect_btn_text_size = 2131165347;
        public static final int connect_btn_width = 2131165348;
        public static final int connect_desc_text_size = 2131165349;
        public static final int connect_title_text_size = 2131165350;
        public static final int connect_title_top_margin = 2131165351;
        public static final int connecting_loading_bottom_margin = 2131165352;
        public static final int connecting_tips_bottom_margin = 2131165353;
        public static final int dp1 = 2131165424;
        public static final int dp10 = 2131165425;
        public static final int dp100 = 2131165426;
        public static final int dp11 = 2131165427;
        public static final int dp12 = 2131165428;
        public static final int dp14 = 2131165429;
        public static final int dp15 = 2131165430;
        public static final int dp16 = 2131165431;
        public static final int dp17 = 2131165432;
        public static final int dp18 = 2131165433;
        public static final int dp2 = 2131165434;
        public static final int dp20 = 2131165435;
        public static final int dp200 = 2131165436;
        public static final int dp21 = 2131165437;
        public static final int dp22 = 2131165438;
        public static final int dp24 = 2131165439;
        public static final int dp26 = 2131165440;
        public static final int dp36 = 2131165441;
        public static final int dp4 = 2131165442;
        public static final int dp40 = 2131165443;
        public static final int dp44 = 2131165444;
        public static final int dp48 = 2131165445;
        public static final int dp56 = 2131165446;
        public static final int dp7 = 2131165447;
        public static final int dp74 = 2131165448;
        public static final int dp8 = 2131165449;
        public static final int group_camera_icon_size = 2131165571;
        public static final int item_normal_text_size = 2131165589;
        public static final int setting_image_btn_padding_end = 2131166077;
        public static final int setting_image_icon_margin = 2131166078;
        public static final int setting_image_icon_size = 2131166079;
        public static final int setting_image_item_height = 2131166080;
        public static final int setting_image_margin_start = 2131166081;
        public static final int setting_info_margin_top = 2131166082;
        public static final int setting_list_item_content_max_width = 2131166083;
        public static final int setting_list_item_margin = 2131166084;
        public static final int setting_list_item_margin_bias = 2131166085;
        public static final int setting_list_item_width = 2131166086;
        public static final int setting_text_item_height = 2131166087;
        public static final int setting_text_padding_start = 2131166088;
        public static final int sp10 = 2131166101;
        public static final int sp11 = 2131166102;
        public static final int sp12 = 2131166103;
        public static final int sp14 = 2131166104;
        public static final int sp15 = 2131166105;
        public static final int sp16 = 2131166106;
        public static final int sp17 = 2131166107;
        public static final int sp18 = 2131166108;
        public static final int sp20 = 2131166109;
        public static final int sp24 = 2131166110;
        public static final int state_bar_height = 2131166111;
        public static final int state_content_text_size = 2131166112;
        public static final int state_icon_margin = 2131166113;
        public static final int state_title_margin = 2131166114;
        public static final int state_title_text_size = 2131166115;
        public static final int wifi_add_network_screen_margin = 2131166177;
        public static final int wifi_icon_and_margin_width = 2131166178;
        public static final int wifi_icon_left_margin = 2131166179;
        public static final int wifi_icon_size = 2131166180;
        public static final int wifi_input_title_text_size = 2131166181;
        public static final int wifi_lock_right_margin = 2131166182;
        public static final int wifi_supplement_margin = 2131166183;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_camera_type = 2131230822;
        public static final int bg_gradient = 2131230833;
        public static final int bg_progress_bar = 2131230855;
        public static final int bg_tag = 2131230863;
        public static final int card_button_red_bg = 2131230879;
        public static final int card_button_red_stroke_bg = 2131230880;
        public static final int card_button_state_animator = 2131230881;
        public static final int card_button_stroke_bg = 2131230882;
        public static final int connect_btn_disabled_bg = 2131230926;
        public static final int connect_btn_enabled_bg = 2131230927;
        public static final int connect_btn_selector = 2131230928;
        public static final int dialog_negative_bg = 2131230946;
        public static final int dialog_positive_bg = 2131230947;
        public static final int ic_add = 2131231058;
        public static final int ic_apn_disable = 2131231065;
        public static final int ic_apn_enable = 2131231066;
        public static final int ic_arrow = 2131231073;
        public static final int ic_arrow_back_disabled = 2131231074;
        public static final int ic_arrow_black = 2131231075;
        public static final int ic_battery = 2131231080;
        public static final int ic_battery_below_10 = 2131231087;
        public static final int ic_battery_below_100_above_70 = 2131231088;
        public static final int ic_battery_below_100_above_70_white = 2131231089;
        public static final int ic_battery_below_10_white = 2131231090;
        public static final int ic_battery_below_20_above_10 = 2131231091;
        public static final int ic_battery_below_20_above_10_white = 2131231092;
        public static final int ic_battery_below_50_above_20 = 2131231093;
        public static final int ic_battery_below_50_above_20_white = 2131231094;
        public static final int ic_battery_below_70_above_50 = 2131231095;
        public static final int ic_battery_below_70_above_50_white = 2131231096;
        public static final int ic_battery_charging = 2131231097;
        public static final int ic_battery_charging_white = 2131231103;
        public static final int ic_battery_empty = 2131231104;
        public static final int ic_camera_back = 2131231113;
        public static final int ic_camera_back_grey = 2131231114;
        public static final int ic_camera_front = 2131231121;
        public static final int ic_camera_front_grey = 2131231122;
        public static final int ic_camera_left = 2131231123;
        public static final int ic_camera_left_grey = 2131231124;
        public static final int ic_camera_right = 2131231125;
        public static final int ic_camera_right_grey = 2131231126;
        public static final int ic_camera_stats = 2131231129;
        public static final int ic_clock = 2131231149;
        public static final int ic_date_picker = 2131231159;
        public static final int ic_date_picker_disabled = 2131231160;
        public static final int ic_gear = 2131231177;
        public static final int ic_gps = 2131231178;
        public static final int ic_gps_gray = 2131231179;
        public static final int ic_gps_none = 2131231180;
        public static final int ic_gps_none_gray = 2131231181;
        public static final int ic_icon_battery_charging = 2131231183;
        public static final int ic_info = 2131231192;
        public static final int ic_lock = 2131231236;
        public static final int ic_not_record = 2131231271;
        public static final int ic_not_upload = 2131231272;
        public static final int ic_offline = 2131231276;
        public static final int ic_offline_gray = 2131231277;
        public static final int ic_record = 2131231301;
        public static final int ic_refresh = 2131231304;
        public static final int ic_signal = 2131231337;
        public static final int ic_signal_0 = 2131231338;
        public static final int ic_signal_1 = 2131231340;
        public static final int ic_signal_2 = 2131231342;
        public static final int ic_signal_3 = 2131231344;
        public static final int ic_signal_4 = 2131231345;
        public static final int ic_storage = 2131231352;
        public static final int ic_upload = 2131231366;
        public static final int ic_upload_finished = 2131231368;
        public static final int ic_wifi = 2131231381;
        public static final int ic_wifi_0 = 2131231382;
        public static final int ic_wifi_1 = 2131231383;
        public static final int ic_wifi_2 = 2131231384;
        public static final int ic_wifi_3 = 2131231385;
        public static final int ic_wifi_disconnected = 2131231386;
        public static final int ic_wifi_gray = 2131231387;
        public static final int kartacam_back = 2131231421;
        public static final int kartacam_front = 2131231422;
        public static final int kartacam_group_device = 2131231423;
        public static final int kartacam_single_device = 2131231424;
        public static final int popup_bg = 2131231495;
        public static final int setting_card_bg = 2131231536;
        public static final int upload_complete = 2131231548;
        public static final int wifi_input_cursor = 2131231616;

        private drawable() {
        }
    }

    public static final class id {
        public static final int add_device_btn = 2131361899;
        public static final int add_device_desc = 2131361900;
        public static final int add_device_title = 2131361901;
        public static final int add_icon = 2131361902;
        public static final int add_manually = 2131361903;
        public static final int apn_name = 2131361932;
        public static final int apn_name_title = 2131361933;
        public static final int back = 2131361945;
        public static final int battery = 2131361954;
        public static final int battery_icon = 2131361955;
        public static final int battery_text = 2131361956;
        public static final int battery_title = 2131361957;
        public static final int button_cancel = 2131361988;
        public static final int button_connect = 2131361989;
        public static final int button_save = 2131362000;
        public static final int camera_back = 2131362004;
        public static final int camera_front = 2131362005;
        public static final int camera_icon = 2131362007;
        public static final int camera_left = 2131362008;
        public static final int camera_right = 2131362010;
        public static final int cancel_upload = 2131362060;
        public static final int cellular_guideline = 2131362068;
        public static final int cellular_icon = 2131362069;
        public static final int cellular_text = 2131362070;
        public static final int cellular_title = 2131362071;
        public static final int checkbox_is_hidden = 2131362082;
        public static final int checkbox_show_password = 2131362083;
        public static final int cmt_upload_tips = 2131362103;
        public static final int connectNew = 2131362121;
        public static final int connect_btn = 2131362122;
        public static final int connect_desc = 2131362123;
        public static final int connect_error_bar = 2131362124;
        public static final int connect_fragment_container_view = 2131362125;
        public static final int connect_title = 2131362126;
        public static final int connecting_loading = 2131362127;
        public static final int desc = 2131362190;
        public static final int deviceId = 2131362198;
        public static final int device_id = 2131362199;
        public static final int disconnect_tips = 2131362207;
        public static final int enter = 2131362254;
        public static final int forget_network = 2131362340;
        public static final int gps = 2131362359;
        public static final int gps_guideline = 2131362360;
        public static final int gps_icon = 2131362361;
        public static final int gps_text = 2131362362;
        public static final int gps_title = 2131362363;
        public static final int group_device_card = 2131362366;
        public static final int group_device_icon = 2131362367;
        public static final int group_device_text = 2131362368;
        public static final int icon = 2131362435;
        public static final int icon_lock = 2131362438;
        public static final int icon_setting = 2131362440;
        public static final int image_device = 2131362447;
        public static final int kartacam = 2131362503;
        public static final int kartacam_settings = 2131362510;
        public static final int live_view_button = 2131362590;
        public static final int loading_tips = 2131362596;
        public static final int master_tag = 2131362627;
        public static final int mcc = 2131362651;
        public static final int mcc_title = 2131362652;
        public static final int mnc = 2131362671;
        public static final int mnc_title = 2131362672;
        public static final int negative_button = 2131362719;
        public static final int network = 2131362720;
        public static final int offline_tips = 2131362739;
        public static final int open_wifi_switch = 2131362747;
        public static final int password = 2131362767;
        public static final int password_title = 2131362768;
        public static final int positive_button = 2131362802;
        public static final int record_icon = 2131362854;
        public static final int security_list = 2131362937;
        public static final int setting_apn = 2131362952;
        public static final int setting_apn_content = 2131362953;
        public static final int setting_apn_title = 2131362954;
        public static final int setting_bind_account = 2131362955;
        public static final int setting_bind_account_btn = 2131362956;
        public static final int setting_bind_account_card = 2131362957;
        public static final int setting_bind_account_space = 2131362958;
        public static final int setting_camera_stats = 2131362959;
        public static final int setting_camera_stats_content = 2131362960;
        public static final int setting_camera_stats_title = 2131362961;
        public static final int setting_content = 2131362962;
        public static final int setting_debug = 2131362963;
        public static final int setting_desc = 2131362964;
        public static final int setting_disconnect = 2131362965;
        public static final int setting_error_bar = 2131362966;
        public static final int setting_lock_space = 2131362967;
        public static final int setting_storage = 2131362968;
        public static final int setting_storage_content = 2131362969;
        public static final int setting_storage_title = 2131362970;
        public static final int setting_title = 2131362971;
        public static final int setting_unlink = 2131362972;
        public static final int setting_wifi = 2131362973;
        public static final int setting_wifi_content = 2131362974;
        public static final int setting_wifi_title = 2131362975;
        public static final int settings_apn = 2131362979;
        public static final int settings_wifi = 2131362980;
        public static final int single_device_card = 2131362989;
        public static final int single_device_icon = 2131362990;
        public static final int single_device_text = 2131362991;
        public static final int slave_desc = 2131362996;
        public static final int slave_disconnect = 2131362997;
        public static final int slave_start_single = 2131362998;
        public static final int ssid = 2131363024;
        public static final int start_upload_all = 2131363030;
        public static final int start_upload_all_btn = 2131363031;
        public static final int start_upload_card = 2131363032;
        public static final int start_upload_custom = 2131363033;
        public static final int start_upload_custom_btn = 2131363034;
        public static final int start_upload_desc = 2131363035;
        public static final int start_upload_space = 2131363036;
        public static final int start_upload_title = 2131363037;
        public static final int state_bar = 2131363038;
        public static final int status_card = 2131363042;
        public static final int status_card_live_view = 2131363043;
        public static final int status_card_space = 2131363044;
        public static final int status_card_title = 2131363045;
        public static final int surface = 2131363063;
        public static final int title = 2131363183;
        public static final int title_network_name = 2131363186;
        public static final int title_password = 2131363187;
        public static final int title_security = 2131363188;
        public static final int unlink = 2131363230;
        public static final int upload_complete_close = 2131363233;
        public static final int upload_complete_images = 2131363234;
        public static final int upload_icon = 2131363235;
        public static final int upload_image_count = 2131363236;
        public static final int upload_progress = 2131363237;
        public static final int upload_progress_bar = 2131363238;
        public static final int upload_progress_text = 2131363239;
        public static final int upload_refresh = 2131363240;
        public static final int upload_state_btn = 2131363242;
        public static final int upload_state_card = 2131363243;
        public static final int upload_state_card_space = 2131363244;
        public static final int upload_state_desc = 2131363245;
        public static final int upload_state_number = 2131363246;
        public static final int upload_state_progress = 2131363247;
        public static final int upload_state_tips = 2131363248;
        public static final int upload_state_title = 2131363249;
        public static final int upload_time = 2131363250;
        public static final int upload_tips_dismiss = 2131363251;
        public static final int upload_waiting_btn = 2131363253;
        public static final int upload_waiting_card = 2131363254;
        public static final int upload_waiting_desc = 2131363255;
        public static final int upload_waiting_space = 2131363256;
        public static final int upload_waiting_title = 2131363257;
        public static final int username = 2131363260;
        public static final int username_title = 2131363261;
        public static final int wifi_icon = 2131363290;
        public static final int wifi_item = 2131363291;
        public static final int wifi_list = 2131363292;
        public static final int wifi_name = 2131363293;
        public static final int wifi_status = 2131363294;
        public static final int wrong_camera_connected = 2131363301;

        private id() {
        }
    }

    public static final class integer {
        public static final int card_button_pressed_animation_duration = 2131427333;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_add_network = 2131558428;
        public static final int activity_apn = 2131558429;
        public static final int activity_camera_stats = 2131558430;
        public static final int activity_connect = 2131558431;
        public static final int activity_group_settings = 2131558432;
        public static final int activity_live = 2131558438;
        public static final int activity_single_settings = 2131558442;
        public static final int activity_wifi_list = 2131558444;
        public static final int fragment_add_group_device = 2131558501;
        public static final int fragment_add_single_device = 2131558502;
        public static final int fragment_ble_off = 2131558503;
        public static final int fragment_choose_camera_type = 2131558509;
        public static final int fragment_connect = 2131558510;
        public static final int item_camera_status = 2131558552;
        public static final int karta_dialog = 2131558590;
        public static final int kartacam_action_bar = 2131558612;
        public static final int loading_lottie_view = 2131558631;
        public static final int popup_slave_connection = 2131558720;
        public static final int popup_upload_finish = 2131558723;
        public static final int popup_upload_tips = 2131558724;
        public static final int setting_list_item = 2131558753;
        public static final int settings_apn = 2131558754;
        public static final int settings_wifi = 2131558764;
        public static final int stats_hardware_item = 2131558766;
        public static final int wifi_add_network_item = 2131558790;
        public static final int wifi_input_dialog = 2131558791;
        public static final int wifi_scan_item = 2131558792;

        private layout() {
        }
    }

    public static final class string {
        public static final int access_point_name = 2131951643;
        public static final int add_device_title = 2131951650;
        public static final int add_group_device_desc = 2131951652;
        public static final int add_network = 2131951655;
        public static final int add_single_device_desc = 2131951658;
        public static final int apn = 2131951662;
        public static final int apn_desc = 2131951663;
        public static final int apn_insert_sim = 2131951664;
        public static final int apn_unavailable = 2131951665;
        public static final int battery = 2131951682;
        public static final int battery_caps = 2131951683;
        public static final int bind_account = 2131951684;
        public static final int ble_off_btn = 2131951687;
        public static final int ble_off_desc = 2131951688;
        public static final int ble_off_title = 2131951689;
        public static final int cam360_cancel_upload = 2131951693;
        public static final int cam360_live_view = 2131951694;
        public static final int cam360_status_card_title = 2131951695;
        public static final int cam360_upload_all = 2131951696;
        public static final int cam360_upload_custom = 2131951697;
        public static final int camera_id = 2131951702;
        public static final int camera_recording_hours = 2131951712;
        public static final int camera_recording_hours_desc = 2131951713;
        public static final int camera_stats = 2131951714;
        public static final int camera_stats_desc = 2131951715;
        public static final int camera_type = 2131951718;
        public static final int cancel = 2131951720;
        public static final int cancel_custom_upload = 2131951721;
        public static final int cancel_upload = 2131951723;
        public static final int cancel_upload_dialog_msg = 2131951724;
        public static final int cellular = 2131951728;
        public static final int cellular_upload_dialog_desc = 2131951729;
        public static final int cellular_upload_dialog_title = 2131951730;
        public static final int choose_dates = 2131951739;
        public static final int close = 2131951745;
        public static final int cmt_upload_tips = 2131951748;
        public static final int confirm = 2131951798;
        public static final int connect = 2131951799;
        public static final int connect_camera_id_hint = 2131951800;
        public static final int connect_desc = 2131951801;
        public static final int connect_new_device = 2131951803;
        public static final int connect_title = 2131951804;
        public static final int connected = 2131951807;
        public static final int connecting = 2131951808;
        public static final int connection_failed = 2131951811;
        public static final int connection_lost = 2131951812;
        public static final int continuous_capture_settings = 2131951819;
        public static final int continuous_capture_settings_desc = 2131951820;
        public static final int data_saving_mode = 2131951825;
        public static final int data_saving_mode_desc = 2131951826;
        public static final int data_usage = 2131951827;
        public static final int data_usage_content = 2131951828;
        public static final int data_usage_desc = 2131951829;
        public static final int disconnect = 2131951847;
        public static final int dismiss = 2131951849;
        public static final int edit_access_point = 2131951858;
        public static final int enter_ssid = 2131951872;
        public static final int error_apn_configure = 2131951873;
        public static final int error_apn_no_sim_card = 2131951874;
        public static final int error_apn_not_valid = 2131951875;
        public static final int error_battery = 2131951877;
        public static final int error_cancel_upload = 2131951881;
        public static final int error_cancel_upload_network = 2131951882;
        public static final int error_cellular_signal = 2131951883;
        public static final int error_close_wifi = 2131951884;
        public static final int error_device = 2131951888;
        public static final int error_device_connecting = 2131951890;
        public static final int error_disconnect = 2131951891;
        public static final int error_forget_wifi = 2131951892;
        public static final int error_gps_signal = 2131951893;
        public static final int error_group_no_connection = 2131951894;
        public static final int error_low_battery = 2131951897;
        public static final int error_no_config_wifi = 2131951901;
        public static final int error_no_such_wifi = 2131951903;
        public static final int error_no_upload_image = 2131951904;
        public static final int error_not_connected_device = 2131951905;
        public static final int error_open_wifi = 2131951906;
        public static final int error_select_date_range = 2131951909;
        public static final int error_start_upload = 2131951910;
        public static final int error_start_upload_network = 2131951911;
        public static final int error_switch_wifi = 2131951912;
        public static final int error_unbind = 2131951916;
        public static final int error_upload_group = 2131951917;
        public static final int error_upload_group_not_ready = 2131951918;
        public static final int error_upload_no_group = 2131951919;
        public static final int error_upload_time_overlap = 2131951920;
        public static final int error_wifi_connected = 2131951922;
        public static final int error_wifi_password_null = 2131951923;
        public static final int error_wifi_password_too_long = 2131951924;
        public static final int error_wifi_ssid_null = 2131951925;
        public static final int error_wifi_ssid_too_long = 2131951926;
        public static final int firmware = 2131951998;
        public static final int forget = 2131952002;
        public static final int forget_network = 2131952003;
        public static final int forget_wifi_msg = 2131952004;
        public static final int forget_wifi_title = 2131952005;
        public static final int gps = 2131952421;
        public static final int gps_upload_interval = 2131952422;
        public static final int hidden_network = 2131952465;
        public static final int high = 2131952467;
        public static final int image_resolution_12MP = 2131952480;
        public static final int image_resolution_2MP = 2131952481;
        public static final int image_resolution_33MP = 2131952482;
        public static final int image_resolution_5MP = 2131952483;
        public static final int image_resolution_8MP = 2131952484;
        public static final int imei = 2131952489;
        public static final int imsi = 2131952491;
        public static final int imu_upload_interval = 2131952492;
        public static final int instruction = 2131952498;
        public static final int interval_content = 2131952500;
        public static final int kartacam_360 = 2131952518;
        public static final int kartacam_settings = 2131952536;
        public static final int live_view_timeout_button = 2131952587;
        public static final int live_view_timeout_message = 2131952588;
        public static final int live_view_timeout_title = 2131952589;
        public static final int low = 2131952612;
        public static final int master = 2131952633;
        public static final int mcc = 2131952655;
        public static final int member_disconnected_black = 2131952656;
        public static final int member_disconnected_red = 2131952657;
        public static final int member_offline_black = 2131952658;
        public static final int member_offline_red = 2131952659;
        public static final int mnc = 2131952662;
        public static final int network = 2131952713;
        public static final int network_2G = 2131952714;
        public static final int network_3G = 2131952715;
        public static final int network_4G = 2131952716;
        public static final int network_caps = 2131952717;
        public static final int network_name = 2131952718;
        public static final int network_offline = 2131952719;
        public static final int no = 2131952720;
        public static final int not_connected = 2131952733;
        public static final int not_support_5g_wifi = 2131952740;
        public static final int off = 2131952775;
        public static final int on = 2131952778;
        public static final int password = 2131952802;
        public static final int percentage = 2131952813;
        public static final int photo_quality = 2131952825;
        public static final int photo_quantity = 2131952826;
        public static final int power_saving_mode = 2131952847;
        public static final int progress_splash = 2131952861;
        public static final int recovery = 2131952926;
        public static final int resolution = 2131952941;
        public static final int save = 2131952956;
        public static final int save_updates = 2131952957;
        public static final int saved = 2131952958;
        public static final int scan_qr_code = 2131952960;
        public static final int security = 2131952963;
        public static final int select_camera_type = 2131952966;
        public static final int setting_hardware_info = 2131952980;
        public static final int show_password = 2131953082;
        public static final int signal_none = 2131953084;
        public static final int signal_strong = 2131953085;
        public static final int signal_weak = 2131953086;
        public static final int slave = 2131953088;
        public static final int slave_connection_dialog = 2131953089;
        public static final int ssid = 2131953095;
        public static final int standard = 2131953096;
        public static final int star = 2131953097;
        public static final int start_another_upload = 2131953098;
        public static final int start_live_view = 2131953100;
        public static final int start_upload = 2131953104;
        public static final int state_unknown = 2131953108;
        public static final int storage = 2131953121;
        public static final int storage_content = 2131953122;
        public static final int unlink = 2131953178;
        public static final int unlink_device = 2131953179;
        public static final int unlinking_tips = 2131953180;
        public static final int upload = 2131953184;
        public static final int upload_4G_and_wifi = 2131953185;
        public static final int upload_4G_and_wifi_eth = 2131953186;
        public static final int upload_cmt_desc = 2131953193;
        public static final int upload_cmt_title = 2131953194;
        public static final int upload_complete = 2131953195;
        public static final int upload_complete_images = 2131953196;
        public static final int upload_complete_message = 2131953197;
        public static final int upload_custom_date = 2131953198;
        public static final int upload_method = 2131953203;
        public static final int upload_tips_desc = 2131953208;
        public static final int upload_tips_title = 2131953209;
        public static final int upload_wait_end_desc = 2131953210;
        public static final int upload_wait_end_title = 2131953211;
        public static final int upload_wait_start_desc = 2131953212;
        public static final int upload_wait_start_title = 2131953213;
        public static final int upload_wifi = 2131953214;
        public static final int uploading = 2131953216;
        public static final int uploading_all = 2131953217;
        public static final int uploading_custom = 2131953218;
        public static final int uploading_offline_btn = 2131953225;
        public static final int uploading_offline_desc = 2131953226;
        public static final int uploading_offline_title = 2131953227;
        public static final int uploading_progress = 2131953228;
        public static final int user_name = 2131953232;
        public static final int wifi = 2131953259;
        public static final int wifi_connection = 2131953262;
        public static final int wrong_camera_connected = 2131953264;
        public static final int yes = 2131953265;

        private string() {
        }
    }

    public static final class style {
        public static final int Card = 2132017449;
        public static final int CardBg = 2132017450;
        public static final int CardBgBase = 2132017451;
        public static final int CardBtn = 2132017452;
        public static final int CardBtnBase = 2132017453;
        public static final int CardItemDesc = 2132017454;
        public static final int CardItemDescBase = 2132017455;
        public static final int CardItemTitle = 2132017456;
        public static final int CardItemTitleBase = 2132017457;
        public static final int ConnectDesc = 2132017466;
        public static final int ConnectTitle = 2132017467;
        public static final int Divider = 2132017476;
        public static final int KartaActionBar = 2132017528;
        public static final int KartaCamBaseTheme = 2132017529;
        public static final int KartaCamDeviceTheme = 2132017530;
        public static final int KartaCamMaterialDialog = 2132017531;
        public static final int KartaCamNormalBtn = 2132017532;
        public static final int KartaCamSwitchTheme = 2132017533;
        public static final int KartaCamTheme = 2132017536;
        public static final int KartaDialog = 2132017537;
        public static final int KartaRoundDialog = 2132017542;
        public static final int KartaTitleTextStyle = 2132017543;
        public static final int ListItemDesc = 2132017549;
        public static final int ListItemTitle = 2132017550;
        public static final int SettingDivider = 2132017661;
        public static final int SettingTextItem = 2132017662;
        public static final int StateContent = 2132017714;
        public static final int StateIcon = 2132017715;
        public static final int StateTitle = 2132017716;
        public static final int StatsHardwareItem = 2132017717;
        public static final int WifiInputContentText = 2132018413;
        public static final int WifiInputTitleText = 2132018414;
        public static final int WifiTitleText = 2132018415;
        public static final int addNetworkSaveButton = 2132018416;
        public static final int apnEditText = 2132018417;
        public static final int apnFieldTitle = 2132018418;
        public static final int apn_title_star = 2132018419;
        public static final int showPasswordText = 2132018445;
        public static final int wifiDialogButton = 2132018463;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] RatioSurfaceView = {2130969201};
        public static final int RatioSurfaceView_heightRatio = 0;

        private styleable() {
        }
    }

    private R() {
    }
}
