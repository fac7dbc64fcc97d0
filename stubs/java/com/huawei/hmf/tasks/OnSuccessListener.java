package com.huawei.hmf.tasks;

/** Stand-in for HMS's task success callback (Huawei Mobile Services, not served). */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
