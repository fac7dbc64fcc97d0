/*
 * ActionPromptView for feedback prompts that only supplies its name tag and its layout tag, which
 * show passes as the fragment tag.
 */
package com.dranenor.speedtest.app.userprompt.view;

public class FeedbackPromptView extends ActionPromptView {
    private static final String TAG = FeedbackPromptView.class.getSimpleName();
    private static final String layoutTag = "fragment_feedback_prompt_view";

    @Override
    protected String getLayoutTag() {
        return layoutTag;
    }

    @Override
    protected String getTagName() {
        return TAG;
    }

}
