/*
 * Inflates or wraps R.layout.fragment_local_ringing and exposes the root plus four typed child
 * views: a TextView, an EditText, an ImageView and a RecyclerView. Every construction path goes
 * through bind, which looks up each id in turn and either builds the binding with all four views
 * or throws. Callers reach the root through getRoot.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * The views of R.layout.fragment_local_ringing that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class FragmentLocalRingingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddLocal;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way in, and all four views are non-null once an instance exists.
   */
  private FragmentLocalRingingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddLocal, @NonNull EditText etName, @NonNull ImageView ivVip, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddLocal = btnAddLocal;
    this.etName = etName;
    this.ivVip = ivVip;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalRingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent, if any, only supplies layout params. addView
    // below does the attaching, and a null parent with attachToParent true fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_local_ringing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalRingingBinding bind(@NonNull View rootView) {
    // Holds whichever id was looked up last. On a break it is the one whose view was missing, in
    // the order btnAddLocal, etName, ivVip, recyclerView, so if both etName and recyclerView are
    // absent the error names etName.
    int id;
    missingId: {
      id = R.id.btnAddLocal;
      TextView btnAddLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLocal == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentLocalRingingBinding((ConstraintLayout) rootView, btnAddLocal, etName, ivVip, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
