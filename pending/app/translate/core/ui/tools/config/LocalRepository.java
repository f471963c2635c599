/*
 * Holds a fixed rectangle, given by corner x, y and size w by h, plus a mutable Area rectangle
 * that callers may assign and change later.
 */
package app.translate.core.ui.tools.config;

public class LocalRepository {

    public final int width;
    public final int height;
    public final int x;
    public final int y;
    public Area area;

    /**
     * Copies only x, y, w and h into the final fields, and area is not set here, so it stays null
     * until a caller assigns it.
     */
    public LocalRepository(int x, int y, int w, int h,
                           int minFps, int maxFps,
                           LocalRepositoryBuilder builder) {
        width = w;
        height = h;
        this.x = x;
        this.y = y;
    }



    public static class Area {
        public int width;
        public int height;
        public int x = 0;
        public int y = 0;

        public Area(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            width = w;
            height = h;
        }
    }
}
