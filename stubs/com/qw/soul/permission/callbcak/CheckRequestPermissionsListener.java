/*
 * Stand-in for SoulPermission's several-permissions listener (com.qw.soul.permission.callbcak),
 * which Maven Central does not serve.
 */
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionsListener {

    void onAllPermissionOk(Permission[] allPermissions);

    void onPermissionDenied(Permission[] refusedPermissions);
}
