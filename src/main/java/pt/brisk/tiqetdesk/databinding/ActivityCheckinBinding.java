/*
 * Holds direct references to the check-in screen's root FrameLayout and its five named views, so
 * callers reach them without looking them up again. Either inflate overload inflates the layout
 * and passes the root to bind, which finds every view by id and creates the only instance through
 * the private constructor. A layout that lacks any of these views fails inside bind, at creation,
 * rather than later when a field is used.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

/**
 * Binds R.layout.activity_checkin: the check-in screen with its in and out buttons.
 */
public final class ActivityCheckinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bIn;

  @NonNull
  public final Button bOut;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout vLoading;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has found;
   * every public field is therefore non-null.
   */
  private ActivityCheckinBinding(@NonNull FrameLayout rootView, @NonNull Button bIn,
      @NonNull Button bOut, @NonNull Toolbar toolbar, @NonNull TextView tvName,
      @NonNull RelativeLayout vLoading) {
    this.rootView = rootView;
    this.bIn = bIn;
    this.bOut = bOut;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is what bind expects; the parent still supplies layout params, and attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and the block is left, id
      // still holds that view's id; only the first missing view, in this order, is reported.
      id = R.id.bIn;
      Button bIn = ViewBindings.findChildViewById(rootView, id);
      if (bIn == null) {
        break missingId;
      }

      id = R.id.bOut;
      Button bOut = ViewBindings.findChildViewById(rootView, id);
      if (bOut == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLoading;
      RelativeLayout vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityCheckinBinding((FrameLayout) rootView, bIn, bOut, toolbar, tvName,
          vLoading);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
