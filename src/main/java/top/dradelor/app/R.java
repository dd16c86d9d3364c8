package top.dradelor.app;

public final class R {

    public static final class anim {
        public static int rotate_logo = 2130772016;

        private anim() {
        }
    }

    public static final class color {
        public static int accent = 2131034137;
        public static int accent_dark = 2131034138;
        public static int background_card = 2131034143;
        public static int background_dark = 2131034144;
        public static int background_gradient_end = 2131034147;
        public static int background_gradient_start = 2131034148;
        public static int background_neon_dark = 2131034151;
        public static int black = 2131034152;
        public static int bottom_nav_background = 2131034153;
        public static int bottom_nav_icon_color = 2131034154;
        public static int bottom_nav_icon_selected = 2131034155;
        public static int bottom_nav_icon_unselected = 2131034156;
        public static int bottom_nav_text_color = 2131034157;
        public static int bottom_nav_text_selected = 2131034158;
        public static int bottom_nav_text_unselected = 2131034159;
        public static int card_background = 2131034174;
        public static int card_border = 2131034175;
        public static int coin_gold = 2131034180;
        public static int coin_shadow = 2131034181;
        public static int dark = 2131034193;
        public static int error = 2131034236;
        public static int glass_background = 2131034241;
        public static int glass_background_dark = 2131034242;
        public static int gradient_blue_end = 2131034243;
        public static int gradient_blue_start = 2131034244;
        public static int gradient_purple_end = 2131034245;
        public static int gradient_purple_start = 2131034246;
        public static int green = 2131034247;
        public static int info = 2131034250;
        public static int neon_blue = 2131034875;
        public static int neon_cyan = 2131034876;
        public static int neon_pink = 2131034877;
        public static int neon_purple = 2131034878;
        public static int primary = 2131034881;
        public static int primary_dark = 2131034882;
        public static int primary_light = 2131034885;
        public static int purple_200 = 2131034892;
        public static int purple_500 = 2131034893;
        public static int purple_700 = 2131034894;
        public static int red = 2131034895;
        public static int success = 2131034902;
        public static int teal_200 = 2131034909;
        public static int teal_700 = 2131034910;
        public static int text_hint = 2131034911;
        public static int text_primary = 2131034912;
        public static int text_secondary = 2131034913;
        public static int warning = 2131034916;
        public static int white = 2131034917;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_card_glass = 2131165309;
        public static int bg_code_box = 2131165310;
        public static int bg_gradient = 2131165311;
        public static int bg_gradient_dark = 2131165312;
        public static int bg_neon_glossy = 2131165313;
        public static int bg_news_item = 2131165314;
        public static int btn_claim_gradient = 2131165319;
        public static int btn_claim_selector = 2131165320;
        public static int circle_primary = 2131165325;
        public static int ic_arrow_forward = 2131165353;
        public static int ic_claim = 2131165360;
        public static int ic_coin = 2131165363;
        public static int ic_copy = 2131165364;
        public static int ic_home = 2131165365;
        public static int ic_info = 2131165366;
        public static int ic_launcher_background = 2131165368;
        public static int ic_launcher_foreground = 2131165369;
        public static int ic_news = 2131165377;
        public static int ic_trophy_bronze = 2131165379;
        public static int ic_trophy_gold = 2131165380;
        public static int ic_trophy_silver = 2131165381;
        public static int ic_users = 2131165382;
        public static int ic_wallet = 2131165383;
        public static int launch_screen = 2131165384;
        public static int logo = 2131165385;
        public static int logo_rotating = 2131165386;
        public static int placeholder_image = 2131165462;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_advertiser = 2131230790;
        public static int ad_app_icon = 2131230791;
        public static int ad_body = 2131230792;
        public static int ad_call_to_action = 2131230793;
        public static int ad_headline = 2131230794;
        public static int ad_media = 2131230795;
        public static int ad_price = 2131230796;
        public static int ad_stars = 2131230797;
        public static int ad_store = 2131230798;
        public static int bannerAdContainer = 2131230819;
        public static int btnApplyReferral = 2131230836;
        public static int btnClaim = 2131230837;
        public static int btnClose = 2131230838;
        public static int btnCompleteKyc = 2131230839;
        public static int btnCopy = 2131230840;
        public static int btnLogin = 2131230841;
        public static int btnPrivacyPolicy = 2131230842;
        public static int btnRegister = 2131230843;
        public static int btnRetry = 2131230844;
        public static int btnSendTransfer = 2131230845;
        public static int btnSubmitWithdraw = 2131230846;
        public static int btnTransfer = 2131230847;
        public static int btnWithdraw = 2131230848;
        public static int cardApplyReferral = 2131230853;
        public static int cardClaim = 2131230854;
        public static int cardFeeInfo = 2131230855;
        public static int cardLeaderboard = 2131230856;
        public static int cardReferrals = 2131230857;
        public static int cardTimer = 2131230858;
        public static int cardWallet = 2131230859;
        public static int container = 2131230882;
        public static int containerComingSoon = 2131230883;
        public static int containerKycRequired = 2131230884;
        public static int containerTransferForm = 2131230885;
        public static int containerWalletAddress = 2131230886;
        public static int customMessageCard = 2131230897;
        public static int etAmount = 2131230943;
        public static int etConfirmPassword = 2131230944;
        public static int etEmail = 2131230945;
        public static int etPassword = 2131230946;
        public static int etRecipientWallet = 2131230947;
        public static int etReferralCode = 2131230948;
        public static int etUsername = 2131230949;
        public static int etWalletAddress = 2131230950;
        public static int ivCoinLogo = 2131231002;
        public static int ivLogo = 2131231003;
        public static int ivNewsImage = 2131231004;
        public static int ivRankIcon = 2131231005;
        public static int kycWarningCard = 2131231008;
        public static int layoutTxId = 2131231011;
        public static int layoutWalletAddress = 2131231012;
        public static int leaderboardFragment = 2131231013;
        public static int mobile_navigation = 2131231054;
        public static int nativeAdContainer = 2131231086;
        public static int nav_host_fragment_activity_main = 2131231088;
        public static int nav_view = 2131231090;
        public static int navigation_claim = 2131231097;
        public static int navigation_home = 2131231099;
        public static int navigation_news = 2131231100;
        public static int navigation_wallet = 2131231101;
        public static int privacyAlertCard = 2131231151;
        public static int privacyContainer = 2131231152;
        public static int privacyFragment = 2131231153;
        public static int progressBar = 2131231154;
        public static int referralsFragment = 2131231160;
        public static int rvClaimHistory = 2131231170;
        public static int rvLeaderboard = 2131231171;
        public static int rvNews = 2131231172;
        public static int rvReferrals = 2131231173;
        public static int rvTransactions = 2131231174;
        public static int rvWithdrawHistory = 2131231175;
        public static int swipeRefresh = 2131231239;
        public static int swipeRefreshLayout = 2131231240;
        public static int transferFragment = 2131231279;
        public static int tvAdStatus = 2131231288;
        public static int tvAmount = 2131231289;
        public static int tvAmountPreview = 2131231290;
        public static int tvBalance = 2131231291;
        public static int tvClaimStatus = 2131231292;
        public static int tvCoinsAmount = 2131231293;
        public static int tvCommission = 2131231294;
        public static int tvContent = 2131231295;
        public static int tvCountdown = 2131231296;
        public static int tvCustomMessage = 2131231297;
        public static int tvDate = 2131231298;
        public static int tvDescription = 2131231299;
        public static int tvDetailAddress = 2131231300;
        public static int tvDetailAmount = 2131231301;
        public static int tvDetailDate = 2131231302;
        public static int tvDetailFee = 2131231303;
        public static int tvDetailStatus = 2131231304;
        public static int tvDetailTxId = 2131231305;
        public static int tvEarnings = 2131231306;
        public static int tvError = 2131231307;
        public static int tvFeeInfo = 2131231308;
        public static int tvFeePreview = 2131231309;
        public static int tvGuestBrowse = 2131231310;
        public static int tvHistoryAmount = 2131231311;
        public static int tvHistoryDate = 2131231312;
        public static int tvHistoryUsername = 2131231313;
        public static int tvInfo = 2131231314;
        public static int tvLoginLink = 2131231315;
        public static int tvMigratedBalance = 2131231316;
        public static int tvNewsContent = 2131231317;
        public static int tvNewsDate = 2131231318;
        public static int tvNewsTitle = 2131231319;
        public static int tvRank = 2131231320;
        public static int tvReferralCode = 2131231321;
        public static int tvRegisterLink = 2131231322;
        public static int tvStatus = 2131231323;
        public static int tvSubtitle = 2131231324;
        public static int tvTime = 2131231325;
        public static int tvTitle = 2131231326;
        public static int tvTotalCoins = 2131231327;
        public static int tvTotalPreview = 2131231328;
        public static int tvUsername = 2131231329;
        public static int tvWalletAddress = 2131231330;
        public static int tvWelcome = 2131231331;
        public static int welcomeOverlay = 2131231347;
        public static int welcomeOverlayContent = 2131231348;
        public static int withdrawFormCard = 2131231353;
        public static int withdrawFragment = 2131231354;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_leaderboard = 2131427356;
        public static int activity_login = 2131427357;
        public static int activity_main = 2131427358;
        public static int activity_no_internet = 2131427359;
        public static int activity_register = 2131427360;
        public static int ad_native_home = 2131427361;
        public static int dialog_withdrawal_details = 2131427381;
        public static int fragment_claim = 2131427382;
        public static int fragment_home = 2131427383;
        public static int fragment_home_backup = 2131427384;
        public static int fragment_leaderboard = 2131427385;
        public static int fragment_news = 2131427386;
        public static int fragment_privacy = 2131427387;
        public static int fragment_referrals = 2131427388;
        public static int fragment_transfer = 2131427389;
        public static int fragment_wallet = 2131427390;
        public static int fragment_withdraw = 2131427391;
        public static int item_claim_history = 2131427394;
        public static int item_leaderboard = 2131427395;
        public static int item_news = 2131427396;
        public static int item_referral = 2131427397;
        public static int item_transaction = 2131427398;
        public static int item_withdrawal = 2131427399;
        public static int layout_login_overlay = 2131427400;
        public static int layout_welcome_overlay = 2131427401;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131689472;

        private navigation() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int title_claim = 2131820757;
        public static int title_home = 2131820758;
        public static int title_news = 2131820759;
        public static int title_wallet = 2131820760;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_GCOIN = 2131886169;
        public static int MyOutlinedButton = 2131886391;
        public static int Theme_GCOIN = 2131886633;
        public static int Theme_GCOIN_Launch = 2131886634;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int network_security_config = 2132017155;

        private xml() {
        }
    }

    private R() {
    }
}
