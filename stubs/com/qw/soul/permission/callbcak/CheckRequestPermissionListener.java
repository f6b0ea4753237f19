/*
 * Stand-in for SoulPermission's single-permission listener (com.qw.soul.permission.callbcak, the
 * library's own spelling), which Maven Central does not serve.
 */
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionListener {

    void onPermissionOk(Permission permission);

    void onPermissionDenied(Permission permission);
}
