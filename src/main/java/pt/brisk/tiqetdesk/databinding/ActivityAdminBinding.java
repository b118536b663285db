package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pt.brisk.tiqetdesk.R;

/**
 * Binds R.layout.activity_admin, whose root is the rvAdmin grid, so nothing is looked up.
 */
public final class ActivityAdminBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvAdmin;

  private ActivityAdminBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvAdmin) {
    this.rootView = rootView;
    this.rvAdmin = rvAdmin;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminBinding bind(@NonNull View rootView) {
    // The root is the only bound view, so it is cast rather than found, and a different root
    // type throws ClassCastException.
    RecyclerView rvAdmin = (RecyclerView) rootView;

    return new ActivityAdminBinding((RecyclerView) rootView, rvAdmin);
  }
}
