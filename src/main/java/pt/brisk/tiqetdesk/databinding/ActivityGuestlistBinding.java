/*
 * Holds references to the guest-list screen's root FrameLayout and six views: the list, its
 * swipe-to-refresh wrapper, the search view, the floating button, the toolbar and the loading
 * view. Inflating goes through bind, which finds each view by id and builds the instance only when
 * all of them are present. When a view is missing, bind throws a NullPointerException naming the
 * first missing id, so a broken layout fails where the binding is created.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import pt.brisk.tiqetdesk.R;

/**
 * Binds R.layout.activity_guestlist; searchView is the view with id search_view.
 */
public final class ActivityGuestlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final RecyclerView rvGuests;

  @NonNull
  public final MaterialSearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout vLoading;

  /**
   * bind is the only caller, and it passes only views it has found, so every public field is
   * non-null.
   */
  private ActivityGuestlistBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull RecyclerView rvGuests,
      @NonNull MaterialSearchView searchView, @NonNull SwipeRefreshLayout swipe,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout vLoading) {
    this.rootView = rootView;
    this.fab = fab;
    this.rvGuests = rvGuests;
    this.searchView = searchView;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than the parent; the
    // parent is used only for layout params here, and the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guestlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup sets id first, so a null result followed by a break leaves id holding the id
      // that failed; later views are not looked up.
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.rvGuests;
      RecyclerView rvGuests = ViewBindings.findChildViewById(rootView, id);
      if (rvGuests == null) {
        break missingId;
      }

      // If this view is missing, the message names search_view, the layout id, not the field name.
      id = R.id.search_view;
      MaterialSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vLoading;
      RelativeLayout vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new ActivityGuestlistBinding((FrameLayout) rootView, fab, rvGuests, searchView, swipe,
          toolbar, vLoading);
    }
    // getResourceName expands the id kept from the failed lookup into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
