/*
 * Splash screen that inflates and checks its layout, then makes sure a 256-bit AES key is stored
 * in shared preferences under "SECRETE". It generates and stores a new Base64 key only when none
 * is stored yet. onCreate runs the layout check and the key setup. Each onResume starts a
 * background thread running SplashDelay with this activity. The checked NoSuchAlgorithmException
 * from key generation is rethrown unchecked, so onCreate needs no throws clause.
 */
package com.taltatro.bonmink2.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.taltatro.bonmink2.pref.PrefsManagerFactory;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.pref.PrefsManager;

import app.ui.BaseLocaleActivity;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import androidx.viewbinding.ViewBindings;

public final class Splash extends BaseLocaleActivity {

    /**
     * Checks the four required child views in a fixed order and updates missingId before each
     * check, so the first absent view is named in the thrown exception. Only when all four are
     * present does it set the content view and handle the key.
     */
    private final void initView() throws NoSuchAlgorithmException {
        // This method is responsible for initialising view of this activity
        final View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Id of the first required view that is missing from the layout
        int missingId = R.id.ivlogo;
        if (ViewBindings.findChildViewById(view, R.id.ivlogo) != null) {
            // The layout root must be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            final ConstraintLayout layout = (ConstraintLayout) view;
            missingId = R.id.tvAppName;
            if (ViewBindings.findChildViewById(view, R.id.tvAppName) != null) {
                missingId = R.id.tvContent;
                if (ViewBindings.findChildViewById(view, R.id.tvContent) != null) {
                    missingId = R.id.tvWelcome;
                    if (ViewBindings.findChildViewById(view, R.id.tvWelcome) != null) {
                        setContentView(layout);

                        // Get Secrete key
                        if (PrefsManager.instance == null) {
                            // Repeats the provider's lazy creation inline, so an existing shared
                            // instance is reused instead of replaced.
                            final Context applicationContext = getApplicationContext();
                            PrefsManager.instance = PrefsManagerFactory.create(applicationContext, "context.applicationContext",
                                    applicationContext);
                        }
                        final PrefsManager prefsManager = PrefsManager.instance;
                        Intrinsics.checkNotNull(prefsManager);
                        // Because getString returns "" for a missing key, an empty result means no
                        // key has been stored yet.
                        final String secrete_key = prefsManager.getString("SECRETE");
                        if (secrete_key.length() == 0) {
                            // Generate a new AES key
                            final KeyGenerator kgen = KeyGenerator.getInstance("AES");
                            Intrinsics.checkNotNullExpressionValue(kgen, "getInstance(\"AES\")");
                            // 256 sets the AES key length in bits, so getEncoded below yields 32
                            // bytes.
                            kgen.init(256);
                            final SecretKey smkey = kgen.generateKey();
                            Intrinsics.checkNotNullExpressionValue(smkey, "kgen.generateKey()");
                            // Flag 0 is Base64.DEFAULT, which appends a newline; 32 key bytes
                            // become 44 Base64 characters plus that newline.
                            final String final_secrete_key = new String(Base64.encode(smkey.getEncoded(), 0), Charsets.UTF_8);
                            // Secrete key stored here
                            if (PrefsManager.instance == null) {
                                final Context applicationContext = getApplicationContext();
                                PrefsManager.instance = PrefsManagerFactory.create(applicationContext, "context.applicationContext",
                                        applicationContext);
                            }
                            final PrefsManager prefsManager2 = PrefsManager.instance;
                            Intrinsics.checkNotNull(prefsManager2);
                            final SharedPreferences.Editor editor = prefsManager2.editor;
                            Intrinsics.checkNotNull(editor);
                            // apply() updates the in-memory preferences at once, so later
                            // getString calls see the key, while the disk write happens
                            // asynchronously.
                            editor.putString("SECRETE", final_secrete_key).apply();
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a required view is missing; missingId holds the first one that was not
        // found.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initView();
        } catch (NoSuchAlgorithmException e) {
            // sneakyThrow never returns, so this throw only satisfies the compiler; the original
            // NoSuchAlgorithmException propagates unchanged.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new thread starts on every resume, so coming back to this screen runs SplashDelay
        // again.
        new Thread(new SplashDelay(this)).start();
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Erasure leaves the cast to T unchecked at runtime, so the same Throwable object is
        // thrown while the caller infers T as unchecked.
        throw (T) thrown;
    }
}
