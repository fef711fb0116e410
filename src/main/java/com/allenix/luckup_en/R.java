package com.allenix.luckup_en;

public final class R {
    public static final class attr {
        public static final int adSize = 2130837504;
        public static final int adSizes = 2130837505;
        public static final int adUnitId = 2130837506;
        public static final int buttonSize = 2130837507;
        public static final int circleCrop = 2130837508;
        public static final int colorScheme = 2130837509;
        public static final int font = 2130837510;
        public static final int fontProviderAuthority = 2130837511;
        public static final int fontProviderCerts = 2130837512;
        public static final int fontProviderFetchStrategy = 2130837513;
        public static final int fontProviderFetchTimeout = 2130837514;
        public static final int fontProviderPackage = 2130837515;
        public static final int fontProviderQuery = 2130837516;
        public static final int fontStyle = 2130837517;
        public static final int fontWeight = 2130837518;
        public static final int imageAspectRatio = 2130837519;
        public static final int imageAspectRatioAdjust = 2130837520;
        public static final int scopeUris = 2130837521;
    }

    public static final class array {
        public static final int career_1 = 2130771968;
        public static final int career_2 = 2130771969;
        public static final int career_3 = 2130771970;
        public static final int career_4 = 2130771971;
        public static final int career_5 = 2130771972;
        public static final int healt_1 = 2130771973;
        public static final int healt_2 = 2130771974;
        public static final int healt_3 = 2130771975;
        public static final int healt_4 = 2130771976;
        public static final int healt_5 = 2130771977;
        public static final int love_1 = 2130771978;
        public static final int love_2 = 2130771979;
        public static final int love_3 = 2130771980;
        public static final int love_4 = 2130771981;
        public static final int love_5 = 2130771982;
        public static final int luck_1 = 2130771983;
        public static final int luck_2 = 2130771984;
        public static final int luck_3 = 2130771985;
        public static final int luck_4 = 2130771986;
        public static final int luck_5 = 2130771987;
        public static final int money_1 = 2130771988;
        public static final int money_2 = 2130771989;
        public static final int money_3 = 2130771990;
        public static final int money_4 = 2130771991;
        public static final int money_5 = 2130771992;
        public static final int sex_1 = 2130771993;
        public static final int sex_2 = 2130771994;
        public static final int sex_3 = 2130771995;
        public static final int sex_4 = 2130771996;
        public static final int sex_5 = 2130771997;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2130968576;
        public static final int common_google_signin_btn_text_dark_default = 2130968577;
        public static final int common_google_signin_btn_text_dark_disabled = 2130968578;
        public static final int common_google_signin_btn_text_dark_focused = 2130968579;
        public static final int common_google_signin_btn_text_dark_pressed = 2130968580;
        public static final int common_google_signin_btn_text_light = 2130968581;
        public static final int common_google_signin_btn_text_light_default = 2130968582;
        public static final int common_google_signin_btn_text_light_disabled = 2130968583;
        public static final int common_google_signin_btn_text_light_focused = 2130968584;
        public static final int common_google_signin_btn_text_light_pressed = 2130968585;
        public static final int common_google_signin_btn_tint = 2130968586;
        public static final int notification_action_color_filter = 2130968587;
        public static final int notification_icon_bg_color = 2130968588;
        public static final int notification_material_background_media_default_color = 2130968589;
        public static final int primary_text_default_material_dark = 2130968590;
        public static final int ripple_material_light = 2130968591;
        public static final int secondary_text_default_material_dark = 2130968592;
        public static final int secondary_text_default_material_light = 2130968593;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034112;
        public static final int compat_button_inset_vertical_material = 2131034113;
        public static final int compat_button_padding_horizontal_material = 2131034114;
        public static final int compat_button_padding_vertical_material = 2131034115;
        public static final int compat_control_corner_material = 2131034116;
        public static final int notification_action_icon_size = 2131034117;
        public static final int notification_action_text_size = 2131034118;
        public static final int notification_big_circle_margin = 2131034119;
        public static final int notification_content_margin_start = 2131034120;
        public static final int notification_large_icon_height = 2131034121;
        public static final int notification_large_icon_width = 2131034122;
        public static final int notification_main_column_padding_top = 2131034123;
        public static final int notification_media_narrow_margin = 2131034124;
        public static final int notification_right_icon_size = 2131034125;
        public static final int notification_right_side_padding_top = 2131034126;
        public static final int notification_small_icon_background_padding = 2131034127;
        public static final int notification_small_icon_size_as_large = 2131034128;
        public static final int notification_subtext_size = 2131034129;
        public static final int notification_top_pad = 2131034130;
        public static final int notification_top_pad_large_text = 2131034131;
    }

