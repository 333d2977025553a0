package com.garsavia.get.bgmi.bgskins;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int touch_anim = 2130772000;

        private anim() {
        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int gradient_start = 2131099741;
        public static final int header = 2131099742;
        public static final int purple_200 = 2131100221;
        public static final int purple_500 = 2131100222;
        public static final int purple_700 = 2131100223;
        public static final int teal_200 = 2131100239;
        public static final int teal_700 = 2131100240;
        public static final int white = 2131100246;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bonus = 2131230808;
        public static final int ic_arrow = 2131230822;
        public static final int ic_launcher_background = 2131230825;
        public static final int ic_launcher_foreground = 2131230826;
        public static final int main_card_background = 2131230843;
        public static final int scratc = 2131230877;
        public static final int skin1 = 2131230878;
        public static final int skin2 = 2131230879;
        public static final int skin3 = 2131230880;
        public static final int skin4 = 2131230881;
        public static final int skin6 = 2131230882;
        public static final int ss = 2131230883;
        public static final int video = 2131230888;

        private drawable() {
        }
    }

    public static final class font {
        public static final int fira_sans_medium = 2131296256;
        public static final int fredoka_one = 2131296257;
        public static final int roboto = 2131296258;
        public static final int roboto_medium = 2131296259;

        private font() {
        }
    }

    public static final class id {
        public static final int card_amount_text = 2131361895;
        public static final int cardView = 2131361894;
        public static final int constraintLayout = 2131361921;
        public static final int daily_login = 2131361934;
        public static final int daily_login_text = 2131361935;
        public static final int imageView2 = 2131362011;
        public static final int imageView3 = 2131362012;
        public static final int information = 2131362016;
        public static final int main_amount_text = 2131362037;
        public static final int rate = 2131362135;
        public static final int redeem = 2131362138;
        public static final int redeem_claim = 2131362139;
        public static final int scratch_card = 2131362151;
        public static final int scratch_card_claim_btn = 2131362152;
        public static final int textView = 2131362235;
        public static final int textView2 = 2131362236;
        public static final int textView3 = 2131362237;
        public static final int text_your_cash = 2131362241;
        public static final int video_status = 2131362270;
        public static final int watch_video = 2131362278;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_homepage = 2131558428;
        public static final int activity_information = 2131558429;
        public static final int activity_main = 2131558430;
        public static final int activity_redeem = 2131558431;
        public static final int activity_scratch = 2131558432;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int _0_us_dollar = 2131820544;
        public static final int _100 = 2131820545;
        public static final int _1000 = 2131820546;
        public static final int _1000_00 = 2131820547;
        public static final int _1_because_in_your_country_maximum_number_of_video_reach = 2131820548;
        public static final int _1_download_free_vpn_app = 2131820549;
        public static final int _200 = 2131820550;
        public static final int _2_because_you_have_watch_maximum_number_of_video = 2131820551;
        public static final int _2_connect_to_usa_server_in_vpn_app = 2131820552;
        public static final int _3_in_your_country_video_service_is_not_available = 2131820553;
        public static final int _3_then_restart_earn_free_cash_app = 2131820554;
        public static final int _4_wait_for_minute_video_will_load_successfully = 2131820555;
        public static final int _500 = 2131820556;
        public static final int _800 = 2131820557;
        public static final int app_name = 2131820586;
        public static final int back_button = 2131820588;
        public static final int back_to_home = 2131820589;
        public static final int cash_payment = 2131820592;
        public static final int claim = 2131820597;
        public static final int daily_login = 2131820599;
        public static final int free_cash_by_card = 2131820604;
        public static final int free_cash_by_video = 2131820605;
        public static final int free_cash_everyday = 2131820606;
        public static final int how_to_solve = 2131820608;
        public static final int note = 2131820693;
        public static final int note_text = 2131820694;
        public static final int paypal = 2131820700;
        public static final int redeem = 2131820701;
        public static final int redeem_code = 2131820702;
        public static final int redeem_your_cash = 2131820703;
        public static final int scratch_card = 2131820704;
        public static final int watch_video = 2131820707;
        public static final int why_my_video_not_loading = 2131820708;
        public static final int you_won = 2131820709;
        public static final int your_cash_balance = 2131820710;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_BGSkins = 2131886574;

        private style() {
        }
    }
}
