/*
 * Builds its whole view in code with no layout resource: a centred TextView filled from the
 * intent, inside a ScrollView so long text can scroll.
 */
package com.hd.trans.ui.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the "content" extra in large type over the whole screen; a tap closes it. */
public class FullScreenActivity extends AppCompatActivity {
    public TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = new TextView(this);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        contentView.setGravity(Gravity.CENTER);
        // Padding is 24 dp converted to pixels; at density 2.0 that gives 48 px on each side.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        contentView.setPadding(padding, padding, padding, padding);
        contentView.setText(getIntent().getStringExtra("content"));
        contentView.setOnClickListener(v -> finish());
        ScrollView scrollView = new ScrollView(this);
        // Filling the viewport stretches short text to full height, so it stays centred and a tap
        // anywhere closes the screen.
        scrollView.setFillViewport(true);
        scrollView.addView(contentView);
        setContentView(scrollView);
    }
}
