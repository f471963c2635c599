/*
 * Content fragment that uses no layout resource and instead builds a single full-size TextView
 * showing a fixed message, centered, in black.
 */
package app.core.ui.base;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MediaGridFragment extends ViewBuildingFragment {
    @Override public View createContentView(ViewGroup container) {
        TextView textView = new TextView(container.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setText("未找到该页面");
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        // setTextSize(float) reads the value as scaled pixels, so the size follows the user's font
        // scale.
        textView.setTextSize(16.0f);
        return textView;
    }
}
