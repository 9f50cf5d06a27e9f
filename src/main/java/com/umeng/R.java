package com.umeng;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131755369;
        public static final int umeng_socialize_popup_dialog = 2131755526;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689512;
        public static final int umeng_socialize_sharetodouban = 2131689644;
        public static final int umeng_socialize_sharetolinkin = 2131689645;
        public static final int umeng_socialize_sharetorenren = 2131689646;
        public static final int umeng_socialize_sharetosina = 2131689647;
        public static final int umeng_socialize_sharetotencent = 2131689648;
        public static final int umeng_socialize_sharetotwitter = 2131689649;
        private string() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131427503;
        public static final int umeng_socialize_oauth_dialog = 2131427517;
        public static final int umeng_socialize_share = 2131427518;
        private layout() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 2131231122;
        public static final int root = 2131231160;
        
        public static final int socialize_image_view = 2131231204;
        public static final int socialize_text_view = 2131231205;
        
        public static final int umeng_back = 2131231341;
        public static final int umeng_del = 2131231342;
        public static final int umeng_image_edge = 2131231343;
        public static final int umeng_share_btn = 2131231344;
        public static final int umeng_share_icon = 2131231345;
        public static final int umeng_socialize_follow = 2131231346;
        public static final int umeng_socialize_follow_check = 2131231347;
        public static final int umeng_socialize_share_bottom_area = 2131231348;
        public static final int umeng_socialize_share_edittext = 2131231349;
        public static final int umeng_socialize_share_titlebar = 2131231350;
        public static final int umeng_socialize_share_word_num = 2131231351;
        public static final int umeng_socialize_titlebar = 2131231352;
        public static final int umeng_title = 2131231353;
        public static final int umeng_web_title = 2131231354;
        public static final int webView = 2131231375;

        private id() {
        }
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131165408;
        public static final int umeng_socialize_btn_bg = 2131165409;
        public static final int umeng_socialize_copy = 2131165410;
        public static final int umeng_socialize_copyurl = 2131165411;
        public static final int umeng_socialize_delete = 2131165412;
        public static final int umeng_socialize_edit_bg = 2131165413;
        public static final int umeng_socialize_menu_default = 2131165415;
        public static final int umeng_socialize_more = 2131165416;
        public static final int umeng_socialize_share_music = 2131165419;
        public static final int umeng_socialize_share_video = 2131165420;
        public static final int umeng_socialize_share_web = 2131165421;

        private drawable() {
        }
    }
}
