/*
 * Renders translation records as a two-sided chat, choosing the left or right bubble layout from
 * each record's item type (0 or 1). Child clicks on the voice view, the bubble and the tool button
 * pass a fast-double-click filter and then go either to the externally set OperationListener or to
 * showPopup. showPopup builds one PopupWindow on first use, measures the popup and tool button
 * heights once, and places the menu below or above the tool button depending on the room left on
 * screen. Menu taps report clickedPosition, the row last passed to showPopup, back to the
 * listener, which may be null.
 */
package com.hd.trans.ui.adapter;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.click.XClickUtil;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.widgets.VoicePlayView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RecordVoiceAdapter extends BaseMultiItemQuickAdapter<TranslateRecord, BaseViewHolder> {

    public RecordVoiceAdapter(List<TranslateRecord> data) {
        super(data);
        addItemType(0, R.layout.voice_home_item_left_layout);//左
        addItemType(1, R.layout.voice_home_item_right_layout);//右
        // Only clicks on these child ids reach the child click listener below.
        addChildClickViewIds(R.id.view_voice, R.id.talk_layout, R.id.tool);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when XClickUtil.isFastDoubleClick reports a repeat within
                // INTERVAL_MILLIS on this view.
                if (XClickUtil.isFastDoubleClick(view, XClickUtil.INTERVAL_MILLIS)) return;
                Log.w("position",position+"---");
                int id = view.getId();
                if (id == R.id.view_voice) {//声音播放
                    if (listener!=null){
                        listener.onVoiceClick(view,position);
                    }
                } else if (id == R.id.talk_layout) {//点击气泡
                    showPopup(view,position);
                } else if (id == R.id.tool) {//更多
                    //没有翻译,显示翻译
                    if (TextUtils.isEmpty(getData().get(position).getContentTranslate())) {
                        // TextUtils.isEmpty is true for null or "", so an untranslated record
                        // makes the tool button ask for a translation instead of opening the menu.
                        if (listener!=null){
                            listener.onTranslate(view,position);
                        }
                    } else {
                        showPopup(view,position);
                    }
                }
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, TranslateRecord item) {
        if (item != null) {

            ((TextView) helper.getView(R.id.text_2)).setTextColor(TransInit.getPrimaryColor());
            // Rows are recycled, so both texts are cleared and the voice view reset before
            // filling; without this a reused row could keep the previous record's translation.
            helper.setText(R.id.text_1, "");
            helper.setText(R.id.text_2, "");//翻译结果
            ((VoicePlayView) helper.getView(R.id.view_voice)).setIsNormal(true, false);
            helper.getItemViewType();
            helper.setText(R.id.text_1,item.getContentOrig());//原文

            // State 0 shows the translation and the voice view, and state 1 hides the voice view;
            // with any other state text_2 stays empty and the voice view keeps whatever visibility
            // the recycled row last had.
            switch (item.getTranslateState()) {
                case 0://成功
                    helper.setText(R.id.text_2, item.getContentTranslate());
                    helper.setGone(R.id.view_voice, false);
                    break;
                case 1://失败
                    helper.setGone(R.id.view_voice, true);
                default:

                    break;
            }
        }
    }
            /**
             * Created lazily by showPopup and reused for every row afterwards.
             */
            public PopupWindow popupWindow;
            public int screenHeight; // 屏幕总高度
            public int popupHeight;  // popupWindow的高度
            public int toolHeight;   // tool按钮的高度
            /**
             * Set on each showPopup call so the shared popup's handlers report the most recent
             * row.
             */
            public int clickedPosition;

            /**
             * The anchor must be the tool view itself or contain it, because every placement step
             * looks up R.id.tool under the anchor.
             */
            public final void showPopup(View anchor,int position) {
                clickedPosition = position;
                // 初始化popupWindow的布局
                View popupView = popupWindow == null ? LayoutInflater.from(getContext()).inflate(R.layout.voice_pop_item_layout, null) : popupWindow.getContentView();
                if (popupWindow == null) {
                    popupWindow = new PopupWindow(getContext());
                    popupWindow.setContentView(popupView);
                    // A transparent ColorDrawable is used so the window has a background while the
                    // popup layout supplies all visuals.
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));//设置PopupWindow的背景
                    popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);

                    // Measuring with UNSPECIFIED gives the natural height; this happens only on
                    // first creation, so later rows reuse the first tool button's height.
                    popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    popupHeight = popupView.getMeasuredHeight();
                    anchor.findViewById(R.id.tool).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    toolHeight = anchor.findViewById(R.id.tool).getMeasuredHeight();
                }
                // Handlers are reattached on every call so they capture the current anchor, while
                // the position is read from clickedPosition at tap time.
                popupView.findViewById(R.id.item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (listener!=null){
                            listener.onPopupItem1(anchor,clickedPosition);
                        }
                        // The popup is dismissed after the listener callback, whether or not a
                        // listener is set.
                        popupWindow.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                popupView.findViewById(R.id.item_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (listener!=null){
                            listener.onPopupItem2(anchor,clickedPosition);
                        }
                        popupWindow.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                popupView.findViewById(R.id.item_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (listener!=null){
                            listener.onPopupItem3(anchor,clickedPosition);
                        }
                        popupWindow.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                popupView.findViewById(R.id.item_4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (listener!=null){
                            listener.onPopupItem4(anchor,clickedPosition);
                        }
                        popupWindow.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                // 显示popupWindow
                int[] location = new int[2];
                // location[0] and location[1] receive the tool button's left and top in screen
                // coordinates.
                anchor.findViewById(R.id.tool).getLocationOnScreen(location);

                // With screenHeight 2000, popupHeight 400 and toolHeight 60, a tool top above 1540
                // drops the menu below it; at 1600 the menu is drawn at 1600 - 400 = 1200,
                // directly above the button.
                if (screenHeight - popupHeight - toolHeight > location[1]) {
                    // popupWindow应该在anchor下方
                    popupWindow.showAsDropDown(anchor.findViewById(R.id.tool));
                } else {
                    // popupWindow应该在anchor上方
                    popupWindow.showAtLocation(anchor.findViewById(R.id.tool), Gravity.NO_GRAVITY, location[0], location[1] - popupHeight);
                }
            }


    /**
     * Public and assigned from outside; every call site checks it for null first.
     */
    public OperationListener listener;

    /**
     * Each callback gets the clicked view (or the popup's anchor) and the row position supplied by
     * the click handling above.
     */
    public interface OperationListener{
        void  onVoiceClick(View view, int position);
        void  onTranslate(View view, int position);
        void  onPopupItem1(View view, int position);
        void  onPopupItem2(View view, int position);
        void  onPopupItem3(View view, int position);
        void  onPopupItem4(View view, int position);
    }
}
