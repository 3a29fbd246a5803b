package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorAccent = 0x7f060054;

    public static int colorPrimary = 0x7f060055;

    public static int colorPrimaryDark = 0x7f060056;

    public static int color_videoplayer = 0x7f060057;

    public static int ngrid_view_background = 0x7f060118;

    public static int nvideo_cell_text = 0x7f06011c;

    public static int nwhite = 0x7f06011d;

    public static int title_cell_background = 0x7f060134;

    public static int title_cell_text_main = 0x7f060135;

    public static int txt_black = 0x7f060138;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 0x7f07004f;

    public static int activity_vertical_margin = 0x7f070050;

    public static int banner_height = 0x7f070082;

    public static int categories_image_size_large = 0x7f070088;

    public static int fab_margin = 0x7f0700c2;

    public static int nav_header_height = 0x7f070171;

    public static int nav_header_vertical_spacing = 0x7f070172;
  }

  public static final class drawable {
    private drawable() {}

    public static int a1 = 0x7f080010;

    public static int a2 = 0x7f080011;

    public static int a3 = 0x7f080012;

    public static int a4 = 0x7f080013;

    public static int a5 = 0x7f080014;

    public static int a6 = 0x7f080015;

    public static int adloader = 0x7f08006c;

    public static int b1 = 0x7f0800f9;

    public static int b2 = 0x7f0800fa;

    public static int b3 = 0x7f0800fb;

    public static int b4 = 0x7f0800fc;

    public static int b5 = 0x7f0800fd;

    public static int border = 0x7f0800fe;

    public static int borderquerka = 0x7f0800ff;

    public static int button_background = 0x7f080108;

    public static int button_hover = 0x7f080109;

    public static int default_indicator = 0x7f08011d;

    public static int download = 0x7f080124;

    public static int fullscreen = 0x7f080125;

    public static int hover = 0x7f080128;

    public static int ic_favorite_filled = 0x7f08012c;

    public static int ic_menu_camera = 0x7f080131;

    public static int ic_menu_gallery = 0x7f080132;

    public static int ic_menu_manage = 0x7f080133;

    public static int ic_menu_send = 0x7f080134;

    public static int ic_menu_share = 0x7f080135;

    public static int ic_menu_slideshow = 0x7f080136;

    public static int ic_music_video_24px = 0x7f08013b;

    public static int ic_rate = 0x7f08013c;

    public static int icon = 0x7f08013d;

    public static int image_bg_rectangle = 0x7f080149;

    public static int indicator_slider = 0x7f08014a;

    public static int letter = 0x7f08014b;

    public static int loading_progress_shape = 0x7f08014c;

    public static int next = 0x7f0801f2;

    public static int nindicator_selector = 0x7f0801f3;

    public static int noptions_button = 0x7f0801f4;

    public static int pause = 0x7f080201;

    public static int play = 0x7f080202;

    public static int previous = 0x7f080203;

    public static int privacypolicy = 0x7f080204;

    public static int selected_indicator = 0x7f080205;

    public static int side_nav_bar = 0x7f080206;

    public static int splashicon = 0x7f080207;

    public static int startbg = 0x7f080208;

    public static int wallpaper = 0x7f08020c;
  }

  public static final class font {
    private font() {}

    public static int patua = 0x7f090000;
  }

  public static final class id {
    private id() {}

    public static int action_settings = 0x7f0a003c;

    public static int adscontainer = 0x7f0a0048;

    public static int bannercontainer = 0x7f0a0090;

    public static int bookmarkvideo = 0x7f0a0094;

    public static int bottomRecyclerview = 0x7f0a0096;

    public static int buttonPlay = 0x7f0a00a1;

    public static int channel_layout = 0x7f0a00a8;

    public static int channel_text_view = 0x7f0a00a9;

    public static int channel_view = 0x7f0a00aa;

    public static int copyurl = 0x7f0a00bb;

    public static int cv_slider_mainActivity = 0x7f0a00c1;

    public static int drawer_layout = 0x7f0a00d0;

    public static int fl_shadow_container = 0x7f0a00f1;

    public static int imageView = 0x7f0a0103;

    public static int imagemain = 0x7f0a0105;

    public static int imgdialog = 0x7f0a0106;

    public static int iv_auto_image_slider = 0x7f0a010f;

    public static int iv_gif_container = 0x7f0a0110;

    public static int loader = 0x7f0a011b;

    public static int loadingad = 0x7f0a011d;

    public static int loadprogress = 0x7f0a011e;

    public static int mobile_navigation = 0x7f0a01e2;

    public static int myframeview = 0x7f0a0201;

    public static int nFullScreen = 0x7f0a0202;

    public static int nL2Linear = 0x7f0a0203;

    public static int nadscontainer = 0x7f0a0204;

    public static int nav_Share = 0x7f0a020a;

    public static int nav_home = 0x7f0a020c;

    public static int nav_privacy = 0x7f0a020e;

    public static int nav_rate = 0x7f0a020f;

    public static int nav_view = 0x7f0a0210;

    public static int nbottomlist = 0x7f0a0212;

    public static int nbtnstartvideo = 0x7f0a0213;

    public static int ncardviewbottom = 0x7f0a0214;

    public static int nchannel_text_view = 0x7f0a0215;

    public static int ncontainers = 0x7f0a0216;

    public static int nextvideo = 0x7f0a0218;

    public static int nnavigationcontrol = 0x7f0a0219;

    public static int no_favt_text = 0x7f0a021b;

    public static int npause = 0x7f0a0221;

    public static int nplay = 0x7f0a0222;

    public static int nprogressBar = 0x7f0a0223;

    public static int nrecyclerviewmain = 0x7f0a0224;

    public static int nsetwallpaper = 0x7f0a0225;

    public static int nslideImage = 0x7f0a0226;

    public static int nslidercard = 0x7f0a0227;

    public static int ntabs = 0x7f0a0228;

    public static int nthumbnail = 0x7f0a0229;

    public static int nthumnailimageviewer = 0x7f0a022a;

    public static int nviewpager = 0x7f0a022b;

    public static int options_button = 0x7f0a022f;

    public static int player = 0x7f0a023c;

    public static int previousvideo = 0x7f0a023e;

    public static int settings = 0x7f0a0262;

    public static int share = 0x7f0a0263;

    public static int test = 0x7f0a0291;

    public static int text_slideshow = 0x7f0a029d;

    public static int thumbnailimageview = 0x7f0a02a2;

    public static int title = 0x7f0a02a4;

    public static int titletext = 0x7f0a02a7;

    public static int toolbar = 0x7f0a02a8;

    public static int top_layout = 0x7f0a02ab;

    public static int toplayout = 0x7f0a02ac;

    public static int tv_auto_image_slider = 0x7f0a02b3;

    public static int txttitle = 0x7f0a02b4;

    public static int viewthumbnail = 0x7f0a02c1;

    public static int youtube_player_view = 0x7f0a02cc;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 0x7f0d001c;

    public static int activity_opener = 0x7f0d001d;

    public static int activity_permission = 0x7f0d001e;

    public static int activity_splash = 0x7f0d001f;

    public static int activity_wallpaper = 0x7f0d0020;

    public static int app_bar_main = 0x7f0d0021;

    public static int content_main = 0x7f0d0035;

    public static int dailog = 0x7f0d0038;

    public static int dialogloadingad = 0x7f0d0048;

    public static int fragment_eight = 0x7f0d0049;

    public static int fragment_favorite = 0x7f0d004a;

    public static int fragment_five = 0x7f0d004b;

    public static int fragment_four = 0x7f0d004c;

    public static int fragment_nine = 0x7f0d004d;

    public static int fragment_one = 0x7f0d004e;

    public static int fragment_quiz = 0x7f0d004f;

    public static int fragment_seven = 0x7f0d0050;

    public static int fragment_six = 0x7f0d0051;

    public static int fragment_slideshow = 0x7f0d0052;

    public static int fragment_ten = 0x7f0d0053;

    public static int fragment_three = 0x7f0d0054;

    public static int fragment_two = 0x7f0d0055;

    public static int image_slider_layout_item = 0x7f0d0056;

    public static int image_slider_layout_item_querka = 0x7f0d0057;

    public static int imageslidercontrol = 0x7f0d0058;

    public static int layoutempty = 0x7f0d0059;

    public static int mycustomvideoplayer = 0x7f0d00bb;

    public static int nav_header_main = 0x7f0d00bc;

    public static int ncardviewbottomplayer = 0x7f0d00bd;

    public static int nvideocardview = 0x7f0d00cd;

    public static int recent_list = 0x7f0d00ce;
  }

  public static final class menu {
    private menu() {}

    public static int activity_main_drawer = 0x7f0e0000;

    public static int main = 0x7f0e0002;

    public static int option_menu = 0x7f0e0004;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_round = 0x7f0f0001;
  }

  public static final class navigation {
    private navigation() {}

    public static int mobile_navigation = 0x7f100000;
  }

  public static final class string {
    private string() {}

    public static int action_settings = 0x7f13001b;

    public static int apikey = 0x7f130053;

    public static int app_name = 0x7f130054;

    public static int bookmark = 0x7f130068;

    public static int copyurl = 0x7f130085;

    public static int default_notification_channel_id = 0x7f130086;

    public static int default_notification_channel_name = 0x7f130087;

    public static int default_web_client_id = 0x7f130088;

    public static int description = 0x7f13008a;

    public static int externalstoragenotavailable = 0x7f13009e;

    public static int f_banner = 0x7f13009f;

    public static int f_interstatial = 0x7f1300a0;

    public static int fcm_message = 0x7f1300a7;

    public static int firebase_database_url = 0x7f1300a8;

    public static int gcm_defaultSenderId = 0x7f1300a9;

    public static int google_api_key = 0x7f1300aa;

    public static int google_app_id = 0x7f1300ab;

    public static int google_crash_reporting_api_key = 0x7f1300ac;

    public static int google_storage_bucket = 0x7f1300ad;

    public static int max_banner = 0x7f1300b6;

    public static int max_interstitial = 0x7f1300b7;

    public static int msg_token_fmt = 0x7f1300d2;

    public static int nav_header_desc = 0x7f1300f7;

    public static int nav_header_subtitle = 0x7f1300f8;

    public static int nav_header_title = 0x7f1300f9;

    public static int navigation_drawer_close = 0x7f1300fa;

    public static int navigation_drawer_open = 0x7f1300fb;

    public static int nofavourite = 0x7f1300fc;

    public static int play = 0x7f130102;

    public static int preference = 0x7f130103;

    public static int privacyurl = 0x7f130104;

    public static int project_id = 0x7f130105;

    public static int qureka_url = 0x7f130106;

    public static int sharevia = 0x7f130108;

    public static int startapp_appId = 0x7f130109;

    public static int tab_1_title = 0x7f13010b;

    public static int tab_2_title = 0x7f13010c;

    public static int tab_3_title = 0x7f13010d;

    public static int tab_4_title = 0x7f13010e;

    public static int tab_5_title = 0x7f13010f;

    public static int tab_6_title = 0x7f130110;

    public static int tab_7_title = 0x7f130111;

    public static int tab_8_title = 0x7f130112;

    public static int tab_9_title = 0x7f130113;

    public static int tab_fav_title = 0x7f130114;

    public static int tab_quiz_title = 0x7f130115;

    public static int tab_recently_played = 0x7f130116;

    public static int testdeviceId = 0x7f130117;

    public static int thumbnaildownloaded = 0x7f130118;

    public static int thumbnaildownloaderror = 0x7f130119;

    public static int unity_InterstatatialId = 0x7f13011a;

    public static int unity_gameid = 0x7f13011b;

    public static int views = 0x7f13011c;

    public static int viewthumbnail = 0x7f13011d;

    public static int wallpapererro = 0x7f13011e;

    public static int wallpaperset = 0x7f13011f;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f140029;

    public static int AppTheme_AppBarOverlay = 0x7f14002a;

    public static int AppTheme_NoActionBar = 0x7f14002b;

    public static int AppTheme_PopupOverlay = 0x7f14002c;

    public static int nDetailsTextView = 0x7f1402ed;

    public static int nProgressBar = 0x7f1402ee;

    public static int nTitleTextView = 0x7f1402ef;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config = 0x7f160002;
  }
}
