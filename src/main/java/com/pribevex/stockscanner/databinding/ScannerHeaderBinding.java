/*
 * Binds the scanner_header layout: a LinearLayout root containing one TagCloudView from the
 * tagcloudlib library. Inflation and direct binding both go through bind. bind fails with an
 * exception if the TagCloudView ID is not found under the root.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.moxun.tagcloudlib.view.TagCloudView;
import com.pribevex.stockscanner.R;

public final class ScannerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID among the root's descendants. The view with that ID must actually be a
   * TagCloudView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TagCloudView fragmentTagcloud;

  private ScannerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TagCloudView fragmentTagcloud) {
    this.rootView = rootView;
    this.fragmentTagcloud = fragmentTagcloud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the view that parent's layout params while still
    // returning the header root itself.
    View root = inflater.inflate(R.layout.scanner_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // This is the only lookup, so a break here always means fragment_tagcloud is missing.
    missingId: {
      id = R.id.fragment_tagcloud;
      TagCloudView fragmentTagcloud = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTagcloud == null) {
        break missingId;
      }

      return new ScannerHeaderBinding((LinearLayout) rootView, fragmentTagcloud);
    }
    // The failing ID is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
