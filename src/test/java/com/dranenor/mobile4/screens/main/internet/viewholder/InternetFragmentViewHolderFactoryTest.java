package com.dranenor.mobile4.screens.main.internet.viewholder;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ViewGroup;

import com.dranenor.framework.LifecycleDispatcher;
import com.dranenor.framework.ServiceRegistryTest;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.speedtest.view.FontManager;
import com.dranenor.view.viewscope.LifecycleViewScope;
import com.dranenor.view.viewscope.ViewScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.BackgroundCurtainBinding;

/**
 * The speed-test tab's view is built again when the server picker, pushed over it, closes: the
 * go button holder (which the Go button's tap goes through) is then built on the new view, as the
 * end of the old view ends its scope (InternetFragment's lifecycle, view scope and holder factory).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServiceRegistryTest.RegistryApp.class)
public class InternetFragmentViewHolderFactoryTest {

    /** The tab's view: its scope joined to the fragment's lifecycle as onCreateView and startScreen join it. */
    private static ViewGroup showView(Activity activity, LifecycleDispatcher fragment, ViewScope viewScope,
            LifecycleViewScope scope, InternetFragmentViewHolderFactory factory) {
        fragment.add(viewScope);
        scope.addListener(factory);
        fragment.dispatchStart();
        ViewGroup root = BackgroundCurtainBinding.inflate(activity.getLayoutInflater(), null, false).getRoot();
        factory.createGoConnectingButtonViewHolder(root);
        return root;
    }

    @Test
    public void theGoButtonHolderIsBuiltOnTheViewShownAfterThePicker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ((ServiceRegistryTest.RegistryApp) activity.getApplication()).services
                .put("serviceRegistry.FontManager", new FontManager(activity.getResources()));
        InternetFragmentViewHolderFactory factory = new InternetFragmentViewHolderFactory(activity,
                activity.getResources(), new DisplayLayout(activity.getResources()), new ConnectionTypeIconFactory(),
                null, null, null, null);
        LifecycleDispatcher fragment = new LifecycleDispatcher();
        LifecycleViewScope firstScope = new LifecycleViewScope();
        ViewScope first = new ViewScope(firstScope);
        showView(activity, fragment, first, firstScope, factory);

        // The picker is pushed: the tab stops and its view goes; closing the picker shows a new view.
        fragment.dispatchStop();
        fragment.dispatchDestroyView();
        fragment.remove(first);
        LifecycleViewScope secondScope = new LifecycleViewScope();
        ViewGroup second = showView(activity, fragment, new ViewScope(secondScope), secondScope, factory);

        assertSame(second.findViewById(R.id.go_button),
                factory.createGoConnectingButtonViewHolder(second).getGoButton());
    }
}
