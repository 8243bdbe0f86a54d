/*
 * Binds the login-choice layout: three login buttons and a card view inside a ConstraintLayout
 * root. inflate creates the views and passes the root to bind. bind looks up the four children in
 * turn, fails on the first missing one, and returns a binding in which userLoginPath and the root
 * refer to the same view.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

/**
 * A view binding for the user login path fragment layout. It is composed of a constraint
 * layout holding a card view and three login buttons.
 */
public final class FragmentUserLoginPathBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnLogin1;

    @NonNull
    public final Button btnLogin3;

    @NonNull
    public final CardView emailLoginCv;

    /**
     * userLoginPath is the root view itself, not a child, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout userLoginPath;

    private FragmentUserLoginPathBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnLogin, @NonNull Button btnLogin1, @NonNull Button btnLogin3,
            @NonNull CardView emailLoginCv, @NonNull ConstraintLayout userLoginPath) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnLogin1 = btnLogin1;
        this.btnLogin3 = btnLogin3;
        this.emailLoginCv = emailLoginCv;
        this.userLoginPath = userLoginPath;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserLoginPathBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserLoginPathBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params. Attaching is done by the addView call
        // below, which requires parent to be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_login_path, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserLoginPathBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order btn_login, btn_login1, btn_login3, email_login_cv, and the
        // first null breaks out with its id kept. If both btn_login1 and email_login_cv are
        // absent, the message names btn_login1.
        missingId: {
            id = R.id.btn_login;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_login1;
            Button btnLogin1 = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin1 == null) {
                break missingId;
            }

            id = R.id.btn_login3;
            Button btnLogin3 = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin3 == null) {
                break missingId;
            }

            id = R.id.email_login_cv;
            CardView emailLoginCv = ViewBindings.findChildViewById(rootView, id);
            if (emailLoginCv == null) {
                break missingId;
            }

            // The root's own id is not looked up, because findChildViewById searches only below
            // the root. The root is cast directly instead, and a non-ConstraintLayout root throws
            // ClassCastException here.
            ConstraintLayout userLoginPath = (ConstraintLayout) rootView;

            // The same root view is passed twice, once as rootView and once as userLoginPath.
            return new FragmentUserLoginPathBinding((ConstraintLayout) rootView, btnLogin, btnLogin1,
                    btnLogin3, emailLoginCv, userLoginPath);
        }
        // This is reached only by a break. It reports the first missing id as a package:id/entry
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
