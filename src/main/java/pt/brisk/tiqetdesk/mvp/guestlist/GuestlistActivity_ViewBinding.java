/*
 * Fills GuestlistActivity's list, search view, toolbar, loading view and swipe-refresh fields from
 * a root view, and makes the fab call onSearchClick. unbind nulls those five fields and detaches
 * the fab listener; calling it twice throws.
 */
package pt.brisk.tiqetdesk.mvp.guestlist;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import pt.brisk.tiqetdesk.R;

public class GuestlistActivity_ViewBinding implements Unbinder {
  private GuestlistActivity target;

  private View fabClickView;

  public GuestlistActivity_ViewBinding(GuestlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuestlistActivity_ViewBinding(final GuestlistActivity target, View source) {
    this.target = target;

    View view;
    target.rvGuests = Utils.findRequiredViewAsType(source, R.id.rvGuests, "field 'rvGuests'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // vLoading is taken as a plain View with no cast, so the target's field must accept a plain
    // View.
    target.vLoading = Utils.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // The fab has no field on the activity. fabClickView holds the only reference this binding
    // keeps, and unbind relies on it being non-null.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onSearchClick'");
    fabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    GuestlistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGuests = null;
    target.searchView = null;
    target.toolbar = null;
    target.vLoading = null;
    target.swipe = null;

    // Removing the listener also drops the anonymous listener's hold on the activity, which it
    // captured as target.
    fabClickView.setOnClickListener(null);
    fabClickView = null;
  }
}
