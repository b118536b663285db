/*
 * Drives the app under Robolectric the way a user and the phone would. The constructor starts the
 * backend, points both API URL properties at it, clears the app's static singletons, grants every
 * requested permission, turns location on and declares NFC. Calls go in order: construct, launch,
 * then any mix of command and screen, then stop. The stack list is the shared state: start pushes
 * an activity, and finish removes one and hands its result to the one below. settle pumps the main
 * looper and follows activity starts and finishes until nothing changes, while view and screen
 * walk the current window and any dialogs shown over it.
 */
package pt.brisk.tiqetdesk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import pt.brisk.tiqetdesk.BaseActivity;
import pt.brisk.tiqetdesk.MainActivity;
import pt.brisk.tiqetdesk.backend.Backend;
import pt.brisk.tiqetdesk.mvp.gateway.qrcode.ShadowActivity;

/**
 * Plays the phone's part for the app under Robolectric: starts the stand-in backend and points the
 * app at it, launches the launcher activity with the app's permissions granted and location on,
 * starts the activities the current one starts, hands a finished one's result back to the one
 * that started it, and types, taps and shows. It holds none of the app's logic.
 */
public class Desk {

    /**
     * The application context, used for the package name, the package manager, system services and
     * as the context of every intent built here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Activities in start order; the last entry is the current screen. start appends, finish
     * removes at any index, and stop empties it from the top.
     */
    private final List<Entry> stack = new ArrayList<>();
    private final Backend backend;
    /**
     * The ShadowToast count at the last screen call, so that each toast is reported once only.
     */
    private int toastsSeen;

    /** One started activity and the request code its starter is waiting on (-1: none). */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        /**
         * finish delivers the finished activity's result to the one below only when this is 0 or
         * more; launch stores -1.
         */
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    public Desk() {
        // Started before anything else because its port forms the URL used below.
        backend = Backend.start(0);
        String url = "http://127.0.0.1:" + backend.getPort() + "/";
        try {
            // The server's first answer loads its classes; then the app's first request finds it warm.
            new java.net.URL(url + "roles.php").openConnection().getHeaderField(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Both properties name the same backend, and both are set before launch builds any
        // activity.
        System.setProperty("tiqetdesk.api.url", url);
        System.setProperty("tiqetdesk.api2.url", url);
        // A new process: the app's singletons start empty.
        for (String[] field : new String[][] {{"pt.brisk.tiqetdesk.network.ApiManager", "mApiManager"},
                {"pt.brisk.tiqetdesk.utils.AccountManager", "mAccountManager"},
                {"pt.brisk.tiqetdesk.utils.DeskPrefs", "deskPrefs"},
                {"pt.brisk.tiqetdesk.persistence.AppDatabase", "INSTANCE"},
                {"com.stripe.stripeterminal.Terminal", "instance"}}) {
            try {
                // A class missing from the classpath stops the constructor with
                // IllegalStateException rather than being skipped.
                ReflectionHelpers.setStaticField(Class.forName(field[0]), field[1], null);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        try {
            // Every permission the manifest requests is granted, so no permission dialog appears.
            String[] permissions = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(permissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    }

    public Backend getBackend() {
        return backend;
    }

    /** Launches the launcher activity, as the phone's home screen does. */
    public Desk launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, MainActivity.class));
    }

    /** Launches any activity of the app with this intent, as the first screen. */
    public Desk launch(Intent intent) {
        // -1 means no activity waits on a result; afterwards it waits for 300 ms of quiet, as
        // command does.
        start(intent, -1);
        settle(300);
        return this;
    }

    public Activity current() {
        // Null when the stack is empty; otherwise the top entry's activity.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public void stop() {
        while (!stack.isEmpty()) {
            // Pops from the top, so activities are paused, stopped and destroyed in reverse start
            // order; the backend stops last.
            stack.remove(stack.size() - 1).controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /** Runs one command line; returns false for an unknown command. */
    public boolean command(String line) throws IOException {
        // The limit of 3 keeps spaces in the last word, e.g. "type etSearch two words" gives the
        // text "two words". rest is everything after the command word, trimmed: "click bLogin"
        // gives "bLogin", and a bare "back" gives "".
        String[] words = line.trim().split("\\s+", 3);
        String rest = line.trim().contains(" ") ? line.trim().substring(words[0].length()).trim() : "";
        switch (words[0]) {
            case "type":
                type(field(view(words[1])), words.length > 2 ? words[2] : "");
                break;
            case "click":
                view(rest).performClick();
                break;
            case "item":
                item(words[1], Integer.parseInt(words[2]));
                break;
            case "nfc":
                nfc(rest);
                break;
            case "scan":
                ShadowActivity.startActivityForResult((BaseActivity) current(), rest);
                break;
            case "swipe":
                swipe(view(rest));
                break;
            case "back":
                current().onBackPressed();
                break;
            // wait asks for 1500 ms of quiet and returns at once; shot draws the screen as it is.
            // Neither gets the 300 ms settle below.
            case "wait":
                settle(1500);
                return true;
            case "shot":
                shot(rest);
                return true;
            default:
                return false;
        }
        // Every command that acted on the screen gets 300 ms of quiet before the screen is read.
        settle(300);
        return true;
    }

    /** Lets the main thread and pending network work settle: until nothing happened for quietMs. */
    public void settle(long quietMs) {
        Looper main = Looper.getMainLooper();
        long quietSince = System.currentTimeMillis();
        // A 15 s cap ends the loop even if the app never goes quiet.
        long deadline = quietSince + 15000;
        while (System.currentTimeMillis() - quietSince < quietMs && System.currentTimeMillis() < deadline) {
            // Queued tasks are checked before idle runs them, so any work counts as busy; started
            // or finished activities count too.
            boolean busy = !shadowOf(main).isIdle();
            shadowOf(main).idle();
            busy |= followActivities();
            if (busy) {
                // Any work restarts the quiet timer. With quietMs 300 it takes about 15 idle
                // rounds of roughly 20 ms in a row to return.
                quietSince = System.currentTimeMillis();
            } else {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    // The interrupt flag is restored and settle returns early.
                    return;
                }
                // The app's clock goes on as on a phone: delayed work falls due, and a frame
                // moves scrolling views on.
                shadowOf(main).idleFor(Duration.ofMillis(20));
                for (View root : roots()) {
                    frame(root);
                }
            }
        }
    }

    private void frame(View view) {
        // computeScroll runs on each view depth-first, so scrollers inside nested layouts advance
        // too.
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                frame(group.getChildAt(i));
            }
        }
    }

    /** Starts what was started and finishes what was finished; true when anything changed. */
    private boolean followActivities() {
        boolean changed = false;
        // Each nextStarted takes one started intent from the current activity. start makes the new
        // activity current, so the intents it starts are taken next. The loop ends when the top
        // has none left. Intents outside the app are dropped here but still count as a change.
        while (current() != null && nextStarted() != null) {
            changed = true;
        }
        // Walks from the top down, so removing index i never shifts an entry not yet visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).controller.get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                finish(i);
                changed = true;
            }
        }
        return changed;
    }

