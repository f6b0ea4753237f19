/*
 * Stand-in for SoulPermission's Permission (com.qw.soul.permission.bean), which Maven Central does
 * not serve: one permission's name, grant state and whether a rationale may be shown.
 */
package com.qw.soul.permission.bean;

import android.Manifest;
import android.content.pm.PackageManager;

/**
 * Holds one permission's name, grant result and rationale flag; getPermissionNameDesc gives
 * Chinese labels for three groups, else the name's last dotted part.
 */
public class Permission {

    public final String permissionName;
    private final int grantResult;
    private final boolean shouldRationale;

    public Permission(String permissionName, int grantResult, boolean shouldRationale) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
        this.shouldRationale = shouldRationale;
    }

    public boolean isGranted() {
        return grantResult == PackageManager.PERMISSION_GRANTED;
    }

    public boolean shouldRationale() {
        return shouldRationale;
    }

    /**
     * 权限的中文名称（用于提示文字）
     */
    public String getPermissionNameDesc() {
        if (permissionName == null) {
            return "";
        }
        switch (permissionName) {
            case Manifest.permission.CAMERA:
                return "相机权限";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储权限";
            case Manifest.permission.READ_PHONE_STATE:
                return "电话权限";
            default:
                return permissionName.substring(permissionName.lastIndexOf('.') + 1);
        }
    }
}
