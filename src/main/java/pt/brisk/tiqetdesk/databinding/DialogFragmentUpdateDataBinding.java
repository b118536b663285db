/*
 * Holds typed references to twenty-four views of the dialog_fragment_update_data layout: the
 * submit button, three text inputs, three gender radio buttons with their RadioGroup, the close
 * icon, six llBracket layouts, the cv1 to cv6 CircleViews, a container, the error text and a
 * progress bar. Callers get an instance either from inflate, which builds the tree from the layout
 * and passes it to bind, or by calling bind on a tree they already have. bind resolves each ID in
 * a fixed order and calls the private constructor only when every lookup returned a view.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.widget.CircleView;

public final class DialogFragmentUpdateDataBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to LinearLayout in bind; getRoot returns this same object, so it
   * is the view a caller adds to a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final, and bind throws before construction whenever a lookup
   * returns null, so none of them is ever null on a constructed instance.
   */
  @NonNull
  public final Button bSubmit;

  /**
   * cv1 to cv6 are bound from the IDs cv1 to cv6 in that order; this class does not link any cv
   * field to any llBracket layout.
   */
  @NonNull
  public final CircleView cv1;

  @NonNull
  public final CircleView cv2;

  @NonNull
  public final CircleView cv3;

  @NonNull
  public final CircleView cv4;

  @NonNull
  public final CircleView cv5;

  @NonNull
  public final CircleView cv6;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * A separate EditText from etPhone; this class does not combine the two values.
   */
  @NonNull
  public final EditText etPhoneCountryCode;

  /**
   * The three gender RadioButtons are bound one by one, apart from rgGender, so each can be read
   * or set directly.
   */
  @NonNull
  public final RadioButton genderFemale;

  @NonNull
  public final RadioButton genderMale;

  @NonNull
  public final RadioButton genderUndisclose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llBracket1;

  @NonNull
  public final RelativeLayout llBracket2;

  @NonNull
  public final RelativeLayout llBracket3;

  @NonNull
  public final RelativeLayout llBracket4;

  @NonNull
  public final RelativeLayout llBracket5;

  @NonNull
  public final RelativeLayout llBracket6;

  /**
   * llBracketContainer is a LinearLayout while llBracket1 to llBracket6 are RelativeLayouts
   * despite the shared prefix, so casts made by callers must follow these declared types.
   */
  @NonNull
  public final LinearLayout llBracketContainer;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final ProgressBar vLoading;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; several neighbouring
   * parameters share a type, so the argument order in that call must match this list exactly,
   * because a swap would still compile.
   */
  private DialogFragmentUpdateDataBinding(@NonNull LinearLayout rootView, @NonNull Button bSubmit,
      @NonNull CircleView cv1, @NonNull CircleView cv2, @NonNull CircleView cv3,
      @NonNull CircleView cv4, @NonNull CircleView cv5, @NonNull CircleView cv6,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etPhoneCountryCode,
      @NonNull RadioButton genderFemale, @NonNull RadioButton genderMale,
      @NonNull RadioButton genderUndisclose, @NonNull ImageView ivClose,
      @NonNull RelativeLayout llBracket1, @NonNull RelativeLayout llBracket2,
      @NonNull RelativeLayout llBracket3, @NonNull RelativeLayout llBracket4,
      @NonNull RelativeLayout llBracket5, @NonNull RelativeLayout llBracket6,
      @NonNull LinearLayout llBracketContainer, @NonNull RadioGroup rgGender,
      @NonNull TextView tvErrorMessage, @NonNull ProgressBar vLoading) {
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cv4 = cv4;
    this.cv5 = cv5;
    this.cv6 = cv6;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPhoneCountryCode = etPhoneCountryCode;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.genderUndisclose = genderUndisclose;
    this.ivClose = ivClose;
    this.llBracket1 = llBracket1;
    this.llBracket2 = llBracket2;
    this.llBracket3 = llBracket3;
    this.llBracket4 = llBracket4;
    this.llBracket5 = llBracket5;
    this.llBracket6 = llBracket6;
    this.llBracketContainer = llBracketContainer;
    this.rgGender = rgGender;
    this.tvErrorMessage = tvErrorMessage;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUpdateDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout attributes are not resolved against any
    // parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUpdateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the root gets layout params from parent without
    // being added; the manual addView below does any attaching. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_update_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an ID is missing the root is already in parent when the
    // exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUpdateDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // ID that failed; IDs are checked in the order below, so when several views are missing only
    // the first of them in this order is reported.
    missingId: {
      id = R.id.bSubmit;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      Button bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.cv1;
      CircleView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      CircleView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv3;
      CircleView cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.cv4;
      CircleView cv4 = ViewBindings.findChildViewById(rootView, id);
      if (cv4 == null) {
        break missingId;
      }

      id = R.id.cv5;
      CircleView cv5 = ViewBindings.findChildViewById(rootView, id);
      if (cv5 == null) {
        break missingId;
      }

      id = R.id.cv6;
      CircleView cv6 = ViewBindings.findChildViewById(rootView, id);
      if (cv6 == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneCountryCode;
      EditText etPhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCountryCode == null) {
        break missingId;
      }

      id = R.id.genderFemale;
      RadioButton genderFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.genderMale;
      RadioButton genderMale = ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.genderUndisclose;
      RadioButton genderUndisclose = ViewBindings.findChildViewById(rootView, id);
      if (genderUndisclose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBracket1;
      RelativeLayout llBracket1 = ViewBindings.findChildViewById(rootView, id);
      if (llBracket1 == null) {
        break missingId;
      }

      id = R.id.llBracket2;
      RelativeLayout llBracket2 = ViewBindings.findChildViewById(rootView, id);
      if (llBracket2 == null) {
        break missingId;
      }

      id = R.id.llBracket3;
      RelativeLayout llBracket3 = ViewBindings.findChildViewById(rootView, id);
      if (llBracket3 == null) {
        break missingId;
      }

      id = R.id.llBracket4;
      RelativeLayout llBracket4 = ViewBindings.findChildViewById(rootView, id);
      if (llBracket4 == null) {
        break missingId;
      }

      id = R.id.llBracket5;
      RelativeLayout llBracket5 = ViewBindings.findChildViewById(rootView, id);
      if (llBracket5 == null) {
        break missingId;
      }

      id = R.id.llBracket6;
      RelativeLayout llBracket6 = ViewBindings.findChildViewById(rootView, id);
      if (llBracket6 == null) {
        break missingId;
      }

      id = R.id.llBracketContainer;
      LinearLayout llBracketContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBracketContainer == null) {
        break missingId;
      }

      id = R.id.rgGender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.vLoading;
      ProgressBar vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a tree whose root is another type throws
      // ClassCastException even after all twenty-four lookups succeeded.
      return new DialogFragmentUpdateDataBinding((LinearLayout) rootView, bSubmit, cv1, cv2, cv3,
          cv4, cv5, cv6, etName, etPhone, etPhoneCountryCode, genderFemale, genderMale,
          genderUndisclose, ivClose, llBracket1, llBracket2, llBracket3, llBracket4, llBracket5,
          llBracket6, llBracketContainer, rgGender, tvErrorMessage, vLoading);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry; for example, if the cv views are found but etName is not, the message ends
    // in id/etName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
