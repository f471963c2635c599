/*
 * Holds per-instance timeout and screen size defaults, plus a static int cache whose getter reads
 * it while holding LOCK.
 */
package app.translate.config;

/**
 * 配置值与共享缓存值
 */
public class ConfigValues {
    public int timeoutMs = 3000;
    public int width = 1280;
    public int height = 720;

    /** 读取 cachedValue 时使用的锁 */
    public static final Object LOCK = new Object();

    /** 共享的 int 缓存值 */
    public static int cachedValue;

    /** 在锁内读取缓存值 */
    public static int getCachedValue() {
        synchronized (LOCK) {
            return cachedValue;
        }
    }
}
