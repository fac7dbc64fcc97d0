package com.dranenor.view.viewscope.runner;

import java.util.ArrayList;

/** The listeners given to a ScopedAnimationRunner's builder, told when its animation stops. */
class CallbackList extends ArrayList<AnimationListener> {

    /** The animation was cancelled (its scope stopped or it was released). */
    void notifyCancelled() {
        for (AnimationListener listener : this) {
            listener.onCancelled();
        }
    }

    /** A cancel came when no animation was running any more: the listeners hear it as cancelled. */
    void notifyNotRunning() {
        notifyCancelled();
    }
}
