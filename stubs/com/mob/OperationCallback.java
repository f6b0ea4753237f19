/*
 * Stand-in for MobSDK's OperationCallback (com.mob), which Maven Central does not serve: the
 * result of an asynchronous MobSDK operation.
 */
package com.mob;

public interface OperationCallback<T> {

    void onComplete(T data);

    void onFailure(Throwable t);
}
