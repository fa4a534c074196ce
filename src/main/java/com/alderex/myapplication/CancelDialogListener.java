/*
 * Dismisses the dialog by cancelling it, whichever button index is passed in which.
 */
package com.alderex.myapplication;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final private AddToCartClickListener owner;

    CancelDialogListener(AddToCartClickListener owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
