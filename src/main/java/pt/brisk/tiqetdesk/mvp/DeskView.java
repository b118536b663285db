/*
 * Minimal contract each screen gives presenters: its Context and its hosting BaseActivity.
 */
package pt.brisk.tiqetdesk.mvp;

import android.content.Context;

import pt.brisk.tiqetdesk.BaseActivity;

public interface DeskView {

    Context getContext();

    BaseActivity getBaseActivity();

}
