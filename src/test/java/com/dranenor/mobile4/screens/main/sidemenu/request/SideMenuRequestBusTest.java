/*
 * Checks that SideMenuRequestDataSourceImpl acts as a hot, shared stream. Each observer gets every
 * request published after it subscribed, in publish order; nothing is replayed and the stream
 * never completes.
 */
package com.dranenor.mobile4.screens.main.sidemenu.request;

import org.junit.Test;

import io.reactivex.observers.TestObserver;

/** The side-menu request bus: what one screen publishes, every observer of the bus receives. */
public class SideMenuRequestBusTest {

    @Test
    public void publishedRequestsReachEveryObserverInOrder() {
        SideMenuRequestDataSource bus = new SideMenuRequestDataSourceImpl();
        TestObserver<SideMenuRequest> first = bus.observeSideMenuRequests().test();
        TestObserver<SideMenuRequest> second = bus.observeSideMenuRequests().test();

        // The details request is compared with equals, so a new instance with the same guid must
        // match the published one.
        bus.publish(new SideMenuTestDetailsRequest("guid-1"));
        bus.publish(SideMenuResultListRequest.INSTANCE);

        first.assertValues(new SideMenuTestDetailsRequest("guid-1"), SideMenuResultListRequest.INSTANCE);
        second.assertValues(new SideMenuTestDetailsRequest("guid-1"), SideMenuResultListRequest.INSTANCE);
        first.assertNotComplete();
    }

    @Test
    public void aRequestPublishedBeforeSubscribingIsNotReplayed() {
        SideMenuRequestDataSource bus = new SideMenuRequestDataSourceImpl();
        // Published while nobody observes, so this request is dropped.
        bus.publish(SideMenuSignInRequest.INSTANCE);

        TestObserver<SideMenuRequest> late = bus.observeSideMenuRequests().test();
        bus.publish(SideMenuCreateAccountRequest.INSTANCE);

        late.assertValues(SideMenuCreateAccountRequest.INSTANCE);
    }
}
