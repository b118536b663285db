/*
 * Connects a data-update dialog's form inputs, error label, gender group, bracket container,
 * loading view and submit button to its fields. It routes taps on eleven views to the dialog's
 * handlers: submit, three gender options, close and six bracket rows. Every click goes through a
 * debouncing listener, and each clicked view is kept in a private field so unbind can detach its
 * listener. The constructor throws if any id is missing, and unbind may be called only once; a
 * second call throws IllegalStateException.
 */
package pt.brisk.tiqetdesk.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.brisk.tiqetdesk.R;

public class UpdateDataDialog_ViewBinding implements Unbinder {
  private UpdateDataDialog target;

  /**
   * This is the same view as the dialog's bSubmit field, kept here so its listener can still be
   * removed after that field is nulled.
   */
  private View viewBSubmit;

  private View viewGenderMale;

  private View viewGenderFemale;

  private View viewGenderUndisclose;

  private View viewIvClose;

  /**
   * There are six bracket rows, each held separately because each one gets its own listener
   * instance.
   */
  private View viewLlBracket1;

  private View viewLlBracket2;

  private View viewLlBracket3;

  private View viewLlBracket4;

  private View viewLlBracket5;

  private View viewLlBracket6;

  public UpdateDataDialog_ViewBinding(final UpdateDataDialog target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPhoneCountryCode = Utils.findRequiredViewAsType(source, R.id.etPhoneCountryCode, "field 'etPhoneCountryCode'", EditText.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rgGender, "field 'rgGender'", RadioGroup.class);
    target.llBracketContainer = Utils.findRequiredViewAsType(source, R.id.llBracketContainer, "field 'llBracketContainer'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted.
    target.vLoading = Utils.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    // The bSubmit view is looked up once, then cast to Button for the dialog's field and given the
    // click listener. The description names both uses, so a missing-id error mentions each.
    view = Utils.findRequiredView(source, R.id.bSubmit, "field 'bSubmit' and method 'onSubmitClick'");
    // Throws if the view with this id is not a Button.
    target.bSubmit = Utils.castView(view, R.id.bSubmit, "field 'bSubmit'", Button.class);
    viewBSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // The gender options get click listeners only; the dialog keeps the group as rgGender and has
    // no field for each option.
    view = Utils.findRequiredView(source, R.id.genderMale, "method 'onMaleClick'");
    viewGenderMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.genderFemale, "method 'onFemaleClick'");
    viewGenderFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFemaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.genderUndisclose, "method 'onUndiscloseClick'");
    viewGenderUndisclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndiscloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // All six bracket rows call the same onBracketClick and pass the tapped view, so the handler
    // learns which row was tapped only through that argument.
    view = Utils.findRequiredView(source, R.id.llBracket1, "method 'onBracketClick'");
    viewLlBracket1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBracketClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBracket2, "method 'onBracketClick'");
    viewLlBracket2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBracketClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBracket3, "method 'onBracketClick'");
    viewLlBracket3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBracketClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBracket4, "method 'onBracketClick'");
    viewLlBracket4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBracketClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBracket5, "method 'onBracketClick'");
    viewLlBracket5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBracketClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBracket6, "method 'onBracketClick'");
    viewLlBracket6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBracketClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDataDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so a repeated unbind throws at the check above
    // instead of calling setOnClickListener on nulled fields.
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etPhoneCountryCode = null;
    target.tvErrorMessage = null;
    target.rgGender = null;
    target.llBracketContainer = null;
    target.vLoading = null;
    target.bSubmit = null;

    // The dialog's fields are cleared first. The listeners are removed afterwards through this
    // class's own references, which stay valid after target.bSubmit is nulled.
    viewBSubmit.setOnClickListener(null);
    viewBSubmit = null;
    viewGenderMale.setOnClickListener(null);
    viewGenderMale = null;
    viewGenderFemale.setOnClickListener(null);
    viewGenderFemale = null;
    viewGenderUndisclose.setOnClickListener(null);
    viewGenderUndisclose = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlBracket1.setOnClickListener(null);
    viewLlBracket1 = null;
    viewLlBracket2.setOnClickListener(null);
    viewLlBracket2 = null;
    viewLlBracket3.setOnClickListener(null);
    viewLlBracket3 = null;
    viewLlBracket4.setOnClickListener(null);
    viewLlBracket4 = null;
    viewLlBracket5.setOnClickListener(null);
    viewLlBracket5 = null;
    // After this last release, every stored view reference is null, so this binding holds no views
    // from the dialog.
    viewLlBracket6.setOnClickListener(null);
    viewLlBracket6 = null;
  }
}
