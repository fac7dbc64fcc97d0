/*
 * Checks that duplicate and copy give independent mutable parts for two state types, an RSSurvey's
 * option list and a CurtainState's progress.
 */
package com.dranenor.mobile4.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.dranenor.mobile4.screens.ColorTransitionState;
import com.dranenor.mobile4.screens.main.internet.viewlayer.CurtainState;

import org.junit.Test;

/** States handed out for an update are copies: changing one leaves the published state as it was. */
public class RenderableStateCopiesTest {

    @Test
    public void aSurveyDuplicateHasItsOwnOptions() {
        RSSurvey survey = RSSurvey.Companion.defaultProviderSurvey(
                com.dranenor.mobile4.app.data.survey.NPSSurveyTestType.NONE);

        RSSurvey duplicate = survey.duplicate();

        // The duplicate is equal to the original while each of its five options, valued 1 to 5 in
        // order, is a separate object.
        assertEquals(survey, duplicate);
        assertEquals(5, duplicate.getOptions().size());
        for (int i = 0; i < 5; i++) {
            assertEquals(i + 1, duplicate.getOptions().get(i).getValue());
            assertNotSame(survey.getOptions().get(i), duplicate.getOptions().get(i));
        }
    }

    @Test
    public void theCurtainStartsAtRestAndItsCopyOwnsItsProgress() {
        CurtainState curtain = new CurtainState();
        // A new curtain starts stable at 0, the value the original must still hold after the copy
        // changes.
        assertEquals(ColorTransitionState.stable(0), curtain.getProgress());

        CurtainState copy = curtain.copy();
        // Setting transitioning(7) on the copy leaves the original at stable(0).
        copy.setProgress(ColorTransitionState.transitioning(7));

        assertEquals(ColorTransitionState.stable(0), curtain.getProgress());
        assertEquals(ColorTransitionState.STATE_TRANSITIONING, copy.getProgress().getTransitionState());
    }
}
