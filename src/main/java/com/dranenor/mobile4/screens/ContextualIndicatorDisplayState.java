/*
 * Holds a mutable pair of a visibility and an RSContextualIndicator, with duplicate, equals and
 * hashCode so that one state can be copied, changed through its setters and compared by content
 * with another. The copy is a new holder over the same two field objects.
 */
package com.dranenor.mobile4.screens;

import com.dranenor.lang.Duplicable;
import com.dranenor.mobile4.screens.main.RSContextualIndicator;

import java.util.Objects;

/**
 * What the speed-test screen's contextual indicators show: their visibility and the indicator
 * values they show.
 */
public class ContextualIndicatorDisplayState implements Duplicable<ContextualIndicatorDisplayState> {

    private ViewVisibility transitionViewDisplayState;
    private RSContextualIndicator rsContextualIndicator;

    public ContextualIndicatorDisplayState(ViewVisibility transitionViewDisplayState,
            RSContextualIndicator rsContextualIndicator) {
        this.transitionViewDisplayState = transitionViewDisplayState;
        this.rsContextualIndicator = rsContextualIndicator;
    }

    public ViewVisibility getTransitionViewDisplayState() {
        return transitionViewDisplayState;
    }

    public void setTransitionViewDisplayState(ViewVisibility transitionViewDisplayState) {
        this.transitionViewDisplayState = transitionViewDisplayState;
    }

    public RSContextualIndicator getRsContextualIndicator() {
        return rsContextualIndicator;
    }

    public void setRsContextualIndicator(RSContextualIndicator rsContextualIndicator) {
        this.rsContextualIndicator = rsContextualIndicator;
    }

    @Override
    public ContextualIndicatorDisplayState duplicate() {
        // Shallow: the copy points at the same two objects, so a setter called on either holder
        // leaves the other as it was.
        return new ContextualIndicatorDisplayState(transitionViewDisplayState, rsContextualIndicator);
    }

    @Override
    public boolean equals(Object o) {
        // A null or any other type fails instanceof and gives false; a subclass instance passes.
        if (!(o instanceof ContextualIndicatorDisplayState)) {
            return false;
        }
        ContextualIndicatorDisplayState other = (ContextualIndicatorDisplayState) o;
        // Visibility is compared by reference and the indicator by Objects.equals, so two null
        // indicators match.
        return transitionViewDisplayState == other.transitionViewDisplayState
                && Objects.equals(rsContextualIndicator, other.rsContextualIndicator);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals reads, so equal states hash alike.
        return Objects.hash(transitionViewDisplayState, rsContextualIndicator);
    }
}