    public static final class drawable {
        public static final int background = 2131099648;
        public static final int background_land = 2131099649;
        public static final int button_style = 2131099650;
        public static final int common_full_open_on_phone = 2131099651;
        public static final int common_google_signin_btn_icon_dark = 2131099652;
        public static final int common_google_signin_btn_icon_dark_focused = 2131099653;
        public static final int common_google_signin_btn_icon_dark_normal = 2131099654;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131099655;
        public static final int common_google_signin_btn_icon_disabled = 2131099656;
        public static final int common_google_signin_btn_icon_light = 2131099657;
        public static final int common_google_signin_btn_icon_light_focused = 2131099658;
        public static final int common_google_signin_btn_icon_light_normal = 2131099659;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131099660;
        public static final int common_google_signin_btn_text_dark = 2131099661;
        public static final int common_google_signin_btn_text_dark_focused = 2131099662;
        public static final int common_google_signin_btn_text_dark_normal = 2131099663;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131099664;
        public static final int common_google_signin_btn_text_disabled = 2131099665;
        public static final int common_google_signin_btn_text_light = 2131099666;
        public static final int common_google_signin_btn_text_light_focused = 2131099667;
        public static final int common_google_signin_btn_text_light_normal = 2131099668;
        public static final int common_google_signin_btn_text_light_normal_background = 2131099669;
        public static final int content = 2131099670;
        public static final int custom_ratingbar = 2131099671;
        public static final int custom_ratingbar_empty = 2131099672;
        public static final int custom_ratingbar_filled = 2131099673;
        public static final int googleg_disabled_color_18 = 2131099674;
        public static final int googleg_standard_color_18 = 2131099675;
        public static final int ic_edit = 2131099676;
        public static final int ic_launcher = 2131099677;
        public static final int ic_notification = 2131099678;
        public static final int ic_today = 2131099679;
        public static final int layer_backgrond = 2131099680;
        public static final int notification_action_background = 2131099681;
        public static final int notification_bg = 2131099682;
        public static final int notification_bg_low = 2131099683;
        public static final int notification_bg_low_normal = 2131099684;
        public static final int notification_bg_low_pressed = 2131099685;
        public static final int notification_bg_normal = 2131099686;
        public static final int notification_bg_normal_pressed = 2131099687;
        public static final int notification_icon_background = 2131099688;
        public static final int notification_template_icon_bg = 2131099689;
        public static final int notification_template_icon_low_bg = 2131099690;
        public static final int notification_tile_bg = 2131099691;
        public static final int notify_panel_notification_icon_bg = 2131099692;
        public static final int separator = 2131099693;
        public static final int signs_fire = 2131099694;
        public static final int star_off = 2131099695;
        public static final int star_on = 2131099696;
        public static final int text_field = 2131099697;
        public static final int title = 2131099698;
        public static final int titlebar = 2131099699;
        public static final int topline = 2131099700;
    }

