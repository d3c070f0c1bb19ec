package com.game.god.it.resources;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int ic_launcher_background = 0x7f06008a;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0b0002;
        public static final int ic_launcher_foreground = 0x7f0b0003;
        public static final int ic_launcher_round = 0x7f0b0004;

        private mipmap() {
        }
    }

    public static final class style {
        public static final int BaseUnityTheme = 0x7f0d00a2;
        public static final int UnityThemeSelector = 0x7f0d011e;
        public static final int UnityThemeSelector_Translucent = 0x7f0d011f;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_config = 0x7f0f0000;

        private xml() {
        }
    }
}
