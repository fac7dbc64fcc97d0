package com.dranenor.mobile4.screens.main.settings.adchoices;

/**
 * The ad choices page as its presenter sees it (AdChoicesLayout): the opt-out switch's state, and
 * a listener told when the user flips it or taps back.
 */
public interface AdChoicesView {

    void setChecked(boolean checked);

    void setAdChoiceInteractionListener(InteractionListener listener);

    interface InteractionListener {
        void onAdChoicesToggled(boolean checked);

        void onBackPressed();
    }
}
