/*
 * Binds the fragment_gurus_info layout, a LinearLayout root holding one RecyclerView. inflate
 * creates the tree and passes it to bind. bind looks up homeGurusRv, then either returns the
 * binding or throws NullPointerException with that ID's resource name. Both fields are final and
 * set only by the private constructor.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class FragmentGurusInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single list this screen binds; a layout without homeGurusRv cannot be bound at all.
   */
  @NonNull
  public final RecyclerView homeGurusRv;

  private FragmentGurusInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeGurusRv) {
    this.rootView = rootView;
    this.homeGurusRv = homeGurusRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGurusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGurusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_gurus_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGurusInfoBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id can only be R.id.homeGurusRv when the block is left early, so that is
    // the name any failure reports.
    missingId: {
      id = R.id.homeGurusRv;
      RecyclerView homeGurusRv = ViewBindings.findChildViewById(rootView, id);
      if (homeGurusRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentGurusInfoBinding((LinearLayout) rootView, homeGurusRv);
    }
    // Runs only after the break; getResourceName turns the ID into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
