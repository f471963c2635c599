/*
 * Operations a host uses to drive measuring from its own controls.
 */
package app.measure.callback;

/**
 * 外界UI回调
 */
public interface MeasureUi {
    void setMode(int mode);

    String getUnit();

    void clear();    // 清空测量数据

    void tapCenter();
}
