/*
 * Binds AdminActivity's RecyclerView field to the view with the rvAdmin id and clears it in
 * unbind.
 */
package pt.brisk.tiqetdesk.mvp.admin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.brisk.tiqetdesk.R;

public class AdminActivity_ViewBinding implements Unbinder {
  private AdminActivity target;

  /**
   * Looks the view up under the window's decor view, so the layout must already be set.
   */
  public AdminActivity_ViewBinding(AdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdminActivity_ViewBinding(AdminActivity target, View source) {
    this.target = target;

    target.rvAdmin = Utils.findRequiredViewAsType(source, R.id.rvAdmin, "field 'rvAdmin'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdminActivity target = this.target;
    // A second unbind throws, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAdmin = null;
  }
}
