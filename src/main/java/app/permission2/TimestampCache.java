/*
 * A process-wide map from string keys to Long values, initially empty.
 */
package app.permission2;

import java.util.HashMap;
import java.util.Map;

/**
 * 时间戳缓存
 */
public class TimestampCache {
    public static Map<String, Long> timestamps = new HashMap<>();
}
