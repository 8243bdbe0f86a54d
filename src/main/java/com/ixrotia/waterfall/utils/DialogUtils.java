package com.ixrotia.waterfall.utils;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * SweetAlertDialog factories. Each returns the dialog unshown: callers set their button texts and
 * listeners, then call show().
 */
public class DialogUtils {

    private static SweetAlertDialog dialog(Context ctx, int type, String title, String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(ctx, type);
        if (title != null) {
            dialog.setTitleText(title);
        }
        if (msg != null) {
            dialog.setContentText(msg);
        }
        return dialog;
    }

    public static SweetAlertDialog showProgress(Context ctx, String msg) {
        SweetAlertDialog dialog = dialog(ctx, SweetAlertDialog.PROGRESS_TYPE, msg, null);
        dialog.setCancelable(false);
        return dialog;
    }

    public static SweetAlertDialog showWarning(Context ctx, String title, String msg) {
        SweetAlertDialog dialog = dialog(ctx, SweetAlertDialog.WARNING_TYPE, title, msg);
        dialog.showCancelButton(true);
        return dialog;
    }

    public static SweetAlertDialog showErrorWithButton(Context ctx, String msg) {
        return dialog(ctx, SweetAlertDialog.ERROR_TYPE, null, msg);
    }

    public static SweetAlertDialog showErrorWithButton2(Context ctx, String title, String msg) {
        return dialog(ctx, SweetAlertDialog.ERROR_TYPE, title, msg);
    }

    public static SweetAlertDialog showInformation(Context ctx, String title, String msg) {
        return dialog(ctx, SweetAlertDialog.NORMAL_TYPE, title, msg);
    }

    public static SweetAlertDialog showInformation2(Context ctx, String msg) {
        return dialog(ctx, SweetAlertDialog.NORMAL_TYPE, null, msg);
    }

    public static SweetAlertDialog showDecisionRequest(Context ctx, String title, String msg) {
        SweetAlertDialog dialog = showWarning(ctx, title, msg);
        dialog.setCancelable(false);
        return dialog;
    }

    public static SweetAlertDialog showSuccess(Context ctx, String msg) {
        return dialog(ctx, SweetAlertDialog.SUCCESS_TYPE, msg, null);
    }

    public static SweetAlertDialog showSuccessButton(Context ctx, String msg) {
        return dialog(ctx, SweetAlertDialog.SUCCESS_TYPE, null, msg);
    }
}
