package com.dranenor.mobile4.screens;

/**
 * Injects a {@link WebViewContainerFragment}; the screen hosting the fragment hands out the
 * {@link Factory} through its context.
 */
public interface WebViewContainerComponent {

    void inject(WebViewContainerFragment fragment);

    interface Factory {
        WebViewContainerComponent create(WebViewContainerFragment fragment);
    }
}
