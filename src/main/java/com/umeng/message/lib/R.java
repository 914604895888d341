package com.umeng.message.lib;

public final class R {

    public static final class style {
        public static final int Theme_UMDefault = 0x7f100153;
        public static final int VKAlertDialog = 0x7f10015e;
        public static final int VK_Transparent = 0x7f10015d;
        public static final int umeng_socialize_popup_dialog = 0x7f1001da;
    }

    public static final class string {
        public static final int com_facebook_dialogloginactivity_ok_button = 0x7f0f0046;
        public static final int com_facebook_image_download_unknown_error = 0x7f0f0047;
        public static final int com_facebook_internet_permission_error_message = 0x7f0f0048;
        public static final int com_facebook_internet_permission_error_title = 0x7f0f0049;
        public static final int com_facebook_like_button_liked = 0x7f0f004a;
        public static final int com_facebook_like_button_not_liked = 0x7f0f004b;
        public static final int com_facebook_loading = 0x7f0f004c;
        public static final int com_facebook_loginview_cancel_action = 0x7f0f004d;
        public static final int com_facebook_loginview_log_in_button = 0x7f0f004e;
        public static final int com_facebook_loginview_log_in_button_long = 0x7f0f004f;
        public static final int com_facebook_loginview_log_out_action = 0x7f0f0050;
        public static final int com_facebook_loginview_log_out_button = 0x7f0f0051;
        public static final int com_facebook_loginview_logged_in_as = 0x7f0f0052;
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f0f0053;
        public static final int com_facebook_requesterror_password_changed = 0x7f0f0054;
        public static final int com_facebook_requesterror_permissions = 0x7f0f0055;
        public static final int com_facebook_requesterror_reconnect = 0x7f0f0056;
        public static final int com_facebook_send_button_text = 0x7f0f0057;
        public static final int com_facebook_share_button_text = 0x7f0f0058;
        public static final int com_facebook_tooltip_default = 0x7f0f0059;
        public static final int foursquare_content = 0x7f0f0081;
        public static final int foursquare_no_client = 0x7f0f0082;
        public static final int foursquare_showword = 0x7f0f0083;
        public static final int kakao_content = 0x7f0f008d;
        public static final int kakao_no_client = 0x7f0f008e;
        public static final int kakao_no_content = 0x7f0f008f;
        public static final int kakao_showword = 0x7f0f0090;
        public static final int messenger_send_button_text = 0x7f0f0095;
        public static final int umeng_socialize_sharetodouban = 0x7f0f01f5;
        public static final int umeng_socialize_sharetolinkin = 0x7f0f01f6;
        public static final int umeng_socialize_sharetorenren = 0x7f0f01f7;
        public static final int umeng_socialize_sharetosina = 0x7f0f01f8;
        public static final int umeng_socialize_sharetotencent = 0x7f0f01f9;
        public static final int umeng_socialize_sharetotwitter = 0x7f0f01fa;
        public static final int vk_enter_captcha_text = 0x7f0f0212;
        public static final int vk_name = 0x7f0f0213;
        public static final int vk_new_message_text = 0x7f0f0214;
        public static final int vk_new_post_settings = 0x7f0f0215;
        public static final int vk_retry = 0x7f0f0216;
        public static final int vk_send = 0x7f0f0217;
        public static final int vk_share = 0x7f0f0218;
    }

    public static final class layout {
        public static final int com_facebook_activity_layout = 0x7f0b0067;
        public static final int com_facebook_login_fragment = 0x7f0b0068;
        public static final int socialize_share_menu_item = 0x7f0b0166;
        public static final int umeng_socialize_activity_kakao_webview = 0x7f0b016d;
        public static final int umeng_socialize_oauth_dialog = 0x7f0b016e;
        public static final int umeng_socialize_share = 0x7f0b016f;
        public static final int upush_bar_image_notification = 0x7f0b0170;
        public static final int upush_notification = 0x7f0b0171;
        public static final int vk_captcha_dialog = 0x7f0b017c;
        public static final int vk_open_auth_dialog = 0x7f0b017d;
        public static final int vk_share_dialog = 0x7f0b017e;
    }

