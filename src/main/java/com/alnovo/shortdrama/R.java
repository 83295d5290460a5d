package com.alnovo.shortdrama;

public final class R {

    public static final class color {
        public static int ic_launcher_background = 2131034169;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher = 2131165279;
        public static int ic_launcher_foreground = 2131165280;
        public static int ic_splash_logo = 2131165281;
        public static int launch_background = 2131165282;
        public static int splash_gradient_bg = 2131165297;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;

        private mipmap() {
        }
    }

    public static final class style {
        public static int LaunchTheme = 2131689638;
        public static int NormalTheme = 2131689639;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131820546;

        private xml() {
        }
    }

    private R() {
    }
}
