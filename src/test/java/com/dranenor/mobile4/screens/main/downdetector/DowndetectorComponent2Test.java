package com.dranenor.mobile4.screens.main.downdetector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dranenor.mobile4.app.ApplicationImpl;
import com.dranenor.mobile4.app.ProgramLauncher;
import com.dranenor.speedtest.downdetector.presentation.main.DdViewState;
import com.dranenor.speedtest.downdetector.presentation.main.DialogState;
import com.dranenor.speedtest.downdetector.presentation.main.DrawerState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The outage tab's interactor generation, built on the program's own graph: its component fills
 * its fragment from the graph's getters, and the presenter it hands over starts on the site list,
 * loading.
 */
// Its own sandbox, as AppStartTest: the program's Application leaves process-wide stand-in state.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
@Config(application = ProgramLauncher.LauncherApplication.class)
public class DowndetectorComponent2Test {

    @Test
    public void componentFillsTheFragmentFromTheGraph() {
        DowndetectorFragment2 fragment = new DowndetectorFragment2();
        DaggerDowndetectorComponent2.builder()
                .appComponent(((ApplicationImpl) RuntimeEnvironment.getApplication()).getComponent())
                .build()
                .inject(fragment);

        List<DdViewState> states = new ArrayList<>();
        fragment.presenter.observeViewStateRx().take(1).subscribe(states::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new DdViewState.SiteList(DrawerState.Loading.INSTANCE, false, false, false, false,
                DialogState.None.INSTANCE), states.get(0));
    }
}
