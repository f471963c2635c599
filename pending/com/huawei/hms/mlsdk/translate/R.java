package com.huawei.hms.mlsdk.translate;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131492899;

        private layout() {
        }
    }

    public static final class id {
        public static final int enable_service_text = 2131296737;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820817;
        public static final int ERROR_MESSAGE_AUTHENTICATION_REQUIRED = 2131820544;
        public static final int ERROR_MESSAGE_CLOUD_EMPTY = 2131820545;
        public static final int ERROR_MESSAGE_CREDIT_GRACE = 2131820546;
        public static final int ERROR_MESSAGE_EMPTY = 2131820547;
        public static final int ERROR_MESSAGE_INCORRECT_PARAMETER = 2131820548;
        public static final int ERROR_MESSAGE_INTERNAL_ERROR = 2131820549;
        public static final int ERROR_MESSAGE_INVOKE_FAIL = 2131820550;
        public static final int ERROR_MESSAGE_IS_MAX_LENGTH = 2131820551;
        public static final int ERROR_MESSAGE_LANGUAGE_SUPPORTED = 2131820552;
        public static final int ERROR_MESSAGE_MAXIMUM = 2131820553;
        public static final int ERROR_MESSAGE_MAX_LENGTH = 2131820554;
        public static final int ERROR_MESSAGE_PARAMETER = 2131820555;
        public static final int ERROR_MESSAGE_QUOTA_UPGRADE = 2131820557;
        public static final int ERROR_MESSAGE_QUOTA_UP_ON = 2131820558;
        public static final int ERROR_MESSAGE_SUBSCRIBE_FIRST = 2131820559;
        public static final int hms_apk_not_installed_hints = 2131821169;
        public static final int hms_bindfaildlg_message = 2131821170;
        public static final int hms_bindfaildlg_title = 2131821171;
        public static final int hms_confirm = 2131821172;
        public static final int hms_is_spoof = 2131821173;
        public static final int hms_spoof_hints = 2131821174;
        public static final int common_huawei_services_unknown_issue = 2131820930;
        public static final int ERROR_MESSAGE_QUOTA_UP = 2131820556;
        public static final int ERROR_MESSAGE_TRANSLATED_REACHED = 2131820560;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2131886313;

        private style() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131099890;
        public static final int emui_color_gray_10 = 2131099891;
        public static final int emui_color_gray_7 = 2131099892;

        private color() {
        }
    }
}