    private Intent nextStarted() {
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                shadowOf(current()).getNextStartedActivityForResult();
        if (started == null) {
            return null;
        }
        Intent intent = started.intent;
        // An intent with no component is treated as outside the app and is not shown.
        if (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            return intent; // outside the app (settings, browser): nothing to show here
        }
        // An NFC dispatch's SINGLE_TOP intent to the activity on top goes to onNewIntent.
        Activity top = current();
        // Only an intent with SINGLE_TOP for the same class as the top activity is redelivered
        // through newIntent; any other intent builds a new activity.
        if (top != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                && top.getClass().getName().equals(intent.getComponent().getClassName())) {
            stack.get(stack.size() - 1).controller.newIntent(intent);
            return intent;
        }
        // A request code below 0 gets no result back in finish.
        start(intent, started.requestCode);
        return intent;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        if (!stack.isEmpty()) {
            Activity below = current();
            // An activity already finishing is left as it is; followActivities later finishes it
            // through finish.
            if (!below.isFinishing()) {
                stack.get(stack.size() - 1).controller.pause().stop();
            }
        }
        try {
            // The class named by the intent's component, so a launched intent must name its class,
            // as both launch overloads do.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(new Entry(controller, requestCode));
            // setup runs create through resume and makes the window visible, so the views are laid
            // out for view and screen.
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void finish(int index) {
        Entry entry = stack.remove(index);
        Activity finished = entry.controller.get();
        // After the removal, index equals size only for the former top; e.g. finishing index 2 of
        // 3 leaves a size of 2.
        boolean wasOnTop = index == stack.size();
        if (!finished.isDestroyed()) {
            if (wasOnTop) {
                // Only the top was resumed; start had already paused and stopped the entries below
                // it.
                entry.controller.pause().stop();
            }
            entry.controller.destroy();
        }
        if (wasOnTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1).controller;
            if (below.get().isFinishing()) {
                // The one below is finishing too, so it is not resumed. followActivities reaches
                // it next, because its loop counts down.
                return;
            }
            // restart, then onActivityResult, then resume: the result arrives before the activity
            // below is resumed. The code and data are those the finished activity set with
            // setResult.
            below.restart();
            if (entry.requestCode >= 0) {
                org.robolectric.shadows.ShadowActivity shadow = shadowOf(finished);
                shadowOf(below.get()).callOnActivityResult(entry.requestCode,
                        shadow.getResultCode(), shadow.getResultIntent());
            }
            below.resume();
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (current() != null) {
            // The current screen's window comes first; dialogs follow in the order they were
            // shown.
            roots.add(current().getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are kept, each with a window.
            if (dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** The shown view with this id name; dialogs over the screen come first. */
    public View view(String idName) {
        List<View> roots = roots();
        // The last root is searched first, so an id found in a dialog wins over the same id on the
        // screen beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), idName);
            if (found != null) {
                return found;
            }
        }
        // An unknown or hidden id throws; Start prints it as "failed".
        throw new IllegalArgumentException("no view with id " + idName);
    }

    private View find(View view, String idName) {
        // A view that isn't shown hides its whole subtree.
        if (!view.isShown()) {
            return null;
        }
        if (idName.equals(idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String idName(View view) {
        // Ids that aren't resources, such as generated ones, make getResourceEntryName throw, and
        // they are treated as having no name.
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The view itself, or the first text field inside it (a search bar, say). */
    private EditText field(View view) {
        // Depth-first, with the view itself checked first; null when the subtree holds no
        // EditText.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText field = field(group.getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    /** Types the text; a final \\n is the Enter key, as a keyboard-wedge reader ends a read. */
    private void type(EditText field, String text) {
        if (field == null) {
            throw new IllegalArgumentException("no text field there");
        }
        // The command line holds a backslash and an n, not a newline. "1234\n" sets "1234", then
        // sends Enter down and up.
        boolean enter = text.endsWith("\\n");
        field.requestFocus();
        field.setText(enter ? text.substring(0, text.length() - 2) : text);
        if (enter) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
    }

    private void item(String idName, int position) {
        View list = view(idName);
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            // scrollToPosition alone binds nothing until a layout pass. Measuring and laying out
            // at the current size makes the row's holder exist now, so
            // findViewHolderForAdapterPosition can return it.
            recycler.scrollToPosition(position);
            recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
            recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                throw new IllegalArgumentException("no row " + position + " in " + idName);
            }
            tappable(holder.itemView).performClick();
        } else {
            // Any other list must be an AdapterView, such as a dialog's ListView, or the cast
            // fails. The child index is relative to the first visible row: position 5 with first
            // visible 3 is child 2.
            AdapterView<?> adapterView = (AdapterView<?>) list;
            adapterView.performItemClick(adapterView.getChildAt(position - adapterView.getFirstVisiblePosition()),
                    position, adapterView.getItemIdAtPosition(position));
        }
    }

    /** The row itself when it takes taps, else the first view inside it that does. */
    private View tappable(View view) {
        // Leaf views are returned even without a listener, so the caller checks again.
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View inside = tappable(group.getChildAt(i));
            if (inside.hasOnClickListeners()) {
                return inside;
            }
        }
        // No clickable view inside, so the row itself is clicked.
        return view;
    }

    /** A tag with this id, delivered as the foreground NFC dispatch delivers it. */
    private void nfc(String hex) {
        // Two hex digits per byte: "04A1" gives {0x04, (byte) 0xA1}. A trailing odd digit is
        // dropped, and non-hex text throws NumberFormatException.
        byte[] id = new byte[hex.length() / 2];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0x08);
        nfcA.putByteArray("atqa", new byte[] {0x04, 0x00});
        // Builds a mock tag that reports one technology, NFC-A, with the extras set above.
        Tag tag = Tag.createMockTag(id, new int[] {TagTechnology.NFC_A}, new Bundle[] {nfcA}, 0L);
        Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
                .setClass(app, current().getClass())
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(NfcAdapter.EXTRA_TAG, tag)
                .putExtra(NfcAdapter.EXTRA_ID, id);
        // Delivered straight to the top activity through newIntent, without passing through
        // nextStarted.
        stack.get(stack.size() - 1).controller.newIntent(intent);
    }

    /** A quick finger stroke from right to left across the top of the view. */
    private void swipe(View view) {
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 10f; // above a page's text fields, which keep a drag to themselves
        // E.g. a width of 1000 goes from 900 through 500 to 100, with events 20 ms apart sharing
        // one down time.
        float from = view.getWidth() * 0.9f;
        float to = view.getWidth() * 0.1f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, to, y, 0));
    }

    private void shot(String file) throws IOException {
        View root = current().getWindow().getDecorView();
        // Each side is at least 1, because createBitmap refuses a size of 0; a view not laid out
        // gives a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The current screen: its activity, the dialogs over it, the shown texts with their ids, a web page's address. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        // The header is "== " and the activity's simple name, then its title in quotes when there
        // is one.
        out.append("== ").append(activity == null ? "(no screen)" : activity.getClass().getSimpleName());
        if (activity != null && activity.getTitle() != null) {
            out.append(" \"").append(activity.getTitle()).append('"');
        }
        out.append('\n');
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) {
                // Every root after the first is marked as a dialog; when there is no screen, the
                // first dialog gets no mark.
                out.append("-- dialog\n");
            }
            texts(roots.get(i), out);
        }
        // Only the latest toast's text is shown, even when several appeared since the last call.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        toastsSeen = ShadowToast.shownToastCount();
        return out.toString();
    }

    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = idName(view);
            // An empty EditText shows its hint in parentheses, e.g. "(PIN)"; other TextViews show
            // their text even when it is empty.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText()
                    : "(" + text.getHint() + ")";
            // A line is written only when there is text or an id, e.g. "  etPin: (PIN)  [error:
            // ...]", with "-" for a view with no id name.
            if (shown.length() > 0 || id != null) {
                out.append("  ").append(id == null ? "-" : id).append(": ").append(shown);
                if (text.getError() != null) {
                    out.append("  [error: ").append(text.getError()).append(']');
                }
                out.append('\n');
            }
        }
        if (view instanceof WebView) {
            // A web view shows the last URL it was asked to load.
            out.append("  webview: ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
