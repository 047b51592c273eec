package com.pridatro.karta.cam.qrscan;

public final class R {
    private R() {}

    public static final class attr {
        public static final int karta_finder_corner_stroke_color = 0x7f0402cc;
        public static final int karta_finder_corner_stroke_length = 0x7f0402cd;
        public static final int karta_finder_corner_stroke_width = 0x7f0402ce;
        public static final int karta_finder_stroke_color = 0x7f0402cf;
        public static final int karta_finder_stroke_length = 0x7f0402d0;
        public static final int karta_finder_stroke_width = 0x7f0402d1;

        private attr() {}
    }

    public static final class drawable {
        public static final int bg_add_manually = 0x7f080064;
        public static final int bg_clickable_item = 0x7f080067;
        public static final int bg_enter_id = 0x7f08006e;
        public static final int bg_karta_go = 0x7f08007e;
        public static final int ic_animation = 0x7f080157;
        public static final int ic_karta_go = 0x7f0801e7;
        public static final int ic_karta_go_disable = 0x7f0801e8;
        public static final int ic_karta_light_off = 0x7f0801e9;
        public static final int ic_karta_light_on = 0x7f0801ea;
        public static final int ic_karta_remove = 0x7f0801eb;
        public static final int ic_magnifier = 0x7f080209;

        private drawable() {}
    }

    public static final class id {
        public static final int anim_loading = 0x7f0a0083;
        public static final int anim_searching = 0x7f0a0084;
        public static final int bottom_status_view = 0x7f0a00b4;
        public static final int btn_add_manually = 0x7f0a00bf;
        public static final int btn_enter_id = 0x7f0a00c0;
        public static final int container_add_manually = 0x7f0a0153;
        public static final int error_bar = 0x7f0a01d2;
        public static final int et_camera_id = 0x7f0a01d3;
        public static final int iv_go = 0x7f0a02bc;
        public static final int ll_title_bar = 0x7f0a0320;
        public static final int qrscan_btn_back = 0x7f0a040a;
        public static final int qrscan_title = 0x7f0a040b;
        public static final int qrscan_zxing_barcode_scanner = 0x7f0a040c;
        public static final int top_status_view = 0x7f0a0580;
        public static final int tv_camera_id = 0x7f0a0590;
        public static final int tv_waiting = 0x7f0a0597;
        public static final int txt_select_device = 0x7f0a0598;
        public static final int v_underscore = 0x7f0a05be;
        public static final int zxing_barcode_surface = 0x7f0a05ec;
        public static final int zxing_viewfinder_view = 0x7f0a05f6;

        private id() {}
    }

    public static final class layout {
        public static final int activity_kartacam_add_manually = 0x7f0d0021;
        public static final int activity_kartacam_qrscan = 0x7f0d0022;
        public static final int fragment_kartacam_add_manually = 0x7f0d0073;
        public static final int fragment_kartacam_scan_device = 0x7f0d0074;
        public static final int kartacam_custom_barcode_scanner = 0x7f0d00d5;
        public static final int layout_item_enter_camera_id = 0x7f0d00de;
        public static final int layout_item_iot_devcie = 0x7f0d00df;

        private layout() {}
    }

    public static final class string {
        public static final int align_qrcode = 0x7f13002c;
        public static final int check_camera = 0x7f130076;
        public static final int enter_camera_id = 0x7f1300fb;
        public static final int enter_camera_id_manually = 0x7f1300fc;
        public static final int enter_master_camera_id = 0x7f1300fe;
        public static final int error_no_camera_permission = 0x7f13011c;
        public static final int no_device_found = 0x7f130452;
        public static final int scan_qr = 0x7f13053f;
        public static final int searching_your_device = 0x7f130542;
        public static final int select_a_camera_id = 0x7f130544;
        public static final int select_master_camera_id = 0x7f130547;

        private string() {}
    }

    public static final class style {
        public static final int Theme_AppCompat_TranslucentBar_Dark = 0x7f1402d5;
        public static final int Theme_AppCompat_TranslucentBar_Light = 0x7f1402d6;

        private style() {}
    }

    public static final class styleable {
        public static final int KartaViewFinder_karta_finder_corner_stroke_color = 0x00000000;
        public static final int KartaViewFinder_karta_finder_corner_stroke_length = 0x00000001;
        public static final int KartaViewFinder_karta_finder_corner_stroke_width = 0x00000002;
        public static final int KartaViewFinder_karta_finder_stroke_color = 0x00000003;
        public static final int KartaViewFinder_karta_finder_stroke_length = 0x00000004;
        public static final int KartaViewFinder_karta_finder_stroke_width = 0x00000005;
        public static final int[] KartaViewFinder = new int[] {
            0x7f0402cc,
            0x7f0402cd,
            0x7f0402ce,
            0x7f0402cf,
            0x7f0402d0,
            0x7f0402d1
        };

        private styleable() {}
    }
}
