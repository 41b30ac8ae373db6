/*
 * A Dialog subclass that passes each constructor straight to Dialog and declares itself a click
 * listener. Its click, pointer-capture and keyboard-shortcut overrides have empty bodies, so they
 * do nothing when called.
 */
package com.pribevex.stockscanner.view.customize;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;

import java.util.List;

public class FeatureDialog extends Dialog implements View.OnClickListener {

    public FeatureDialog(Context context) {
        super(context);
    }

    public FeatureDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Protected, so only subclasses or this package can set cancelability and a cancel listener at
     * construction.
     */
    protected FeatureDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {

    }
}
