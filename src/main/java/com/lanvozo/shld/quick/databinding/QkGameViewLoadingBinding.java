/*
 * Binds the qk_game_view_loading layout, whose LinearLayout root must hold one loading ImageView.
 * inflate builds the tree without attaching it, adds it to the parent only when attachToParent is
 * true, and hands it to bind. bind either returns a binding holding the root and the image, or
 * throws a NullPointerException naming the missing id.
 */
package com.lanvozo.shld.quick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shld.quick.R;

public final class QkGameViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qkImgLoading;

  private QkGameViewLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView qkImgLoading) {
    this.rootView = rootView;
    this.qkImgLoading = qkImgLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QkGameViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so the root is left unattached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QkGameViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root is the layout's own LinearLayout; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.qk_game_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QkGameViewLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.qk_img_loading;
      ImageView qkImgLoading = ViewBindings.findChildViewById(rootView, id);
      if (qkImgLoading == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout, else ClassCastException.
      return new QkGameViewLoadingBinding((LinearLayout) rootView, qkImgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
