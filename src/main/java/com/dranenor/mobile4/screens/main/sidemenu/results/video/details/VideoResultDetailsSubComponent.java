package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

/**
 * Injects a video result's detail page. The host found in the page's context chain builds it.
 */
public interface VideoResultDetailsSubComponent {

    void inject(VideoResultDetailsFragment fragment);

    interface VideoResultDetailsSubComponentProvider {
        VideoResultDetailsSubComponent createVideoResultDetailsSubComponent(VideoResultDetailsFragment fragment);
    }
}
