/*
 * Wraps the SoulPermission library to check and request Android runtime permissions, optionally
 * preceded by a two-button explanation dialog shown on the library's current top activity. The
 * dialog methods report onAgree at once when nothing is missing. Otherwise the confirm button
 * either starts the system request or, when shouldRationale is false, opens the app's settings
 * page, and the cancel button shows a toast and reports refusal. A denied system request calls the
 * dialog method again with the refreshed rationale state. The user therefore keeps seeing the
 * dialog until they grant, cancel or are sent to settings. Every callback argument may be null.
 */
package com.example.android_ksbao_stsq.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.android_ksbao_stsq.R;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    public static final String READ_AND_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    /**
     * A group rather than a single permission: passing it to requestSomePermission asks for camera
     * and external-storage write together.
     */
    public static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Callbacks for the dialog flows; onSettingsBack fires when the user returns from the settings
     * page, and the shown code does not check whether the permission was granted there.
     */
    public interface PermissionCallBack
    {
        void onAgree();

        void onDisagree();//拒绝统一打印信息，抛出通知

        void onSettingsBack();
    }

    /**
     * Callbacks for the dialogless request; onDisagree receives the library's shouldRationale,
     * which the parameter docs below describe as false once the user chose never to be asked
     * again.
     */
    public interface PermissionCallBack2
    {
        void onAgree();
        void onDisagree(boolean shouldRationale);//拒绝不打印信息，不抛出通知
    }

    //是否已经获得权限
    public static boolean isPermissionGranted(String permission) {
        // Only reads the current state; no prompt is shown.
        return SoulPermission.getInstance().checkSinglePermission(permission).isGranted();
    }

    //是否要弹框解释
    public static boolean needShouldRationale(String permission) {
        return SoulPermission.getInstance().checkSinglePermission(permission).shouldRationale();
    }

    public static void requestSinglePermission(String permission) {
        // Both outcomes are ignored, so a caller has to call isPermissionGranted later to learn
        // the result.
        SoulPermission.getInstance().checkAndRequestPermission(permission, new CheckRequestPermissionListener() {

            @Override
            public void onPermissionOk(Permission permission) {

            }

            @Override
            public void onPermissionDenied(Permission permission) {

            }
        });
    }

    public static void requestSinglePermission(String permission,PermissionCallBack2 callBack) {
        SoulPermission.getInstance().checkAndRequestPermission(permission, new CheckRequestPermissionListener() {

            @Override
            public void onPermissionOk(Permission permission) {
                if (callBack!=null)
                    callBack.onAgree();
            }

            @Override
            public void onPermissionDenied(Permission permission) {
                if (callBack!=null)
                    callBack.onDisagree(permission.shouldRationale());
            }
        });
    }

    //弹框询问

    /**
     * @param shouldRationale   为false代表开启了永不询问按钮，这时候只能跳设置管理，其他情况可以重复请求
     * @param permissionName    申请的系统权限名称
     * @param permissionMessage 自己定义的某功能需使用系统权限的内容
     * @param permissionDialogMessage 所需权限的弹框描述
     */
    public static void requestSinglePermission(boolean shouldRationale, String permissionName, String permissionMessage, String permissionDialogMessage, PermissionCallBack permissionCallBack) {
        // A permission that is already granted skips the dialog and reports success at once.
        if (isPermissionGranted(permissionName)){
            if (permissionCallBack!=null)
                permissionCallBack.onAgree();
            return;
        }

        Activity activity = SoulPermission.getInstance().getTopActivity();
        // Without a foreground activity no dialog can be shown, so this counts as a refusal,
        // without the toast that the cancel button shows.
        if (activity==null){
            if (permissionCallBack!=null)
                permissionCallBack.onDisagree();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_two_option,null);

        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);

        Dialog dialog = builder.create();
        // show() must come before setContentView on the window, because AlertDialog builds its own
        // content when first shown and would replace a view set earlier; the transparent
        // background lets the layout's own background show through.
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tv_title.setText("允许刷题神器访问"+permissionMessage);
        // With shouldRationale true the content is the caller's explanation; otherwise it tells
        // the user to switch the permission on under Settings, App info, Permission management.
        tv_content.setText(shouldRationale?permissionDialogMessage:permissionMessage+"未获取您的同意，为"+permissionDialogMessage+"，请前往设置-APP信息-权限管理中打开");

        tv_cancel.setText(shouldRationale?"暂不开启":"取消");
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            ToastUtil.toastBottom(permissionMessage+"未获取您的同意，该功能无法使用");
            if (permissionCallBack!=null)
                permissionCallBack.onDisagree();
        });

        tv_confirm.setText(shouldRationale?"同意开启":"去设置");
        tv_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (shouldRationale){
                SoulPermission.getInstance().checkAndRequestPermission(permissionName, new CheckRequestPermissionListener() {
                    @Override
                    public void onPermissionOk(Permission permission) {
                        if (permissionCallBack!=null)
                            permissionCallBack.onAgree();
                    }

                    @Override
                    public void onPermissionDenied(Permission permission) {
                        // On denial the dialog is rebuilt with the refreshed shouldRationale, and
                        // its title now uses the library's description of the permission rather
                        // than the caller's permissionMessage; a permanent denial therefore turns
                        // the next dialog into the go-to-settings variant.
                        requestSinglePermission(permission.shouldRationale(),permission.permissionName,permission.getPermissionNameDesc(),permissionDialogMessage,permissionCallBack);
                    }
                });
            }else {
                // The callback only signals the return from settings; the grant state is not
                // checked again here.
                SoulPermission.getInstance().goApplicationSettings(code -> {
                    if (permissionCallBack!=null)
                        permissionCallBack.onSettingsBack();
                });
            }
        });

    }

    /**
     * @param shouldRationale   为false代表开启了永不询问按钮，这时候只能跳设置管理，其他情况可以重复请求
     * @param permission        申请的系统权限名称
     * @param permissionName    自己定义的某功能需使用系统权限的内容
     * @param permissionMessage 所需权限的弹框描述
     */
    public static void requestSomePermission(boolean shouldRationale, String[] permission, String permissionName, String permissionMessage, PermissionCallBack back) {
        // The parameter roles differ from requestSinglePermission: permissionName is the title
        // text and permissionMessage the explanation. Only permissions not yet granted are
        // collected, so passing CAMERA while storage write is already granted requests the camera
        // alone.
        Permission[] ps = SoulPermission.getInstance().checkPermissions(permission);
        List<String> ss = new ArrayList<>();
        for (Permission p : ps) {
            if (!p.isGranted()) {
                ss.add(p.permissionName);
            }
        }
        if (ss.size() == 0) {
            if (back != null)
                back.onAgree();
            return;
        }

        Activity activity = SoulPermission.getInstance().getTopActivity();
        if (activity==null){
            if (back!=null)
                back.onDisagree();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_two_option,null);

        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);

        Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tv_title.setText("允许刷题神器访问"+permissionName);
        tv_content.setText(shouldRationale?permissionMessage:permissionName+"未获取您的同意，为"+permissionMessage+"，请前往设置-APP信息-权限管理中打开");

        tv_cancel.setText(shouldRationale?"暂不开启":"取消");
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            ToastUtil.toastBottom(permissionName+"未获取您的同意，该功能无法使用");
            if (back!=null)
                back.onDisagree();
        });

        tv_confirm.setText(shouldRationale?"同意开启":"去设置");
        // Built outside the listener so that the click handler requests exactly the missing set
        // computed above.
        String[] ss_ = ss.toArray(new String[ss.size()]);
        tv_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (shouldRationale){
                onSomeRequest(ss_,permissionMessage,back);
            }else {
                SoulPermission.getInstance().goApplicationSettings(code -> {
                    if (back!=null)
                        back.onSettingsBack();
                });
            }
        });

    }

    /**
     * Runs one system request for several permissions and, if any are refused, feeds just the
     * refused set back into requestSomePermission.
     */
    private static void onSomeRequest(String[] permission, String permissionDialogMessage, PermissionCallBack back) {
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(permission), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if (back != null)
                            back.onAgree();
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        StringBuilder s_ = new StringBuilder();
                        List<String> ls = new ArrayList<>();
                        boolean shouldRationale = true;
                        // Joins the refused permissions' descriptions with 、 for the next title,
                        // so two refused permissions described as A and B give "A、B"; it also
                        // collects their names for the next round.
                        for (int i = 0, s = refusedPermissions.length; i < s; i++) {
                            if (i == refusedPermissions.length - 1)
                                s_.append(refusedPermissions[i].getPermissionNameDesc());
                            else s_.append(refusedPermissions[i].getPermissionNameDesc()).append("、");
                            ls.add(refusedPermissions[i].permissionName);
                            // A single refused permission without rationale is enough to switch
                            // the whole next dialog to the settings variant.
                            if (!refusedPermissions[i].shouldRationale())
                                shouldRationale = false;
                        }
                        String permissionName = s_.toString();
                        String[] ls_ = ls.toArray(new String[ls.size()]);
                        // requestSomePermission checks these names again, so any that were granted
                        // in the meantime are dropped before the dialog appears.
                        requestSomePermission(shouldRationale,ls_,permissionName, permissionDialogMessage,back);

                    }
                });
    }

}
