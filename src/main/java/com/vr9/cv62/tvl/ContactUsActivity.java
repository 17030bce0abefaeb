/*
 * Shows the same page as AboutNoticeActivity with its own title and text resources.
 */
package com.vr9.cv62.tvl;

public class ContactUsActivity extends AboutNoticeActivity {
    @Override
    public int getTitleId() {
        return R.string.contact_us_title;
    }

    @Override
    public int getTextId() {
        return R.string.contact_us_text;
    }
}
