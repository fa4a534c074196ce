/*
 * Cancels the dialog whose button was clicked, whichever button it was; the LogoutClickListener
 * given to the constructor is stored but not read here.
 */
package com.alderex.myapplication;

import android.content.DialogInterface;

class CancelDialogListener3 implements DialogInterface.OnClickListener {

    final LogoutClickListener parent;

    CancelDialogListener3(LogoutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick( DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
