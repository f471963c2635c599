/*
 * Provides request-signing helpers and a click throttle. initParam copies the request parameters
 * into a key-sorted map and adds device, time and platform fields. It then joins them into a
 * key=value& string with a salt appended and stores that string's MD5 as datasign. getMD5 and
 * fillMD5 produce the 32-character hex digests it uses, and isNotFastClick keeps the last accepted
 * click time in static state shared by all callers.
 */
package com.hd.rectificationlib.util;

import com.hd.rectificationlib.config.AppConfig;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class ProjectUtil {

    public static int DELAY = 500;  //两次点击按钮之间的间隔，单位毫秒
    private static long lastClickTime;   //保存上次点击的时间

    //填充MD5，不满32位前面自动填0
    public static String fillMD5(String md5) {
        // BigInteger drops leading zeros, so each call adds one zero in front until the string
        // reaches 32; for example, a 30-character digest gets "00" in front.
        return md5.length() == 32 ? md5 : fillMD5("0" + md5);
    }

    //获取字符串的MD5加密密文
    public static String getMD5(String str) {
        // Bytes come from the platform default charset, and any failure is rethrown as an
        // unchecked RuntimeException.
        try {
            //生成实现指定摘要算法的 MessageDigest 对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            //使用指定的字节数组更新摘要
            md.update(str.getBytes());
            //通过执行诸如填充之类的最终操作完成哈希计算
            //获得密文
            byte[] byteDigest = md.digest();
            //将密文转换成十六进制
            BigInteger bigInt = new BigInteger(1, byteDigest);
            //填充MD5，不满32位前面自动填0
            return fillMD5(bigInt.toString(16));
        } catch (Exception e) {
            throw new RuntimeException("MD5加密错误:" + e.getMessage(), e);
        }
    }

    public static Map<String, Object> initParam(Map<String, Object> map) {
        // Sorting keys in natural String order makes the signed string independent of the
        // iteration order of the caller's map.
        Map<String, Object> getMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        getMap.putAll(map);

        // These four fields are added after putAll, so they overwrite any caller entries with the
        // same keys.
        getMap.put("deviceid", getMD5(AppConfig.getDeviceid()));
        //获取当前服务器时间戳
        long javaTimeStamp = System.currentTimeMillis() / 1000;
        // Local seconds plus the offset stored by gainTimeStamp approximate server time.
        getMap.put("timestamp", AppConfig.getTimeDifference() + javaTimeStamp);
        getMap.put("productinfo", AppConfig.getProductinfo());
        getMap.put("deviceos", "android");
        String getParams = "";
        // For example, {a=1, b=2} gives "a=1&b=2&", which is trimmed to "a=1&b=2" below; the added
        // fields are always present, so the string is never empty when trimmed.
        for (Map.Entry entry : getMap.entrySet()) {
            getParams += entry.getKey() + "=" + entry.getValue() + "&";
        }
        //去掉拼接的字符串中最后一个&。
        getParams = getParams.substring(0, getParams.length() - 1);
        //拼接签名密钥
        getParams += "YOUR_SIGN_SALT";
        // datasign is added after the string is built, so it is not part of what it signs.
        getMap.put("datasign", getMD5(getParams));
        return getMap;
    }


    /**
     * 判断两次点击的间隔，如果不大于DELAY则认为是多次无效点击，这个方法可以防止按钮多次点击，或者连点问题
     *
     * @return 是否不是快速点击
     */
    public static boolean isNotFastClick() {
        long currentClickTime = System.currentTimeMillis();
        long intervalTime = currentClickTime - lastClickTime;
        // lastClickTime moves only on accepted clicks. With DELAY 500, a click at 1000 ms is
        // accepted, one at 1400 ms is rejected (interval 400), and one at 1501 ms is accepted
        // (interval 501).
        if (intervalTime > DELAY) {
            lastClickTime = currentClickTime;
            return true;
        }
        return false;
    }
}
