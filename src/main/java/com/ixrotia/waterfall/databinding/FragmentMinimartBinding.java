/*
 * Gives typed handles to the views of the fragment_minimart layout, so callers reach each widget
 * through a field instead of looking up ids and casting. An instance is built by one of the
 * inflate overloads, which inflate the layout and pass its root to bind, or by calling bind
 * directly on a root that is already inflated. bind searches that root for every required id in a
 * fixed order. It stops at the first id with no matching view and throws a NullPointerException
 * naming it; if all are found, it passes the views to the private constructor. The result never
 * changes after construction: every field is final, and getRoot returns the root that bind
 * received.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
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

public final class FragmentMinimartBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout. Unlike the other fields it is private
   * and is reached only through getRoot. If bind is given a root of some other class, the cast
   * fails with ClassCastException, and that happens only after every child lookup has already
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name keeps its leading capital, as does its id R.id.Whatsapp_header. bind checks the
   * ids in ASCII order of their names, and an uppercase letter sorts before any lowercase one, so
   * this is the first view bind checks. A layout without it fails before any other lookup runs.
   */
  @NonNull
  public final TextView WhatsappHeader;

  /**
   * ImageView found under R.id.addImage. It is one of two ids here written in camel case rather
   * than with underscores, the other being removeImage. bind uses each id exactly as spelled in
   * the layout resource.
   */
  @NonNull
  public final ImageView addImage;

  /**
   * The first of many ConstraintLayout fields. bind only checks that a view with the id exists and
   * can be assigned to ConstraintLayout. It says nothing about how the view is nested, since every
   * lookup searches below the same root.
   */
  @NonNull
  public final ConstraintLayout addimageDetailsCon;

  @NonNull
  public final TextView addimageText;

  /**
   * cat1, cat2 and cat3 each have a header TextView and a ConstraintLayout. bind checks each group
   * in the order text, header, layout. When views are absent, the one reported is the first in
   * that sequence, so a missing cat1Layout is reported even if all of cat2 is gone too.
   */
  @NonNull
  public final TextView cat1;

  @NonNull
  public final TextView cat1Header;

  @NonNull
  public final ConstraintLayout cat1Layout;

  @NonNull
  public final TextView cat2;

  @NonNull
  public final TextView cat2Header;

  @NonNull
  public final ConstraintLayout cat2Layout;

  @NonNull
  public final TextView cat3;

  @NonNull
  public final TextView cat3Header;

  @NonNull
  public final ConstraintLayout cat3Layout;

  @NonNull
  public final ConstraintLayout descLayout;

  /**
   * itemsFinalizeTitle and itemsFinalizeTitle2 are separate TextViews with separate ids. Both must
   * be present, since bind checks each one on its own and treats neither as optional.
   */
  @NonNull
  public final TextView itemsFinalizeTitle;

  @NonNull
  public final TextView itemsFinalizeTitle2;

  /**
   * TextView found under R.id.link_header. This class never sets its text; any content comes from
   * the layout or from code that uses the binding.
   */
  @NonNull
  public final TextView linkHeader;

  @NonNull
  public final ConstraintLayout logoWrapper;

  /**
   * One of three Spinner fields, along with productChooseSpinner and upgradeChooseSpinner. bind
   * attaches no adapter, listener or selection, so each Spinner keeps whatever state inflation
   * gave it until calling code sets one.
   */
  @NonNull
  public final Spinner martChooseSpinner;

  @NonNull
  public final ConstraintLayout minimartBackgroundimageLayout;

  /**
   * ImageView under R.id.minimart_bgimage_choose. This class installs no image and no click
   * handling.
   */
  @NonNull
  public final ImageView minimartBgimageChoose;

  @NonNull
  public final ConstraintLayout minimartBgimageWrapper;

  /**
   * The three category inputs come as pairs: a TextInputEditText and a TextInputLayout, found by
   * two independent lookups under different ids. Having one of a pair does not guarantee the
   * other, and bind checks each.
   */
  @NonNull
  public final TextInputEditText minimartCat1;

  /**
   * TextInputLayout for the first category pair. Per-field state such as error messages or hints
   * belongs to this object, not to the edit text stored in minimartCat1.
   */
  @NonNull
  public final TextInputLayout minimartCat1Layout;

  @NonNull
  public final TextInputEditText minimartCat2;

  @NonNull
  public final TextInputLayout minimartCat2Layout;

  @NonNull
  public final TextInputEditText minimartCat3;

  @NonNull
  public final TextInputLayout minimartCat3Layout;

  /**
   * TextView under R.id.minimart_cat_header. In ASCII order this id sorts after all three
   * minimart_catN ids, because '_' sorts after the digits. bind therefore checks it after
   * minimartCat3Layout rather than before the pairs.
   */
  @NonNull
  public final TextView minimartCatHeader;

  @NonNull
  public final TextInputEditText minimartDescription;

  @NonNull
  public final TextView minimartDescriptionHeader;

  @NonNull
  public final TextInputLayout minimartDescriptionLayout;

  /**
   * minimartDisplayBgImage and minimartDisplayimage are two distinct ImageView ids. The underscore
   * in display_bg_image sorts before the 'i' of displayimage, which fixes their lookup order.
   */
  @NonNull
  public final ImageView minimartDisplayBgImage;

  @NonNull
  public final ImageView minimartDisplayimage;

  @NonNull
  public final ConstraintLayout minimartDisplaylayout;

  @NonNull
  public final ConstraintLayout minimartEditlayout;

  @NonNull
  public final ConstraintLayout minimartFinalizeCon;

  /**
   * The only CardView field, and the reason the androidx CardView class is imported. If the view
   * under this id is not a CardView or a subclass, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CardView minimartFinalizeCv;

  @NonNull
  public final ConstraintLayout minimartFinalizeTouch;

  /**
   * ConstraintLayout under R.id.minimart_full_layout. It is separate from rootView: it is found by
   * a child lookup, and a lookup does not return the root itself.
   */
  @NonNull
  public final ConstraintLayout minimartFullLayout;

  @NonNull
  public final ImageView minimartImage;

  @NonNull
  public final ConstraintLayout minimartImageCard;

  @NonNull
  public final TextView minimartImageHeader;

  @NonNull
  public final ConstraintLayout minimartImageWrapper;

  @NonNull
  public final ConstraintLayout minimartLogoWrapper;

  /**
   * minimartMessage has its own layout, minimartMessageLayout, and so do each of minimartMessage1
   * to minimartMessage3. The unnumbered layout is checked last of the message group, because
   * minimart_message_layout sorts after minimart_message3_layout.
   */
  @NonNull
  public final TextInputEditText minimartMessage;

  @NonNull
  public final TextInputEditText minimartMessage1;

  @NonNull
  public final TextInputLayout minimartMessage1Layout;

  @NonNull
  public final TextInputEditText minimartMessage2;

  @NonNull
  public final TextInputLayout minimartMessage2Layout;

  @NonNull
  public final TextInputEditText minimartMessage3;

  @NonNull
  public final TextInputLayout minimartMessage3Layout;

  /**
   * TextInputLayout paired with minimartMessage. It is declared and looked up after the numbered
   * message pairs, not next to its own edit text.
   */
  @NonNull
  public final TextInputLayout minimartMessageLayout;

  /**
   * TextInputEditText for the name input. Together with minimartNameHeader and minimartNameLayout,
   * it forms a text, header and layout group checked in that order.
   */
  @NonNull
  public final TextInputEditText minimartName;

  @NonNull
  public final TextView minimartNameHeader;

  @NonNull
  public final TextInputLayout minimartNameLayout;

  @NonNull
  public final TextView minimartOptionHeader;

  @NonNull
  public final ConstraintLayout minimartOptionLayout;

  @NonNull
  public final ConstraintLayout minimartPayLayout;

  @NonNull
  public final TextView minimartProductHeader;

  /**
   * The only ScrollView field. bind does not change its scroll position, and nothing here ties it
   * to the layouts it may contain.
   */
  @NonNull
  public final ScrollView minimartScroll;

  @NonNull
  public final TextView minimartTitle;

  @NonNull
  public final TextView minimartTitle2;

  @NonNull
  public final ConstraintLayout minimartTitlelayout;

  @NonNull
  public final ConstraintLayout minimartUpgradeLayout;

  @NonNull
  public final TextInputEditText minimartWhatsapp;

  @NonNull
  public final TextView minimartWhatsappHeader;

  @NonNull
  public final TextInputLayout minimartWhatsappLayout;

  /**
   * payDate and payHeader are plain TextViews. This class puts no date or value into them.
   */
  @NonNull
  public final TextView payDate;

  @NonNull
  public final TextView payHeader;

  /**
   * Spinner under R.id.product_choose_spinner. Like the other spinners, it is only found, never
   * configured, by this class.
   */
  @NonNull
  public final Spinner productChooseSpinner;

  @NonNull
  public final ImageView removeImage;

  /**
   * tel, telHeader and telLayout form another text, header and layout group, checked in that order
   * just after removeImage.
   */
  @NonNull
  public final TextView tel;

  @NonNull
  public final TextView telHeader;

  @NonNull
  public final ConstraintLayout telLayout;

  /**
   * The three dividers are typed as plain View. Any widget class under these ids satisfies the
   * lookup, so a class change in the layout cannot cause a ClassCastException here.
   */
  @NonNull
  public final View text2divider;

  @NonNull
  public final View text3divider;

  @NonNull
  public final View text4divider;

  /**
   * Spinner under R.id.upgrade_choose_spinner. It is checked just before the buttons, since
   * "upgrade" sorts before "usrbtn".
   */
  @NonNull
  public final Spinner upgradeChooseSpinner;

  /**
   * The first of the Button fields, all named with the usrbtn prefix. This class attaches no click
   * listeners. A view under one of these ids whose class is not Button or a subclass fails with
   * ClassCastException in bind, not with the missing-view error.
   */
  @NonNull
  public final Button usrbtnBackgroundchangeMinimart;

  @NonNull
  public final Button usrbtnEditMinimart;

  @NonNull
  public final Button usrbtnEditMinimartItems;

  @NonNull
  public final Button usrbtnMinimartExit;

  @NonNull
  public final Button usrbtnMinimartSubmit;

  @NonNull
  public final Button usrbtnPayMinimart;

  @NonNull
  public final Button usrbtnReturnMinimart;

  @NonNull
  public final Button usrbtnUpdateMinimart;

  @NonNull
  public final Button usrbtnUpgradeMinimart;

  @NonNull
  public final Button usrbtnViewMinimart;

  /**
   * webLayout and weblink come from ids that differ only by an underscore. web_layout is checked
   * first because '_' sorts before 'l'.
   */
  @NonNull
  public final ConstraintLayout webLayout;

  @NonNull
  public final TextView weblink;

  /**
   * whatsapp and whatsappLayout are the last two views bind checks. They are distinct from
   * WhatsappHeader and minimartWhatsapp, which use their own ids.
   */
  @NonNull
  public final TextView whatsapp;

  @NonNull
  public final ConstraintLayout whatsappLayout;

  /**
   * Stores references and nothing else: it runs no checks of its own and relies on bind, its only
   * caller, having confirmed every argument is non-null. Many parameters share a type, so bind
   * must pass its locals in exactly this order. Swapping two arguments of the same type would
   * still compile and would bind the wrong view to a field.
   */
  private FragmentMinimartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView WhatsappHeader, @NonNull ImageView addImage,
      @NonNull ConstraintLayout addimageDetailsCon, @NonNull TextView addimageText,
      @NonNull TextView cat1, @NonNull TextView cat1Header, @NonNull ConstraintLayout cat1Layout,
      @NonNull TextView cat2, @NonNull TextView cat2Header, @NonNull ConstraintLayout cat2Layout,
      @NonNull TextView cat3, @NonNull TextView cat3Header, @NonNull ConstraintLayout cat3Layout,
      @NonNull ConstraintLayout descLayout, @NonNull TextView itemsFinalizeTitle,
      @NonNull TextView itemsFinalizeTitle2, @NonNull TextView linkHeader,
      @NonNull ConstraintLayout logoWrapper, @NonNull Spinner martChooseSpinner,
      @NonNull ConstraintLayout minimartBackgroundimageLayout,
      @NonNull ImageView minimartBgimageChoose, @NonNull ConstraintLayout minimartBgimageWrapper,
      @NonNull TextInputEditText minimartCat1, @NonNull TextInputLayout minimartCat1Layout,
      @NonNull TextInputEditText minimartCat2, @NonNull TextInputLayout minimartCat2Layout,
      @NonNull TextInputEditText minimartCat3, @NonNull TextInputLayout minimartCat3Layout,
      @NonNull TextView minimartCatHeader, @NonNull TextInputEditText minimartDescription,
      @NonNull TextView minimartDescriptionHeader,
      @NonNull TextInputLayout minimartDescriptionLayout,
      @NonNull ImageView minimartDisplayBgImage, @NonNull ImageView minimartDisplayimage,
      @NonNull ConstraintLayout minimartDisplaylayout, @NonNull ConstraintLayout minimartEditlayout,
      @NonNull ConstraintLayout minimartFinalizeCon, @NonNull CardView minimartFinalizeCv,
      @NonNull ConstraintLayout minimartFinalizeTouch, @NonNull ConstraintLayout minimartFullLayout,
      @NonNull ImageView minimartImage, @NonNull ConstraintLayout minimartImageCard,
      @NonNull TextView minimartImageHeader, @NonNull ConstraintLayout minimartImageWrapper,
      @NonNull ConstraintLayout minimartLogoWrapper, @NonNull TextInputEditText minimartMessage,
      @NonNull TextInputEditText minimartMessage1, @NonNull TextInputLayout minimartMessage1Layout,
      @NonNull TextInputEditText minimartMessage2, @NonNull TextInputLayout minimartMessage2Layout,
      @NonNull TextInputEditText minimartMessage3, @NonNull TextInputLayout minimartMessage3Layout,
      @NonNull TextInputLayout minimartMessageLayout, @NonNull TextInputEditText minimartName,
      @NonNull TextView minimartNameHeader, @NonNull TextInputLayout minimartNameLayout,
      @NonNull TextView minimartOptionHeader, @NonNull ConstraintLayout minimartOptionLayout,
      @NonNull ConstraintLayout minimartPayLayout, @NonNull TextView minimartProductHeader,
      @NonNull ScrollView minimartScroll, @NonNull TextView minimartTitle,
      @NonNull TextView minimartTitle2, @NonNull ConstraintLayout minimartTitlelayout,
      @NonNull ConstraintLayout minimartUpgradeLayout, @NonNull TextInputEditText minimartWhatsapp,
      @NonNull TextView minimartWhatsappHeader, @NonNull TextInputLayout minimartWhatsappLayout,
      @NonNull TextView payDate, @NonNull TextView payHeader, @NonNull Spinner productChooseSpinner,
      @NonNull ImageView removeImage, @NonNull TextView tel, @NonNull TextView telHeader,
      @NonNull ConstraintLayout telLayout, @NonNull View text2divider, @NonNull View text3divider,
      @NonNull View text4divider, @NonNull Spinner upgradeChooseSpinner,
      @NonNull Button usrbtnBackgroundchangeMinimart, @NonNull Button usrbtnEditMinimart,
      @NonNull Button usrbtnEditMinimartItems, @NonNull Button usrbtnMinimartExit,
      @NonNull Button usrbtnMinimartSubmit, @NonNull Button usrbtnPayMinimart,
      @NonNull Button usrbtnReturnMinimart, @NonNull Button usrbtnUpdateMinimart,
      @NonNull Button usrbtnUpgradeMinimart, @NonNull Button usrbtnViewMinimart,
      @NonNull ConstraintLayout webLayout, @NonNull TextView weblink, @NonNull TextView whatsapp,
      @NonNull ConstraintLayout whatsappLayout) {
    // rootView is not part of the lookup sequence; bind receives it directly and casts it before
    // this constructor runs.
    this.rootView = rootView;
    this.WhatsappHeader = WhatsappHeader;
    this.addImage = addImage;
    this.addimageDetailsCon = addimageDetailsCon;
    this.addimageText = addimageText;
    this.cat1 = cat1;
    this.cat1Header = cat1Header;
    this.cat1Layout = cat1Layout;
    this.cat2 = cat2;
    this.cat2Header = cat2Header;
    this.cat2Layout = cat2Layout;
    this.cat3 = cat3;
    this.cat3Header = cat3Header;
    this.cat3Layout = cat3Layout;
    this.descLayout = descLayout;
    this.itemsFinalizeTitle = itemsFinalizeTitle;
    this.itemsFinalizeTitle2 = itemsFinalizeTitle2;
    this.linkHeader = linkHeader;
    this.logoWrapper = logoWrapper;
    this.martChooseSpinner = martChooseSpinner;
    this.minimartBackgroundimageLayout = minimartBackgroundimageLayout;
    this.minimartBgimageChoose = minimartBgimageChoose;
    this.minimartBgimageWrapper = minimartBgimageWrapper;
    this.minimartCat1 = minimartCat1;
    this.minimartCat1Layout = minimartCat1Layout;
    this.minimartCat2 = minimartCat2;
    this.minimartCat2Layout = minimartCat2Layout;
    this.minimartCat3 = minimartCat3;
    this.minimartCat3Layout = minimartCat3Layout;
    this.minimartCatHeader = minimartCatHeader;
    this.minimartDescription = minimartDescription;
    this.minimartDescriptionHeader = minimartDescriptionHeader;
    this.minimartDescriptionLayout = minimartDescriptionLayout;
    this.minimartDisplayBgImage = minimartDisplayBgImage;
    this.minimartDisplayimage = minimartDisplayimage;
    this.minimartDisplaylayout = minimartDisplaylayout;
    this.minimartEditlayout = minimartEditlayout;
    this.minimartFinalizeCon = minimartFinalizeCon;
    this.minimartFinalizeCv = minimartFinalizeCv;
    this.minimartFinalizeTouch = minimartFinalizeTouch;
    this.minimartFullLayout = minimartFullLayout;
    this.minimartImage = minimartImage;
    this.minimartImageCard = minimartImageCard;
    this.minimartImageHeader = minimartImageHeader;
    this.minimartImageWrapper = minimartImageWrapper;
    this.minimartLogoWrapper = minimartLogoWrapper;
    this.minimartMessage = minimartMessage;
    this.minimartMessage1 = minimartMessage1;
    this.minimartMessage1Layout = minimartMessage1Layout;
    this.minimartMessage2 = minimartMessage2;
    this.minimartMessage2Layout = minimartMessage2Layout;
    this.minimartMessage3 = minimartMessage3;
    this.minimartMessage3Layout = minimartMessage3Layout;
    this.minimartMessageLayout = minimartMessageLayout;
    this.minimartName = minimartName;
    this.minimartNameHeader = minimartNameHeader;
    this.minimartNameLayout = minimartNameLayout;
    this.minimartOptionHeader = minimartOptionHeader;
    this.minimartOptionLayout = minimartOptionLayout;
    this.minimartPayLayout = minimartPayLayout;
    this.minimartProductHeader = minimartProductHeader;
    this.minimartScroll = minimartScroll;
    this.minimartTitle = minimartTitle;
    this.minimartTitle2 = minimartTitle2;
    this.minimartTitlelayout = minimartTitlelayout;
    this.minimartUpgradeLayout = minimartUpgradeLayout;
    this.minimartWhatsapp = minimartWhatsapp;
    this.minimartWhatsappHeader = minimartWhatsappHeader;
    this.minimartWhatsappLayout = minimartWhatsappLayout;
    this.payDate = payDate;
    this.payHeader = payHeader;
    this.productChooseSpinner = productChooseSpinner;
    this.removeImage = removeImage;
    this.tel = tel;
    this.telHeader = telHeader;
    this.telLayout = telLayout;
    this.text2divider = text2divider;
    this.text3divider = text3divider;
    this.text4divider = text4divider;
    this.upgradeChooseSpinner = upgradeChooseSpinner;
    this.usrbtnBackgroundchangeMinimart = usrbtnBackgroundchangeMinimart;
    this.usrbtnEditMinimart = usrbtnEditMinimart;
    this.usrbtnEditMinimartItems = usrbtnEditMinimartItems;
    this.usrbtnMinimartExit = usrbtnMinimartExit;
    this.usrbtnMinimartSubmit = usrbtnMinimartSubmit;
    this.usrbtnPayMinimart = usrbtnPayMinimart;
    this.usrbtnReturnMinimart = usrbtnReturnMinimart;
    this.usrbtnUpdateMinimart = usrbtnUpdateMinimart;
    this.usrbtnUpgradeMinimart = usrbtnUpgradeMinimart;
    this.usrbtnViewMinimart = usrbtnViewMinimart;
    this.webLayout = webLayout;
    this.weblink = weblink;
    this.whatsapp = whatsapp;
    this.whatsappLayout = whatsappLayout;
  }

  /**
   * Returns the same root on every call. It narrows ViewBinding's View return type to
   * ConstraintLayout, so callers can use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The inflater has no parent from which to build
   * layout parameters, so the root gets none from the layout's layout_ attributes; the caller must
   * add the root to its container.
   */
  @NonNull
  public static FragmentMinimartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. That keeps the three-argument
    // overload's parent.addView branch from running with a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the method then
   * calls parent.addView. When attachToParent is false, parent may be null and is used only during
   * inflation.
   */
  @NonNull
  public static FragmentMinimartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the inflated view, and bind would then search
    // the wrong tree. Passing parent still lets the inflater build layout parameters for the root
    // from its layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_minimart, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside inflate, so the root keeps the parameters created
      // during inflation. With a null parent and attachToParent true, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching. If a required view is absent, the exception is thrown after the
    // root has already been added to parent, and the root stays attached.
    return bind(root);
  }

  /**
   * Takes any View as the root. Every lookup searches the views below it, and the root itself is
   * cast to ConstraintLayout only at construction. The first id with no view ends the search with
   * a NullPointerException naming that id. A found view of the wrong class throws
   * ClassCastException at its assignment instead.
   */
  @NonNull
  public static FragmentMinimartBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one ends the
    // block and its id is reported below.
    int id;
    // A labeled block rather than a loop. A break jumps straight past the return to the error code
    // after the block. The variable id is assigned before each lookup, so at any break it holds
    // the id that was just checked and not found.
    missingId: {
      // The lookups below run in ASCII order of the id names. When several views are absent, that
      // order decides which one the error names, and later ids are never checked.
      id = R.id.Whatsapp_header;
      // findChildViewById is generic, so the declared type of the local sets the cast. If a view
      // exists under this id but is not a TextView, a ClassCastException is thrown here, not a
      // report of a missing view.
      TextView WhatsappHeader = ViewBindings.findChildViewById(rootView, id);
      if (WhatsappHeader == null) {
        break missingId;
      }

      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.addimage_details_con;
      ConstraintLayout addimageDetailsCon = ViewBindings.findChildViewById(rootView, id);
      if (addimageDetailsCon == null) {
        break missingId;
      }

      id = R.id.addimage_text;
      TextView addimageText = ViewBindings.findChildViewById(rootView, id);
      if (addimageText == null) {
        break missingId;
      }

      // The start of the cat1, cat2 and cat3 groups. Each is checked as text, header, then layout
      // before the next number begins.
      id = R.id.cat1;
      TextView cat1 = ViewBindings.findChildViewById(rootView, id);
      if (cat1 == null) {
        break missingId;
      }

      id = R.id.cat1_header;
      TextView cat1Header = ViewBindings.findChildViewById(rootView, id);
      if (cat1Header == null) {
        break missingId;
      }

      id = R.id.cat1_layout;
      ConstraintLayout cat1Layout = ViewBindings.findChildViewById(rootView, id);
      if (cat1Layout == null) {
        break missingId;
      }

      id = R.id.cat2;
      TextView cat2 = ViewBindings.findChildViewById(rootView, id);
      if (cat2 == null) {
        break missingId;
      }

      id = R.id.cat2_header;
      TextView cat2Header = ViewBindings.findChildViewById(rootView, id);
      if (cat2Header == null) {
        break missingId;
      }

      id = R.id.cat2_layout;
      ConstraintLayout cat2Layout = ViewBindings.findChildViewById(rootView, id);
      if (cat2Layout == null) {
        break missingId;
      }

      id = R.id.cat3;
      TextView cat3 = ViewBindings.findChildViewById(rootView, id);
      if (cat3 == null) {
        break missingId;
      }

      id = R.id.cat3_header;
      TextView cat3Header = ViewBindings.findChildViewById(rootView, id);
      if (cat3Header == null) {
        break missingId;
      }

      id = R.id.cat3_layout;
      ConstraintLayout cat3Layout = ViewBindings.findChildViewById(rootView, id);
      if (cat3Layout == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.items_finalize_title;
      TextView itemsFinalizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemsFinalizeTitle == null) {
        break missingId;
      }

      id = R.id.items_finalize_title2;
      TextView itemsFinalizeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemsFinalizeTitle2 == null) {
        break missingId;
      }

      id = R.id.link_header;
      TextView linkHeader = ViewBindings.findChildViewById(rootView, id);
      if (linkHeader == null) {
        break missingId;
      }

      id = R.id.logo_wrapper;
      ConstraintLayout logoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (logoWrapper == null) {
        break missingId;
      }

      // The first Spinner lookup. Only presence and class are checked; the Spinner's adapter and
      // contents are not looked at.
      id = R.id.mart_choose_spinner;
      Spinner martChooseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (martChooseSpinner == null) {
        break missingId;
      }

      id = R.id.minimart_backgroundimage_layout;
      ConstraintLayout minimartBackgroundimageLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartBackgroundimageLayout == null) {
        break missingId;
      }

      id = R.id.minimart_bgimage_choose;
      ImageView minimartBgimageChoose = ViewBindings.findChildViewById(rootView, id);
      if (minimartBgimageChoose == null) {
        break missingId;
      }

      id = R.id.minimart_bgimage_wrapper;
      ConstraintLayout minimartBgimageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (minimartBgimageWrapper == null) {
        break missingId;
      }

      // Each category input is checked as edit text first, then its TextInputLayout, under two
      // unrelated ids. Finding the edit text says nothing about whether its layout exists.
      id = R.id.minimart_cat1;
      TextInputEditText minimartCat1 = ViewBindings.findChildViewById(rootView, id);
      if (minimartCat1 == null) {
        break missingId;
      }

      id = R.id.minimart_cat1_layout;
      TextInputLayout minimartCat1Layout = ViewBindings.findChildViewById(rootView, id);
      if (minimartCat1Layout == null) {
        break missingId;
      }

      id = R.id.minimart_cat2;
      TextInputEditText minimartCat2 = ViewBindings.findChildViewById(rootView, id);
      if (minimartCat2 == null) {
        break missingId;
      }

      id = R.id.minimart_cat2_layout;
      TextInputLayout minimartCat2Layout = ViewBindings.findChildViewById(rootView, id);
      if (minimartCat2Layout == null) {
        break missingId;
      }

      id = R.id.minimart_cat3;
      TextInputEditText minimartCat3 = ViewBindings.findChildViewById(rootView, id);
      if (minimartCat3 == null) {
        break missingId;
      }

      id = R.id.minimart_cat3_layout;
      TextInputLayout minimartCat3Layout = ViewBindings.findChildViewById(rootView, id);
      if (minimartCat3Layout == null) {
        break missingId;
      }

      id = R.id.minimart_cat_header;
      TextView minimartCatHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartCatHeader == null) {
        break missingId;
      }

      id = R.id.minimart_description;
      TextInputEditText minimartDescription = ViewBindings.findChildViewById(rootView, id);
      if (minimartDescription == null) {
        break missingId;
      }

      id = R.id.minimart_description_header;
      TextView minimartDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.minimart_description_layout;
      TextInputLayout minimartDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.minimart_display_bg_image;
      ImageView minimartDisplayBgImage = ViewBindings.findChildViewById(rootView, id);
      if (minimartDisplayBgImage == null) {
        break missingId;
      }

      id = R.id.minimart_displayimage;
      ImageView minimartDisplayimage = ViewBindings.findChildViewById(rootView, id);
      if (minimartDisplayimage == null) {
        break missingId;
      }

      id = R.id.minimart_displaylayout;
      ConstraintLayout minimartDisplaylayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartDisplaylayout == null) {
        break missingId;
      }

      id = R.id.minimart_editlayout;
      ConstraintLayout minimartEditlayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartEditlayout == null) {
        break missingId;
      }

      id = R.id.minimart_finalize_con;
      ConstraintLayout minimartFinalizeCon = ViewBindings.findChildViewById(rootView, id);
      if (minimartFinalizeCon == null) {
        break missingId;
      }

      // The only lookup that expects a CardView. Any other class under this id fails the typed
      // assignment.
      id = R.id.minimart_finalize_cv;
      CardView minimartFinalizeCv = ViewBindings.findChildViewById(rootView, id);
      if (minimartFinalizeCv == null) {
        break missingId;
      }

      id = R.id.minimart_finalize_touch;
      ConstraintLayout minimartFinalizeTouch = ViewBindings.findChildViewById(rootView, id);
      if (minimartFinalizeTouch == null) {
        break missingId;
      }

      id = R.id.minimart_full_layout;
      ConstraintLayout minimartFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartFullLayout == null) {
        break missingId;
      }

      id = R.id.minimart_image;
      ImageView minimartImage = ViewBindings.findChildViewById(rootView, id);
      if (minimartImage == null) {
        break missingId;
      }

      id = R.id.minimart_image_card;
      ConstraintLayout minimartImageCard = ViewBindings.findChildViewById(rootView, id);
      if (minimartImageCard == null) {
        break missingId;
      }

      id = R.id.minimart_image_header;
      TextView minimartImageHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartImageHeader == null) {
        break missingId;
      }

      id = R.id.minimart_image_wrapper;
      ConstraintLayout minimartImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (minimartImageWrapper == null) {
        break missingId;
      }

      id = R.id.minimart_logo_wrapper;
      ConstraintLayout minimartLogoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (minimartLogoWrapper == null) {
        break missingId;
      }

      // The message group is checked in the order message, message1, message1_layout and so on up
      // to message3_layout, then message_layout last. That follows the sort of '1' to '3' before
      // '_'.
      id = R.id.minimart_message;
      TextInputEditText minimartMessage = ViewBindings.findChildViewById(rootView, id);
      if (minimartMessage == null) {
        break missingId;
      }

      id = R.id.minimart_message1;
      TextInputEditText minimartMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (minimartMessage1 == null) {
        break missingId;
      }

      id = R.id.minimart_message1_layout;
      TextInputLayout minimartMessage1Layout = ViewBindings.findChildViewById(rootView, id);
      if (minimartMessage1Layout == null) {
        break missingId;
      }

      id = R.id.minimart_message2;
      TextInputEditText minimartMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (minimartMessage2 == null) {
        break missingId;
      }

      id = R.id.minimart_message2_layout;
      TextInputLayout minimartMessage2Layout = ViewBindings.findChildViewById(rootView, id);
      if (minimartMessage2Layout == null) {
        break missingId;
      }

      id = R.id.minimart_message3;
      TextInputEditText minimartMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (minimartMessage3 == null) {
        break missingId;
      }

      id = R.id.minimart_message3_layout;
      TextInputLayout minimartMessage3Layout = ViewBindings.findChildViewById(rootView, id);
      if (minimartMessage3Layout == null) {
        break missingId;
      }

      id = R.id.minimart_message_layout;
      TextInputLayout minimartMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartMessageLayout == null) {
        break missingId;
      }

      id = R.id.minimart_name;
      TextInputEditText minimartName = ViewBindings.findChildViewById(rootView, id);
      if (minimartName == null) {
        break missingId;
      }

      id = R.id.minimart_name_header;
      TextView minimartNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartNameHeader == null) {
        break missingId;
      }

      id = R.id.minimart_name_layout;
      TextInputLayout minimartNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartNameLayout == null) {
        break missingId;
      }

      id = R.id.minimart_option_header;
      TextView minimartOptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartOptionHeader == null) {
        break missingId;
      }

      id = R.id.minimart_option_layout;
      ConstraintLayout minimartOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartOptionLayout == null) {
        break missingId;
      }

      id = R.id.minimart_pay_layout;
      ConstraintLayout minimartPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartPayLayout == null) {
        break missingId;
      }

      id = R.id.minimart_product_header;
      TextView minimartProductHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartProductHeader == null) {
        break missingId;
      }

      // The ScrollView lookup. As with every other lookup, a view of another class under this id
      // throws ClassCastException here.
      id = R.id.minimart_scroll;
      ScrollView minimartScroll = ViewBindings.findChildViewById(rootView, id);
      if (minimartScroll == null) {
        break missingId;
      }

      id = R.id.minimart_title;
      TextView minimartTitle = ViewBindings.findChildViewById(rootView, id);
      if (minimartTitle == null) {
        break missingId;
      }

      id = R.id.minimart_title2;
      TextView minimartTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (minimartTitle2 == null) {
        break missingId;
      }

      id = R.id.minimart_titlelayout;
      ConstraintLayout minimartTitlelayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartTitlelayout == null) {
        break missingId;
      }

      id = R.id.minimart_upgrade_layout;
      ConstraintLayout minimartUpgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartUpgradeLayout == null) {
        break missingId;
      }

      id = R.id.minimart_whatsapp;
      TextInputEditText minimartWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (minimartWhatsapp == null) {
        break missingId;
      }

      id = R.id.minimart_whatsapp_header;
      TextView minimartWhatsappHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartWhatsappHeader == null) {
        break missingId;
      }

      id = R.id.minimart_whatsapp_layout;
      TextInputLayout minimartWhatsappLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartWhatsappLayout == null) {
        break missingId;
      }

      id = R.id.pay_date;
      TextView payDate = ViewBindings.findChildViewById(rootView, id);
      if (payDate == null) {
        break missingId;
      }

      id = R.id.pay_header;
      TextView payHeader = ViewBindings.findChildViewById(rootView, id);
      if (payHeader == null) {
        break missingId;
      }

      id = R.id.product_choose_spinner;
      Spinner productChooseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (productChooseSpinner == null) {
        break missingId;
      }

      id = R.id.removeImage;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.tel_header;
      TextView telHeader = ViewBindings.findChildViewById(rootView, id);
      if (telHeader == null) {
        break missingId;
      }

      id = R.id.tel_layout;
      ConstraintLayout telLayout = ViewBindings.findChildViewById(rootView, id);
      if (telLayout == null) {
        break missingId;
      }

      // The divider lookups assign to plain View, so only a missing view can end the block at
      // these three ids; the wrong class cannot.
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

      id = R.id.upgrade_choose_spinner;
      Spinner upgradeChooseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (upgradeChooseSpinner == null) {
        break missingId;
      }

      // The button lookups begin here, following upgrade_choose_spinner. Each must resolve to a
      // Button or a subclass.
      id = R.id.usrbtn_backgroundchange_minimart;
      Button usrbtnBackgroundchangeMinimart = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnBackgroundchangeMinimart == null) {
        break missingId;
      }

      id = R.id.usrbtn_edit_minimart;
      Button usrbtnEditMinimart = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnEditMinimart == null) {
        break missingId;
      }

      id = R.id.usrbtn_edit_minimart_items;
      Button usrbtnEditMinimartItems = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnEditMinimartItems == null) {
        break missingId;
      }

      id = R.id.usrbtn_minimart_exit;
      Button usrbtnMinimartExit = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnMinimartExit == null) {
        break missingId;
      }

      id = R.id.usrbtn_minimart_submit;
      Button usrbtnMinimartSubmit = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnMinimartSubmit == null) {
        break missingId;
      }

      id = R.id.usrbtn_pay_minimart;
      Button usrbtnPayMinimart = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnPayMinimart == null) {
        break missingId;
      }

      id = R.id.usrbtn_return_minimart;
      Button usrbtnReturnMinimart = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnReturnMinimart == null) {
        break missingId;
      }

      id = R.id.usrbtn_update_minimart;
      Button usrbtnUpdateMinimart = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnUpdateMinimart == null) {
        break missingId;
      }

      id = R.id.usrbtn_upgrade_minimart;
      Button usrbtnUpgradeMinimart = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnUpgradeMinimart == null) {
        break missingId;
      }

      id = R.id.usrbtn_view_minimart;
      Button usrbtnViewMinimart = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnViewMinimart == null) {
        break missingId;
      }

      id = R.id.web_layout;
      ConstraintLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.weblink;
      TextView weblink = ViewBindings.findChildViewById(rootView, id);
      if (weblink == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      TextView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The last check. Only if this view is found does control reach the constructor call, so the
      // constructor is never reached with any null argument.
      id = R.id.whatsapp_layout;
      ConstraintLayout whatsappLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view. The cast of rootView happens here, after
      // all children are confirmed. Argument order must match the constructor's parameter list
      // exactly.
      return new FragmentMinimartBinding((ConstraintLayout) rootView, WhatsappHeader, addImage,
          addimageDetailsCon, addimageText, cat1, cat1Header, cat1Layout, cat2, cat2Header,
          cat2Layout, cat3, cat3Header, cat3Layout, descLayout, itemsFinalizeTitle,
          itemsFinalizeTitle2, linkHeader, logoWrapper, martChooseSpinner,
          minimartBackgroundimageLayout, minimartBgimageChoose, minimartBgimageWrapper,
          minimartCat1, minimartCat1Layout, minimartCat2, minimartCat2Layout, minimartCat3,
          minimartCat3Layout, minimartCatHeader, minimartDescription, minimartDescriptionHeader,
          minimartDescriptionLayout, minimartDisplayBgImage, minimartDisplayimage,
          minimartDisplaylayout, minimartEditlayout, minimartFinalizeCon, minimartFinalizeCv,
          minimartFinalizeTouch, minimartFullLayout, minimartImage, minimartImageCard,
          minimartImageHeader, minimartImageWrapper, minimartLogoWrapper, minimartMessage,
          minimartMessage1, minimartMessage1Layout, minimartMessage2, minimartMessage2Layout,
          minimartMessage3, minimartMessage3Layout, minimartMessageLayout, minimartName,
          minimartNameHeader, minimartNameLayout, minimartOptionHeader, minimartOptionLayout,
          minimartPayLayout, minimartProductHeader, minimartScroll, minimartTitle, minimartTitle2,
          minimartTitlelayout, minimartUpgradeLayout, minimartWhatsapp, minimartWhatsappHeader,
          minimartWhatsappLayout, payDate, payHeader, productChooseSpinner, removeImage, tel,
          telHeader, telLayout, text2divider, text3divider, text4divider, upgradeChooseSpinner,
          usrbtnBackgroundchangeMinimart, usrbtnEditMinimart, usrbtnEditMinimartItems,
          usrbtnMinimartExit, usrbtnMinimartSubmit, usrbtnPayMinimart, usrbtnReturnMinimart,
          usrbtnUpdateMinimart, usrbtnUpgradeMinimart, usrbtnViewMinimart, webLayout, weblink,
          whatsapp, whatsappLayout);
    }
    // Reached only through a break, because the block ends with a return. getResourceName turns
    // the numeric id into a name of the form package:type/entry, and it throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if Whatsapp_header is present but addImage is absent, the break sets id to
    // R.id.addImage. The message becomes "Missing required view with ID: " followed by the
    // resource package, then ":id/addImage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
