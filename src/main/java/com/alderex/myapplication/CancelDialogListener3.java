package com.alderex.myapplication;

import android.content.DialogInterface;

class CancelDialogListener3 implements DialogInterface.OnClickListener {

    final LogoutClickListener dialog;

    CancelDialogListener3(LogoutClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick( DialogInterface arg0, int arg1) {
        // Only dismisses the dialog and leaves everything else as it was.
        arg0.cancel();
    }
}
