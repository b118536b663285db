/*
 * Binds ScannerActivity's toolbar and camera PreviewView fields to views under a root view, with
 * no click handlers, and nulls both in unbind.
 */
package pt.brisk.tiqetdesk.mvp.gateway.qrcode;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.brisk.tiqetdesk.R;

public class ScannerActivity_ViewBinding implements Unbinder {
  private ScannerActivity target;

  public ScannerActivity_ViewBinding(ScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScannerActivity_ViewBinding(ScannerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // mPreviewview comes from the preview_view id. If that view is missing or is not a
    // PreviewView, binding throws instead of leaving the field null.
    target.mPreviewview = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'mPreviewview'", PreviewView.class);
  }

  @Override
  public void unbind() {
    ScannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mPreviewview = null;
  }
}
