/*
 * Holds one offline translation result as a pair of an integer index and its text, with a readable
 * toString.
 */
package app.offline;

/**
 * 离线翻译实体
 */
public class OfflineTransBean {

    public int index;
    public String context;

    public OfflineTransBean(int index, String context) {
        this.index = index;
        this.context = context;
    }

    @Override
    public String toString() {
        return "OfflineTransBean{index=" + index + ", context='" + context + '\'' + '}';
    }
}
