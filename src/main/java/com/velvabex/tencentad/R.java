package com.velvabex.tencentad;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int indicatorColor = 2130837739;
        public static final int indicatorName = 2130837740;
        public static final int maxHeight = 2130837832;
        public static final int maxWidth = 2130837834;
        public static final int minHeight = 2130837838;
        public static final int minWidth = 2130837839;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2130968610;
        public static final int gray_line_color = 2130968637;
        public static final int white = 2130968750;

        private color() {
        }
    }

    public static final class drawable {
        public static final int dialog_background = 2131099742;
        public static final int gdt_ic_back = 2131099743;
        public static final int gdt_ic_browse = 2131099744;
        public static final int gdt_ic_download = 2131099745;
        public static final int gdt_ic_enter_fullscreen = 2131099746;
        public static final int gdt_ic_exit_fullscreen = 2131099747;
        public static final int gdt_ic_express_back_to_port = 2131099748;
        public static final int gdt_ic_express_close = 2131099749;
        public static final int gdt_ic_express_enter_fullscreen = 2131099750;
        public static final int gdt_ic_express_pause = 2131099751;
        public static final int gdt_ic_express_play = 2131099752;
        public static final int gdt_ic_express_volume_off = 2131099753;
        public static final int gdt_ic_express_volume_on = 2131099754;
        public static final int gdt_ic_native_back = 2131099755;
        public static final int gdt_ic_native_download = 2131099756;
        public static final int gdt_ic_native_volume_off = 2131099757;
        public static final int gdt_ic_native_volume_on = 2131099758;
        public static final int gdt_ic_pause = 2131099759;
        public static final int gdt_ic_play = 2131099760;
        public static final int gdt_ic_progress_thumb_normal = 2131099761;
        public static final int gdt_ic_replay = 2131099762;
        public static final int gdt_ic_seekbar_background = 2131099763;
        public static final int gdt_ic_seekbar_progress = 2131099764;
        public static final int gdt_ic_volume_off = 2131099765;
        public static final int gdt_ic_volume_on = 2131099766;
        public static final int text_selector_left = 2131099782;
        public static final int text_selector_one = 2131099783;
        public static final int text_selector_right = 2131099784;

        private drawable() {
        }
    }

    public static final class id {
        public static final int container = 2131165286;
        public static final int dialog_cancel = 2131165300;
        public static final int dialog_confirm = 2131165301;
        public static final int dialog_content = 2131165302;
        public static final int dialog_line = 2131165303;
        public static final int dialog_title = 2131165304;
        public static final int loading = 2131165364;
        public static final int text = 2131165456;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_custom = 2131361825;
        public static final int dialog_loading = 2131361826;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131492891;

        private string() {
        }
    }

    public static final class style {
        public static final int AVLoadingIndicatorView = 2131558400;
        public static final int AVLoadingIndicatorView_Large = 2131558401;
        public static final int AVLoadingIndicatorView_Small = 2131558402;
        public static final int Dialog = 2131558564;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AVLoadingIndicatorView_indicatorColor = 0;
        public static final int AVLoadingIndicatorView_indicatorName = 1;
        public static final int AVLoadingIndicatorView_maxHeight = 2;
        public static final int AVLoadingIndicatorView_maxWidth = 3;
        public static final int AVLoadingIndicatorView_minHeight = 4;
        public static final int AVLoadingIndicatorView_minWidth = 5;
        public static final int[] AVLoadingIndicatorView;

        private styleable() {

        }

        static {
            AVLoadingIndicatorView = new int[]{2130837739, 2130837740, 2130837832, 2130837834, 2130837838, 2130837839};
        }
    }

    public static final class xml {
        public static final int gdt_file_path = 2131689473;

        private xml() {
        }
    }
}
