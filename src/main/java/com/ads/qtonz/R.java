package com.ads.qtonz;

public final class R {
    public static final class array {
        public static int list_id_test = 2130903043;
    }

    public static final class attr {
        public static int SpinKitViewStyle = 2130968578;
        public static int SpinKit_Color = 2130968579;
        public static int SpinKit_Style = 2130968580;
        public static int idBanner = 2130969296;
        public static int layoutCustomNativeAd = 2130969374;
        public static int layoutLoading = 2130969377;
        public static int layoutPlaceHolder = 2130969379;
    }

    public static final class color {
        public static int colorAccent = 2131099743;
        public static int colorAds = 2131099744;
        public static int colorGrayAds = 2131099745;
        public static int colorPrimary = 2131099746;
        public static int colorPrimaryDark = 2131099747;
        public static int colorWhite = 2131099748;
        public static int colorindicator = 2131099756;
        public static int gntAdGreen = 2131099837;
        public static int gntBlack = 2131099838;
        public static int gntBlue = 2131099839;
        public static int gntGray = 2131099840;
        public static int gntGreen = 2131099841;
        public static int gntOutline = 2131099842;
        public static int gntRed = 2131099843;
        public static int gntTestBackgroundColor = 2131099844;
        public static int gntTestBackgroundColor2 = 2131099845;
        public static int gntWhite = 2131099846;
        public static int lightTransparent = 2131099865;
        public static int stockeCard = 2131100798;
        public static int textColor = 2131100811;
        public static int text_exit = 2131100812;
        public static int whiteBlur = 2131100870;
    }

    public static final class dimen {
        public static int banner_height = 2131166036;
        public static int gnt_ad_indicator_bar_height = 2131166128;
        public static int gnt_ad_indicator_bottom_margin = 2131166129;
        public static int gnt_ad_indicator_height = 2131166130;
        public static int gnt_ad_indicator_text_size = 2131166131;
        public static int gnt_ad_indicator_top_margin = 2131166132;
        public static int gnt_ad_indicator_width = 2131166133;
        public static int gnt_default_margin = 2131166134;
        public static int gnt_media_view_weight = 2131166135;
        public static int gnt_medium_cta_button_height = 2131166136;
        public static int gnt_medium_template_bottom_weight = 2131166137;
        public static int gnt_medium_template_top_weight = 2131166138;
        public static int gnt_no_margin = 2131166139;
        public static int gnt_no_size = 2131166140;
        public static int gnt_small_cta_button_height = 2131166141;
        public static int gnt_text_row_weight = 2131166142;
        public static int gnt_text_size_large = 2131166143;
        public static int gnt_text_size_small = 2131166144;
        public static int height_full_ads = 2131166145;
        public static int height_native_ads = 2131166146;
        public static int height_native_small_ads = 2131166147;
    }

    public static final class drawable {
        public static int ads_bg_lib = 2131230895;
        public static int ads_close = 2131230897;
        public static int ads_icon = 2131230898;
        public static int ads_icon2 = 2131230899;
        public static int bg_card_ads = 2131230974;
        public static int bg_native_ad = 2131230981;
        public static int bg_purchase = 2131230984;
        public static int gnt_outline_shape = 2131231123;
        public static int gnt_rounded_corners_shape = 2131231124;
        public static int ic_app_purchase = 2131231138;
        public static int ic_close = 2131231156;
        public static int ic_ratingbar_staroff = 2131231235;
        public static int ic_ratingbar_staron = 2131231236;
        public static int ic_warning = 2131231293;
        public static int ratingbar_empty = 2131231678;
        public static int ratingbar_filled = 2131231679;
        public static int ratingbar_full = 2131231680;
        public static int selector_bg_button_ads = 2131231694;
        public static int selector_button_exit = 2131231695;
        public static int selector_button_exit_transfer = 2131231696;
        public static int shape_bg_exit_dialog = 2131231701;
        public static int shape_bg_exit_dialog3 = 2131231702;
        public static int shape_bg_native = 2131231703;
    }

