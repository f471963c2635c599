package com.mobile.auth;

/**
 * Part of the one-key login stand-in: the SDK's own resource ids that the app looks up on the
 * SDK's login page (its protocol line, agreement box and login button). The stand-in never shows
 * that page, so no view carries them.
 */
public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int authsdk_protocol_view = 0x7f1f0001;
        public static final int authsdk_checkbox_view = 0x7f1f0002;
        public static final int authsdk_login_view = 0x7f1f0003;
    }
}