    public static final class id {
        public static final int attachmentLinkLayout = 0x7f09002e;
        public static final int captchaAnswer = 0x7f090051;
        public static final int captcha_container = 0x7f090052;
        public static final int com_facebook_fragment_container = 0x7f090072;
        public static final int com_facebook_login_activity_progress_bar = 0x7f090073;
        public static final int copyUrl = 0x7f09007f;
        public static final int imageView = 0x7f09010a;
        public static final int imagesContainer = 0x7f090110;
        public static final int imagesScrollView = 0x7f090111;
        public static final int linkHost = 0x7f090161;
        public static final int linkTitle = 0x7f090162;
        public static final int notification_bar_image = 0x7f0901d0;
        public static final int notification_large_icon1 = 0x7f0901d1;
        public static final int notification_large_icon2 = 0x7f0901d2;
        public static final int notification_text = 0x7f0901d5;
        public static final int notification_title = 0x7f0901d6;
        public static final int postContentLayout = 0x7f0901f7;
        public static final int postSettingsLayout = 0x7f0901f8;
        public static final int progress = 0x7f0901fd;
        public static final int progressBar = 0x7f0901fe;
        public static final int progress_bar = 0x7f0901ff;
        public static final int progress_bar_parent = 0x7f090200;
        public static final int root = 0x7f09030f;
        public static final int sendButton = 0x7f09032e;
        public static final int sendButtonLayout = 0x7f09032f;
        public static final int sendProgress = 0x7f090330;
        public static final int shareText = 0x7f090334;
        public static final int socialize_image_view = 0x7f090341;
        public static final int socialize_text_view = 0x7f090342;
        public static final int topBarLayout = 0x7f090371;
        public static final int umeng_back = 0x7f090428;
        public static final int umeng_del = 0x7f090429;
        public static final int umeng_image_edge = 0x7f09042a;
        public static final int umeng_share_btn = 0x7f09042b;
        public static final int umeng_share_icon = 0x7f09042c;
        public static final int umeng_socialize_follow = 0x7f09042d;
        public static final int umeng_socialize_follow_check = 0x7f09042e;
        public static final int umeng_socialize_share_bottom_area = 0x7f09042f;
        public static final int umeng_socialize_share_edittext = 0x7f090430;
        public static final int umeng_socialize_share_titlebar = 0x7f090431;
        public static final int umeng_socialize_share_word_num = 0x7f090432;
        public static final int umeng_socialize_titlebar = 0x7f090433;
        public static final int umeng_title = 0x7f090434;
        public static final int umeng_web_title = 0x7f090435;
        public static final int upush_notification1 = 0x7f090438;
        public static final int upush_notification2 = 0x7f090439;
        public static final int webView = 0x7f090448;
        public static final int webview = 0x7f090449;
    }

