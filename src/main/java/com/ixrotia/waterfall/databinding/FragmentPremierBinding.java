/*
 * Gives typed access to the views of the fragment_premier layout: text headers, two spinners, a
 * radio group with four choice buttons, text input fields with their layouts, dividers and a send
 * button. inflate builds the tree from that layout and hands the root to bind. bind looks up
 * thirty-six child views by id, one after another, and stops at the first missing one by throwing
 * with its resource name. Because the constructor is private and called only from bind, each
 * binding holds every view non-null, and callers read them through the public final fields.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class FragmentPremierBinding implements ViewBinding {
  /**
   * The layout root itself. bind casts the view it receives to ConstraintLayout and getRoot
   * returns it, so code that adds this screen to a container uses getRoot rather than any child
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imageChoose and optionChoose are TextViews bound alongside their spinners; bind only checks
   * that they exist, not what they show.
   */
  @NonNull
  public final TextView imageChoose;

  /**
   * imageChooseSpinner and optionChooseSpinner are looked up as Spinner, so the layout must
   * declare a Spinner or subclass at each id. Otherwise bind fails with a ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final Spinner imageChooseSpinner;

  @NonNull
  public final TextView locationContent;

  @NonNull
  public final ConstraintLayout messgeContentCon;

  @NonNull
  public final TextView optionChoose;

  @NonNull
  public final Spinner optionChooseSpinner;

  @NonNull
  public final RadioButton premierBronzeChoose;

  /**
   * The group and its four buttons (bronze, silver, gold, platinum) are bound separately. The
   * lookup searches the whole tree under the root, so a button nested inside the group is still
   * found by its own id.
   */
  @NonNull
  public final RadioGroup premierChoose;

  /**
   * Container and child ids are each checked, so the layout must keep every one of them; dropping
   * any single id makes bind throw.
   */
  @NonNull
  public final ConstraintLayout premierContactInfoLayout;

  @NonNull
  public final TextView premierEmailAddress;

  @NonNull
  public final TextView premierEmailAddressHeader;

  @NonNull
  public final TextView premierEmailName;

  @NonNull
  public final TextView premierEmailNameHeader;

  @NonNull
  public final TextView premierEmailSubjectHeader;

  @NonNull
  public final RadioButton premierGoldChoose;

  /**
   * Each TextInputEditText is paired with a TextInputLayout bound under its own id. Both
   * references come out of the same tree, so the edit field and its layout are two separate views
   * held in separate fields.
   */
  @NonNull
  public final TextInputEditText premierMainMessage;

  @NonNull
  public final TextInputLayout premierMainMessageLayout;

  @NonNull
  public final TextInputEditText premierMessage1;

  @NonNull
  public final TextView premierMessage1Header;

  @NonNull
  public final TextInputLayout premierMessage1Layout;

  @NonNull
  public final TextInputEditText premierMessage2;

  @NonNull
  public final TextInputLayout premierMessage2Layout;

  @NonNull
  public final TextInputEditText premierMessage3;

  @NonNull
  public final TextInputLayout premierMessage3Layout;

  @NonNull
  public final TextView premierMessageHeader;

  @NonNull
  public final RadioButton premierPlatinumChoose;

  @NonNull
  public final TextView premierRequest;

  @NonNull
  public final RadioButton premierSilverChoose;

  /**
   * premiermessageCv is held as the AndroidX CardView, so the view at that id must be that class
   * or a subclass.
   */
  @NonNull
  public final CardView premiermessageCv;

  /**
   * The divider fields are typed as plain View, so any view type at those ids satisfies bind; only
   * their presence is checked.
   */
  @NonNull
  public final View text1divider;

  @NonNull
  public final View text2divider;

  @NonNull
  public final View text3bdivider;

  @NonNull
  public final View text3divider;

  @NonNull
  public final View text4divider;

  @NonNull
  public final ConstraintLayout userbuttonsLayout;

  @NonNull
  public final Button usrbtnPremierSend;

  private FragmentPremierBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imageChoose, @NonNull Spinner imageChooseSpinner,
      @NonNull TextView locationContent, @NonNull ConstraintLayout messgeContentCon,
      @NonNull TextView optionChoose, @NonNull Spinner optionChooseSpinner,
      @NonNull RadioButton premierBronzeChoose, @NonNull RadioGroup premierChoose,
      @NonNull ConstraintLayout premierContactInfoLayout, @NonNull TextView premierEmailAddress,
      @NonNull TextView premierEmailAddressHeader, @NonNull TextView premierEmailName,
      @NonNull TextView premierEmailNameHeader, @NonNull TextView premierEmailSubjectHeader,
      @NonNull RadioButton premierGoldChoose, @NonNull TextInputEditText premierMainMessage,
      @NonNull TextInputLayout premierMainMessageLayout,
      @NonNull TextInputEditText premierMessage1, @NonNull TextView premierMessage1Header,
      @NonNull TextInputLayout premierMessage1Layout, @NonNull TextInputEditText premierMessage2,
      @NonNull TextInputLayout premierMessage2Layout, @NonNull TextInputEditText premierMessage3,
      @NonNull TextInputLayout premierMessage3Layout, @NonNull TextView premierMessageHeader,
      @NonNull RadioButton premierPlatinumChoose, @NonNull TextView premierRequest,
      @NonNull RadioButton premierSilverChoose, @NonNull CardView premiermessageCv,
      @NonNull View text1divider, @NonNull View text2divider, @NonNull View text3bdivider,
      @NonNull View text3divider, @NonNull View text4divider,
      @NonNull ConstraintLayout userbuttonsLayout, @NonNull Button usrbtnPremierSend) {
    this.rootView = rootView;
    this.imageChoose = imageChoose;
    this.imageChooseSpinner = imageChooseSpinner;
    this.locationContent = locationContent;
    this.messgeContentCon = messgeContentCon;
    this.optionChoose = optionChoose;
    this.optionChooseSpinner = optionChooseSpinner;
    this.premierBronzeChoose = premierBronzeChoose;
    this.premierChoose = premierChoose;
    this.premierContactInfoLayout = premierContactInfoLayout;
    this.premierEmailAddress = premierEmailAddress;
    this.premierEmailAddressHeader = premierEmailAddressHeader;
    this.premierEmailName = premierEmailName;
    this.premierEmailNameHeader = premierEmailNameHeader;
    this.premierEmailSubjectHeader = premierEmailSubjectHeader;
    this.premierGoldChoose = premierGoldChoose;
    this.premierMainMessage = premierMainMessage;
    this.premierMainMessageLayout = premierMainMessageLayout;
    this.premierMessage1 = premierMessage1;
    this.premierMessage1Header = premierMessage1Header;
    this.premierMessage1Layout = premierMessage1Layout;
    this.premierMessage2 = premierMessage2;
    this.premierMessage2Layout = premierMessage2Layout;
    this.premierMessage3 = premierMessage3;
    this.premierMessage3Layout = premierMessage3Layout;
    this.premierMessageHeader = premierMessageHeader;
    this.premierPlatinumChoose = premierPlatinumChoose;
    this.premierRequest = premierRequest;
    this.premierSilverChoose = premierSilverChoose;
    this.premiermessageCv = premiermessageCv;
    this.text1divider = text1divider;
    this.text2divider = text2divider;
    this.text3bdivider = text3bdivider;
    this.text3divider = text3divider;
    this.text4divider = text4divider;
    this.userbuttonsLayout = userbuttonsLayout;
    this.usrbtnPremierSend = usrbtnPremierSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root then has no layout params from a container
   * until someone adds it to one.
   */
  @NonNull
  public static FragmentPremierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. A non-null parent therefore only
    // provides layout params, and the returned view is the layout root rather than the parent,
    // which is what bind expects to cast.
    View root = inflater.inflate(R.layout.fragment_premier, parent, false);
    // Only this branch dereferences parent, so a null parent is usable only with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremierBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The labeled block ends with a return, so the code after it runs only on a break, with id
    // left at the lookup that came back null. If two views are missing, such as premier_message2
    // and userbuttons_layout, the message names premier_message2 because it is checked first.
    missingId: {
      id = R.id.image_choose;
      // findChildViewById is generic, so the type of the local decides the cast; a view of another
      // type at this id throws ClassCastException here rather than breaking out.
      TextView imageChoose = ViewBindings.findChildViewById(rootView, id);
      if (imageChoose == null) {
        break missingId;
      }

      id = R.id.image_choose_spinner;
      Spinner imageChooseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (imageChooseSpinner == null) {
        break missingId;
      }

      id = R.id.location_content;
      TextView locationContent = ViewBindings.findChildViewById(rootView, id);
      if (locationContent == null) {
        break missingId;
      }

      id = R.id.messge_content_con;
      ConstraintLayout messgeContentCon = ViewBindings.findChildViewById(rootView, id);
      if (messgeContentCon == null) {
        break missingId;
      }

      id = R.id.option_choose;
      TextView optionChoose = ViewBindings.findChildViewById(rootView, id);
      if (optionChoose == null) {
        break missingId;
      }

      id = R.id.option_choose_spinner;
      Spinner optionChooseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (optionChooseSpinner == null) {
        break missingId;
      }

      id = R.id.premier_bronze_choose;
      RadioButton premierBronzeChoose = ViewBindings.findChildViewById(rootView, id);
      if (premierBronzeChoose == null) {
        break missingId;
      }

      // premier_choose is checked after premier_bronze_choose, so if both are absent the error
      // names the bronze button.
      id = R.id.premier_choose;
      RadioGroup premierChoose = ViewBindings.findChildViewById(rootView, id);
      if (premierChoose == null) {
        break missingId;
      }

      id = R.id.premier_contact_info_layout;
      ConstraintLayout premierContactInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (premierContactInfoLayout == null) {
        break missingId;
      }

      id = R.id.premier_email_address;
      TextView premierEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (premierEmailAddress == null) {
        break missingId;
      }

      id = R.id.premier_email_address_header;
      TextView premierEmailAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (premierEmailAddressHeader == null) {
        break missingId;
      }

      id = R.id.premier_email_name;
      TextView premierEmailName = ViewBindings.findChildViewById(rootView, id);
      if (premierEmailName == null) {
        break missingId;
      }

      id = R.id.premier_email_name_header;
      TextView premierEmailNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (premierEmailNameHeader == null) {
        break missingId;
      }

      id = R.id.premier_email_subject_header;
      TextView premierEmailSubjectHeader = ViewBindings.findChildViewById(rootView, id);
      if (premierEmailSubjectHeader == null) {
        break missingId;
      }

      id = R.id.premier_gold_choose;
      RadioButton premierGoldChoose = ViewBindings.findChildViewById(rootView, id);
      if (premierGoldChoose == null) {
        break missingId;
      }

      id = R.id.premier_main_message;
      TextInputEditText premierMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (premierMainMessage == null) {
        break missingId;
      }

      id = R.id.premier_main_message_layout;
      TextInputLayout premierMainMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (premierMainMessageLayout == null) {
        break missingId;
      }

      // Each numbered message field is checked before its layout id, for example premier_message1
      // before premier_message1_layout, so a layout missing both reports the edit field.
      id = R.id.premier_message1;
      TextInputEditText premierMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (premierMessage1 == null) {
        break missingId;
      }

      id = R.id.premier_message1_header;
      TextView premierMessage1Header = ViewBindings.findChildViewById(rootView, id);
      if (premierMessage1Header == null) {
        break missingId;
      }

      id = R.id.premier_message1_layout;
      TextInputLayout premierMessage1Layout = ViewBindings.findChildViewById(rootView, id);
      if (premierMessage1Layout == null) {
        break missingId;
      }

      id = R.id.premier_message2;
      TextInputEditText premierMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (premierMessage2 == null) {
        break missingId;
      }

      id = R.id.premier_message2_layout;
      TextInputLayout premierMessage2Layout = ViewBindings.findChildViewById(rootView, id);
      if (premierMessage2Layout == null) {
        break missingId;
      }

      id = R.id.premier_message3;
      TextInputEditText premierMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (premierMessage3 == null) {
        break missingId;
      }

      id = R.id.premier_message3_layout;
      TextInputLayout premierMessage3Layout = ViewBindings.findChildViewById(rootView, id);
      if (premierMessage3Layout == null) {
        break missingId;
      }

      id = R.id.premier_message_header;
      TextView premierMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (premierMessageHeader == null) {
        break missingId;
      }

      id = R.id.premier_platinum_choose;
      RadioButton premierPlatinumChoose = ViewBindings.findChildViewById(rootView, id);
      if (premierPlatinumChoose == null) {
        break missingId;
      }

      id = R.id.premier_request;
      TextView premierRequest = ViewBindings.findChildViewById(rootView, id);
      if (premierRequest == null) {
        break missingId;
      }

      id = R.id.premier_silver_choose;
      RadioButton premierSilverChoose = ViewBindings.findChildViewById(rootView, id);
      if (premierSilverChoose == null) {
        break missingId;
      }

      id = R.id.premiermessage_cv;
      CardView premiermessageCv = ViewBindings.findChildViewById(rootView, id);
      if (premiermessageCv == null) {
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

      id = R.id.text3bdivider;
      View text3bdivider = ViewBindings.findChildViewById(rootView, id);
      if (text3bdivider == null) {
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

      // The send button is the last lookup; reaching the return below means all thirty-six ids
      // resolved.
      id = R.id.usrbtn_premier_send;
      Button usrbtnPremierSend = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnPremierSend == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The views are passed
      // positionally in the constructor's parameter order, which must stay in step with the field
      // list whenever views are added or removed.
      return new FragmentPremierBinding((ConstraintLayout) rootView, imageChoose, imageChooseSpinner,
          locationContent, messgeContentCon, optionChoose, optionChooseSpinner, premierBronzeChoose,
          premierChoose, premierContactInfoLayout, premierEmailAddress, premierEmailAddressHeader,
          premierEmailName, premierEmailNameHeader, premierEmailSubjectHeader, premierGoldChoose,
          premierMainMessage, premierMainMessageLayout, premierMessage1, premierMessage1Header,
          premierMessage1Layout, premierMessage2, premierMessage2Layout, premierMessage3,
          premierMessage3Layout, premierMessageHeader, premierPlatinumChoose, premierRequest,
          premierSilverChoose, premiermessageCv, text1divider, text2divider, text3bdivider,
          text3divider, text4divider, userbuttonsLayout, usrbtnPremierSend);
    }
    // getResourceName turns the int id into its full package:id/entry name, so the exception
    // message reads as Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null binding being returned, so callers never
    // see a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
