/*
 * Stand-in for SoulPermission's settings-page callback (com.qw.soul.permission.callbcak), which
 * Maven Central does not serve: called on return from the app's page in the system settings
 * (PermissionUtil passes it as a lambda).
 */
package com.qw.soul.permission.callbcak;

import android.content.Intent;

public interface GoAppDetailCallBack {

    void onBackFromAppDetail(Intent data);
}
