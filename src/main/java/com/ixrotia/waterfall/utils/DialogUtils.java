package com.ixrotia.waterfall.utils;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * SweetAlertDialog factories. Each returns the dialog unshown: callers set their button texts and
 * listeners, then call show().
 */
public class DialogUtils {

    public static SweetAlertDialog showProgress(Context ctx, String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(ctx, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(msg);
        dialog.setCancelable(false);
        return dialog;
    }

    public static SweetAlertDialog showWarning(Context ctx, String title, String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(ctx, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(title);
        dialog.setContentText(msg);
        dialog.showCancelButton(true);
        return dialog;
    }

    public static SweetAlertDialog showErrorWithButton(Context ctx, String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE);
        dialog.setContentText(msg);
        return dialog;
    }

    public static SweetAlertDialog showErrorWithButton2(Context ctx, String title, String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(title);
        dialog.setContentText(msg);
        return dialog;
    }

    public static SweetAlertDialog showInformation(Context ctx, String title, String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(ctx, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText(title);
        dialog.setContentText(msg);
        return dialog;
    }

    public static SweetAlertDialog showInformation2(Context ctx, String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(ctx, SweetAlertDialog.NORMAL_TYPE);
        dialog.setContentText(msg);
        return dialog;
    }

    public static SweetAlertDialog showDecisionRequest(Context ctx, String title, String msg) {
        SweetAlertDialog dialog = showWarning(ctx, title, msg);
        dialog.setCancelable(false);
        return dialog;
    }

    public static SweetAlertDialog showSuccess(Context ctx, String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(ctx, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(msg);
        return dialog;
    }

    public static SweetAlertDialog showSuccessButton(Context ctx, String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(ctx, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setContentText(msg);
        return dialog;
    }
}
