// Stand-in for es.dmoral.toasty.Toasty (GrenderG/Toasty, not served by Maven Central): a Toast with
// a rounded, coloured background per kind (error, success, info, warning, normal), white text and,
// when asked, a leading symbol for the kind.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * Builds a Toast whose view is a row on a rounded background in the kind's colour, holding an
 * optional white symbol and the white message; each public method only picks the colour and symbol
 * and passes them to custom.
 */
public class Toasty {

    private static final int ERROR_COLOR = 0xFFD50000;
    private static final int INFO_COLOR = 0xFF3F51B5;
    private static final int SUCCESS_COLOR = 0xFF388E3C;
    private static final int WARNING_COLOR = 0xFFFFA900;
    private static final int NORMAL_COLOR = 0xFF353A3E;

    private Toasty() {
    }

    public static Toast error(@NonNull Context context, @NonNull CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? "\u2716" : null, ERROR_COLOR, duration);
    }

    public static Toast success(@NonNull Context context, @NonNull CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? "\u2714" : null, SUCCESS_COLOR, duration);
    }

    public static Toast info(@NonNull Context context, @NonNull CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? "\u2139" : null, INFO_COLOR, duration);
    }

    public static Toast warning(@NonNull Context context, @NonNull CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? "!" : null, WARNING_COLOR, duration);
    }

    public static Toast normal(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return custom(context, message, null, NORMAL_COLOR, duration);
    }

    private static Toast custom(Context context, CharSequence message, String icon, int color, int duration) {
        float density = context.getResources().getDisplayMetrics().density;
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(24 * density);
        layout.setBackground(background);

        // The symbol is a text character in a TextView, where Toasty shows a drawable icon.
        if (icon != null) {
            TextView iconView = new TextView(context);
            iconView.setText(icon);
            iconView.setTextColor(Color.WHITE);
            iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            iconView.setPadding(0, 0, padV, 0);
            layout.addView(iconView);
        }
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layout.addView(textView);

        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        return toast;
    }
}