    public static final class id {
        public static int ChasingDots = 2131361796;
        public static int Circle = 2131361797;
        public static int CubeGrid = 2131361800;
        public static int DoubleBounce = 2131361801;
        public static int FadingCircle = 2131361803;
        public static int FoldingCube = 2131361806;
        public static int MultiplePulse = 2131361809;
        public static int MultiplePulseRing = 2131361810;
        public static int Pulse = 2131361813;
        public static int PulseRing = 2131361814;
        public static int RotatingCircle = 2131361815;
        public static int RotatingPlane = 2131361816;
        public static int ThreeBounce = 2131361824;
        public static int WanderingCubes = 2131361825;
        public static int Wave = 2131361826;
        public static int ad_advertiser = 2131361892;
        public static int ad_app_icon = 2131361893;
        public static int ad_body = 2131361894;
        public static int ad_call_to_action = 2131361895;
        public static int ad_choices_container = 2131361896;
        public static int ad_choices_container_load = 2131361897;
        public static int ad_headline = 2131361900;
        public static int ad_media = 2131361901;
        public static int ad_price = 2131361903;
        public static int ad_rating_text = 2131361904;
        public static int ad_stars = 2131361905;
        public static int ad_unit = 2131361906;
        public static int banner_container = 2131361963;
        public static int button2 = 2131362032;
        public static int fl_adplaceholder = 2131362210;
        public static int fl_shimemr = 2131362211;
        public static int imageView2 = 2131362263;
        public static int iv_close = 2131362425;
        public static int line1 = 2131362465;
        public static int linearLayout2 = 2131362469;
        public static int linearLayout3 = 2131362470;
        public static int ll_ads = 2131362510;
        public static int loading_dialog_tv = 2131362529;
        public static int native_ad_body = 2131362790;
        public static int native_ad_call_to_action = 2131362791;
        public static int native_ad_icon = 2131362792;
        public static int native_ad_icon_load = 2131362793;
        public static int native_ad_media = 2131362794;
        public static int native_ad_social_context = 2131362795;
        public static int native_ad_sponsored_label = 2131362796;
        public static int native_ad_sponsored_label_load = 2131362797;
        public static int native_ad_title = 2131362798;
        public static int native_icon_view = 2131362805;
        public static int relativeLayout = 2131362919;
        public static int relativeLayout2 = 2131362920;
        public static int shimmer_container_banner = 2131363070;
        public static int shimmer_container_native = 2131363071;
        public static int spin_kit = 2131363092;
        public static int textView = 2131363155;
        public static int textView3 = 2131363157;
        public static int textView4 = 2131363158;
        public static int tv_old_price = 2131363302;
        public static int tv_price = 2131363305;
        public static int tv_purchase = 2131363306;
        public static int txtContinuePurchase = 2131363350;
        public static int txtDescription = 2131363354;
        public static int txtId = 2131363357;
        public static int txtPrice = 2131363361;
        public static int txtRate = 2131363362;
        public static int txtTitle = 2131363365;
        public static int view_split = 2131363394;
    }

    public static final class layout {
        public static int custom_native_admob_free_size = 2131558500;
        public static int custom_native_admob_medium = 2131558501;
        public static int custom_native_admob_medium2 = 2131558502;
        public static int custom_native_admob_medium_rate = 2131558503;
        public static int custom_native_admob_small = 2131558504;
        public static int dialog_inapp = 2131558526;
        public static int dialog_prepair_loading_ads = 2131558528;
        public static int dialog_resume_loading = 2131558529;
        public static int dialog_reward_loading_ads = 2131558530;
        public static int fb_native_ad = 2131558542;
        public static int fb_native_ad_small = 2131558545;
        public static int layout_banner_control = 2131558575;
        public static int layout_banner_size_medium_control = 2131558576;
        public static int layout_inline_banner_control = 2131558579;
        public static int layout_native_control = 2131558580;
        public static int layout_native_fan = 2131558581;
        public static int layout_native_free_size = 2131558582;
        public static int layout_native_medium = 2131558583;
        public static int layout_native_small = 2131558584;
        public static int load_fb_banner = 2131558587;
        public static int load_fb_banner_size_medium = 2131558588;
        public static int load_fb_inline_banner = 2131558589;
        public static int load_fb_native = 2131558590;
        public static int load_native_fan = 2131558591;
        public static int loading_native_free_size = 2131558594;
        public static int loading_native_medium = 2131558595;
        public static int loading_native_small = 2131558596;
        public static int view_billing_test = 2131558810;
    }

    public static final class raw {
        public static int resume_loading = 2131886110;
    }

    public static final class string {
        public static int app_open_test = 2131951666;
        public static int are_you_sure_you_want_to_exit = 2131951681;
        public static int buy_now = 2131951700;
        public static int cancel = 2131951718;
        public static int close = 2131951743;
        public static int exit = 2131951875;
        public static int loading_ads = 2131951962;
        public static int remove_ads = 2131952273;
        public static int remove_all_annoying_ads_forever_by_just = 2131952275;
        public static int reward_loading_ads = 2131952280;
        public static int well_comeback = 2131952546;
    }

