/*
 * Binds the email login layout's views to typed fields so callers avoid repeated view lookups.
 * Either inflate overload builds the view tree and passes its root to bind. bind finds each
 * required child by ID, in a fixed order, and hands all of them to the private constructor. If any
 * lookup fails, no binding is created and a NullPointerException names the missing ID. After that,
 * the object only holds the references, and getRoot returns the top view.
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

import com.google.android.material.textfield.TextInputEditText;
import com.ixrotia.waterfall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentNormalEmailLoginBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed as ConstraintLayout because bind
   * casts the view it receives before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor. None can be null,
   * because bind throws before building the object if any lookup misses.
   */
  @NonNull
  public final ConstraintLayout emailButtonsLayout;

  @NonNull
  public final ConstraintLayout emailButtonsLayout2;

  @NonNull
  public final TextInputEditText emailLogin;

  @NonNull
  public final CardView emailLoginCv;

  @NonNull
  public final ConstraintLayout emailLoginInput;

  @NonNull
  public final ConstraintLayout emailLoginLayout;

  /**
   * Image view type from the de.hdodenhof circle image view library. The layout must declare this
   * same class under emaillogin_usr_pic, or the typed lookup in bind will not match.
   */
  @NonNull
  public final CircleImageView emailloginUsrPic;

  @NonNull
  public final ConstraintLayout emailloginpicFrame;

  @NonNull
  public final ConstraintLayout emailpicprocessFrame;

  @NonNull
  public final TextInputEditText nameLogin;

  @NonNull
  public final ConstraintLayout nameLoginLayout;

  @NonNull
  public final TextInputEditText passwordLogin;

  @NonNull
  public final ConstraintLayout passwordLoginLayout;

  @NonNull
  public final TextView previousLoginText;

  @NonNull
  public final ConstraintLayout previousloginLayout;

  @NonNull
  public final Button usrbtnEmailCreateprofile;

  @NonNull
  public final Button usrbtnEmailCreateprofileSend;

  @NonNull
  public final Button usrbtnEmailForgotpassword;

  @NonNull
  public final Button usrbtnEmailForgotpasswordSend;

  @NonNull
  public final Button usrbtnEmaillogin;

  @NonNull
  public final Button usrbtnEmailloginSend;

  @NonNull
  public final Button usrbtnSelectpic;

  /**
   * Private, so bind is the only way to get an instance. Arguments are positional and many share a
   * type, such as ConstraintLayout or Button. Swapping two in bind's call would still compile but
   * would bind the wrong views.
   */
  private FragmentNormalEmailLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emailButtonsLayout, @NonNull ConstraintLayout emailButtonsLayout2,
      @NonNull TextInputEditText emailLogin, @NonNull CardView emailLoginCv,
      @NonNull ConstraintLayout emailLoginInput, @NonNull ConstraintLayout emailLoginLayout,
      @NonNull CircleImageView emailloginUsrPic, @NonNull ConstraintLayout emailloginpicFrame,
      @NonNull ConstraintLayout emailpicprocessFrame, @NonNull TextInputEditText nameLogin,
      @NonNull ConstraintLayout nameLoginLayout, @NonNull TextInputEditText passwordLogin,
      @NonNull ConstraintLayout passwordLoginLayout, @NonNull TextView previousLoginText,
      @NonNull ConstraintLayout previousloginLayout, @NonNull Button usrbtnEmailCreateprofile,
      @NonNull Button usrbtnEmailCreateprofileSend, @NonNull Button usrbtnEmailForgotpassword,
      @NonNull Button usrbtnEmailForgotpasswordSend, @NonNull Button usrbtnEmaillogin,
      @NonNull Button usrbtnEmailloginSend, @NonNull Button usrbtnSelectpic) {
    this.rootView = rootView;
    this.emailButtonsLayout = emailButtonsLayout;
    this.emailButtonsLayout2 = emailButtonsLayout2;
    this.emailLogin = emailLogin;
    this.emailLoginCv = emailLoginCv;
    this.emailLoginInput = emailLoginInput;
    this.emailLoginLayout = emailLoginLayout;
    this.emailloginUsrPic = emailloginUsrPic;
    this.emailloginpicFrame = emailloginpicFrame;
    this.emailpicprocessFrame = emailpicprocessFrame;
    this.nameLogin = nameLogin;
    this.nameLoginLayout = nameLoginLayout;
    this.passwordLogin = passwordLogin;
    this.passwordLoginLayout = passwordLoginLayout;
    this.previousLoginText = previousLoginText;
    this.previousloginLayout = previousloginLayout;
    this.usrbtnEmailCreateprofile = usrbtnEmailCreateprofile;
    this.usrbtnEmailCreateprofileSend = usrbtnEmailCreateprofileSend;
    this.usrbtnEmailForgotpassword = usrbtnEmailForgotpassword;
    this.usrbtnEmailForgotpasswordSend = usrbtnEmailForgotpasswordSend;
    this.usrbtnEmaillogin = usrbtnEmaillogin;
    this.usrbtnEmailloginSend = usrbtnEmailloginSend;
    this.usrbtnSelectpic = usrbtnSelectpic;
  }

  /**
   * Returns the same view object that bind received, so it is the top of the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. LayoutInflater then ignores the root element's layout attributes, because
    // there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the result is the layout's own root and not the
    // parent. The parent still supplies layout params when given. Attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_normal_email__login, parent, false);
    // A caller that passes true must also pass a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing child throws only after the view
    // has already been attached.
    return bind(root);
  }

  @NonNull
  public static FragmentNormalEmailLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block acting as a single failure exit. Every failed lookup breaks out of it, skips
    // the return, and reaches the throw. At that point id still holds the ID that failed.
    missingId: {
      // id is reassigned before every lookup so the error message names the exact view that
      // failed. Lookups run in this listed order, and the first miss stops the scan. For example,
      // if both name_login and usrbtn_selectpic are absent, only name_login is reported.
      id = R.id.email_buttons_layout;
      // Searches rootView's descendants for the ID and returns null when no view has it. A null
      // result triggers the break, so no unchecked null reaches the constructor.
      ConstraintLayout emailButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailButtonsLayout == null) {
        break missingId;
      }

      id = R.id.email_buttons_layout2;
      ConstraintLayout emailButtonsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (emailButtonsLayout2 == null) {
        break missingId;
      }

      id = R.id.email_login;
      TextInputEditText emailLogin = ViewBindings.findChildViewById(rootView, id);
      if (emailLogin == null) {
        break missingId;
      }

      id = R.id.email_login_cv;
      CardView emailLoginCv = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginCv == null) {
        break missingId;
      }

      id = R.id.email_login_input;
      ConstraintLayout emailLoginInput = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginInput == null) {
        break missingId;
      }

      id = R.id.email_login_layout;
      ConstraintLayout emailLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginLayout == null) {
        break missingId;
      }

      // This lookup returns the CircleImageView type, which is what the field and constructor
      // parameter declare.
      id = R.id.emaillogin_usr_pic;
      CircleImageView emailloginUsrPic = ViewBindings.findChildViewById(rootView, id);
      if (emailloginUsrPic == null) {
        break missingId;
      }

      id = R.id.emailloginpic_frame;
      ConstraintLayout emailloginpicFrame = ViewBindings.findChildViewById(rootView, id);
      if (emailloginpicFrame == null) {
        break missingId;
      }

      id = R.id.emailpicprocess_frame;
      ConstraintLayout emailpicprocessFrame = ViewBindings.findChildViewById(rootView, id);
      if (emailpicprocessFrame == null) {
        break missingId;
      }

      id = R.id.name_login;
      TextInputEditText nameLogin = ViewBindings.findChildViewById(rootView, id);
      if (nameLogin == null) {
        break missingId;
      }

      id = R.id.name_login_layout;
      ConstraintLayout nameLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLoginLayout == null) {
        break missingId;
      }

      id = R.id.password_login;
      TextInputEditText passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.password_login_layout;
      ConstraintLayout passwordLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLoginLayout == null) {
        break missingId;
      }

      id = R.id.previous_login_text;
      TextView previousLoginText = ViewBindings.findChildViewById(rootView, id);
      if (previousLoginText == null) {
        break missingId;
      }

      id = R.id.previouslogin_layout;
      ConstraintLayout previousloginLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousloginLayout == null) {
        break missingId;
      }

      // The remaining seven lookups are all Buttons. Each is still checked separately, so the
      // error message can say which one is absent.
      id = R.id.usrbtn_email_createprofile;
      Button usrbtnEmailCreateprofile = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnEmailCreateprofile == null) {
        break missingId;
      }

      id = R.id.usrbtn_email_createprofile_send;
      Button usrbtnEmailCreateprofileSend = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnEmailCreateprofileSend == null) {
        break missingId;
      }

      id = R.id.usrbtn_email_forgotpassword;
      Button usrbtnEmailForgotpassword = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnEmailForgotpassword == null) {
        break missingId;
      }

      id = R.id.usrbtn_email_forgotpassword_send;
      Button usrbtnEmailForgotpasswordSend = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnEmailForgotpasswordSend == null) {
        break missingId;
      }

      id = R.id.usrbtn_emaillogin;
      Button usrbtnEmaillogin = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnEmaillogin == null) {
        break missingId;
      }

      id = R.id.usrbtn_emaillogin_send;
      Button usrbtnEmailloginSend = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnEmailloginSend == null) {
        break missingId;
      }

      id = R.id.usrbtn_selectpic;
      Button usrbtnSelectpic = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnSelectpic == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the inflated root to be a
      // ConstraintLayout. If the layout's top element were any other type, this would throw
      // ClassCastException instead of the NullPointerException below.
      return new FragmentNormalEmailLoginBinding((ConstraintLayout) rootView, emailButtonsLayout,
          emailButtonsLayout2, emailLogin, emailLoginCv, emailLoginInput, emailLoginLayout,
          emailloginUsrPic, emailloginpicFrame, emailpicprocessFrame, nameLogin, nameLoginLayout,
          passwordLogin, passwordLoginLayout, previousLoginText, previousloginLayout,
          usrbtnEmailCreateprofile, usrbtnEmailCreateprofileSend, usrbtnEmailForgotpassword,
          usrbtnEmailForgotpasswordSend, usrbtnEmaillogin, usrbtnEmailloginSend, usrbtnSelectpic);
    }
    // Builds the message from the full resource name of the failed ID. For example, if
    // usrbtn_selectpic alone is missing, the text ends with a name of the form
    // package:id/usrbtn_selectpic. That makes the missing view easy to find in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