    public static final class id {
        public static final int action0 = 2131165184;
        public static final int action_container = 2131165185;
        public static final int action_divider = 2131165186;
        public static final int action_image = 2131165187;
        public static final int action_text = 2131165188;
        public static final int actions = 2131165189;
        public static final int adView = 2131165190;
        public static final int adjust_height = 2131165191;
        public static final int adjust_width = 2131165192;
        public static final int async = 2131165193;
        public static final int auto = 2131165194;
        public static final int blocking = 2131165195;
        public static final int cancel_action = 2131165196;
        public static final int careerRatingbar = 2131165197;
        public static final int careerText = 2131165198;
        public static final int cb_ntf = 2131165199;
        public static final int chronometer = 2131165200;
        public static final int dark = 2131165201;
        public static final int dateBirthday = 2131165202;
        public static final int edit = 2131165203;
        public static final int editDate = 2131165204;
        public static final int editName = 2131165205;
        public static final int end_padder = 2131165206;
        public static final int forever = 2131165207;
        public static final int healthRatingbar = 2131165208;
        public static final int healthText = 2131165209;
        public static final int icon = 2131165210;
        public static final int icon_group = 2131165211;
        public static final int icon_only = 2131165212;
        public static final int info = 2131165213;
        public static final int italic = 2131165214;
        public static final int light = 2131165215;
        public static final int line1 = 2131165216;
        public static final int line3 = 2131165217;
        public static final int loveRatingbar = 2131165218;
        public static final int loveText = 2131165219;
        public static final int luckRatingbar = 2131165220;
        public static final int luckText = 2131165221;
        public static final int mainLayout = 2131165222;
        public static final int media_actions = 2131165223;
        public static final int moneyRatingbar = 2131165224;
        public static final int moneyText = 2131165225;
        public static final int n1_1 = 2131165226;
        public static final int n1_2 = 2131165227;
        public static final int n1_3 = 2131165228;
        public static final int n1_4 = 2131165229;
        public static final int n1_5 = 2131165230;
        public static final int n2_1 = 2131165231;
        public static final int n2_2 = 2131165232;
        public static final int n2_3 = 2131165233;
        public static final int n2_4 = 2131165234;
        public static final int n2_5 = 2131165235;
        public static final int n3_1 = 2131165236;
        public static final int n3_2 = 2131165237;
        public static final int n3_3 = 2131165238;
        public static final int n3_4 = 2131165239;
        public static final int n3_5 = 2131165240;
        public static final int n4_1 = 2131165241;
        public static final int n4_2 = 2131165242;
        public static final int n4_3 = 2131165243;
        public static final int n4_4 = 2131165244;
        public static final int n4_5 = 2131165245;
        public static final int n5_1 = 2131165246;
        public static final int n5_2 = 2131165247;
        public static final int n5_3 = 2131165248;
        public static final int n5_4 = 2131165249;
        public static final int n5_5 = 2131165250;
        public static final int n6_1 = 2131165251;
        public static final int n6_2 = 2131165252;
        public static final int n6_3 = 2131165253;
        public static final int n6_4 = 2131165254;
        public static final int n6_5 = 2131165255;
        public static final int none = 2131165256;
        public static final int normal = 2131165257;
        public static final int notification_background = 2131165258;
        public static final int notification_main_column = 2131165259;
        public static final int notification_main_column_container = 2131165260;
        public static final int nwidget_date = 2131165261;
        public static final int r1 = 2131165262;
        public static final int r2 = 2131165263;
        public static final int r3 = 2131165264;
        public static final int r4 = 2131165265;
        public static final int r5 = 2131165266;
        public static final int r6 = 2131165267;
        public static final int relativeLayout1 = 2131165268;
        public static final int right_icon = 2131165269;
        public static final int right_side = 2131165270;
        public static final int sexRatingbar = 2131165271;
        public static final int sexText = 2131165272;
        public static final int signText = 2131165273;
        public static final int splashText = 2131165274;
        public static final int standard = 2131165275;
        public static final int status_bar_latest_event_content = 2131165276;
        public static final int submit = 2131165277;
        public static final int text = 2131165278;
        public static final int text2 = 2131165279;
        public static final int textBirthday = 2131165280;
        public static final int textName = 2131165281;
        public static final int textTitle = 2131165282;
        public static final int text_1 = 2131165283;
        public static final int text_2 = 2131165284;
        public static final int text_3 = 2131165285;
        public static final int text_4 = 2131165286;
        public static final int text_5 = 2131165287;
        public static final int text_6 = 2131165288;
        public static final int time = 2131165289;
        public static final int title = 2131165290;
        public static final int wide = 2131165291;
        public static final int widget_main_layout = 2131165292;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230720;
        public static final int google_play_services_version = 2131230721;
        public static final int status_bar_notification_info_maxnum = 2131230722;
    }

    public static final class layout {
        public static final int main = 2131296256;
        public static final int notification_action = 2131296257;
        public static final int notification_action_tombstone = 2131296258;
        public static final int notification_media_action = 2131296259;
        public static final int notification_media_cancel_action = 2131296260;
        public static final int notification_template_big_media = 2131296261;
        public static final int notification_template_big_media_custom = 2131296262;
        public static final int notification_template_big_media_narrow = 2131296263;
        public static final int notification_template_big_media_narrow_custom = 2131296264;
        public static final int notification_template_custom_big = 2131296265;
        public static final int notification_template_icon_group = 2131296266;
        public static final int notification_template_lines_media = 2131296267;
        public static final int notification_template_media = 2131296268;
        public static final int notification_template_media_custom = 2131296269;
        public static final int notification_template_part_chronometer = 2131296270;
        public static final int notification_template_part_time = 2131296271;
        public static final int splash_screen = 2131296272;
        public static final int view_horoscope = 2131296273;
        public static final int widget_layout = 2131296274;
    }

