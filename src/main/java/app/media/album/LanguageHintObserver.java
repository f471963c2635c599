/*
 * Observer that writes the name of each non-null HuDunLanguage it receives into the activity's
 * languageHintView.
 */
package app.media.album;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

/**
 * 语言提示文字变化监听器
 *
 * <p>功能：监听 {@link HuDunLanguage} 的变化，
 * 并更新语言提示文字。</p>
 */
@SuppressWarnings("unused")
public final  class  LanguageHintObserver
        implements Observer
{
    /** 所属的主界面 Activity 引用 */
    public final TextHomeNewActivity activity;

    /**
     * 构造函数，传入 Activity 并保存引用
     */
    public LanguageHintObserver(TextHomeNewActivity activity) {
        this.activity = activity;
    }

    public final @Override void onChanged(Object value) {
        TextHomeNewActivity self = this.activity;
        // The raw Observer passes an Object. A value that is not a HuDunLanguage throws
        // ClassCastException here, while null leaves the hint unchanged.
        HuDunLanguage  source = (HuDunLanguage) value;

        if (source != null) {
            self.languageHintView.setText(source.getName());

        }
    }
}
