package custom.android.res;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int app_banner = 0x7f08008e;
        private drawable() {}
    }

    public static final class mipmap {
        public static final int app_icon = 0x7f0f0000;
        private mipmap() {}
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f0b000d;
        private integer() {}
    }

    public static final class layout {
        public static final int main = 0x7f0d0100;
        private layout() {}
    }

    public static final class id {
        public static final int root = 0x7f0a0378;
        private id() {}
    }

    public static final class style {
        public static final int BaseUnityTheme = 0x7f130135;
        public static final int ATOneWayAdTheme = 0x7f130000;

        public static final int UnityThemeSelector = 0x7f1302f6;
        public static final int UnityThemeSelector_Translucent = 0x7f1302f7;
        private style() {}
    }

    public static final class string {
        public static final int app_name = 0x7f12005e;
        public static final int fb_login_protocol_scheme = 0x7f120105;
        public static final int facebook_app_id = 0x7f1200ff;
        public static final int game_view_content_description = 0x7f12016f;

        public static final int show_snapshots_error = 0x7f12023f;
        public static final int status_exception_error = 0x7f120244;
        public static final int write_snapshot_error = 0x7f1202eb;

        public static final int com_facebook_image_download_unknown_error = 0x7f1200a9;
        public static final int com_facebook_internet_permission_error_message = 0x7f1200aa;
        public static final int com_facebook_internet_permission_error_title = 0x7f1200ab;
        public static final int com_facebook_like_button_liked = 0x7f1200ac;
        public static final int com_facebook_like_button_not_liked = 0x7f1200ad;
        public static final int com_facebook_loading = 0x7f1200ae;
        public static final int com_facebook_loginview_cancel_action = 0x7f1200af;
        public static final int com_facebook_loginview_log_in_button = 0x7f1200b0;
        public static final int com_facebook_loginview_log_in_button_long = 0x7f1200b2;
        public static final int com_facebook_loginview_log_out_action = 0x7f1200b3;
        public static final int com_facebook_loginview_log_out_button = 0x7f1200b4;
        public static final int com_facebook_loginview_logged_in_as = 0x7f1200b5;
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f1200b6;
        public static final int com_facebook_send_button_text = 0x7f1200b7;
        public static final int com_facebook_share_button_text = 0x7f1200b8;
        public static final int com_facebook_tooltip_default = 0x7f1200be;

        public static final int app_id = 0x7f12005d;
        public static final int error_opening_filename = 0x7f1200fa;
        public static final int error_closing_filename = 0x7f1200f7;
        public static final int error_opening_metadata = 0x7f1200fb;
        public static final int error_closing_metadata = 0x7f1200f8;

        private string() {}
    }
}
