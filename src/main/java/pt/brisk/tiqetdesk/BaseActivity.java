package pt.brisk.tiqetdesk;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Locale;

import pt.brisk.tiqetdesk.mvp.DeskView;
import pt.brisk.tiqetdesk.utils.DeskPrefs;

/**
 * Base of every screen: gives presenters their context and activity, and runs each screen in the
 * language saved in DeskPrefs.
 */
public class BaseActivity extends AppCompatActivity implements DeskView {

    /**
     * Languages offered by the login screen's picker.
     */
    public static final Locale[] LANGUAGES = {new Locale("pt"), Locale.ENGLISH};

    /**
     * The value saved for a language: its own name in lower case, e.g. "português" or "english",
     * which is also what DeskPrefs.getLanguage() gives by default for the system language.
     */
    public static String getLanguageName(Locale locale) {
        return locale.getDisplayLanguage(locale).toLowerCase(locale);
    }

    /**
     * The locale of a saved language. The name is matched in the language itself and in the
     * system language (the default DeskPrefs value is the latter); any other name gives the
     * system locale.
     */
    public static Locale getLocale(String language) {
        for (Locale locale : LANGUAGES) {
            if (getLanguageName(locale).equals(language)
                    || locale.getDisplayLanguage().toLowerCase().equals(language)) {
                return locale;
            }
        }
        return Locale.getDefault();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.setLocale(getLocale(DeskPrefs.getInstance().getLanguage()));
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * Pads the toolbar's top by the status-bar inset it receives. When the window keeps its
     * content below the status bar, that inset is already consumed above the toolbar and arrives
     * as 0, so no padding is added.
     */
    public void updateToolbarPadding(Toolbar toolbar) {
        final int paddingTop = toolbar.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (view, insets) -> {
            int statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            view.setPadding(view.getPaddingLeft(), paddingTop + statusBar, view.getPaddingRight(), view.getPaddingBottom());
            return insets;
        });
        ViewCompat.requestApplyInsets(toolbar);
    }

    /**
     * The screens that show an up arrow go back with it.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
