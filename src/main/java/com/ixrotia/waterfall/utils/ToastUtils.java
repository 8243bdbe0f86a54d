/*
 * Thin static wrappers over Toasty that fix the look of each message kind. Every toast uses
 * duration 1 (Toast.LENGTH_LONG), and all but the motivation toast show the kind's icon.
 */
package com.ixrotia.waterfall.utils;

import android.content.Context;

import es.dmoral.toasty.Toasty;

public class ToastUtils {

      public static void showErrorToast(Context ctx, String msg){
          Toasty.error(ctx, msg, 1, true).show();
      }

      public static void showSuccessToast(Context ctx, String msg){
          Toasty.success(ctx, msg, 1, true).show();
      }

      public static void showInfoToast(Context ctx, String msg){
          Toasty.info(ctx, msg, 1, true).show();
 }

      public static void showWarningToast(Context ctx, String msg){
          Toasty.warning(ctx, msg, 1, true).show();
      }

      public static void showMotivationToast(Context ctx, String msg){
          Toasty.normal(ctx, msg, 1).show();
      }



}
