package com.dranenor.mobile4.screens.main.internet;

/**
 * Injects an InternetFragment; the main screen hands out the Parent through its context
 * (MainViewActivityComponent.plusInternet builds it).
 */
public interface InternetComponent {

    void inject(InternetFragment fragment);

    interface Parent {
        InternetComponent createInternetComponent(InternetFragment fragment);
    }
}
