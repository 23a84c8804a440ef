package com.dalralix.libs.audio;

public final class R {
    public static final class drawable {
        public static final int ic_launcher = 2130837634;
    }
    public static final class string {
        public static final int app_name = 2131296306;
    }
}
