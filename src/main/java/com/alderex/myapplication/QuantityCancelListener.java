/*
 * Negative-button handler for the quantity dialog; it only cancels the dialog and leaves the
 * booked quantity as it was.
 */
package com.alderex.myapplication;

import android.content.DialogInterface;

class QuantityCancelListener implements DialogInterface.OnClickListener
{
    final QuantityEditListener parent;

    QuantityCancelListener(QuantityEditListener listener)
    {
        this.parent = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
