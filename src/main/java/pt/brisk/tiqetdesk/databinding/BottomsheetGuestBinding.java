/*
 * Holds typed references to the views of the guest bottom sheet layout, so callers reach each view
 * without looking it up again. Either inflate overload creates the layout's root and passes it to
 * bind. bind looks up each required child by id and builds the instance only when all eight are
 * found; otherwise it throws, naming the first id it could not find. getRoot then returns the
 * outer LinearLayout that holds them all.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

/**
 * Binds R.layout.bottomsheet_guest: a guest's details and the confirm button.
 */
public final class BottomsheetGuestBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts it to LinearLayout, so a layout whose root is another
   * type fails with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bConfirm;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvField1;

  @NonNull
  public final TextView tvField2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private BottomsheetGuestBinding(@NonNull LinearLayout rootView, @NonNull Button bConfirm,
      @NonNull ImageView ivAvatar, @NonNull TextView tvCompany, @NonNull TextView tvEmail,
      @NonNull TextView tvField1, @NonNull TextView tvField2, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.bConfirm = bConfirm;
    this.ivAvatar = ivAvatar;
    this.tvCompany = tvCompany;
    this.tvEmail = tvEmail;
    this.tvField1 = tvField1;
    this.tvField2 = tvField2;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root tag's layout attributes are not resolved against any
    // container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to inflate even when attaching, so inflate returns the new root instead of
    // the parent; attaching is then done by hand with addView. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetGuestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view breaks out to the throw below, with id still holding the id that failed.
    // The checks run in field order, so with bConfirm present but ivAvatar absent, the message
    // names ivAvatar.
    missingId: {
      id = R.id.bConfirm;
      Button bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvField1;
      TextView tvField1 = ViewBindings.findChildViewById(rootView, id);
      if (tvField1 == null) {
        break missingId;
      }

      id = R.id.tvField2;
      TextView tvField2 = ViewBindings.findChildViewById(rootView, id);
      if (tvField2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new BottomsheetGuestBinding((LinearLayout) rootView, bConfirm, ivAvatar, tvCompany,
          tvEmail, tvField1, tvField2, tvName, tvPhone);
    }
    // getResourceName turns the int id into its "package:type/name" form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
