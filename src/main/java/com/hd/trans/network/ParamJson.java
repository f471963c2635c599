/*
 * Builds request parameter objects that carry a product code, a device id, a ten-digit seconds
 * timestamp and an MD5 signature over all their parameters. Each class supplies its parameters
 * through buildParams, which subclasses extend. makeSign sorts those parameters by key, joins them
 * as key=value pairs, appends a fixed salt and stores the hex MD5 in datasign. The CommonParam
 * constructor signs before a subclass has set its fields, so each subclass constructor sets its
 * fields and then calls init and makeSign again. TokenParam stands apart and carries only a token.
 */
package com.hd.trans.network;

import app.permission.DeviceIdUtil;

import android.text.TextUtils;

import com.hd.trans.common.Constants;
import com.hd.trans.ui.base.TransInit;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class ParamJson {

    /**
     * Returns a TreeMap ordered by MapKeyComparator, or null for a null or empty map.
     * getFormatParams turns that null into an empty string. Null values survive the copy, since
     * TreeMap allows them.
     */
    public static Map<String, Object> sortMapByKey(Map<String, Object> pMap) {
        if (pMap == null || pMap.isEmpty()) {
            return null;
        }

        Map<String, Object> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(pMap);
        return sortMap;
    }

    /**
     * Joins pairs in the map's own iteration order, so pass the sorted map when signing. Values go
     * through String.valueOf, so a null value appears as "null". Example:
     * deviceid=a&timestamp=0000000123, with the trailing "&" removed.
     */
    public static String getFormatParams(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();

        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            Object value = map.get(key);
            sb.append(key).append("=").append(value).append("&");
        }

        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    public static class MapKeyComparator implements Comparator<String> {
        @Override
        public int compare(String str1, String str2) {
            // Plain String.compareTo orders by UTF-16 code unit, so uppercase sorts before
            // lowercase and "fanyicon" sorts before "fanyifrom", which sorts before "fanyito".
            return str1.compareTo(str2);
        }
    }

    /**
     * 公共参数
     */
    public static class CommonParam {

        public String productinfo;//产品识别码
        public String timestamp;//当前时间戳  10位
        public String deviceid;//唯一设备Id
        public String datasign;//签名：除datasign外的参数按key排序拼接，再连接签名盐，计算MD5

        /**
         * This also runs first inside every subclass constructor, where the overridden buildParams
         * still sees the subclass fields at their defaults. That first signature is replaced when
         * the subclass signs again.
         */
        public CommonParam() {
            init();
            makeSign();
        }

        public void init() {
            this.productinfo = TransInit.getProductInfo();
            this.deviceid = DeviceIdUtil.getDeviceId(TransInit.getTransApplicationContext());
            // Server time in milliseconds is cut to whole seconds and zero-padded to ten digits;
            // for example, 1234567890999 becomes "1234567890".
            this.timestamp = String.format("%010d", PreferenceMgr.getInstance().getServerTimeStamp() / 1000);
        }

        /**
         * Call this only after init and after every field read by buildParams is set, or datasign
         * covers stale values. Example: TranslationParam keys are joined in the order coretag,
         * deviceid, fanyicon, fanyifrom, fanyito, productinfo, timestamp, and then the salt is
         * appended.
         */
        public void makeSign() {
            Map<String, Object> paramMap = buildParams();
            Map<String, Object> map = ParamJson.sortMapByKey(paramMap);
            String pString = getFormatParams(map);
            String secret = pString + "SIGN_SALT_PLACEHOLDER";
            if (secret == null) {
                secret = "";
            }
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, so non-ASCII values are hashed in
                // that encoding.
                md5.update(secret.getBytes());
                // Signum 1 keeps the number non-negative. toString(16) gives lowercase hex without
                // leading zeros, and that string is handed to Constants.formatMd5Hex.
                BigInteger bi = new BigInteger(1, md5.digest());
                this.datasign = Constants.formatMd5Hex(bi.toString(16));
            } catch (Exception e) {
                // Any digest failure aborts construction of the parameter object.
                throw new RuntimeException("MD5加密错误:" + e.getMessage(), e);
            }
        }

        /**
         * Always holds these three keys, though their values may be null; every subclass adds its
         * own keys to this map.
         */
        public Map<String, Object> buildParams() {
            Map<String, Object> map = new HashMap<>();
            map.put("deviceid", this.deviceid);
            map.put("productinfo", this.productinfo);
            map.put("timestamp", this.timestamp);
            return map;
        }
    }

    /**
     * 微信登录参数
     */
    public static class WxLoginParam extends CommonParam {

        public String wechatcode;
        public int clienttype;
        public int showvip;

        /**
         * clienttype and showvip are fixed at 0 and 1. As ints, they enter the signature as "0"
         * and "1".
         */
        public WxLoginParam(String wechatcode) {
            super();
            this.wechatcode = wechatcode;
            this.clienttype = 0;
            this.showvip = 1;
            init();
            makeSign();
        }

        @Override
        public Map<String, Object> buildParams() {
            Map<String, Object> map = super.buildParams();
            map.put("wechatcode", this.wechatcode);
            map.put("clienttype", this.clienttype);
            map.put("showvip", this.showvip);
            return map;
        }

    }

    /**
     * vr登录参数
     */
    public static class VRLoginParam extends CommonParam {

        public String andriodid;
        public String devicetype;
        public int showvip;

        public VRLoginParam(String andriodid) {
            super();
            this.devicetype = "andriod";
            this.andriodid = "";
            this.showvip = 1;
            // This overrides the empty default set just above, so the caller's value is the one
            // signed.
            this.andriodid = andriodid;
            init();
            makeSign();
        }

        @Override
        public Map<String, Object> buildParams() {
            Map<String, Object> map = super.buildParams();
            map.put("andriodid", this.andriodid);
            map.put("devicetype", this.devicetype);
            map.put("showvip", this.showvip);
            return map;
        }
    }

    /**
     * 语种配置参数
     */
    public static class LanguageParam extends CommonParam {

        public String fanyicon;

        public LanguageParam(String fanyicon) {
            super();
            this.fanyicon = fanyicon;
            init();
            makeSign();
        }

        @Override
        public Map<String, Object> buildParams() {
            Map<String, Object> map = super.buildParams();
            map.put("fanyicon", this.fanyicon);
            return map;
        }
    }

    /**
     * 翻译参数
     */
    public static class TranslationParam extends CommonParam {

        public String fanyicon;
        public int coretag;
        public String fanyifrom;
        public String fanyito;

        /**
         * Gives 0 when either language is null or empty, 1 when either side is "wyw", and 2
         * otherwise; for example, "en" to "zh" gives 2. This must run before makeSign because
         * coretag is signed.
         */
        private void chooseCoreTag(String fanyifrom, String fanyito) {
            if (TextUtils.isEmpty(fanyifrom) || TextUtils.isEmpty(fanyito)) {
                coretag = 0;
            } else {
                if ("wyw".equals(fanyifrom) || "wyw".equals(fanyito)) {
                    coretag = 1; //文言文
                } else {
                    coretag = 2;
                }
            }
        }

        @Override
        public Map<String, Object> buildParams() {
            Map<String, Object> map = super.buildParams();
            map.put("fanyicon", this.fanyicon);
            map.put("fanyifrom", this.fanyifrom);
            map.put("fanyito", this.fanyito);
            map.put("coretag", this.coretag);

            return map;
        }

        private TranslationParam(Builder builder) {
            super();
            this.fanyicon = builder.fanyicon;
            this.fanyifrom = builder.fanyifrom;
            this.fanyito = builder.fanyito;
            chooseCoreTag(this.fanyifrom, this.fanyito);
            init();
            makeSign();
        }


        public static final class Builder {

            private String fanyicon;
            private String fanyifrom;
            private String fanyito;

            public Builder() {
            }


            public Builder fanyicon(String val) {
                fanyicon = val;
                return this;
            }

            public Builder fanyifrom(String val) {
                fanyifrom = val;
                return this;
            }

            public Builder fanyito(String val) {
                fanyito = val;
                return this;
            }

            /**
             * Builder fields left unset stay null, and a null language makes coretag 0.
             */
            public TranslationParam build() {
                return new TranslationParam(this);
            }
        }
    }

    /**
     * 获取下载地址参数
     */
    public static class DownloadVoiceParam extends CommonParam {

        public String audiotype;//音频类型
        public int speed;//语速
        public String text;//需要下载音频的文本
        public String textlanguage;//音频语言
        public int volume;//音量
        public String voicetag;//声音标签
        public String voicegender;//声音性别

        @Override
        public Map<String, Object> buildParams() {
            Map<String, Object> map = super.buildParams();
            map.put("audiotype", this.audiotype);
            map.put("speed", this.speed);
            map.put("text", this.text);
            map.put("textlanguage", this.textlanguage);
            map.put("volume", this.volume);
            // voicetag and voicegender are left out of both the request and the signature when
            // null or empty, while the other five keys are always present.
            if (!TextUtils.isEmpty(voicetag)) {
                map.put("voicetag", this.voicetag);
            }
            if (!TextUtils.isEmpty(voicegender)) {
                map.put("voicegender", this.voicegender);
            }
            return map;
        }

        private DownloadVoiceParam(Builder builder) {
            super();
            this.text = builder.text;
            this.textlanguage = builder.textlanguage;
            this.speed = builder.speed;
            this.audiotype = builder.audiotype;
            this.volume = builder.volume;
            this.voicetag = builder.voicetag;
            // "0" means no gender is sent
            this.voicegender = builder.voicegender.equals("0") ? null : builder.voicegender;
            init();
            makeSign();
        }


        public static final class Builder {

            private String audiotype;
            private int speed;
            private String text;
            private String textlanguage;
            private String voicetag;
            private int volume;
            private String voicegender = "0";

            /**
             * volume defaults to 100 and voicegender to "0". speed stays 0 and the string fields
             * stay null unless they are set.
             */
            public Builder() {
                volume = 100;
                voicegender = "0";
            }


            public Builder audiotype(String val) {
                audiotype = val;
                return this;
            }

            public Builder speed(int val) {
                speed = val;
                return this;
            }

            public Builder text(String val) {
                text = val;
                return this;
            }

            public Builder textlanguage(String val) {
                textlanguage = val;
                return this;
            }

            public Builder voicetag(String val) {
                voicetag = val;
                return this;
            }

            public Builder volume(int val) {
                volume = val;
                return this;
            }

            public Builder voicegender(String val) {
                voicegender = val;
                return this;
            }

            public DownloadVoiceParam build() {
                return new DownloadVoiceParam(this);
            }
        }
    }

    /**
     * token内部参数
     */
    public static class TokenParam {
        /**
         * Unlike the other classes, this carries no common parameters and no signature.
         */
        public String token;

        public TokenParam(String token) {
            this.token = token;
        }
    }
}
