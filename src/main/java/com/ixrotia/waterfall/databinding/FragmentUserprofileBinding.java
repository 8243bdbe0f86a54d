/*
 * Provides typed, non-null handles to the user profile layout. The layout includes the picture
 * inside frame and layout containers, the name with its divider, the contact text, the privacy
 * statement, two dividers, and the login/logout and delete-profile buttons inside a card. Both
 * inflate overloads inflate the layout resource and pass its root to bind. bind checks the
 * fourteen child ids in a fixed order, throws on the first one not found, and otherwise builds the
 * binding around the root. No state is kept beyond these view references.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for the userprofile fragment layout. It holds the user picture, user name,
 * contact text, privacy statement and the login/logout and delete profile buttons.
 */
public final class FragmentUserprofileBinding implements ViewBinding {
    /**
     * Returned through getRoot with its ConstraintLayout type, so callers can add or configure the
     * whole profile view without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView privacyStatement;

    @NonNull
    public final ConstraintLayout profiledetailsLayout;

    @NonNull
    public final ConstraintLayout profilepicFrame;

    @NonNull
    public final ConstraintLayout profilepicLayout;

    /**
     * text1divider and text2divider reuse ids that other layouts also declare. That works because
     * each lookup is limited to this binding's root.
     */
    @NonNull
    public final View text1divider;

    @NonNull
    public final View text2divider;

    @NonNull
    public final ConstraintLayout userbuttonsLayout;

    @NonNull
    public final CardView userprofileCv;

    @NonNull
    public final TextView usrContact;

    @NonNull
    public final TextView usrName;

    /**
     * Declared as CircleImageView, so the view with id usr_pic must be of that class. A plain
     * ImageView there makes bind throw ClassCastException.
     */
    @NonNull
    public final CircleImageView usrPic;

    @NonNull
    public final Button usrbtnDelprofile;

    @NonNull
    public final Button usrbtnLoginout;

    /**
     * Unlike text1divider and text2divider, which are plain View, usrnameDivider is a
     * ConstraintLayout, so it can be used as a container.
     */
    @NonNull
    public final ConstraintLayout usrnameDivider;

    /**
     * Private, so instances exist only after bind has confirmed all fourteen children are
     * non-null.
     */
    private FragmentUserprofileBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView privacyStatement, @NonNull ConstraintLayout profiledetailsLayout,
            @NonNull ConstraintLayout profilepicFrame, @NonNull ConstraintLayout profilepicLayout,
            @NonNull View text1divider, @NonNull View text2divider,
            @NonNull ConstraintLayout userbuttonsLayout, @NonNull CardView userprofileCv,
            @NonNull TextView usrContact, @NonNull TextView usrName, @NonNull CircleImageView usrPic,
            @NonNull Button usrbtnDelprofile, @NonNull Button usrbtnLoginout,
            @NonNull ConstraintLayout usrnameDivider) {
        this.rootView = rootView;
        this.privacyStatement = privacyStatement;
        this.profiledetailsLayout = profiledetailsLayout;
        this.profilepicFrame = profilepicFrame;
        this.profilepicLayout = profilepicLayout;
        this.text1divider = text1divider;
        this.text2divider = text2divider;
        this.userbuttonsLayout = userbuttonsLayout;
        this.userprofileCv = userprofileCv;
        this.usrContact = usrContact;
        this.usrName = usrName;
        this.usrPic = usrPic;
        this.usrbtnDelprofile = usrbtnDelprofile;
        this.usrbtnLoginout = usrbtnLoginout;
        this.usrnameDivider = usrnameDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means default layout params and no attachment. The caller must add getRoot()
        // to its container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so parent affects only layout params. Attaching is left to
        // the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_userprofile, parent, false);
        // parent.addView needs a non-null parent, so attachToParent true requires a parent to be
        // passed.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserprofileBinding bind(@NonNull View rootView) {
        // id is declared before the block so that, after a break, it still holds the id whose
        // lookup returned null.
        int id;
        // Each lookup that fails breaks to the error path, so lookups after it never run. For
        // example, if usr_name and usrbtn_loginout are both missing, only usr_name is reported.
        missingId: {
            id = R.id.privacy_statement;
            TextView privacyStatement = ViewBindings.findChildViewById(rootView, id);
            if (privacyStatement == null) {
                break missingId;
            }

            id = R.id.profiledetails_layout;
            ConstraintLayout profiledetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (profiledetailsLayout == null) {
                break missingId;
            }

            id = R.id.profilepic_frame;
            ConstraintLayout profilepicFrame = ViewBindings.findChildViewById(rootView, id);
            if (profilepicFrame == null) {
                break missingId;
            }

            id = R.id.profilepic_layout;
            ConstraintLayout profilepicLayout = ViewBindings.findChildViewById(rootView, id);
            if (profilepicLayout == null) {
                break missingId;
            }

            // findChildViewById searches only the descendants of rootView. A text1divider in
            // another inflated layout never satisfies this lookup.
            id = R.id.text1divider;
            View text1divider = ViewBindings.findChildViewById(rootView, id);
            if (text1divider == null) {
                break missingId;
            }

            id = R.id.text2divider;
            View text2divider = ViewBindings.findChildViewById(rootView, id);
            if (text2divider == null) {
                break missingId;
            }

            id = R.id.userbuttons_layout;
            ConstraintLayout userbuttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (userbuttonsLayout == null) {
                break missingId;
            }

            id = R.id.userprofile_cv;
            CardView userprofileCv = ViewBindings.findChildViewById(rootView, id);
            if (userprofileCv == null) {
                break missingId;
            }

            id = R.id.usr_contact;
            TextView usrContact = ViewBindings.findChildViewById(rootView, id);
            if (usrContact == null) {
                break missingId;
            }

            id = R.id.usr_name;
            TextView usrName = ViewBindings.findChildViewById(rootView, id);
            if (usrName == null) {
                break missingId;
            }

            id = R.id.usr_pic;
            CircleImageView usrPic = ViewBindings.findChildViewById(rootView, id);
            if (usrPic == null) {
                break missingId;
            }

            id = R.id.usrbtn_delprofile;
            Button usrbtnDelprofile = ViewBindings.findChildViewById(rootView, id);
            if (usrbtnDelprofile == null) {
                break missingId;
            }

            id = R.id.usrbtn_loginout;
            Button usrbtnLoginout = ViewBindings.findChildViewById(rootView, id);
            if (usrbtnLoginout == null) {
                break missingId;
            }

            id = R.id.usrname_divider;
            ConstraintLayout usrnameDivider = ViewBindings.findChildViewById(rootView, id);
            if (usrnameDivider == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all fourteen children are found, so
            // a wrong root type throws ClassCastException last.
            return new FragmentUserprofileBinding((ConstraintLayout) rootView, privacyStatement,
                    profiledetailsLayout, profilepicFrame, profilepicLayout, text1divider, text2divider,
                    userbuttonsLayout, userprofileCv, usrContact, usrName, usrPic, usrbtnDelprofile,
                    usrbtnLoginout, usrnameDivider);
        }
        // getResourceName gives the missing id as a package:id/entry string, such as one ending in
        // id/usr_pic, which becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
