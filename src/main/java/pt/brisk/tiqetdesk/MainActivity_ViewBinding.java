/*
 * Wires MainActivity's view fields and its two click handlers to views found under a root view,
 * and clears them again in unbind. The constructor fills the target's fields and installs the
 * listeners. unbind nulls those fields and detaches the listeners, and may run only once per
 * binding.
 */
package pt.brisk.tiqetdesk;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View bBackClickView;

  private View bLoginClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set. Otherwise the required-view lookups throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.etPin = Utils.findRequiredViewAsType(source, R.id.etPin, "field 'etPin'", EditText.class);
    target.vLoading = Utils.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'tvUrl'", TextView.class);
    // One lookup serves both the bBack field and its click handler. The description string appears
    // in the error if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.bBack, "field 'bBack' and method 'onBackClick'");
    target.bBack = Utils.castView(view, R.id.bBack, "field 'bBack'", ImageView.class);
    bBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.rlLanguageContainer = Utils.findRequiredViewAsType(source, R.id.rlLanguageContainer, "field 'rlLanguageContainer'", RelativeLayout.class);
    // The login view gets no field on the target, so the reference kept here is the only way
    // unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.bLogin, "method 'onLoginClick'");
    bLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPin = null;
    target.vLoading = null;
    target.tvUrl = null;
    target.bBack = null;
    target.tvLanguage = null;
    target.rlLanguageContainer = null;

    bBackClickView.setOnClickListener(null);
    bBackClickView = null;
    bLoginClickView.setOnClickListener(null);
    bLoginClickView = null;
  }
}
