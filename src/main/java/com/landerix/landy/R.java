package com.landerix.landy;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 2131755046;
        public static final int streamfail = 2131755240;
        public static final int bmc = 2131755054;
        public static final int actv = 2131755041;
        public static final int name = 2131755213;
        public static final int data = 2131755076;
        public static final int strep = 2131755241;
        public static final int plzwait = 2131755227;
        public static final int fail = 2131755090;
        public static final int permission = 2131755222;
        public static final int downloadok = 2131755082;
        public static final int ok = 2131755215;
        public static final int olatvupdate = 2131755216;
        public static final int downmsg = 2131755083;
        public static final int Download = 2131755008;
        public static final int kshawact = 2131755104;
        public static final int ludio = 2131755107;
        public static final int Id = 2131755010;
        public static final int bckg = 2131755053;
        public static final int Give_permission = 2131755009;
        public static final int methodname = 2131755150;
        public static final int method_name = 2131755149;
        public static final int startapp_app_id = 2131755238;
        public static final int token2 = 2131755243;
        public static final int web_url = 2131755248;
        public static final int donation = 2131755077;
        public static final int dv = 2131755084;
        public static final int getpck = 2131755092;
        public static final int Kshaw = 2131755011;
        public static final int gtDTL = 2131755096;
        public static final int gtCAT = 2131755095;
        public static final int important = 2131755100;
        public static final int popa = 2131755228;
        public static final int download = 2131755079;
        public static final int pirated_msg = 2131755225;
        public static final int no_item_found = 2131755214;
        public static final int downloadapp = 2131755081;
        public static final int repocket = 2131755230;
        public static final int goweb = 2131755094;
        public static final int inter = 2131755102;
        public static final int menu_search = 2131755148;
        public static final int update_title = 2131755246;
        public static final int infaticaOn = 2131755101;
        public static final int versio_msg = 2131755247;
        public static final int permissionmsg = 2131755223;
        public static final int check_url = 2131755072;
        public static final int conne_msg1 = 2131755075;
        public static final int gtTOK = 2131755097;
        public static final int download_msg = 2131755080;
        public static final int update_download = 2131755244;
        public static final int pirated_title = 2131755226;
        public static final int getLud = 2131755091;
        public static final int loop = 2131755106;
        public static final int done = 2131755078;
        public static final int token1 = 2131755242;
        public static final int app_contact = 2131755044;
        public static final int Permission = 2131755013;
        public static final int app_developed_by = 2131755045;
        public static final int ludiopck = 2131755108;
        public static final int permupdate = 2131755224;
        public static final int report = 2131755231;
        public static final int banner_image_web_url = 2131755051;
        public static final int publisher_id = 2131755229;
        public static final int givepermission = 2131755093;
        public static final int app_author = 2131755043;
        public static final int app_version = 2131755047;
        public static final int ONESIGNAL_APP_ID = 2131755012;
        public static final int kshawpck = 2131755105;
        public static final int update_msg = 2131755245;
        public static final int website = 2131755249;
        public static final int banner_ad = 2131755050;
        public static final int menu_home = 2131755147;
        public static final int banner_web_url = 2131755052;
        public static final int checkappmsg = 2131755073;
        public static final int app_website = 2131755048;
        public static final int bothapp = 2131755055;

        private string() {
        }
    }

    public static final class drawable {
        public static final int ic_ola_tv = 2131165342;
        public static final int paypal_logo = 2131165418;
        public static final int ic_banner_foreground = 2131165322;
        public static final int ic_search = 2131165343;
        public static final int bg_episodes_card = 2131165305;
        public static final int ic_launcher_svg_foreground = 2131165334;
        public static final int focused_episodes_select = 2131165320;
        public static final int ic_gift_svgrepo_com = 2131165332;
        public static final int focused_episodes = 2131165319;
        public static final int qr_code = 2131165419;
        public static final int ic_close = 2131165331;

        private drawable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int file_paths = 2131951618;
        public static final int data_extraction_rules = 2131951617;

        private xml() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int buy_me_a_coffee = 2131427358;
        public static final int row_item = 2131427434;
        public static final int activity_splash = 2131427357;

        private layout() {
        }
    }

    public static final class id {
        public static final int lyt_not_found = 2131230984;
        public static final int progressBar = 2131231100;
        public static final int recyclerView = 2131231107;
        public static final int action_player_info = 2131230802;
        public static final int search = 2131231128;
        public static final int imageAds = 2131230961;
        public static final int toolbar = 2131231216;
        public static final int button = 2131230834;
        public static final int under = 2131231229;
        public static final int over = 2131231083;
        public static final int divider2 = 2131230897;
        public static final int reload = 2131231108;
        public static final int text = 2131231195;
        public static final int inside = 2131230967;
        public static final int closeButton = 2131230858;
        public static final int center = 2131230841;
        public static final int outside = 2131231081;
        public static final int card_view = 2131230839;
        public static final int spin_kit = 2131231159;
        public static final int circle = 2131230852;
        public static final int rootLayout = 2131231115;
        public static final int imageView4 = 2131230962;
        public static final int rectangle = 2131231105;
        public static final int image = 2131230960;

        private id() {
        }
    }

    public static final class attr {
        public static final int tvg_fillAlphaSelected = 2130904252;
        public static final int tvg_cornerRadius = 2130904250;
        public static final int tvg_strokeColorSelected = 2130904267;
        public static final int tvg_fillColorSelected = 2130904254;
        public static final int tvg_spacingLeft = 2130904263;
        public static final int tvg_marginLeft = 2130904257;
        public static final int tvg_spacingTop = 2130904265;
        public static final int tvg_fillColor = 2130904253;
        public static final int tvg_spacingBottom = 2130904262;
        public static final int tvg_marginBottom = 2130904256;
        public static final int tvg_filled = 2130904255;
        public static final int tvg_spacingRight = 2130904264;
        public static final int tvg_strokeColor = 2130904266;
        public static final int tvg_marginRight = 2130904258;
        public static final int tvg_strokeWidth = 2130904269;
        public static final int tvg_strokePosition = 2130904268;
        public static final int tvg_selectorPosition = 2130904260;
        public static final int tvg_fillAlpha = 2130904251;
        public static final int tvg_marginTop = 2130904259;
        public static final int tvg_animateSelectorChanges = 2130904249;
        public static final int tvg_selectorShape = 2130904261;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int borderRadius = 2131099730;
        public static final int tvg_defStrokeMarginLeft = 2131100450;
        public static final int tvg_defStrokeSpacingTop = 2131100456;
        public static final int item_offset = 2131099804;
        public static final int columnWidth = 2131099735;
        public static final int tvg_defStrokeMarginBottom = 2131100449;
        public static final int tvg_defCornerRadius = 2131100446;
        public static final int tvg_defStrokeWidth = 2131100457;
        public static final int tvg_defFillAlpha = 2131100447;
        public static final int tvg_defStrokeMarginRight = 2131100451;
        public static final int tvg_defStrokeMarginTop = 2131100452;
        public static final int tvg_defStrokeSpacingLeft = 2131100454;
        public static final int tvg_defStrokeSpacingBottom = 2131100453;
        public static final int tvg_defFillAlphaSelected = 2131100448;
        public static final int tvg_defStrokeSpacingRight = 2131100455;

        private dimen() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher_svg_round = 2131623937;
        public static final int ic_launcher_svg = 2131623936;

        private mipmap() {
        }
    }

    public static final class menu {
        public static final int menu_main = 2131558400;

        private menu() {
        }
    }

    public static final class color {
        public static final int purple_500 = 2131034845;
        public static final int ic_launcher_svg_background = 2131034209;
        public static final int yellow_line = 2131034868;
        public static final int teal_700 = 2131034860;
        public static final int tvg_defFillColorSelected = 2131034864;
        public static final int teal_200 = 2131034859;
        public static final int tvg_defFillColor = 2131034863;
        public static final int tvg_defStrokeColor = 2131034865;
        public static final int black = 2131034145;
        public static final int tvg_defStrokeColorSelected = 2131034866;
        public static final int purple_700 = 2131034846;
        public static final int ic_banner_background = 2131034208;
        public static final int purple_200 = 2131034844;
        public static final int white = 2131034867;

        private color() {
        }
    }

    public static final class integer {
        public static final int tvg_defAnimateSelectorChanges = 2131296324;
        public static final int tvg_defIsFilled = 2131296325;

        private integer() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820555;
        public static final int Theme_OlaTv = 2131821218;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] TVGridView = {
                com.landerix.landy.R.attr.tvg_animateSelectorChanges, com.landerix.landy.R.attr.tvg_cornerRadius,
                com.landerix.landy.R.attr.tvg_fillAlpha, com.landerix.landy.R.attr.tvg_fillAlphaSelected,
                com.landerix.landy.R.attr.tvg_fillColor, com.landerix.landy.R.attr.tvg_fillColorSelected,
                com.landerix.landy.R.attr.tvg_filled, com.landerix.landy.R.attr.tvg_marginBottom,
                com.landerix.landy.R.attr.tvg_marginLeft, com.landerix.landy.R.attr.tvg_marginRight,
                com.landerix.landy.R.attr.tvg_marginTop, com.landerix.landy.R.attr.tvg_selectorPosition,
                com.landerix.landy.R.attr.tvg_selectorShape, com.landerix.landy.R.attr.tvg_spacingBottom,
                com.landerix.landy.R.attr.tvg_spacingLeft, com.landerix.landy.R.attr.tvg_spacingRight,
                com.landerix.landy.R.attr.tvg_spacingTop, com.landerix.landy.R.attr.tvg_strokeColor,
                com.landerix.landy.R.attr.tvg_strokeColorSelected, com.landerix.landy.R.attr.tvg_strokePosition,
                com.landerix.landy.R.attr.tvg_strokeWidth
        };
        public static final int TVGridView_tvg_cornerRadius = 1;
        public static final int TVGridView_tvg_marginTop = 10;
        public static final int TVGridView_tvg_spacingLeft = 14;
        public static final int TVGridView_tvg_animateSelectorChanges = 0;
        public static final int TVGridView_tvg_strokeColor = 17;
        public static final int TVGridView_tvg_spacingRight = 15;
        public static final int TVGridView_tvg_strokeWidth = 20;
        public static final int TVGridView_tvg_fillColor = 4;
        public static final int TVGridView_tvg_selectorShape = 12;
        public static final int TVGridView_tvg_marginLeft = 8;
        public static final int TVGridView_tvg_marginRight = 9;
        public static final int TVGridView_tvg_filled = 6;
        public static final int TVGridView_tvg_fillAlphaSelected = 3;
        public static final int TVGridView_tvg_selectorPosition = 11;
        public static final int TVGridView_tvg_strokeColorSelected = 18;
        public static final int TVGridView_tvg_fillAlpha = 2;
        public static final int TVGridView_tvg_marginBottom = 7;
        public static final int TVGridView_tvg_spacingBottom = 13;
        public static final int TVGridView_tvg_fillColorSelected = 5;
        public static final int TVGridView_tvg_strokePosition = 19;
        public static final int TVGridView_tvg_spacingTop = 16;

        private styleable() {
        }
    }
}
