package ua.renlalix.freenet;

public final class R {
    public static final class anim {
        public static int on_screen_hint_enter = 0x7f040000;
        public static int on_screen_hint_exit = 0x7f040001;
        public static int slide = 0x7f040002;
        public static int translate = 0x7f040003;
    }
    public static final class array {
        public static int pref_camera_focusmode_default_array = 0x7f070001;
        public static int pref_camera_picturesize_entryvalues = 0x7f070000;
    }
    public static final class attr {
        public static int defaultValue = 0x7f010002;
        public static int entries = 0x7f010004;
        public static int entryValues = 0x7f010003;
        public static int icons = 0x7f010005;
        public static int images = 0x7f010009;
        public static int key = 0x7f010001;
        public static int largeIcons = 0x7f010008;
        public static int modes = 0x7f010006;
        public static int singleIcon = 0x7f010007;
        public static int title = 0x7f010000;
    }
    public static final class color {
        public static int background_theme_color = 0x7f0b0005;
        public static int contents_text = 0x7f0b000d;
        public static int encode_view = 0x7f0b000e;
        public static int help_button_view = 0x7f0b000f;
        public static int help_view = 0x7f0b0010;
        public static int p24_disable_text_color = 0x7f0b0009;
        public static int p24_green = 0x7f0b0004;
        public static int p24_header_end_color = 0x7f0b000c;
        public static int p24_header_line_color = 0x7f0b0008;
        public static int p24_header_start_color = 0x7f0b000b;
        public static int p24_line_color = 0x7f0b0007;
        public static int p24_menu_pressed_color = 0x7f0b000a;
        public static int possible_result_points = 0x7f0b0011;
        public static int progress_end = 0x7f0b0002;
        public static int progress_start = 0x7f0b0003;
        public static int result_image_border = 0x7f0b0012;
        public static int result_minor_text = 0x7f0b0013;
        public static int result_points = 0x7f0b0014;
        public static int result_text = 0x7f0b0015;
        public static int result_view = 0x7f0b0016;
        public static int sbc_header_text = 0x7f0b0017;
        public static int sbc_header_view = 0x7f0b0018;
        public static int sbc_layout_view = 0x7f0b001a;
        public static int sbc_list_item = 0x7f0b0019;
        public static int sbc_page_number_text = 0x7f0b001b;
        public static int sbc_snippet_text = 0x7f0b001c;
        public static int share_text = 0x7f0b001d;
        public static int status_text = 0x7f0b001f;
        public static int status_view = 0x7f0b001e;
        public static int text_color = 0x7f0b0006;
        public static int transback = 0x7f0b0000;
        public static int transparent = 0x7f0b0020;
        public static int transparent_color = 0x7f0b0001;
        public static int viewfinder_frame = 0x7f0b0021;
        public static int viewfinder_laser = 0x7f0b0022;
        public static int viewfinder_mask = 0x7f0b0023;
    }
    public static final class dimen {
        public static int big_setting_popup_window_width = 0x7f080018;
        public static int effect_setting_clear_text_min_height = 0x7f08001f;
        public static int effect_setting_clear_text_size = 0x7f08001e;
        public static int effect_setting_item_icon_width = 0x7f08001a;
        public static int effect_setting_item_text_size = 0x7f08001b;
        public static int effect_setting_type_text_left_padding = 0x7f080020;
        public static int effect_setting_type_text_min_height = 0x7f08001d;
        public static int effect_setting_type_text_size = 0x7f08001c;
        public static int hint_y_offset = 0x7f080000;
        public static int indicator_bar_width = 0x7f080015;
        public static int onscreen_exposure_indicator_text_size = 0x7f080022;
        public static int onscreen_indicators_height = 0x7f080021;
        public static int pano_capture_too_fast_text_height = 0x7f08000a;
        public static int pano_control_layout_min_width = 0x7f080004;
        public static int pano_control_start_button_size = 0x7f080005;
        public static int pano_indication_height = 0x7f08000c;
        public static int pano_indication_width = 0x7f08000b;
        public static int pano_mosaic_surface_height = 0x7f080006;
        public static int pano_review_button_height = 0x7f080008;
        public static int pano_review_button_width = 0x7f080007;
        public static int pano_review_saving_indication_size = 0x7f080009;
        public static int popup_title_frame_min_height = 0x7f080017;
        public static int popup_title_text_size = 0x7f080016;
        public static int setting_item_icon_width = 0x7f080019;
        public static int setting_item_list_margin = 0x7f080014;
        public static int setting_item_text_size = 0x7f08000f;
        public static int setting_item_text_width = 0x7f080012;
        public static int setting_knob_text_size = 0x7f080011;
        public static int setting_knob_width = 0x7f080010;
        public static int setting_popup_right_margin = 0x7f08000d;
        public static int setting_popup_window_width = 0x7f080013;
        public static int setting_row_height = 0x7f08000e;
        public static int share_icon_length = 0x7f080001;
        public static int share_item_height = 0x7f080003;
        public static int share_item_width = 0x7f080002;
    }
    public static final class drawable {
        public static int a_bank_transfers = 0x7f020000;
        public static int abank_sp = 0x7f020001;
        public static int android_check_icon_35x35 = 0x7f020002;
        public static int appwidget_bg = 0x7f020003;
        public static int appwidget_bg_focused = 0x7f020004;
        public static int appwidget_bg_pressed = 0x7f020005;
        public static int appwidget_dark_bg = 0x7f020006;
        public static int appwidget_dark_bg_focused = 0x7f020007;
        public static int appwidget_dark_bg_pressed = 0x7f020008;
        public static int archive = 0x7f020009;
        public static int archive_small = 0x7f02000a;
        public static int arhive = 0x7f02000b;
        public static int arrow = 0x7f02000c;
        public static int arrow_down = 0x7f02000d;
        public static int arrow_up = 0x7f02000e;
        public static int auction = 0x7f02000f;
        public static int background = 0x7f020010;
        public static int ball = 0x7f020011;
        public static int bilink_icon = 0x7f020012;
        public static int block = 0x7f020013;
        public static int btn_cust = 0x7f020014;
        public static int btn_p24 = 0x7f020015;
        public static int bus_train = 0x7f020016;
        public static int bustrainair = 0x7f020017;
        public static int buy = 0x7f020018;
        public static int buy_icon = 0x7f020019;
        public static int cancel_white = 0x7f02001a;
        public static int card = 0x7f02001b;
        public static int card_small = 0x7f02001c;
        public static int cards = 0x7f02001d;
        public static int cards_white = 0x7f02001e;
        public static int check_w = 0x7f02001f;
        public static int check_white = 0x7f020020;
        public static int check_white_small = 0x7f020021;
        public static int close = 0x7f020022;
        public static int create_payment = 0x7f020023;
        public static int curr_exch = 0x7f020024;
        public static int datagroup_icon = 0x7f020025;
        public static int dlg_close = 0x7f020026;
        public static int dollar = 0x7f020027;
        public static int dollar_green = 0x7f020028;
        public static int dollar_icon = 0x7f020029;
        public static int earth = 0x7f02002a;
        public static int facebook_button = 0x7f02002b;
        public static int facebook_icon = 0x7f02002c;
        public static int flash = 0x7f02002d;
        public static int football = 0x7f02002e;
        public static int freenet_icon = 0x7f02002f;
        public static int freshtel_icon = 0x7f020030;
        public static int georgia_sp = 0x7f020031;
        public static int gold_icon = 0x7f020032;
        public static int google_ch = 0x7f020033;
        public static int google_export = 0x7f020034;
        public static int hand = 0x7f020035;
        public static int home_white = 0x7f020036;
        public static int how_it_works = 0x7f020037;
        public static int how_work = 0x7f020038;
        public static int ic_account = 0x7f020039;
        public static int ic_alien = 0x7f02003a;
        public static int ic_bonus = 0x7f02003b;
        public static int ic_card = 0x7f02003c;
        public static int ic_focus_failed = 0x7f02003d;
        public static int ic_focus_focused = 0x7f02003e;
        public static int ic_focus_focusing = 0x7f02003f;
        public static int ic_kyivstar = 0x7f020040;
        public static int ic_launcher = 0x7f020041;
        public static int ic_liqpay = 0x7f020042;
        public static int ic_privat = 0x7f020043;
        public static int ic_skype = 0x7f020044;
        public static int ic_talk = 0x7f020045;
        public static int ic_ukash = 0x7f020046;
        public static int ic_ukrtelecom = 0x7f020047;
        public static int ic_vega = 0x7f020048;
        public static int ic_volya = 0x7f020049;
        public static int icon = 0x7f02004a;
        public static int info = 0x7f02004b;
        public static int insert_reader_1 = 0x7f02004c;
        public static int insert_reader_10 = 0x7f02004d;
        public static int insert_reader_11 = 0x7f02004e;
        public static int insert_reader_12 = 0x7f02004f;
        public static int insert_reader_13 = 0x7f020050;
        public static int insert_reader_14 = 0x7f020051;
        public static int insert_reader_15 = 0x7f020052;
        public static int insert_reader_16 = 0x7f020053;
        public static int insert_reader_17 = 0x7f020054;
        public static int insert_reader_18 = 0x7f020055;
        public static int insert_reader_2 = 0x7f020056;
        public static int insert_reader_3 = 0x7f020057;
        public static int insert_reader_4 = 0x7f020058;
        public static int insert_reader_5 = 0x7f020059;
        public static int insert_reader_6 = 0x7f02005a;
        public static int insert_reader_7 = 0x7f02005b;
        public static int insert_reader_8 = 0x7f02005c;
        public static int insert_reader_9 = 0x7f02005d;
        public static int invioce = 0x7f02005e;
        public static int invoice = 0x7f02005f;
        public static int kiy_avia = 0x7f020060;
        public static int kiy_avia_old = 0x7f020061;
        public static int latvia_sp = 0x7f020062;
        public static int launcher_icon = 0x7f020063;
        public static int ledlightblue = 0x7f020064;
        public static int left = 0x7f020065;
        public static int limit = 0x7f020066;
        public static int list_heades = 0x7f020067;
        public static int list_longpressed_holo = 0x7f020068;
        public static int list_pressed_holo_dark = 0x7f020069;
        public static int list_selector_background_transition_holo_dark = 0x7f02006a;
        public static int list_selector_focused = 0x7f02006b;
        public static int list_selector_pressed = 0x7f02006c;
        public static int lock = 0x7f02006d;
        public static int logo = 0x7f02006e;
        public static int logo2 = 0x7f02006f;
        public static int logo3 = 0x7f020070;
        public static int map_bank = 0x7f020071;
        public static int map_bankomat = 0x7f020072;
        public static int map_bonus = 0x7f020073;
        public static int map_client = 0x7f020074;
        public static int map_term_self = 0x7f020075;
        public static int maps_icon = 0x7f020076;
        public static int master_card = 0x7f020077;
        public static int message_white = 0x7f020078;
        public static int mob_pop = 0x7f020079;
        public static int next = 0x7f02007a;
        public static int notific = 0x7f02007b;
        public static int notify = 0x7f02007c;
        public static int on_screen_hint_frame = 0x7f02007d;
        public static int order_small = 0x7f02007e;
        public static int payment_archive = 0x7f02007f;
        public static int pblogo = 0x7f020080;
        public static int prev = 0x7f020081;
        public static int programs = 0x7f020082;
        public static int progress = 0x7f020083;
        public static int qr = 0x7f020084;
        public static int question = 0x7f020085;
        public static int reader = 0x7f020086;
        public static int reader_white = 0x7f020087;
        public static int refresh = 0x7f020088;
        public static int renew = 0x7f020089;
        public static int right = 0x7f02008a;
        public static int russia = 0x7f02008b;
        public static int russia_sp = 0x7f02008c;
        public static int selector = 0x7f02008d;
        public static int separator = 0x7f02008e;
        public static int separator_bottom = 0x7f02008f;
        public static int separator_top = 0x7f020090;
        public static int settings = 0x7f020091;
        public static int settings2 = 0x7f020092;
        public static int settings_white = 0x7f020093;
        public static int shablon_white = 0x7f020094;
        public static int share_via_barcode = 0x7f020095;
        public static int shopper_icon = 0x7f020096;
        public static int shopping = 0x7f020097;
        public static int sign = 0x7f020098;
        public static int skype_white = 0x7f020099;
        public static int slidecard_big_1 = 0x7f02009a;
        public static int slidecard_big_10 = 0x7f02009b;
        public static int slidecard_big_11 = 0x7f02009c;
        public static int slidecard_big_12 = 0x7f02009d;
        public static int slidecard_big_13 = 0x7f02009e;
        public static int slidecard_big_14 = 0x7f02009f;
        public static int slidecard_big_15 = 0x7f0200a0;
        public static int slidecard_big_2 = 0x7f0200a1;
        public static int slidecard_big_3 = 0x7f0200a2;
        public static int slidecard_big_4 = 0x7f0200a3;
        public static int slidecard_big_5 = 0x7f0200a4;
        public static int slidecard_big_6 = 0x7f0200a5;
        public static int slidecard_big_7 = 0x7f0200a6;
        public static int slidecard_big_8 = 0x7f0200a7;
        public static int slidecard_big_9 = 0x7f0200a8;
        public static int slidecard_small_1 = 0x7f0200a9;
        public static int slidecard_small_10 = 0x7f0200aa;
        public static int slidecard_small_11 = 0x7f0200ab;
        public static int slidecard_small_12 = 0x7f0200ac;
        public static int slidecard_small_13 = 0x7f0200ad;
        public static int slidecard_small_14 = 0x7f0200ae;
        public static int slidecard_small_15 = 0x7f0200af;
        public static int slidecard_small_2 = 0x7f0200b0;
        public static int slidecard_small_3 = 0x7f0200b1;
        public static int slidecard_small_4 = 0x7f0200b2;
        public static int slidecard_small_5 = 0x7f0200b3;
        public static int slidecard_small_6 = 0x7f0200b4;
        public static int slidecard_small_7 = 0x7f0200b5;
        public static int slidecard_small_8 = 0x7f0200b6;
        public static int slidecard_small_9 = 0x7f0200b7;
        public static int sms = 0x7f0200b8;
        public static int sms_icon = 0x7f0200b9;
        public static int sms_info = 0x7f0200ba;
        public static int stmt_airplane = 0x7f0200bb;
        public static int stmt_ambulance = 0x7f0200bc;
        public static int stmt_arow_right = 0x7f0200bd;
        public static int stmt_arroq_down = 0x7f0200be;
        public static int stmt_arrow_left = 0x7f0200bf;
        public static int stmt_arrow_up = 0x7f0200c0;
        public static int stmt_beeline = 0x7f0200c1;
        public static int stmt_book = 0x7f0200c2;
        public static int stmt_camera = 0x7f0200c3;
        public static int stmt_car = 0x7f0200c4;
        public static int stmt_car_wash = 0x7f0200c5;
        public static int stmt_clothing = 0x7f0200c6;
        public static int stmt_copilka = 0x7f0200c7;
        public static int stmt_cosmetics = 0x7f0200c8;
        public static int stmt_credit = 0x7f0200c9;
        public static int stmt_default = 0x7f0200ca;
        public static int stmt_flower = 0x7f0200cb;
        public static int stmt_food = 0x7f0200cc;
        public static int stmt_food2 = 0x7f0200cd;
        public static int stmt_gaming = 0x7f0200ce;
        public static int stmt_gifts = 0x7f0200cf;
        public static int stmt_icon = 0x7f0200d0;
        public static int stmt_internet = 0x7f0200d1;
        public static int stmt_iphone = 0x7f0200d2;
        public static int stmt_kommunalka = 0x7f0200d3;
        public static int stmt_ks = 0x7f0200d4;
        public static int stmt_life = 0x7f0200d5;
        public static int stmt_money = 0x7f0200d6;
        public static int stmt_money_coming = 0x7f0200d7;
        public static int stmt_mts = 0x7f0200d8;
        public static int stmt_peoplenet = 0x7f0200d9;
        public static int stmt_pig = 0x7f0200da;
        public static int stmt_security = 0x7f0200db;
        public static int stmt_shopping = 0x7f0200dc;
        public static int stmt_sto = 0x7f0200dd;
        public static int stmt_studies = 0x7f0200de;
        public static int stmt_transfer_incoming = 0x7f0200df;
        public static int stmt_transfers = 0x7f0200e0;
        public static int stmt_travel = 0x7f0200e1;
        public static int stmt_utel = 0x7f0200e2;
        public static int stmt_veterinary = 0x7f0200e3;
        public static int stmt_washing = 0x7f0200e4;
        public static int stmt_zarplata = 0x7f0200e5;
        public static int styles_all = 0x7f0200e6;
        public static int svaz_s_bankom_icon = 0x7f0200e7;
        public static int target = 0x7f0200e8;
        public static int toplogo = 0x7f0200e9;
        public static int triolan_icon = 0x7f0200ea;
        public static int ukraine = 0x7f0200eb;
        public static int ukraine_sp = 0x7f0200ec;
        public static int unblock = 0x7f0200ed;
        public static int unlock_c = 0x7f0200ee;
        public static int unnamed = 0x7f0200ef;
        public static int update = 0x7f0200f0;
        public static int user_data = 0x7f0200f1;
        public static int v = 0x7f0200f2;
        public static int viasat_icon = 0x7f0200f3;
        public static int visa_1 = 0x7f0200f4;
        public static int vk = 0x7f0200f5;
        public static int web_limit = 0x7f0200f6;
        public static int wg = 0x7f0200f7;
        public static int wm = 0x7f0200f8;
        public static int wmt = 0x7f0200f9;
        public static int wsettings = 0x7f0200fa;
        public static int wu = 0x7f0200fb;
        public static int yndx = 0x7f0200fc;
    }
    public static final class id {
        public static int LinearLayout01 = 0x7f0c003f;
        public static int app_root = 0x7f0c000a;
        public static int auto_focus = 0x7f0c0000;
        public static int back_button = 0x7f0c0024;
        public static int balanceText = 0x7f0c003d;
        public static int bank_name = 0x7f0c0031;
        public static int barcode_image_view = 0x7f0c000e;
        public static int bookmark_title = 0x7f0c0008;
        public static int bookmark_url = 0x7f0c0009;
        public static int bottomLayout = 0x7f0c003a;
        public static int camera_preview = 0x7f0c004b;
        public static int cardName = 0x7f0c003e;
        public static int centerLayout = 0x7f0c0039;
        public static int comment = 0x7f0c0045;
        public static int contents_supplement_text_view = 0x7f0c0018;
        public static int contents_text_view = 0x7f0c0017;
        public static int decode = 0x7f0c0001;
        public static int decode_failed = 0x7f0c0002;
        public static int decode_succeeded = 0x7f0c0003;
        public static int done_button = 0x7f0c0025;
        public static int encode_view = 0x7f0c001f;
        public static int focus_indicator = 0x7f0c0022;
        public static int focus_indicator_rotate_layout = 0x7f0c0021;
        public static int format_text_view = 0x7f0c0010;
        public static int format_text_view_label = 0x7f0c000f;
        public static int frame = 0x7f0c004a;
        public static int frame_layout = 0x7f0c0049;
        public static int help_contents = 0x7f0c0023;
        public static int history_detail = 0x7f0c0027;
        public static int history_title = 0x7f0c0026;
        public static int icon = 0x7f0c001c;
        public static int image = 0x7f0c0030;
        public static int imageView1 = 0x7f0c002b;
        public static int image_view = 0x7f0c0020;
        public static int launch_product_query = 0x7f0c0004;
        public static int layoutButtonRight = 0x7f0c0047;
        public static int lineBottom = 0x7f0c003c;
        public static int lineLeft = 0x7f0c0040;
        public static int lineRight = 0x7f0c0042;
        public static int linearLayout1 = 0x7f0c0028;
        public static int linearLayout2 = 0x7f0c0034;
        public static int linearLayout3 = 0x7f0c0036;
        public static int list_complex_caption = 0x7f0c002d;
        public static int list_complex_title = 0x7f0c002c;
        public static int list_header_title = 0x7f0c002e;
        public static int list_item_title = 0x7f0c002f;
        public static int mainLayout = 0x7f0c0032;
        public static int make_photo_again_button = 0x7f0c0035;
        public static int make_photo_button = 0x7f0c0033;
        public static int message = 0x7f0c001e;
        public static int meta_text_view = 0x7f0c0016;
        public static int meta_text_view_label = 0x7f0c0015;
        public static int ok_button = 0x7f0c0037;
        public static int page_number_view = 0x7f0c004f;
        public static int preview_view = 0x7f0c000b;
        public static int progressBar1 = 0x7f0c0043;
        public static int progressLayout = 0x7f0c0041;
        public static int query_button = 0x7f0c004d;
        public static int query_text_view = 0x7f0c004c;
        public static int quit = 0x7f0c0005;
        public static int restart_preview = 0x7f0c0006;
        public static int result_button_view = 0x7f0c0019;
        public static int result_list_view = 0x7f0c004e;
        public static int result_view = 0x7f0c000d;
        public static int return_scan_result = 0x7f0c0007;
        public static int scrollLeft = 0x7f0c003b;
        public static int scrollRight = 0x7f0c0048;
        public static int share_app_button = 0x7f0c0051;
        public static int share_bookmark_button = 0x7f0c0052;
        public static int share_clipboard_button = 0x7f0c0054;
        public static int share_contact_button = 0x7f0c0053;
        public static int share_text_view = 0x7f0c0055;
        public static int shopper_button = 0x7f0c001a;
        public static int snippet_view = 0x7f0c0050;
        public static int status_view = 0x7f0c001b;
        public static int subject = 0x7f0c001d;
        public static int summText = 0x7f0c0046;
        public static int text1 = 0x7f0c0029;
        public static int text2 = 0x7f0c002a;
        public static int time_text_view = 0x7f0c0014;
        public static int time_text_view_label = 0x7f0c0013;
        public static int type_text_view = 0x7f0c0012;
        public static int type_text_view_label = 0x7f0c0011;
        public static int usersData = 0x7f0c0044;
        public static int viewfinder_view = 0x7f0c000c;
        public static int widget = 0x7f0c0038;
    }
    public static final class layout {
        public static int bookmark_picker_list_item = 0x7f030000;
        public static int camera = 0x7f030001;
        public static int capture = 0x7f030002;
        public static int cards_spinner_dropdown_item = 0x7f030003;
        public static int custom_notification = 0x7f030004;
        public static int encode = 0x7f030005;
        public static int focus_indicator = 0x7f030006;
        public static int help = 0x7f030007;
        public static int history_list_item = 0x7f030008;
        public static int list = 0x7f030009;
        public static int list_complex = 0x7f03000a;
        public static int list_games = 0x7f03000b;
        public static int list_header = 0x7f03000c;
        public static int list_item = 0x7f03000d;
        public static int list_position = 0x7f03000e;
        public static int list_rows = 0x7f03000f;
        public static int list_sectors = 0x7f030010;
        public static int login_spinner_row = 0x7f030011;
        public static int main = 0x7f030012;
        public static int main1 = 0x7f030013;
        public static int main_invoice = 0x7f030014;
        public static int on_screen_hint = 0x7f030015;
        public static int pb_widget_msg = 0x7f030016;
        public static int preview_frame = 0x7f030017;
        public static int search_book_contents = 0x7f030018;
        public static int search_book_contents_header = 0x7f030019;
        public static int search_book_contents_list_item = 0x7f03001a;
        public static int share = 0x7f03001b;
        public static int spinner_item = 0x7f03001c;
    }
    public static final class raw {
        public static int beep = 0x7f060000;
    }
    public static final class string {
        public static int Make_a_photo = 0x7f090003;
        public static int Make_other_photo = 0x7f090004;
        public static int OK = 0x7f090009;
        public static int accessibility_shutter_button = 0x7f090002;
        public static int app_name = 0x7f090001;
        public static int app_picker_name = 0x7f090010;
        public static int bookmark_picker_name = 0x7f090011;
        public static int button_add_calendar = 0x7f090012;
        public static int button_add_contact = 0x7f090013;
        public static int button_back = 0x7f090014;
        public static int button_book_search = 0x7f090015;
        public static int button_cancel = 0x7f090016;
        public static int button_clipboard_empty = 0x7f090017;
        public static int button_custom_product_search = 0x7f090018;
        public static int button_dial = 0x7f090019;
        public static int button_done = 0x7f09001a;
        public static int button_email = 0x7f09001b;
        public static int button_get_directions = 0x7f09001c;
        public static int button_google_shopper = 0x7f09001d;
        public static int button_mms = 0x7f09001e;
        public static int button_ok = 0x7f09001f;
        public static int button_open_browser = 0x7f090020;
        public static int button_product_search = 0x7f090021;
        public static int button_read_book = 0x7f090022;
        public static int button_search_book_contents = 0x7f090023;
        public static int button_share_app = 0x7f090024;
        public static int button_share_bookmark = 0x7f090025;
        public static int button_share_by_email = 0x7f090026;
        public static int button_share_by_sms = 0x7f090027;
        public static int button_share_clipboard = 0x7f090028;
        public static int button_share_contact = 0x7f090029;
        public static int button_show_map = 0x7f09002a;
        public static int button_sms = 0x7f09002b;
        public static int button_web_search = 0x7f09002c;
        public static int button_wifi = 0x7f09002d;
        public static int contents_contact = 0x7f09002e;
        public static int contents_email = 0x7f09002f;
        public static int contents_location = 0x7f090030;
        public static int contents_phone = 0x7f090031;
        public static int contents_sms = 0x7f090032;
        public static int contents_text = 0x7f090033;
        public static int empty = 0x7f090005;
        public static int hello = 0x7f090000;
        public static int history_clear_text = 0x7f090034;
        public static int history_email_title = 0x7f090035;
        public static int history_send = 0x7f090036;
        public static int history_title = 0x7f090037;
        public static int map_api_key = 0x7f09000f;
        public static int menu_about = 0x7f090038;
        public static int menu_help = 0x7f090039;
        public static int menu_history = 0x7f09003a;
        public static int menu_settings = 0x7f09003b;
        public static int menu_share = 0x7f09003c;
        public static int msg_about = 0x7f09003d;
        public static int msg_buggy = 0x7f09003e;
        public static int msg_bulk_mode_scanned = 0x7f09003f;
        public static int msg_camera_framework_bug = 0x7f090040;
        public static int msg_default_contents = 0x7f090041;
        public static int msg_default_format = 0x7f090042;
        public static int msg_default_meta = 0x7f090043;
        public static int msg_default_mms_subject = 0x7f090044;
        public static int msg_default_status = 0x7f090045;
        public static int msg_default_time = 0x7f090046;
        public static int msg_default_type = 0x7f090047;
        public static int msg_encode_barcode_failed = 0x7f090048;
        public static int msg_encode_contents_failed = 0x7f090049;
        public static int msg_google_shopper_missing = 0x7f09004a;
        public static int msg_install_google_shopper = 0x7f09004b;
        public static int msg_intent_failed = 0x7f09004c;
        public static int msg_loading_apps = 0x7f09004d;
        public static int msg_not_our_results = 0x7f09004e;
        public static int msg_redirect = 0x7f09004f;
        public static int msg_sbc_book_not_searchable = 0x7f090050;
        public static int msg_sbc_failed = 0x7f090051;
        public static int msg_sbc_no_page_returned = 0x7f090052;
        public static int msg_sbc_page = 0x7f090053;
        public static int msg_sbc_searching_book = 0x7f090054;
        public static int msg_sbc_snippet_unavailable = 0x7f090055;
        public static int msg_sbc_unknown_page = 0x7f090056;
        public static int msg_share_explanation = 0x7f090057;
        public static int msg_share_subject_line = 0x7f090058;
        public static int msg_share_text = 0x7f090059;
        public static int msg_unmount_usb = 0x7f09005a;
        public static int pref_camera_flashmode_default = 0x7f09000b;
        public static int pref_camera_flashmode_no_flash = 0x7f09000c;
        public static int pref_camera_scenemode_default = 0x7f09000a;
        public static int pref_camera_whitebalance_default = 0x7f09000d;
        public static int pref_video_effect_default = 0x7f090008;
        public static int preferences_actions_title = 0x7f09005b;
        public static int preferences_bulk_mode_summary = 0x7f09005c;
        public static int preferences_bulk_mode_title = 0x7f09005d;
        public static int preferences_copy_to_clipboard_title = 0x7f09005e;
        public static int preferences_custom_product_search_summary = 0x7f09005f;
        public static int preferences_custom_product_search_title = 0x7f090060;
        public static int preferences_decode_1D_title = 0x7f090061;
        public static int preferences_decode_Data_Matrix_title = 0x7f090062;
        public static int preferences_decode_QR_title = 0x7f090063;
        public static int preferences_front_light_summary = 0x7f090064;
        public static int preferences_front_light_title = 0x7f090065;
        public static int preferences_general_title = 0x7f090066;
        public static int preferences_name = 0x7f090067;
        public static int preferences_play_beep_title = 0x7f090068;
        public static int preferences_remember_duplicates_summary = 0x7f090069;
        public static int preferences_remember_duplicates_title = 0x7f09006a;
        public static int preferences_reverse_image_summary = 0x7f09006b;
        public static int preferences_reverse_image_title = 0x7f09006c;
        public static int preferences_result_title = 0x7f09006d;
        public static int preferences_scanning_title = 0x7f09006e;
        public static int preferences_supplemental_summary = 0x7f09006f;
        public static int preferences_supplemental_title = 0x7f090070;
        public static int preferences_vibrate_title = 0x7f090071;
        public static int result_address_book = 0x7f090072;
        public static int result_calendar = 0x7f090073;
        public static int result_email_address = 0x7f090074;
        public static int result_geo = 0x7f090075;
        public static int result_isbn = 0x7f090076;
        public static int result_product = 0x7f090077;
        public static int result_sms = 0x7f090078;
        public static int result_tel = 0x7f090079;
        public static int result_text = 0x7f09007a;
        public static int result_uri = 0x7f09007b;
        public static int result_wifi = 0x7f09007c;
        public static int sbc_name = 0x7f09007d;
        public static int setting_decrement = 0x7f090007;
        public static int setting_increment = 0x7f090006;
        public static int share_name = 0x7f09007e;
        public static int tap_to_focus = 0x7f09000e;
        public static int title_about = 0x7f09007f;
        public static int wa_name = 0x7f090080;
        public static int wifi_changing_network = 0x7f090081;
        public static int wifi_connect_failed = 0x7f090087;
        public static int wifi_connected = 0x7f090082;
        public static int wifi_creating_network = 0x7f090083;
        public static int wifi_modifying_network = 0x7f090084;
        public static int wifi_ssid_label = 0x7f090088;
        public static int wifi_ssid_missing = 0x7f090085;
        public static int wifi_type_incorrect = 0x7f090086;
        public static int wifi_type_label = 0x7f090089;
        public static int zxing_url = 0x7f09008a;
    }
    public static final class style {
        public static int Animation_OnScreenHint = 0x7f0a0000;
        public static int AppTheme = 0x7f0a000d;
        public static int ButtonText = 0x7f0a0003;
        public static int NotificationText = 0x7f0a000b;
        public static int NotificationTitle = 0x7f0a000c;
        public static int OnScreenHintTextAppearance = 0x7f0a0001;
        public static int OnScreenHintTextAppearance_Small = 0x7f0a0002;
        public static int P24Button = 0x7f0a0007;
        public static int P24DropDownItem = 0x7f0a0009;
        public static int P24Spinner = 0x7f0a0008;
        public static int P24TextView = 0x7f0a0006;
        public static int P24Theme = 0x7f0a0005;
        public static int ThemeDialogCustom = 0x7f0a000a;
        public static int YourTheme = 0x7f0a0004;
    }
    public static final class styleable {
        /**  
         * <p>Attributes that can be used with a CameraPreference.
<p>Includes the following attributes:</p>
<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link #CameraPreference_title ua.renlalix.freenet:title}</code></td><td></td></tr>
  </table>
   */
        public static final int[] CameraPreference = {
            0x7f010000
        };
        /**
           <p>This symbol is the offset where the {@link ua.renlalix.freenet.R.attr#title}
          attribute's value can be found in the {@link #CameraPreference} array.


           @attr name ua.renlalix.freenet:title
        */
        public static int CameraPreference_title = 0;
        /**  
         * <p>Attributes that can be used with a IconIndicator.
<p>Includes the following attributes:</p>
<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link #IconIndicator_icons ua.renlalix.freenet:icons}</code></td><td></td></tr>
  <tr><td><code>{@link #IconIndicator_modes ua.renlalix.freenet:modes}</code></td><td></td></tr>
  </table>
   */
        public static final int[] IconIndicator = {
            0x7f010005, 0x7f010006
        };
        /**
           <p>This symbol is the offset where the {@link ua.renlalix.freenet.R.attr#icons}
          attribute's value can be found in the {@link #IconIndicator} array.


           @attr name ua.renlalix.freenet:icons
        */
        public static int IconIndicator_icons = 0;
        /**
           <p>This symbol is the offset where the {@link ua.renlalix.freenet.R.attr#modes}
          attribute's value can be found in the {@link #IconIndicator} array.


           @attr name ua.renlalix.freenet:modes
        */
        public static int IconIndicator_modes = 1;
        /**  
         * <p>Attributes that can be used with a IconListPreference.
<p>Includes the following attributes:</p>
<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link #IconListPreference_icons ua.renlalix.freenet:icons}</code></td><td></td></tr>
  <tr><td><code>{@link #IconListPreference_images ua.renlalix.freenet:images}</code></td><td></td></tr>
  <tr><td><code>{@link #IconListPreference_largeIcons ua.renlalix.freenet:largeIcons}</code></td><td></td></tr>
  <tr><td><code>{@link #IconListPreference_singleIcon ua.renlalix.freenet:singleIcon}</code></td><td></td></tr>
  </table>
   */
        public static final int[] IconListPreference = {
            0x7f010005, 0x7f010007, 0x7f010008, 0x7f010009
        };
        /**
           <p>This symbol is the offset where the {@link ua.renlalix.freenet.R.attr#icons}
          attribute's value can be found in the {@link #IconListPreference} array.


           @attr name ua.renlalix.freenet:icons
        */
        public static int IconListPreference_icons = 0;
        /**
           <p>This symbol is the offset where the {@link ua.renlalix.freenet.R.attr#images}
          attribute's value can be found in the {@link #IconListPreference} array.


           @attr name ua.renlalix.freenet:images
        */
        public static int IconListPreference_images = 3;
        /**
           <p>This symbol is the offset where the {@link ua.renlalix.freenet.R.attr#largeIcons}
          attribute's value can be found in the {@link #IconListPreference} array.


           @attr name ua.renlalix.freenet:largeIcons
        */
        public static int IconListPreference_largeIcons = 2;
        /**
           <p>This symbol is the offset where the {@link ua.renlalix.freenet.R.attr#singleIcon}
          attribute's value can be found in the {@link #IconListPreference} array.


           @attr name ua.renlalix.freenet:singleIcon
        */
        public static int IconListPreference_singleIcon = 1;
        /**  
         * <p>Attributes that can be used with a ListPreference.
<p>Includes the following attributes:</p>
<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link #ListPreference_defaultValue ua.renlalix.freenet:defaultValue}</code></td><td></td></tr>
  <tr><td><code>{@link #ListPreference_entries ua.renlalix.freenet:entries}</code></td><td></td></tr>
  <tr><td><code>{@link #ListPreference_entryValues ua.renlalix.freenet:entryValues}</code></td><td></td></tr>
  <tr><td><code>{@link #ListPreference_key ua.renlalix.freenet:key}</code></td><td></td></tr>
  </table>
   */
        public static final int[] ListPreference = {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004
        };
        /**
           <p>This symbol is the offset where the {@link ua.renlalix.freenet.R.attr#defaultValue}
          attribute's value can be found in the {@link #ListPreference} array.


           @attr name ua.renlalix.freenet:defaultValue
        */
        public static int ListPreference_defaultValue = 1;
        /**
           <p>This symbol is the offset where the {@link ua.renlalix.freenet.R.attr#entries}
          attribute's value can be found in the {@link #ListPreference} array.


           @attr name ua.renlalix.freenet:entries
        */
        public static int ListPreference_entries = 3;
        /**
           <p>This symbol is the offset where the {@link ua.renlalix.freenet.R.attr#entryValues}
          attribute's value can be found in the {@link #ListPreference} array.


           @attr name ua.renlalix.freenet:entryValues
        */
        public static int ListPreference_entryValues = 2;
        /**
           <p>This symbol is the offset where the {@link ua.renlalix.freenet.R.attr#key}
          attribute's value can be found in the {@link #ListPreference} array.


           @attr name ua.renlalix.freenet:key
        */
        public static int ListPreference_key = 0;
        /**  
         * <p>Attributes that can be used with a ViewfinderView.
   */
        public static final int[] ViewfinderView = {
        };
    }
    public static final class xml {
        public static int pb_widget = 0x7f050000;
        public static int preferences = 0x7f050001;
        public static int wakeful = 0x7f050002;
    }
}
