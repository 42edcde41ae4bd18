/*
 * Maps each drawable name to a fixed int ID, one public static final int per name, with no
 * methods, no mutable state and so no order of calls to keep. Each value packs three fields: the
 * top byte 0x7f, a second byte 0x02 shared by every entry here, and a 16-bit entry index in the
 * low half. The indices start at 0x0000 and go up by one per line, following the character-code
 * order of the names, and end at 0x0227. A caller reads a field by name and can pass the int to an
 * Android API that takes a drawable resource ID, such as Resources.getDrawable(int).
 */
package com.welmelor.caiiyuan;

/**
 * Holds only static constants, so a caller writes R$drawable.name and never needs an instance.
 * Being final, the class cannot be subclassed to add or shadow IDs. Each field is a static final
 * int set from a literal, which makes it a compile-time constant. javac copies its value into the
 * bytecode of any class that reads it, so a class compiled against one set of numbers keeps them
 * until it is recompiled against new ones. The same property lets these fields appear as case
 * labels in a switch over a drawable ID.
 */
public final class R$drawable {
	/**
	 * Index 0 of the 16-bit entry field: 0x7f020000 is 0x7f000000 + 0x00020000 = 2130706432 +
	 * 131072 = 2130837504 in decimal, the smallest value in the class. The top bit is clear, so
	 * every ID here is a positive int. A decimal ID printed in a log can be matched back to its
	 * field by subtracting 2130837504 to get the index. For example, 2130837520 gives 16, which is
	 * banxing at 0x7f020010.
	 */
	public static final int active_launcher_icon = 0x7f020000;
	/**
	 * Each later line adds exactly one to the index, so an entry's index equals the number of
	 * names that sort before it. app_launcher has one name ahead of it and gets 0x0001.
	 */
	public static final int app_launcher = 0x7f020001;
	public static final int auth_follow_cb_chd = 0x7f020002;
	public static final int auth_follow_cb_unc = 0x7f020003;
	public static final int auth_title_back = 0x7f020004;
	public static final int back_selector = 0x7f020005;
	public static final int background_button = 0x7f020006;
	public static final int background_button_float = 0x7f020007;
	public static final int background_button_rectangle = 0x7f020008;
	public static final int background_checkbox = 0x7f020009;
	public static final int background_checkbox_check = 0x7f02000a;
	public static final int background_checkbox_uncheck = 0x7f02000b;
	public static final int background_progress = 0x7f02000c;
	public static final int background_switch_ball_uncheck = 0x7f02000d;
	public static final int background_tab = 0x7f02000e;
	public static final int background_transparent = 0x7f02000f;
	public static final int banxing = 0x7f020010;
	public static final int bao = 0x7f020011;
	public static final int baoyou = 0x7f020012;
	public static final int beij = 0x7f020013;
	public static final int beijj = 0x7f020014;
	public static final int bg2_dialog = 0x7f020015;
	public static final int bg_dialog = 0x7f020016;
	public static final int bg_kuang = 0x7f020017;
	public static final int bg_kuang_orange = 0x7f020018;
	public static final int bg_mine = 0x7f020019;
	public static final int bg_mybg = 0x7f02001a;
	public static final int biaoji = 0x7f02001b;
	public static final int blue_point = 0x7f02001c;
	/**
	 * The order compares characters one at a time. box_arrow_selector, box_sc_selector,
	 * box_selector and box_zeng_selector run 0x1d to 0x20 because after "box_" the letters a, s, s
	 * and z decide, and "sc" sorts below "se".
	 */
	public static final int box_arrow_selector = 0x7f02001d;
	public static final int box_sc_selector = 0x7f02001e;
	public static final int box_selector = 0x7f02001f;
	public static final int box_zeng_selector = 0x7f020020;
	/**
	 * btn_back_nor comes before btngrap_selector because '_' (0x5F) is below 'g' (0x67), so the
	 * underscore ends a shared prefix earlier in the order than any lowercase letter would.
	 */
	public static final int btn_back_nor = 0x7f020021;
	public static final int btngrap_selector = 0x7f020022;
	public static final int btnwhite_conner_selector = 0x7f020023;
	public static final int btnwhite_down_conner_selector = 0x7f020024;
	public static final int btnwhite_selector = 0x7f020025;
	public static final int btnwhite_up_conner_selector = 0x7f020026;
	public static final int but_green_disable = 0x7f020027;
	public static final int but_green_normal = 0x7f020028;
	public static final int but_green_presse = 0x7f020029;
	public static final int choujiang = 0x7f02002a;
	public static final int classic_platform_corners_bg = 0x7f02002b;
	public static final int classify_checked_shape = 0x7f02002c;
	public static final int custom_progress_dialog_bg = 0x7f02002d;
	public static final int custom_toast_bg = 0x7f02002e;
	/**
	 * default_ptr_flip and default_ptr_rotate sit next to each other at 0x2f and 0x30 only because
	 * no other name sorts between them. Nothing in the class links the two values.
	 */
	public static final int default_ptr_flip = 0x7f02002f;
	public static final int default_ptr_rotate = 0x7f020030;
	public static final int detail_hui = 0x7f020031;
	public static final int dialog_background = 0x7f020032;
	public static final int dianjifenxiang = 0x7f020033;
	public static final int dianjihou = 0x7f020034;
	public static final int dianjihou_1 = 0x7f020035;
	public static final int dianjishou = 0x7f020036;
	public static final int dianjk = 0x7f020037;
	public static final int dizhi = 0x7f020038;
	public static final int dou_grid_item_bg = 0x7f020039;
	public static final int dtbj = 0x7f02003a;
	public static final int duigou = 0x7f02003b;
	public static final int edit_text_bg = 0x7f02003c;
	public static final int edittext_back = 0x7f02003d;
	public static final int ellipse = 0x7f02003e;
	public static final int ellipse_2 = 0x7f02003f;
	public static final int er = 0x7f020040;
	public static final int fab_bg_mini = 0x7f020041;
	public static final int fab_bg_normal = 0x7f020042;
	public static final int fanhui_1 = 0x7f020043;
	public static final int fav_selector = 0x7f020044;
	public static final int faxian = 0x7f020045;
	public static final int faxianan = 0x7f020046;
	public static final int fenlei = 0x7f020047;
	public static final int fenleian = 0x7f020048;
	public static final int fenxiang = 0x7f020049;
	/**
	 * float_button1_shadowp (0x4a) comes before float_button_shadow1 (0x4b) because the digit '1'
	 * (0x31) is below '_' (0x5F). Digits sort ahead of underscores, which sort ahead of lowercase
	 * letters.
	 */
	public static final int float_button1_shadowp = 0x7f02004a;
	public static final int float_button_shadow1 = 0x7f02004b;
	public static final int gbxx = 0x7f02004c;
	public static final int gl_btn_gray = 0x7f02004d;
	public static final int gl_btn_gray_click = 0x7f02004e;
	public static final int gl_btn_gray_normal = 0x7f02004f;
	public static final int gl_btn_green = 0x7f020050;
	public static final int gl_btn_green_click = 0x7f020051;
	public static final int gl_btn_green_normal = 0x7f020052;
	public static final int gl_indicator_autocrop = 0x7f020053;
	public static final int gl_indicator_autocrop2 = 0x7f020054;
	public static final int gl_rotate_left = 0x7f020055;
	public static final int gl_rotate_left_click = 0x7f020056;
	public static final int gl_rotate_left_normal = 0x7f020057;
	public static final int gl_rotate_right = 0x7f020058;
	public static final int gl_rotate_right_click = 0x7f020059;
	public static final int gl_rotate_right_normal = 0x7f02005a;
	public static final int gold_btn_bg = 0x7f02005b;
	public static final int gold_stroke_btn_bg = 0x7f02005c;
	public static final int gomgshi = 0x7f02005d;
	public static final int goto_button_bg = 0x7f02005e;
	/**
	 * gouwuche, gouwuche_big and gouwuchean take 0x5f, 0x60 and 0x61. The bare name is a prefix of
	 * the other two, so it sorts first, and '_' is below 'a', so the _big name precedes the longer
	 * run of letters.
	 */
	public static final int gouwuche = 0x7f02005f;
	public static final int gouwuche_big = 0x7f020060;
	public static final int gouwuchean = 0x7f020061;
	public static final int gouwucwu = 0x7f020062;
	public static final int gouwuxuanding = 0x7f020063;
	public static final int gouxuan = 0x7f020064;
	public static final int gouxuanlv = 0x7f020065;
	public static final int guanbi = 0x7f020066;
	public static final int header_default_bg = 0x7f020067;
	public static final int heng_img = 0x7f020068;
	/**
	 * honbaofan (0x69) precedes hongbao (0x6b) since the fourth characters differ and 'b' is below
	 * 'g'. honbaozheng fills 0x6a between them for the same reason.
	 */
	public static final int honbaofan = 0x7f020069;
	public static final int honbaozheng = 0x7f02006a;
	public static final int hongbao = 0x7f02006b;
	public static final int hori_bg = 0x7f02006c;
	public static final int hui = 0x7f02006d;
	/**
	 * The order is by character code, not by word. ic_check sorts before icon_0 because '_' (0x5F)
	 * is below 'o' (0x6F). iconjia at 0x7f0200e4 lands after every icon_ name because '_' is also
	 * below 'j'.
	 */
	public static final int ic_check = 0x7f02006e;
	public static final int ic_check_off = 0x7f02006f;
	public static final int ic_check_on = 0x7f020070;
	public static final int ic_gantan = 0x7f020071;
	public static final int ic_launcher = 0x7f020072;
	public static final int ic_left_arrows_white = 0x7f020073;
	public static final int ic_loading_progress = 0x7f020074;
	public static final int ic_reloj_max = 0x7f020075;
	public static final int ic_richpush_actionbar_back = 0x7f020076;
	public static final int ic_richpush_actionbar_divider = 0x7f020077;
	public static final int ic_right_arrows_gray = 0x7f020078;
	/**
	 * icon_0 through icon_9 take the ten consecutive indices 0x79 to 0x82, so digit n currently
	 * equals 0x7f020079 + n. That sum matches the fields only while no name sorts between icon_0
	 * and icon_9. Reading the ten fields by name keeps the mapping correct no matter how the list
	 * changes.
	 */
	public static final int icon_0 = 0x7f020079;
	public static final int icon_1 = 0x7f02007a;
	public static final int icon_2 = 0x7f02007b;
	public static final int icon_3 = 0x7f02007c;
	public static final int icon_4 = 0x7f02007d;
	public static final int icon_5 = 0x7f02007e;
	public static final int icon_6 = 0x7f02007f;
	public static final int icon_7 = 0x7f020080;
	public static final int icon_8 = 0x7f020081;
	public static final int icon_9 = 0x7f020082;
	/**
	 * icon_address_my and icon_adress_my are two separate fields with separate IDs, 0x83 and 0x84.
	 * Their order comes from 'd' sorting below 'r' at the fifth letter after the prefix. Choosing
	 * one spelling or the other selects a different resource.
	 */
	public static final int icon_address_my = 0x7f020083;
	public static final int icon_adress_my = 0x7f020084;
	public static final int icon_back = 0x7f020085;
	public static final int icon_bk_gq = 0x7f020086;
	public static final int icon_buy = 0x7f020087;
	public static final int icon_buy02 = 0x7f020088;
	public static final int icon_chongzhi_my = 0x7f020089;
	public static final int icon_daizhifu = 0x7f02008a;
	public static final int icon_dingdan_my = 0x7f02008b;
	public static final int icon_dingdan_my2 = 0x7f02008c;
	public static final int icon_dizhi_my = 0x7f02008d;
	public static final int icon_dizhi_my2 = 0x7f02008e;
	public static final int icon_dt_jts = 0x7f02008f;
	public static final int icon_dt_jts02 = 0x7f020090;
	public static final int icon_dt_jtx = 0x7f020091;
	public static final int icon_dt_jtx02 = 0x7f020092;
	public static final int icon_dt_lb = 0x7f020093;
	public static final int icon_du_qg = 0x7f020094;
	public static final int icon_fenhong_my = 0x7f020095;
	public static final int icon_gift = 0x7f020096;
	public static final int icon_guangbo_my = 0x7f020097;
	/**
	 * icon_guide_1 through icon_guide_4 hold 0x98 to 0x9b in digit order. A fifth numbered name
	 * would take 0x9c, and every entry from icon_header_my onward would move up by one.
	 */
	public static final int icon_guide_1 = 0x7f020098;
	public static final int icon_guide_2 = 0x7f020099;
	public static final int icon_guide_3 = 0x7f02009a;
	public static final int icon_guide_4 = 0x7f02009b;
	public static final int icon_header_my = 0x7f02009c;
	public static final int icon_hot_my = 0x7f02009d;
	public static final int icon_hot_my_flag = 0x7f02009e;
	public static final int icon_input_edit = 0x7f02009f;
	public static final int icon_kefu_my = 0x7f0200a0;
	public static final int icon_kefu_my2 = 0x7f0200a1;
	/**
	 * The four icon_load_default names follow spelling, not any notion of size.
	 * icon_load_default_sub_big (0xa5) comes after _small (0xa4) instead of beside _big (0xa2),
	 * because 's' then 'u' outranks 'm'.
	 */
	public static final int icon_load_default_big = 0x7f0200a2;
	public static final int icon_load_default_middle = 0x7f0200a3;
	public static final int icon_load_default_small = 0x7f0200a4;
	public static final int icon_load_default_sub_big = 0x7f0200a5;
	public static final int icon_loading = 0x7f0200a6;
	public static final int icon_mm_phone = 0x7f0200a7;
	public static final int icon_mm_qr = 0x7f0200a8;
	public static final int icon_mm_sj = 0x7f0200a9;
	public static final int icon_mm_xm = 0x7f0200aa;
	public static final int icon_mm_yz = 0x7f0200ab;
	public static final int icon_moneydot_my = 0x7f0200ac;
	public static final int icon_oval_bg = 0x7f0200ad;
	public static final int icon_pj_gb = 0x7f0200ae;
	public static final int icon_pj_mr = 0x7f0200af;
	public static final int icon_pj_mr02 = 0x7f0200b0;
	public static final int icon_pj_mr03 = 0x7f0200b1;
	public static final int icon_pj_tj = 0x7f0200b2;
	public static final int icon_qb_fl = 0x7f0200b3;
	public static final int icon_qbg_my = 0x7f0200b4;
	public static final int icon_qbl_my = 0x7f0200b5;
	public static final int icon_right = 0x7f0200b6;
	public static final int icon_service_my = 0x7f0200b7;
	public static final int icon_share01_my = 0x7f0200b8;
	public static final int icon_share02_my = 0x7f0200b9;
	public static final int icon_share03_my = 0x7f0200ba;
	public static final int icon_share04_my = 0x7f0200bb;
	public static final int icon_share05_my = 0x7f0200bc;
	public static final int icon_shareclose_my = 0x7f0200bd;
	public static final int icon_shezhi_my = 0x7f0200be;
	public static final int icon_shibai = 0x7f0200bf;
	public static final int icon_shoucang_my = 0x7f0200c0;
	public static final int icon_sz_fw = 0x7f0200c1;
	public static final int icon_tb_lj = 0x7f0200c2;
	public static final int icon_tb_mz = 0x7f0200c3;
	public static final int icon_tb_rx = 0x7f0200c4;
	public static final int icon_title_search = 0x7f0200c5;
	public static final int icon_title_share = 0x7f0200c6;
	public static final int icon_ucard_my = 0x7f0200c7;
	public static final int icon_wuliu_adress = 0x7f0200c8;
	public static final int icon_wuliu_checked = 0x7f0200c9;
	public static final int icon_wuliu_dingdan = 0x7f0200ca;
	public static final int icon_wuliu_gzg = 0x7f0200cb;
	public static final int icon_wuliu_gzy = 0x7f0200cc;
	public static final int icon_wuliu_jindug = 0x7f0200cd;
	public static final int icon_wuliu_jinduy = 0x7f0200ce;
	public static final int icon_wuliu_liuyan = 0x7f0200cf;
	public static final int icon_wuliu_normal = 0x7f0200d0;
	public static final int icon_xiaoxi_my = 0x7f0200d1;
	public static final int icon_xp_fl = 0x7f0200d2;
	public static final int icon_xt_lb = 0x7f0200d3;
	public static final int icon_xuan_my = 0x7f0200d4;
	public static final int icon_xuanzhong_my = 0x7f0200d5;
	public static final int icon_xx_mm = 0x7f0200d6;
	public static final int icon_xx_sr = 0x7f0200d7;
	public static final int icon_xx_xb = 0x7f0200d8;
	public static final int icon_xxzx_hd = 0x7f0200d9;
	public static final int icon_xxzx_sq = 0x7f0200da;
	public static final int icon_xxzx_tx = 0x7f0200db;
	public static final int icon_xxzx_tz = 0x7f0200dc;
	public static final int icon_xxzx_yh = 0x7f0200dd;
	public static final int icon_youhuiquan_my = 0x7f0200de;
	public static final int icon_zf_uxk = 0x7f0200df;
	public static final int icon_zhifuchenggong = 0x7f0200e0;
	public static final int icon_zhifuzhong = 0x7f0200e1;
	public static final int icon_zuji_my = 0x7f0200e2;
	public static final int icon_zuji_my2 = 0x7f0200e3;
	public static final int iconjia = 0x7f0200e4;
	public static final int img_cancel = 0x7f0200e5;
	public static final int img_welcome_c = 0x7f0200e6;
	public static final int imofan_round_progress_bar = 0x7f0200e7;
	public static final int indicator_arrow = 0x7f0200e8;
	public static final int indicator_bg_bottom = 0x7f0200e9;
	public static final int indicator_bg_top = 0x7f0200ea;
	public static final int jia = 0x7f0200eb;
	public static final int jiage = 0x7f0200ec;
	public static final int jian = 0x7f0200ed;
	public static final int jingping = 0x7f0200ee;
	public static final int jiujiu = 0x7f0200ef;
	/**
	 * juan10 (0xf0) precedes juanhuang (0xf1) because '1' is below 'h'. A multi-digit suffix is
	 * compared character by character, not as a number.
	 */
	public static final int juan10 = 0x7f0200f0;
	public static final int juanhuang = 0x7f0200f1;
	public static final int juanlu = 0x7f0200f2;
	public static final int jux = 0x7f0200f3;
	public static final int kaishitiyan = 0x7f0200f4;
	public static final int ksqd = 0x7f0200f5;
	public static final int kuang = 0x7f0200f6;
	/**
	 * Names with a library-style prefix such as leak_canary_ get no reserved range. They fall
	 * wherever their first letters put them, here between kuang and light_blue_point.
	 */
	public static final int leak_canary_icon = 0x7f0200f7;
	public static final int leak_canary_notification = 0x7f0200f8;
	public static final int light_blue_point = 0x7f0200f9;
	public static final int list_item_bg = 0x7f0200fa;
	/**
	 * loading_pull_1 to loading_pull_4 hold 0xfb to 0xfe. This is the last run before the entry
	 * index passes 0xff.
	 */
	public static final int loading_pull_1 = 0x7f0200fb;
	public static final int loading_pull_2 = 0x7f0200fc;
	public static final int loading_pull_3 = 0x7f0200fd;
	public static final int loading_pull_4 = 0x7f0200fe;
	/**
	 * logo is index 0xff = 255. It is the last entry whose index fits in one byte.
	 */
	public static final int logo = 0x7f0200ff;
	/**
	 * logo_1 is index 0x100 = 256, so the value becomes 0x7f020100. The carry goes into the upper
	 * byte of the 16-bit entry field, not into the 0x02 byte, because that field spans the whole
	 * low half. Up to 65536 entries fit before the type byte would be touched.
	 */
	public static final int logo_1 = 0x7f020100;
	/**
	 * The logo_ names from here to logo_youdao fill 0x101 to 0x128, forty consecutive entries.
	 * Each is an independent constant, and its position comes only from its spelling within the
	 * block.
	 */
	public static final int logo_alipay = 0x7f020101;
	public static final int logo_bluetooth = 0x7f020102;
	public static final int logo_douban = 0x7f020103;
	public static final int logo_dropbox = 0x7f020104;
	public static final int logo_email = 0x7f020105;
	public static final int logo_evernote = 0x7f020106;
	public static final int logo_facebook = 0x7f020107;
	public static final int logo_facebookmessenger = 0x7f020108;
	public static final int logo_flickr = 0x7f020109;
	public static final int logo_foursquare = 0x7f02010a;
	public static final int logo_googleplus = 0x7f02010b;
	public static final int logo_instagram = 0x7f02010c;
	public static final int logo_instapaper = 0x7f02010d;
	public static final int logo_kaixin = 0x7f02010e;
	public static final int logo_kakaostory = 0x7f02010f;
	public static final int logo_kakaotalk = 0x7f020110;
	public static final int logo_laiwang = 0x7f020111;
	public static final int logo_laiwangmoments = 0x7f020112;
	public static final int logo_line = 0x7f020113;
	public static final int logo_linkedin = 0x7f020114;
	public static final int logo_mingdao = 0x7f020115;
	public static final int logo_pinterest = 0x7f020116;
	public static final int logo_pocket = 0x7f020117;
	public static final int logo_qq = 0x7f020118;
	public static final int logo_qzone = 0x7f020119;
	public static final int logo_renren = 0x7f02011a;
	public static final int logo_shortmessage = 0x7f02011b;
	public static final int logo_sinaweibo = 0x7f02011c;
	public static final int logo_sohusuishenkan = 0x7f02011d;
	public static final int logo_tencentweibo = 0x7f02011e;
	public static final int logo_tumblr = 0x7f02011f;
	public static final int logo_twitter = 0x7f020120;
	public static final int logo_vkontakte = 0x7f020121;
	public static final int logo_wechat = 0x7f020122;
	public static final int logo_wechatfavorite = 0x7f020123;
	public static final int logo_wechatmoments = 0x7f020124;
	public static final int logo_whatsapp = 0x7f020125;
	public static final int logo_yixin = 0x7f020126;
	public static final int logo_yixinmoments = 0x7f020127;
	public static final int logo_youdao = 0x7f020128;
	public static final int manjian = 0x7f020129;
	public static final int manzen = 0x7f02012a;
	public static final int maohao = 0x7f02012b;
	public static final int mian = 0x7f02012c;
	public static final int no_data_gouwuche = 0x7f02012d;
	public static final int nz = 0x7f02012e;
	public static final int order_solid_btn_bg = 0x7f02012f;
	public static final int order_stroke_btn_bg = 0x7f020130;
	public static final int order_stroke_gray_btn_bg = 0x7f020131;
	public static final int pin = 0x7f020132;
	public static final int point_normal = 0x7f020133;
	public static final int pool_pics_view_dot_focus = 0x7f020134;
	public static final int pool_pics_view_dot_normal = 0x7f020135;
	public static final int progress_large_loading = 0x7f020136;
	public static final int prompt_bg = 0x7f020137;
	public static final int ptr_loading = 0x7f020138;
	public static final int ptr_progress_bar = 0x7f020139;
	public static final int qdcg = 0x7f02013a;
	public static final int qdytu = 0x7f02013b;
	public static final int qiang = 0x7f02013c;
	public static final int qita = 0x7f02013d;
	/**
	 * rating_bar_full (0x13e) sorts ahead of ratingbar_full_empty (0x13f) because at the seventh
	 * character '_' is below 'b'. Two names that differ only by an underscore can end up far apart
	 * or, as here, adjacent.
	 */
	public static final int rating_bar_full = 0x7f02013e;
	public static final int ratingbar_full_empty = 0x7f02013f;
	public static final int ratingbar_full_filled = 0x7f020140;
	public static final int re = 0x7f020141;
	public static final int recharge_btn_bg = 0x7f020142;
	public static final int red_point_bg = 0x7f020143;
	public static final int rexiaobang = 0x7f020144;
	public static final int richpush_btn_selector = 0x7f020145;
	public static final int rili = 0x7f020146;
	public static final int rlf_submit_bg = 0x7f020147;
	public static final int roller = 0x7f020148;
	public static final int san = 0x7f020149;
	public static final int sanhua = 0x7f02014a;
	public static final int sc_shoucang_selector = 0x7f02014b;
	public static final int scbj = 0x7f02014c;
	public static final int search_bg = 0x7f02014d;
	public static final int shadow_down = 0x7f02014e;
	public static final int shadow_right = 0x7f02014f;
	/**
	 * shanchu and shanchu2 are adjacent at 0x150 and 0x151 because the bare name is a prefix of
	 * the longer one. No name can sort between them except one that also starts with "shanchu" and
	 * has a character below '2' next.
	 */
	public static final int shanchu = 0x7f020150;
	public static final int shanchu2 = 0x7f020151;
	public static final int shang = 0x7f020152;
	public static final int share_selector = 0x7f020153;
	public static final int shopping_car_selector = 0x7f020154;
	public static final int shopping_enter_bg = 0x7f020155;
	public static final int shopping_price_enter_bg = 0x7f020156;
	public static final int shouc = 0x7f020157;
	public static final int shoucang = 0x7f020158;
	public static final int shouchang = 0x7f020159;
	public static final int shoujianren = 0x7f02015a;
	public static final int shouwuche = 0x7f02015b;
	public static final int shouye = 0x7f02015c;
	public static final int shouyean = 0x7f02015d;
	public static final int shucai = 0x7f02015e;
	public static final int si = 0x7f02015f;
	/**
	 * The skyblue_ names form one unbroken run from 0x160 to 0x1bf, ninety-six entries, because
	 * every one shares that prefix and nothing else in the class sorts between them.
	 */
	public static final int skyblue_actionbar_back_btn = 0x7f020160;
	public static final int skyblue_actionbar_ok_btn = 0x7f020161;
	public static final int skyblue_editpage_bg = 0x7f020162;
	public static final int skyblue_editpage_close = 0x7f020163;
	public static final int skyblue_editpage_divider = 0x7f020164;
	public static final int skyblue_editpage_image_bg = 0x7f020165;
	public static final int skyblue_editpage_image_remove = 0x7f020166;
	/**
	 * Each skyblue_logo_ name is followed directly by the same name plus _checked, because a name
	 * always sorts right before any longer name it is a prefix of. Here that puts the plain entry
	 * on 0x167 and the checked one on 0x168. The same layout holds for all 42 pairs from 0x167 to
	 * 0x1ba, with plain names on odd indices and checked names on even ones. The offset of one is
	 * a side effect of sorting, not a declared link.
	 */
	public static final int skyblue_logo_alipayshare = 0x7f020167;
	public static final int skyblue_logo_alipayshare_checked = 0x7f020168;
	public static final int skyblue_logo_baidutieba = 0x7f020169;
	public static final int skyblue_logo_baidutieba_checked = 0x7f02016a;
	public static final int skyblue_logo_bluetooth = 0x7f02016b;
	public static final int skyblue_logo_bluetooth_checked = 0x7f02016c;
	public static final int skyblue_logo_douban = 0x7f02016d;
	public static final int skyblue_logo_douban_checked = 0x7f02016e;
	public static final int skyblue_logo_dropbox = 0x7f02016f;
	public static final int skyblue_logo_dropbox_checked = 0x7f020170;
	public static final int skyblue_logo_email = 0x7f020171;
	public static final int skyblue_logo_email_checked = 0x7f020172;
	public static final int skyblue_logo_evernote = 0x7f020173;
	public static final int skyblue_logo_evernote_checked = 0x7f020174;
	public static final int skyblue_logo_facebook = 0x7f020175;
	public static final int skyblue_logo_facebook_checked = 0x7f020176;
	public static final int skyblue_logo_facebookmessenger = 0x7f020177;
	public static final int skyblue_logo_facebookmessenger_checked = 0x7f020178;
	public static final int skyblue_logo_flickr = 0x7f020179;
	public static final int skyblue_logo_flickr_checked = 0x7f02017a;
	public static final int skyblue_logo_foursquare = 0x7f02017b;
	public static final int skyblue_logo_foursquare_checked = 0x7f02017c;
	public static final int skyblue_logo_googleplus = 0x7f02017d;
	public static final int skyblue_logo_googleplus_checked = 0x7f02017e;
	public static final int skyblue_logo_instagram = 0x7f02017f;
	public static final int skyblue_logo_instagram_checked = 0x7f020180;
	public static final int skyblue_logo_instapaper = 0x7f020181;
	public static final int skyblue_logo_instapaper_checked = 0x7f020182;
	public static final int skyblue_logo_kaixin = 0x7f020183;
	public static final int skyblue_logo_kaixin_checked = 0x7f020184;
	public static final int skyblue_logo_kakaostory = 0x7f020185;
	public static final int skyblue_logo_kakaostory_checked = 0x7f020186;
	public static final int skyblue_logo_kakaotalk = 0x7f020187;
	public static final int skyblue_logo_kakaotalk_checked = 0x7f020188;
	public static final int skyblue_logo_laiwangmoments = 0x7f020189;
	public static final int skyblue_logo_laiwangmoments_checked = 0x7f02018a;
	public static final int skyblue_logo_line = 0x7f02018b;
	public static final int skyblue_logo_line_checked = 0x7f02018c;
	public static final int skyblue_logo_linkedin = 0x7f02018d;
	public static final int skyblue_logo_linkedin_checked = 0x7f02018e;
	public static final int skyblue_logo_mingdao = 0x7f02018f;
	public static final int skyblue_logo_mingdao_checked = 0x7f020190;
	public static final int skyblue_logo_neteasemicroblog = 0x7f020191;
	public static final int skyblue_logo_neteasemicroblog_checked = 0x7f020192;
	public static final int skyblue_logo_pinterest = 0x7f020193;
	public static final int skyblue_logo_pinterest_checked = 0x7f020194;
	public static final int skyblue_logo_pocket = 0x7f020195;
	public static final int skyblue_logo_pocket_checked = 0x7f020196;
	public static final int skyblue_logo_qq = 0x7f020197;
	public static final int skyblue_logo_qq_checked = 0x7f020198;
	public static final int skyblue_logo_qzone = 0x7f020199;
	public static final int skyblue_logo_qzone_checked = 0x7f02019a;
	public static final int skyblue_logo_renren = 0x7f02019b;
	public static final int skyblue_logo_renren_checked = 0x7f02019c;
	public static final int skyblue_logo_shortmessage = 0x7f02019d;
	public static final int skyblue_logo_shortmessage_checked = 0x7f02019e;
	public static final int skyblue_logo_sinaweibo = 0x7f02019f;
	public static final int skyblue_logo_sinaweibo_checked = 0x7f0201a0;
	public static final int skyblue_logo_sohumicroblog = 0x7f0201a1;
	public static final int skyblue_logo_sohumicroblog_checked = 0x7f0201a2;
	public static final int skyblue_logo_sohusuishenkan = 0x7f0201a3;
	public static final int skyblue_logo_sohusuishenkan_checked = 0x7f0201a4;
	public static final int skyblue_logo_tencentweibo = 0x7f0201a5;
	public static final int skyblue_logo_tencentweibo_checked = 0x7f0201a6;
	public static final int skyblue_logo_tumblr = 0x7f0201a7;
	public static final int skyblue_logo_tumblr_checked = 0x7f0201a8;
	public static final int skyblue_logo_twitter = 0x7f0201a9;
	public static final int skyblue_logo_twitter_checked = 0x7f0201aa;
	public static final int skyblue_logo_vkontakte = 0x7f0201ab;
	public static final int skyblue_logo_vkontakte_checked = 0x7f0201ac;
	public static final int skyblue_logo_wechat = 0x7f0201ad;
	public static final int skyblue_logo_wechat_checked = 0x7f0201ae;
	public static final int skyblue_logo_wechatfavorite = 0x7f0201af;
	public static final int skyblue_logo_wechatfavorite_checked = 0x7f0201b0;
	public static final int skyblue_logo_wechatmoments = 0x7f0201b1;
	public static final int skyblue_logo_wechatmoments_checked = 0x7f0201b2;
	public static final int skyblue_logo_whatsapp = 0x7f0201b3;
	public static final int skyblue_logo_whatsapp_checked = 0x7f0201b4;
	public static final int skyblue_logo_yixin = 0x7f0201b5;
	public static final int skyblue_logo_yixin_checked = 0x7f0201b6;
	public static final int skyblue_logo_yixinmoments = 0x7f0201b7;
	public static final int skyblue_logo_yixinmoments_checked = 0x7f0201b8;
	public static final int skyblue_logo_youdao = 0x7f0201b9;
	public static final int skyblue_logo_youdao_checked = 0x7f0201ba;
	/**
	 * skyblue_platform_ entries follow all the skyblue_logo_ pairs because 'p' is above 'l'. They
	 * take 0x1bb to 0x1bf, the end of the skyblue_ run.
	 */
	public static final int skyblue_platform_checked = 0x7f0201bb;
	public static final int skyblue_platform_checked_disabled = 0x7f0201bc;
	public static final int skyblue_platform_list_item = 0x7f0201bd;
	public static final int skyblue_platform_list_item_selected = 0x7f0201be;
	public static final int skyblue_platform_list_selector = 0x7f0201bf;
	public static final int sousuo = 0x7f0201c0;
	public static final int sprite_check = 0x7f0201c1;
	/**
	 * The ssdk_ names occupy 0x1c2 to 0x1dd, twenty-eight consecutive entries. Paired names
	 * differing only in a trailing suffix, such as the _cn and _en forms below, end up adjacent
	 * for the same prefix reason as the skyblue_ pairs.
	 */
	public static final int ssdk_auth_title_back = 0x7f0201c2;
	public static final int ssdk_back_arr = 0x7f0201c3;
	public static final int ssdk_logo = 0x7f0201c4;
	public static final int ssdk_oks_ptr_ptr = 0x7f0201c5;
	public static final int ssdk_oks_shake_to_share_back = 0x7f0201c6;
	public static final int ssdk_oks_yaoyiyao = 0x7f0201c7;
	public static final int ssdk_recomm_back = 0x7f0201c8;
	public static final int ssdk_recomm_btn_bg = 0x7f0201c9;
	public static final int ssdk_recomm_def_ad_image = 0x7f0201ca;
	public static final int ssdk_recomm_def_app_image = 0x7f0201cb;
	public static final int ssdk_recomm_def_app_logo = 0x7f0201cc;
	public static final int ssdk_recomm_def_avatar = 0x7f0201cd;
	public static final int ssdk_recomm_def_plat_logo = 0x7f0201ce;
	public static final int ssdk_recomm_download_app = 0x7f0201cf;
	public static final int ssdk_recomm_friends_share_msg = 0x7f0201d0;
	public static final int ssdk_recomm_list_item_back = 0x7f0201d1;
	public static final int ssdk_recomm_list_item_back_bottom = 0x7f0201d2;
	public static final int ssdk_recomm_list_item_back_top = 0x7f0201d3;
	public static final int ssdk_recomm_list_item_mask = 0x7f0201d4;
	public static final int ssdk_recomm_plats_less = 0x7f0201d5;
	public static final int ssdk_recomm_plats_more = 0x7f0201d6;
	public static final int ssdk_recomm_result_back = 0x7f0201d7;
	public static final int ssdk_recomm_share_fail_cn = 0x7f0201d8;
	public static final int ssdk_recomm_share_fail_en = 0x7f0201d9;
	public static final int ssdk_recomm_share_success_cn = 0x7f0201da;
	public static final int ssdk_recomm_share_success_en = 0x7f0201db;
	public static final int ssdk_recomm_title_back = 0x7f0201dc;
	public static final int ssdk_title_div = 0x7f0201dd;
	/**
	 * The tab_ names start at 0x1de. tab_gouwuche and tab_gouwuchexuanzhong sit between
	 * tab_found_img_selector and tab_home_img_selector because 'g' falls between 'f' and 'h'.
	 */
	public static final int tab_cart_img_selector = 0x7f0201de;
	public static final int tab_classify_img_selector = 0x7f0201df;
	public static final int tab_found_img_selector = 0x7f0201e0;
	public static final int tab_gouwuche = 0x7f0201e1;
	public static final int tab_gouwuchexuanzhong = 0x7f0201e2;
	public static final int tab_home_img_selector = 0x7f0201e3;
	public static final int tab_user_img_selector = 0x7f0201e4;
	public static final int tb_munion_icon = 0x7f0201e5;
	public static final int tb_munion_item_selector = 0x7f0201e6;
	public static final int tianjia = 0x7f0201e7;
	public static final int ticket_gray_bg = 0x7f0201e8;
	public static final int ticket_green_bg = 0x7f0201e9;
	public static final int ticket_orange_bg = 0x7f0201ea;
	public static final int title_back = 0x7f0201eb;
	public static final int title_shadow = 0x7f0201ec;
	/**
	 * top (0x1ed) precedes tt (0x1ee) since 'o' is below 't' at the second character. Length plays
	 * no part in the order unless one name is a prefix of the other.
	 */
	public static final int top = 0x7f0201ed;
	public static final int tt = 0x7f0201ee;
	public static final int tulogo = 0x7f0201ef;
	/**
	 * The umeng_ names fill 0x1f0 to 0x207, twenty-four entries. Their internal order again
	 * follows characters, so umeng_update_btn_ names (0x1f3–0x1f8) all come before
	 * umeng_update_button_ names, because 'n' is below 'u' after "umeng_update_bt".
	 */
	public static final int umeng_common_gradient_green = 0x7f0201f0;
	public static final int umeng_common_gradient_orange = 0x7f0201f1;
	public static final int umeng_common_gradient_red = 0x7f0201f2;
	public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0201f3;
	public static final int umeng_update_btn_check_off_holo_light = 0x7f0201f4;
	public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0201f5;
	public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0201f6;
	public static final int umeng_update_btn_check_on_holo_light = 0x7f0201f7;
	public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0201f8;
	public static final int umeng_update_button_cancel_bg_focused = 0x7f0201f9;
	public static final int umeng_update_button_cancel_bg_normal = 0x7f0201fa;
	public static final int umeng_update_button_cancel_bg_selector = 0x7f0201fb;
	public static final int umeng_update_button_cancel_bg_tap = 0x7f0201fc;
	public static final int umeng_update_button_check_selector = 0x7f0201fd;
	public static final int umeng_update_button_close_bg_selector = 0x7f0201fe;
	public static final int umeng_update_button_ok_bg_focused = 0x7f0201ff;
	public static final int umeng_update_button_ok_bg_normal = 0x7f020200;
	public static final int umeng_update_button_ok_bg_selector = 0x7f020201;
	public static final int umeng_update_button_ok_bg_tap = 0x7f020202;
	public static final int umeng_update_close_bg_normal = 0x7f020203;
	public static final int umeng_update_close_bg_tap = 0x7f020204;
	public static final int umeng_update_dialog_bg = 0x7f020205;
	public static final int umeng_update_title_bg = 0x7f020206;
	public static final int umeng_update_wifi_disable = 0x7f020207;
	/**
	 * uxianka follows the whole umeng_ run because 'x' is above 'm' at the second character,
	 * taking index 0x208.
	 */
	public static final int uxianka = 0x7f020208;
	public static final int weixianding = 0x7f020209;
	public static final int weixin = 0x7f02020a;
	public static final int wheel_bg = 0x7f02020b;
	public static final int wheel_val = 0x7f02020c;
	public static final int white_oval_bg = 0x7f02020d;
	public static final int wode = 0x7f02020e;
	public static final int wodean = 0x7f02020f;
	/**
	 * x_youhui (0x210) sorts ahead of xg (0x211) because '_' is below 'g', even though xg is the
	 * shorter name.
	 */
	public static final int x_youhui = 0x7f020210;
	public static final int xg = 0x7f020211;
	public static final int xia = 0x7f020212;
	public static final int xianjin = 0x7f020213;
	public static final int xianshi = 0x7f020214;
	public static final int xing = 0x7f020215;
	public static final int xingk = 0x7f020216;
	public static final int xuanding = 0x7f020217;
	public static final int xuanzhong = 0x7f020218;
	public static final int yaoqing = 0x7f020219;
	public static final int yi = 0x7f02021a;
	public static final int yiguoqi = 0x7f02021b;
	public static final int yinlian = 0x7f02021c;
	public static final int you = 0x7f02021d;
	public static final int youhuijuan = 0x7f02021e;
	public static final int yuer = 0x7f02021f;
	public static final int zanwu = 0x7f020220;
	public static final int zen = 0x7f020221;
	public static final int zendian = 0x7f020222;
	public static final int zeng_sel = 0x7f020223;
	public static final int zhanneixin = 0x7f020224;
	public static final int zhifubao = 0x7f020225;
	public static final int zhifuhou = 0x7f020226;
	/**
	 * zuo is the last entry at index 0x227 = 551, so the class holds 552 IDs, 0x0000 through
	 * 0x0227. In decimal this value is 2130837504 + 551 = 2130838055. A new name sorting after it
	 * would take 0x228, while one sorting earlier would shift this and every following value up by
	 * one.
	 */
	public static final int zuo = 0x7f020227;
}
