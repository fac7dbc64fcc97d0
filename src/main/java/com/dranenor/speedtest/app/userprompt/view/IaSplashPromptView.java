/*
 * ActionPromptView variant that differs from the feedback view only in its tags; show passes the
 * layout tag as the fragment tag.
 */
package com.dranenor.speedtest.app.userprompt.view;

public class IaSplashPromptView  extends ActionPromptView {
    private static final String TAG = IaSplashPromptView.class.getSimpleName();
    private static final String layoutTag = "fragment_iasplash_prompt_view";

    @Override
    protected String getLayoutTag() {
        return layoutTag;
    }

    @Override
    protected String getTagName() {
        return TAG;
    }

}
