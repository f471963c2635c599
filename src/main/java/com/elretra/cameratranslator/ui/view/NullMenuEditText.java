/*
 * Edit text that shows no text selection menu and no suggestions. initView, run by both
 * constructors, installs an action mode callback that refuses to start, turns off long click and
 * selectability, and adds a touch listener that clears focus before each touch reaches
 * onTouchEvent, returning false so normal handling still runs. On each ACTION_DOWN, onTouchEvent
 * also uses reflection on the platform editor to switch off the insertion cursor handle.
 */
package com.elretra.cameratranslator.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

@SuppressLint("AppCompatCustomView")
public class NullMenuEditText extends EditText {

    public NullMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NullMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // turn off the insertion handle through the hidden Editor field
            try {
                // These are private platform fields; if any lookup or write fails, the exception
                // is ignored and the event still goes to the superclass.
                Field mInsertionPointCursorController = TextView.class.getDeclaredField("mEditor");
                mInsertionPointCursorController.setAccessible(true);
                Object mInsertionPointCursor = mInsertionPointCursorController.get(this);

                Field mInsertionControllerEnable = Class.forName("android.widget.Editor").getDeclaredField("mInsertionControllerEnabled");
                mInsertionControllerEnable.setAccessible(true);
                mInsertionControllerEnable.set(mInsertionPointCursor, false);
            } catch (Exception e) {
            }
        }
        return super.onTouchEvent(event);
    }

    public final void initView() {
        setCustomSelectionActionModeCallback(new SelectionCallback());
        setLongClickable(false);
        // Both are turned off so a long press or double tap doesn't start text selection.
        setTextIsSelectable(false);

        final NullMenuEditText editText = this;

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editText.clearFocus();

                return false;
            }
        });
    }

    /**
     * Reporting suggestions as disabled keeps the field from offering spelling or word
     * suggestions.
     */
    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    /**
     * Only this class can create the callback.
     */
    public class SelectionCallback implements ActionMode.Callback {
        private SelectionCallback() {
        }

        /**
         * Returning false cancels the action mode before it appears, so no cut, copy or paste menu
         * is shown.
         */
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    }

}
