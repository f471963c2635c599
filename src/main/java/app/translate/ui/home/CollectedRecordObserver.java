/*
 * Shows a translation record delivered to the word translation screen. It clears the old result,
 * stores the record as current, reveals the result area, resets the title, and sets the collect
 * button's icon level from the record's collected flag.
 */
package app.translate.ui.home;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.TranslateRecord;
import com.elretra.cameratranslator.ui.tools.activity.WordTranslateNewActivity;

/**
 * 文字翻译页记录观察 — 显示翻译记录
 * 流程: 清除结果 → 设置当前记录 → 显示结果区域 → 更新标题 → 按收藏状态更新收藏按钮图标
 */
public final class CollectedRecordObserver implements Observer {
    public final WordTranslateNewActivity activity;

    public CollectedRecordObserver(WordTranslateNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // The record must be non-null, because its collected flag is read below.
        TranslateRecord incomingRecord = (TranslateRecord) o;
        activity.clearResult();
        activity.currentRecord = incomingRecord;
        activity.resultContainer.setVisibility(View.VISIBLE);
        activity.titleView.setText(activity.titleText);

        // 更新收藏按钮图标
        TranslateRecord record = activity.currentRecord;
        // Index 1 of getCompoundDrawables is the top drawable, so the button is expected to carry
        // a top icon.
        Drawable leftDrawable = activity.collectButton.getCompoundDrawables()[1];
        // Level 2 marks a collected record and level 1 an uncollected one, and the drawable picks
        // its image by level.
        if (record.getIsCollected()) {
            leftDrawable.setLevel(2);
        } else {
            leftDrawable.setLevel(1);
        }
        // The drawable is set again as the top drawable so the button shows the changed level.
        activity.collectButton.setCompoundDrawables(null, leftDrawable, null, null);
    }
}
