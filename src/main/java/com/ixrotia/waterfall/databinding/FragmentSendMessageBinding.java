/*
 * Wraps the send-message form layout in typed, non-null view fields. The fields cover the contact
 * layout, the name, address, subject and message rows with their headers, four dividers and the
 * send button. Both inflate overloads inflate the layout resource and hand its root to bind. bind
 * looks up every child by id in a fixed order, stops at the first one not found and reports it,
 * and only builds the binding once all seventeen views are present. After that the object simply
 * exposes the views and holds no other state.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrotia.waterfall.R;

/**
 * A view binding for the send message fragment layout. It is composed of a constraint layout
 * and includes a subject spinner, text views, a TextInputEditText for the message text and a
 * send button.
 */
public final class FragmentSendMessageBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
     * type so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contactInfoLayout;

    @NonNull
    public final TextView emailAddress;

    @NonNull
    public final TextView emailAddressHeader;

    /**
     * emailMessage and emailMessageLayout are found through separate ids, so the layout must
     * declare both for bind to succeed.
     */
    @NonNull
    public final TextInputEditText emailMessage;

    @NonNull
    public final TextView emailMessageHeader;

    @NonNull
    public final TextInputLayout emailMessageLayout;

    @NonNull
    public final TextView emailName;

    @NonNull
    public final TextView emailNameHeader;

    @NonNull
    public final TextView emailSubjectHeader;

    @NonNull
    public final CardView sendmessageCv;

    @NonNull
    public final Spinner subjectSpinner;

    /**
     * The four dividers are typed only as View, so callers get no widget-specific methods from
     * them without a cast.
     */
    @NonNull
    public final View text1divider;

    @NonNull
    public final View text2divider;

    @NonNull
    public final View text3divider;

    @NonNull
    public final View text4divider;

    @NonNull
    public final ConstraintLayout userbuttonsLayout;

    @NonNull
    public final Button usrbtnContactSend;

    private FragmentSendMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contactInfoLayout, @NonNull TextView emailAddress,
            @NonNull TextView emailAddressHeader, @NonNull TextInputEditText emailMessage,
            @NonNull TextView emailMessageHeader, @NonNull TextInputLayout emailMessageLayout,
            @NonNull TextView emailName, @NonNull TextView emailNameHeader,
            @NonNull TextView emailSubjectHeader, @NonNull CardView sendmessageCv,
            @NonNull Spinner subjectSpinner, @NonNull View text1divider,
            @NonNull View text2divider, @NonNull View text3divider, @NonNull View text4divider,
            @NonNull ConstraintLayout userbuttonsLayout, @NonNull Button usrbtnContactSend) {
        this.rootView = rootView;
        this.contactInfoLayout = contactInfoLayout;
        this.emailAddress = emailAddress;
        this.emailAddressHeader = emailAddressHeader;
        this.emailMessage = emailMessage;
        this.emailMessageHeader = emailMessageHeader;
        this.emailMessageLayout = emailMessageLayout;
        this.emailName = emailName;
        this.emailNameHeader = emailNameHeader;
        this.emailSubjectHeader = emailSubjectHeader;
        this.sendmessageCv = sendmessageCv;
        this.subjectSpinner = subjectSpinner;
        this.text1divider = text1divider;
        this.text2divider = text2divider;
        this.text3divider = text3divider;
        this.text4divider = text4divider;
        this.userbuttonsLayout = userbuttonsLayout;
        this.usrbtnContactSend = usrbtnContactSend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false mean the root gets default layout params and is left unattached.
        // The caller is then responsible for adding getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSendMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested, so parent is used only for
        // layout params here. The explicit addView below does the attaching and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_send_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendMessageBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so it still holds the last id tried after a
        // break.
        int id;
        // Each null lookup jumps past the return to the error path below. Only the earliest
        // missing view in lookup order is reported. For example, if email_address and
        // subject_spinner are both absent, the message names email_address and subject_spinner is
        // never checked.
        missingId: {
            id = R.id.contact_info_layout;
            // findChildViewById returns null when no view below the root has this id. Its generic
            // result is cast to the declared type on assignment, so a view of another class fails
            // with ClassCastException here instead of taking the break.
            ConstraintLayout contactInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactInfoLayout == null) {
                break missingId;
            }

            id = R.id.email_address;
            TextView emailAddress = ViewBindings.findChildViewById(rootView, id);
            if (emailAddress == null) {
                break missingId;
            }

            id = R.id.email_address_header;
            TextView emailAddressHeader = ViewBindings.findChildViewById(rootView, id);
            if (emailAddressHeader == null) {
                break missingId;
            }

            id = R.id.email_message;
            TextInputEditText emailMessage = ViewBindings.findChildViewById(rootView, id);
            if (emailMessage == null) {
                break missingId;
            }

            id = R.id.email_message_header;
            TextView emailMessageHeader = ViewBindings.findChildViewById(rootView, id);
            if (emailMessageHeader == null) {
                break missingId;
            }

            id = R.id.email_message_layout;
            TextInputLayout emailMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailMessageLayout == null) {
                break missingId;
            }

            id = R.id.email_name;
            TextView emailName = ViewBindings.findChildViewById(rootView, id);
            if (emailName == null) {
                break missingId;
            }

            id = R.id.email_name_header;
            TextView emailNameHeader = ViewBindings.findChildViewById(rootView, id);
            if (emailNameHeader == null) {
                break missingId;
            }

            id = R.id.email_subject_header;
            TextView emailSubjectHeader = ViewBindings.findChildViewById(rootView, id);
            if (emailSubjectHeader == null) {
                break missingId;
            }

            id = R.id.sendmessage_cv;
            CardView sendmessageCv = ViewBindings.findChildViewById(rootView, id);
            if (sendmessageCv == null) {
                break missingId;
            }

            id = R.id.subject_spinner;
            Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
            if (subjectSpinner == null) {
                break missingId;
            }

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

            id = R.id.text3divider;
            View text3divider = ViewBindings.findChildViewById(rootView, id);
            if (text3divider == null) {
                break missingId;
            }

            id = R.id.text4divider;
            View text4divider = ViewBindings.findChildViewById(rootView, id);
            if (text4divider == null) {
                break missingId;
            }

            id = R.id.userbuttons_layout;
            ConstraintLayout userbuttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (userbuttonsLayout == null) {
                break missingId;
            }

            id = R.id.usrbtn_contact_send;
            Button usrbtnContactSend = ViewBindings.findChildViewById(rootView, id);
            if (usrbtnContactSend == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all seventeen children are found.
            // The same root object becomes the binding's rootView.
            return new FragmentSendMessageBinding((ConstraintLayout) rootView, contactInfoLayout,
                    emailAddress, emailAddressHeader, emailMessage, emailMessageHeader,
                    emailMessageLayout, emailName, emailNameHeader, emailSubjectHeader,
                    sendmessageCv, subjectSpinner, text1divider, text2divider, text3divider,
                    text4divider, userbuttonsLayout, usrbtnContactSend);
        }
        // This point is reached only through a break. getResourceName turns the numeric id back
        // into a name of the form package:id/entry, for example ending in id/email_message, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, matching the non-null contract the
        // fields would otherwise break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
