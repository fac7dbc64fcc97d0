package com.huawei.hmf.tasks;

/** Stand-in for HMS's task failure callback (Huawei Mobile Services, not served). */
public interface OnFailureListener {
    void onFailure(Exception e);
}