    public static final class string {
        public static final int app_name = 2131361792;
        public static final int banner_ad_unit_id = 2131361793;
        public static final int banner_app_id = 2131361794;
        public static final int bday_greeting = 2131361795;
        public static final int bday_label = 2131361796;
        public static final int btn_negative = 2131361797;
        public static final int btn_positive = 2131361798;
        public static final int career_label = 2131361799;
        public static final int cb_ntf_text = 2131361800;
        public static final int common_google_play_services_enable_button = 2131361801;
        public static final int common_google_play_services_enable_text = 2131361802;
        public static final int common_google_play_services_enable_title = 2131361803;
        public static final int common_google_play_services_install_button = 2131361804;
        public static final int common_google_play_services_install_text = 2131361805;
        public static final int common_google_play_services_install_title = 2131361806;
        public static final int common_google_play_services_notification_channel_name = 2131361807;
        public static final int common_google_play_services_notification_ticker = 2131361808;
        public static final int common_google_play_services_unknown_issue = 2131361809;
        public static final int common_google_play_services_unsupported_text = 2131361810;
        public static final int common_google_play_services_update_button = 2131361811;
        public static final int common_google_play_services_update_text = 2131361812;
        public static final int common_google_play_services_update_title = 2131361813;
        public static final int common_google_play_services_updating_text = 2131361814;
        public static final int common_google_play_services_wear_update_text = 2131361815;
        public static final int common_open_on_phone = 2131361816;
        public static final int common_signin_button_text = 2131361817;
        public static final int common_signin_button_text_long = 2131361818;
        public static final int dateDialog_label = 2131361819;
        public static final int dateDialog_toast = 2131361820;
        public static final int date_gt = 2131361821;
        public static final int date_lt = 2131361822;
        public static final int health_label = 2131361823;
        public static final int incomplete_data_message = 2131361824;
        public static final int love_label = 2131361825;
        public static final int luck_label = 2131361826;
        public static final int money_business_label = 2131361827;
        public static final int money_label = 2131361828;
        public static final int name_label = 2131361829;
        public static final int ntf_content_text = 2131361830;
        public static final int ntf_content_title = 2131361831;
        public static final int ntf_ticker_text = 2131361832;
        public static final int read_label = 2131361833;
        public static final int s1 = 2131361834;
        public static final int s2 = 2131361835;
        public static final int s3 = 2131361836;
        public static final int s4 = 2131361837;
        public static final int s5 = 2131361838;
        public static final int s6 = 2131361839;
        public static final int s7 = 2131361840;
        public static final int sex_label = 2131361841;
        public static final int splash_label = 2131361842;
        public static final int status_bar_notification_info_overflow = 2131361843;
    }

    public static final class style {
        public static final int CustomRatingBar = 2131427328;
        public static final int TextAppearance_Compat_Notification = 2131427329;
        public static final int TextAppearance_Compat_Notification_Info = 2131427330;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131427331;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427332;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131427333;
        public static final int TextAppearance_Compat_Notification_Media = 2131427334;
        public static final int TextAppearance_Compat_Notification_Time = 2131427335;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131427336;
        public static final int TextAppearance_Compat_Notification_Title = 2131427337;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131427338;
        public static final int Theme_IAPTheme = 2131427339;
        public static final int Widget_Compat_NotificationActionContainer = 2131427340;
        public static final int Widget_Compat_NotificationActionText = 2131427341;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = {2130837504, 2130837505, 2130837506};
        public static final int[] FontFamily = {2130837511, 2130837512, 2130837513, 2130837514, 2130837515, 2130837516};
        public static final int[] FontFamilyFont = {2130837510, 2130837517, 2130837518};
        public static final int[] LoadingImageView = {2130837508, 2130837519, 2130837520};
        public static final int[] SignInButton = {2130837507, 2130837509, 2130837521};
    }

    public static final class xml {
        public static final int watch_widget_provider = 2131558400;
    }
}