    public static final class drawable {
        public static final int com_facebook_close = 0x7f0800a2;
        public static final int ic_ab_app = 0x7f0800d9;
        public static final int ic_ab_done = 0x7f0800da;
        public static final int umeng_socialize_alipay = 0x7f080316;
        public static final int umeng_socialize_back_icon = 0x7f080317;
        public static final int umeng_socialize_btn_bg = 0x7f080318;
        public static final int umeng_socialize_copy = 0x7f080319;
        public static final int umeng_socialize_copyurl = 0x7f08031a;
        public static final int umeng_socialize_delete = 0x7f08031b;
        public static final int umeng_socialize_ding = 0x7f08031c;
        public static final int umeng_socialize_douban = 0x7f08031d;
        public static final int umeng_socialize_dropbox = 0x7f08031e;
        public static final int umeng_socialize_edit_bg = 0x7f08031f;
        public static final int umeng_socialize_evernote = 0x7f080320;
        public static final int umeng_socialize_facebook = 0x7f080321;
        public static final int umeng_socialize_fav = 0x7f080322;
        public static final int umeng_socialize_fbmessage = 0x7f080323;
        public static final int umeng_socialize_flickr = 0x7f080324;
        public static final int umeng_socialize_foursquare = 0x7f080325;
        public static final int umeng_socialize_gmail = 0x7f080326;
        public static final int umeng_socialize_google = 0x7f080327;
        public static final int umeng_socialize_instagram = 0x7f080328;
        public static final int umeng_socialize_kakao = 0x7f080329;
        public static final int umeng_socialize_laiwang = 0x7f08032a;
        public static final int umeng_socialize_laiwang_dynamic = 0x7f08032b;
        public static final int umeng_socialize_line = 0x7f08032c;
        public static final int umeng_socialize_linkedin = 0x7f08032d;
        public static final int umeng_socialize_menu_default = 0x7f08032e;
        public static final int umeng_socialize_more = 0x7f08032f;
        public static final int umeng_socialize_pinterest = 0x7f080330;
        public static final int umeng_socialize_pocket = 0x7f080331;
        public static final int umeng_socialize_qq = 0x7f080332;
        public static final int umeng_socialize_qzone = 0x7f080333;
        public static final int umeng_socialize_renren = 0x7f080334;
        public static final int umeng_socialize_share_music = 0x7f080335;
        public static final int umeng_socialize_share_video = 0x7f080336;
        public static final int umeng_socialize_share_web = 0x7f080337;
        public static final int umeng_socialize_sina = 0x7f080338;
        public static final int umeng_socialize_sms = 0x7f080339;
        public static final int umeng_socialize_tumblr = 0x7f08033a;
        public static final int umeng_socialize_twitter = 0x7f08033b;
        public static final int umeng_socialize_tx = 0x7f08033c;
        public static final int umeng_socialize_wechat = 0x7f08033d;
        public static final int umeng_socialize_whatsapp = 0x7f08033e;
        public static final int umeng_socialize_wxcircle = 0x7f08033f;
        public static final int umeng_socialize_yixin = 0x7f080340;
        public static final int umeng_socialize_yixin_circle = 0x7f080341;
        public static final int umeng_socialize_ynote = 0x7f080342;
        public static final int vk_clear_shape = 0x7f08038a;
        public static final int vk_gray_transparent_shape = 0x7f08038b;
        public static final int vk_icon = 0x7f08038c;
        public static final int vk_share_send_button_background = 0x7f08038d;
    }

    public static final class dimen {
        public static final int vk_share_dialog_padding = 0x7f070152;
        public static final int vk_share_dialog_padding_top = 0x7f070153;
        public static final int vk_share_dialog_view_padding = 0x7f070154;
        public static final int vk_share_link_top_margin = 0x7f070155;
        public static final int vk_share_send_text_size = 0x7f070156;
        public static final int vk_share_settings_button_min_height = 0x7f070157;
        public static final int vk_share_title_link_host_size = 0x7f070158;
        public static final int vk_share_title_link_title_size = 0x7f070159;
        public static final int vk_share_title_text_size = 0x7f07015a;
        public static final int vk_share_top_button_padding_left = 0x7f07015b;
        public static final int vk_share_top_button_padding_right = 0x7f07015c;
        public static final int vk_share_top_image_margin = 0x7f07015d;
        public static final int vk_share_top_line_margin = 0x7f07015e;
        public static final int vk_share_top_panel_height = 0x7f07015f;
        public static final int vk_share_top_title_margin = 0x7f070160;
    }

    public static final class color {
        public static final int vk_black = 0x7f0600ff;
        public static final int vk_black_pressed = 0x7f060100;
        public static final int vk_clear = 0x7f060101;
        public static final int vk_color = 0x7f060102;
        public static final int vk_grey_color = 0x7f060103;
        public static final int vk_light_color = 0x7f060104;
        public static final int vk_share_blue_color = 0x7f060105;
        public static final int vk_share_gray_line = 0x7f060106;
        public static final int vk_share_link_color = 0x7f060107;
        public static final int vk_share_link_title_color = 0x7f060108;
        public static final int vk_share_top_blue_color = 0x7f060109;
        public static final int vk_white = 0x7f06010a;
    }

}
