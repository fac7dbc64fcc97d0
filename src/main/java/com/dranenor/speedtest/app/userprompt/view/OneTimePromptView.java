/*
 * ActionPromptView for one-time prompts; it adds only a name tag and the layout tag that show
 * passes as the fragment tag.
 */
package com.dranenor.speedtest.app.userprompt.view;

import com.dranenor.speedtest.app.userprompt.OneTimePrompt;

public class OneTimePromptView extends ActionPromptView {

    private static final String layoutTag = "fragment_tag_OneTimePromptView";
    private static final String TAG = OneTimePrompt.class.getSimpleName();

    @Override
    protected String getLayoutTag() {
        return layoutTag;
    }

    @Override
    protected String getTagName() {
        return TAG;
    }

}
