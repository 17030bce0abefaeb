/*
 * Builds one text page with a back icon that finishes it, a title and a body. onCreate reads both
 * texts through getTitleId and getTextId, so a subclass changes the page by overriding only those
 * two.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain page with a title, a way back and its text.
 */
public class AboutNoticeActivity extends AppCompatActivity {
    /**
     * This must return a string resource id, since onCreate passes it to TextView.setText(int).
     */
    public int getTitleId() {
        return R.string.about_notice_title;
    }

    public int getTextId() {
        return R.string.about_notice_text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleId());
        ((TextView) findViewById(R.id.tv_content)).setText(getTextId());
    }
}
