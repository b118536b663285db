/*
 * Binds the bottomsheet_tpa_list layout to typed references for its progress bar, refresh image,
 * title text and RecyclerView. A caller can use inflate, which inflates the layout, optionally
 * adds it to a parent and then calls bind. A caller can also pass an already inflated root
 * straight to bind. bind looks up each child in a fixed order and stops at the first one that is
 * missing, so any binding it returns holds four non-null views.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

public final class BottomsheetTpaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView tpas;

  private BottomsheetTpaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loading, @NonNull ImageView refresh, @NonNull TextView title,
      @NonNull RecyclerView tpas) {
    this.rootView = rootView;
    this.loading = loading;
    this.refresh = refresh;
    this.title = title;
    this.tpas = tpas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTpaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTpaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach set to false, so inflate returns the new root rather
    // than the parent, while the parent still supplies its layout params. Attaching happens
    // explicitly below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_tpa_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTpaListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below. Because id is
    // overwritten just before each lookup, it always holds the id that failed.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tpas;
      RecyclerView tpas = ViewBindings.findChildViewById(rootView, id);
      if (tpas == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Passing any other view to
      // bind throws ClassCastException.
      return new BottomsheetTpaListBinding((ConstraintLayout) rootView, loading, refresh, title,
          tpas);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
