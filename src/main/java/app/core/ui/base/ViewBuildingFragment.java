/*
 * Base for fragments that build their content in code. createView always delegates to
 * createContentView, and getLayoutId returns 0 because nothing is inflated.
 */
package app.core.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通过视图构建出UI, 请实现该类
 */
public abstract class ViewBuildingFragment extends BaseStateFragment {
    public abstract View createContentView(ViewGroup container);
    @Override public final View createView(ViewGroup container) {return createContentView(container);}
    @Override public final int getLayoutId() {return 0;}
    @Override public void initView(View root, Bundle savedInstanceState) { }
}
