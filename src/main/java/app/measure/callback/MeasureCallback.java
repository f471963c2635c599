package app.measure.callback;

/**
 * 外界回调
 */
public interface MeasureCallback {
    // AR 不可用时回调错误码
    void onArError(int errCode);

    void onHandHidden();  // 测量开始后，隐藏引导的辅助操作动画

    /**
     * Only called for distances above zero; other values hide the live label instead.
     */
    void onLiveDistance(double len);    // 实时测量距离

    void onDistanceMeasured(double len);  // 距离模式，线段测量结果保存

    void onAngleMeasured(double angle);  // 角度模式，角度保存
}
