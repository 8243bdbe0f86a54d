/*
 * Binds the fragment_activated_items layout, whose root is a ConstraintLayout. inflate creates the
 * root and passes it to bind, which looks up the floating action button, the RecyclerView and the
 * TextView by id. If any of them is absent, bind throws with the resource name of the first id not
 * found, so a returned binding never holds a null field.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrotia.waterfall.R;

/**
 * Built only through bind. Its three public fields and private root are final, so they keep the
 * views found at bind time.
 */
public final class FragmentActivatedItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addItemsFab;

  @NonNull
  public final RecyclerView addItemsRecyclerview;

  @NonNull
  public final TextView minimartAddItemNoItems;

  private FragmentActivatedItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addItemsFab, @NonNull RecyclerView addItemsRecyclerview,
      @NonNull TextView minimartAddItemNoItems) {
    this.rootView = rootView;
    this.addItemsFab = addItemsFab;
    this.addItemsRecyclerview = addItemsRecyclerview;
    this.minimartAddItemNoItems = minimartAddItemNoItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivatedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivatedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind receives the root and not parent. parent must
    // be non-null when attachToParent is true, because of the addView call.
    View root = inflater.inflate(R.layout.fragment_activated_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivatedItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run add_items_fab, then add_items_recyclerview, then minimart_add_item_no_items. If
    // only the last two are missing, the message names add_items_recyclerview.
    missingId: {
      id = R.id.add_items_fab;
      FloatingActionButton addItemsFab = ViewBindings.findChildViewById(rootView, id);
      if (addItemsFab == null) {
        break missingId;
      }

      id = R.id.add_items_recyclerview;
      RecyclerView addItemsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addItemsRecyclerview == null) {
        break missingId;
      }

      id = R.id.minimart_add_item_no_items;
      TextView minimartAddItemNoItems = ViewBindings.findChildViewById(rootView, id);
      if (minimartAddItemNoItems == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here instead of the missing-view message.
      return new FragmentActivatedItemsBinding((ConstraintLayout) rootView, addItemsFab,
          addItemsRecyclerview, minimartAddItemNoItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the lookup that broke out of the block, so the message names exactly that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
