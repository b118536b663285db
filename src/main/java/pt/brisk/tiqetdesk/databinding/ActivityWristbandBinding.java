/*
 * Holds references to the wristband screen's root LinearLayout and five views: the pager with its
 * CircleIndicator, the message banner and its text, and the toolbar. The inflate overloads inflate
 * R.layout.activity_wristband and hand the root to bind. bind looks up each view by id in a fixed
 * order and builds the instance only when all are found, so callers can use every field without
 * null checks. A missing view ends the lookup with a NullPointerException naming its id.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import pt.brisk.tiqetdesk.R;

/**
 * Binds R.layout.activity_wristband: the swap screen's gateway pager and result banner.
 */
public final class ActivityWristbandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlMessageContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessage;

  /**
   * bind is the only caller and passes only views it has found, so no public field is null.
   */
  private ActivityWristbandBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator indicator, @NonNull ViewPager pager,
      @NonNull RelativeLayout rlMessageContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
    this.rlMessageContainer = rlMessageContainer;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWristbandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWristbandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // the explicit addView below attaches it and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_wristband, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWristbandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the view that was missing;
      // lookups after the first missing view are skipped, so only that one is reported.
      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rlMessageContainer;
      RelativeLayout rlMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityWristbandBinding((LinearLayout) rootView, indicator, pager,
          rlMessageContainer, toolbar, tvMessage);
    }
    // Reached only after a break, with id still holding the id that failed; getResourceName
    // expands it to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