    public static final class style {
        public static int AdTheme = 2132017156;
        public static int AdsAppTheme = 2132017157;
        public static int AppTheme = 2132017172;
        public static int AppTheme_Ads = 2132017176;
        public static int NoTitleDialog = 2132017525;
        public static int RatingBar = 2132017541;
        public static int SpinKitView = 2132017652;
        public static int SpinKitView_ChasingDots = 2132017653;
        public static int SpinKitView_Circle = 2132017654;
        public static int SpinKitView_CubeGrid = 2132017655;
        public static int SpinKitView_DoubleBounce = 2132017656;
        public static int SpinKitView_FadingCircle = 2132017657;
        public static int SpinKitView_FoldingCube = 2132017658;
        public static int SpinKitView_Large = 2132017659;
        public static int SpinKitView_Large_ChasingDots = 2132017660;
        public static int SpinKitView_Large_Circle = 2132017661;
        public static int SpinKitView_Large_CubeGrid = 2132017662;
        public static int SpinKitView_Large_DoubleBounce = 2132017663;
        public static int SpinKitView_Large_FadingCircle = 2132017664;
        public static int SpinKitView_Large_FoldingCube = 2132017665;
        public static int SpinKitView_Large_MultiplePulse = 2132017666;
        public static int SpinKitView_Large_MultiplePulseRing = 2132017667;
        public static int SpinKitView_Large_Pulse = 2132017668;
        public static int SpinKitView_Large_PulseRing = 2132017669;
        public static int SpinKitView_Large_RotatingCircle = 2132017670;
        public static int SpinKitView_Large_RotatingPlane = 2132017671;
        public static int SpinKitView_Large_ThreeBounce = 2132017672;
        public static int SpinKitView_Large_WanderingCubes = 2132017673;
        public static int SpinKitView_Large_Wave = 2132017674;
        public static int SpinKitView_MultiplePulse = 2132017675;
        public static int SpinKitView_MultiplePulseRing = 2132017676;
        public static int SpinKitView_Pulse = 2132017677;
        public static int SpinKitView_PulseRing = 2132017678;
        public static int SpinKitView_RotatingCircle = 2132017679;
        public static int SpinKitView_RotatingPlane = 2132017680;
        public static int SpinKitView_Small = 2132017681;
        public static int SpinKitView_Small_ChasingDots = 2132017682;
        public static int SpinKitView_Small_Circle = 2132017683;
        public static int SpinKitView_Small_CubeGrid = 2132017684;
        public static int SpinKitView_Small_DoubleBounce = 2132017685;
        public static int SpinKitView_Small_FadingCircle = 2132017686;
        public static int SpinKitView_Small_FoldingCube = 2132017687;
        public static int SpinKitView_Small_MultiplePulse = 2132017688;
        public static int SpinKitView_Small_MultiplePulseRing = 2132017689;
        public static int SpinKitView_Small_Pulse = 2132017690;
        public static int SpinKitView_Small_PulseRing = 2132017691;
        public static int SpinKitView_Small_RotatingCircle = 2132017692;
        public static int SpinKitView_Small_RotatingPlane = 2132017693;
        public static int SpinKitView_Small_ThreeBounce = 2132017694;
        public static int SpinKitView_Small_WanderingCubes = 2132017695;
        public static int SpinKitView_Small_Wave = 2132017696;
        public static int SpinKitView_ThreeBounce = 2132017697;
        public static int SpinKitView_WanderingCubes = 2132017698;
        public static int SpinKitView_Wave = 2132017699;
    }

    public static final class styleable {
        public static int QtonzBannerAdView_idBanner = 0;
        public static int QtonzNativeAdView_layoutCustomNativeAd = 0;
        public static int QtonzNativeAdView_layoutLoading = 1;
        public static int QtonzNativeAdView_layoutPlaceHolder = 2;
        public static int SpinKitView_SpinKit_Color = 0;
        public static int SpinKitView_SpinKit_Style = 1;
        public static int[] QtonzBannerAdView = {2130969296};
        public static int[] QtonzNativeAdView = {2130969374, 2130969377, 2130969379};
        public static int[] SpinKitView = {2130968579, 2130968580};
    }

    public static final class xml {
        public static int my_rules = 2132148233;
        public static int network_security_config = 2132148234;
    }
}
