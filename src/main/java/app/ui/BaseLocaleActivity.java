/*
 * Base activity that applies the user's chosen language and slide transitions. attachBaseContext
 * wraps the incoming context with the language stored under "Locale.Helper.Selected.Language" in
 * the default shared preferences, falling back to the device language. onRestart applies that
 * language to the application context again. Starting another activity plays the right-in/left-out
 * pair, while finishing or going back plays the reverse pair.
 */
package app.ui;

import locale.LocaleHelper;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.taltatro.bonmink2.R;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

public abstract class BaseLocaleActivity extends AppCompatActivity {

  public BaseLocaleActivity() {
    new LinkedHashMap<>();
  }

  @Override
  public final void attachBaseContext(Context newBase) {
    Objects.requireNonNull(newBase);
    String defaultLanguage = Locale.getDefault().getLanguage();
    // A stored value wins over the device default, e.g. a saved "fr" is used whatever the device
    // language is.
    String language = PreferenceManager.getDefaultSharedPreferences(newBase).getString("Locale.Helper.Selected.Language", defaultLanguage);

    super.attachBaseContext(LocaleHelper.setLocale(newBase, language));
  }

  @Override
  public final void onRestart() {
    String defaultLanguage = Locale.getDefault().getLanguage();
    String language = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("Locale.Helper.Selected.Language", defaultLanguage);

    // Updates the application context; the context this returns is not kept here.
    LocaleHelper.setLocale(getApplicationContext(), language);

    super.onRestart();
  }

  @Override
  public final void finish() {
    super.finish();
    // Called right after super.finish so the transition applies to this exit.
    overridePendingTransition(R.anim.parallax_left_in, R.anim.parallax_right_out);

  }


  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.parallax_left_in,
            R.anim.parallax_right_out);

  }

  @Override
  public final void startActivity(Intent intent) {
    super.startActivity(intent);
    overridePendingTransition(R.anim.parallax_right_in,
            R.anim.parallax_left_out);
  }

  @Override
  public final void startActivityForResult(Intent intent, int requestCode) {
    super.startActivityForResult(intent, requestCode);
    overridePendingTransition(R.anim.parallax_right_in, R.anim.parallax_left_out);
  }

}
