/*
 * Hands the permission screen two streams straight from the managers it is built with: policy
 * state changes come from the policy manager and pending requests from the request manager.
 * Nothing is mapped, filtered or cached here, so a subscriber gets exactly the Observable each
 * manager returns.
 */
package com.dranenor.mobile4.app.interactor;

import com.dranenor.mobile4.app.permission.PermissionPolicyManager;
import com.dranenor.mobile4.app.permission.PermissionRequest;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionsPolicyState;

import io.reactivex.Observable;

/**
 * The policy states come from the permission policy manager, the requests from the permission
 * request manager.
 */
public class PermissionsInteractorImpl implements PermissionsInteractor {
    /**
     * Both managers are set once at construction and never replaced, so each call reaches the same
     * manager every time.
     */
    private final PermissionPolicyManager policyManager;
    private final PermissionRequestManager requestManager;

    public PermissionsInteractorImpl(PermissionPolicyManager policyManager, PermissionRequestManager requestManager) {
        this.policyManager = policyManager;
        this.requestManager = requestManager;
    }

    @Override
    public Observable<PermissionsPolicyState> observePermissionPolicyChanges() {
        return policyManager.observePolicyStateChanges();
    }

    @Override
    public Observable<PermissionRequest> observePermissionRequestObservable() {
        return requestManager.observeRequests();
    }
}
