/*
 * Whiteboard screen that inflates a data-bound paint layout, sets up the PaintView with display
 * metrics and a default red brush of size 5 with the eraser off, and wires seven buttons to click
 * listeners. Its WhiteBoardViewModel is built lazily through ViewModelLazy from the three provider
 * functions on the first getViewModel call. Two LiveData streams from the view model, content and
 * share results, are observed with lifecycle-bound dispatchers. Setup ends with a simulated click
 * on the paint button, so that button's listener runs once at start.
 */
package com.taltatro.bonmink2.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import app.player.ui.CallbackDispatcher;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.WhiteBoardContentResult;
import com.taltatro.bonmink2.ui.paint.PaintView;

import app.ui.HiltWhiteBoardActivity;
import app.ui.PaintToolClickListener;
import app.ui.WhiteBoardClickListener;

import app.databinding.PaintBaseBinding;

import share.dialog.ShareDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * This class handles whiteboard function
 */
public final class WhiteBoardActivity extends HiltWhiteBoardActivity {
    /**
     * Nothing is built until getValue is first called; the providers then supply this activity's
     * store, default factory and creation extras.
     */
    public final ViewModelLazy viewModelLazy =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(WhiteBoardViewModel.class),
                    new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this),
                    new CreationExtrasProvider(this));
    public WhiteBoardContentResult whiteBoardContent;

    public ShareDialogFragment shareDialog;

    public PaintBaseBinding binding;

    private final void initView() {
        final LayoutInflater layoutInflater = getLayoutInflater();
        // A null parent with attachToParent false leaves the root detached until setContentView
        // attaches it on the next lines.
        binding = (PaintBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_white_board,
                null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setContentView(binding.getRoot());
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics fills displayMetrics in place; the filled object is then passed to the paint
        // view's init.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        binding.paintView.init(displayMetrics);
        final PaintView paintView = binding.paintView;
        paintView.mEraserEnabled = false;
        paintView.mBrushColor = Color.RED;
        paintView.mBrushSize = 5;
        // Each listener receives this activity and an index: WhiteBoardClickListener gets 0 to 3
        // and PaintToolClickListener gets 0 to 2 across the seven buttons.
        binding.paintButton.setOnClickListener(new WhiteBoardClickListener(this, 0));
        binding.redButton.setOnClickListener(new PaintToolClickListener(this, 0));
        binding.greenButton.setOnClickListener(new WhiteBoardClickListener(this, 1));
        binding.yellowButton.setOnClickListener(new PaintToolClickListener(this, 1));
        binding.clearButton.setOnClickListener(new WhiteBoardClickListener(this, 2));
        binding.eraserButton.setOnClickListener(new PaintToolClickListener(this, 2));
        binding.shareButton.setOnClickListener(new WhiteBoardClickListener(this, 3));
        // With this activity as owner, both observers receive updates only while it is active and
        // are removed when it is destroyed.
        getViewModel().contentResult.observe(this, new CallbackDispatcher(2, this));
        getViewModel().shareResult.observe(this, new app.callback.CallbackDispatcher(1, this));
        //Click first option to execute the logic
        binding.paintButton.performClick();
    }

    /**
     * viewModelLazy is declared raw, so getValue returns Object and must be cast; the first call
     * creates the view model or fetches it from the store.
     */
    public final WhiteBoardViewModel getViewModel() {
        return (WhiteBoardViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
