/*
 * Binds one selectable language row: name, optional short code, keyword highlight, text colour and
 * selected state, and reports a tap back to the adapter as the new selection. dialogType decides
 * both the row layout and whether the short code is shown. Keyword, current and selected language
 * are read from the owning LanguageAdapter on each bind, so that adapter holds the shared state.
 * Under any other adapter only the name and code are set.
 */
package app.ui.language.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.framework.dialog.DialogType;

import java.util.regex.Pattern;

import app.ui.adapter.LanguageAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

public class LanguageSelectProvider extends BaseNodeProvider {
    /**
     * Defaults to ONE, which means the plain layout and an empty code column.
     */
    public DialogType dialogType = DialogType.ONE;

    public LanguageSelectProvider() {
    }

    public LanguageSelectProvider(DialogType dialogType) {
        this.dialogType = dialogType;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        HuDunLanguage entity = (HuDunLanguage) (BaseNode) item;
        if (entity != null) {
            helper.setText(R.id.tv_name, entity.getName());
            if (DialogType.TWO == dialogType) {
                String shortName = entity.getShortName();
                boolean checkRet = Pattern.compile("[\u4e00-\u9fa5]").matcher(shortName).find() && !"ja".equals(entity.getTranslateCode());
                if (checkRet) {
                    helper.setText(R.id.tv_code, "");
                } else {
                    helper.setText(R.id.tv_code, entity.getShortName());
                }
            } else {
                helper.setText(R.id.tv_code, "");
            }
            // 搜索
            if (getAdapter() instanceof LanguageAdapter) {
                LanguageAdapter adapter = (LanguageAdapter) getAdapter();
                String keyword = adapter.keyword;
                if (!TextUtils.isEmpty(keyword)) {
                    // Each exact, case-sensitive match of the keyword is wrapped in a font tag and
                    // rendered by Html.fromHtml. For example, "English" with keyword "Eng" shows
                    // "Eng" in #1C81FF followed by "lish".
                    helper.setText(R.id.tv_name, Html.fromHtml(entity.getName().replace(keyword, "<font color='#1C81FF'>" + keyword + "</font>")));
                }

                // 当前语言
                HuDunLanguage currentLanguage = adapter.currentLanguage;
                // 选中状态
                int selectColor = context.getColor(R.color.black);
                // 已选状态
                if (currentLanguage != null && currentLanguage.getTranslateCode().equals(entity.getTranslateCode())) {

                    selectColor = context.getColor(R.color.black);
                }
                // Colours are set on every bind because recycled rows would otherwise keep the
                // previous row's values.
                helper.setTextColor(R.id.tv_name, selectColor);
                helper.setTextColor(R.id.tv_code, selectColor);
                helper.setVisible(R.id.tv_select, false);

                if (adapter.selectedLanguage != null) {
                    // Selection is matched by display name, not translate code.
                    boolean isSelected = entity.getName().equals(adapter.selectedLanguage.getName());
                    helper.getView(R.id.tv_name).setSelected(isSelected);
                    helper.getView(R.id.tv_code).setSelected(isSelected);
                }
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, Object data, int position) {
        HuDunLanguage entity = (HuDunLanguage) (BaseNode) data;

        // 语言选择
        if (entity != null && getAdapter() instanceof LanguageAdapter) {
            LanguageAdapter adapter = (LanguageAdapter) getAdapter();
            // A tap only hands the entity to the adapter, which owns the selected state read back
            // during binding.
            adapter.setSelectedLanguage(entity);
        }
    }

    @Override
    public int getItemViewType() {
        // View type 1 routes selectable language nodes to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        // The condition reduces to dialogType being TWO, so TWO uses item_language_select3 and ONE
        // or any other type uses item_language_select.
        return DialogType.ONE != dialogType && DialogType.TWO == dialogType ? R.layout.item_language_select3 : R.layout.item_language_select;
    }
}
