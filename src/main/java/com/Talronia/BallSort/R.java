package com.Talronia.BallSort;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int custom_bg = 2131165307;
        public static int ic_launcher_background = 2131165336;
        public static int ic_launcher_foreground = 2131165337;
        public static int loading_logob = 2131165338;
    }

    public static final class id {
        private id() {}

        public static int backgroundImage = 2131230805;
        public static int fake = 2131230878;
        public static int fake_loading = 2131230879;
        public static int guideline = 2131230891;
        public static int guideline_h = 2131230892;
        public static int logo = 2131230965;
    }

    public static final class layout {
        private layout() {}

        public static int main = 2131427372;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int app_icon = 2131492864;
        public static int app_icon_mipmap = 2131492865;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131623966;
        public static int facebook_app_id = 2131623987;
        public static int filter_title_viewplatform = 2131623991;
        public static int game_view_content_description = 2131623992;
        public static int gcm_defaultSenderId = 2131623993;
        public static int google_api_key = 2131623994;
        public static int google_app_id = 2131623995;
        public static int google_crash_reporting_api_key = 2131623996;
        public static int google_storage_bucket = 2131623997;
        public static int notification_16_content_1 = 2131624007;
        public static int notification_16_content_2 = 2131624008;
        public static int notification_16_content_3 = 2131624009;
        public static int notification_16_content_4 = 2131624010;
        public static int notification_16_content_5 = 2131624011;
        public static int notification_16_title_1 = 2131624012;
        public static int notification_16_title_2 = 2131624013;
        public static int notification_16_title_3 = 2131624014;
        public static int notification_16_title_4 = 2131624015;
        public static int notification_16_title_5 = 2131624016;
        public static int notification_20_content_1 = 2131624017;
        public static int notification_20_content_2 = 2131624018;
        public static int notification_20_content_3 = 2131624019;
        public static int notification_20_content_4 = 2131624020;
        public static int notification_20_content_5 = 2131624021;
        public static int notification_20_title_1 = 2131624022;
        public static int notification_20_title_2 = 2131624023;
        public static int notification_20_title_3 = 2131624024;
        public static int notification_20_title_4 = 2131624025;
        public static int notification_20_title_5 = 2131624026;
        public static int project_id = 2131624037;
    }

    public static final class color {
        private color() {}

        public static int custom_color = 2131034174;
        public static int ic_launcher_background = 2131034204;
    }

    public static final class xml {
        private xml() {}

        public static int remote_config_defaults = 2131820549;
    }
}
