package com.dranenor.mobile4.app.interactor;

import com.dranenor.mobile4.app.permission.PermissionRequest;
import com.dranenor.mobile4.app.permission.PermissionsPolicyState;

import io.reactivex.Observable;

/**
 * What the permission screen follows: the permission policy's state and the permission requests
 * the app makes.
 */
public interface PermissionsInteractor {

    Observable<PermissionsPolicyState> observePermissionPolicyChanges();

    Observable<PermissionRequest> observePermissionRequestObservable();
}
