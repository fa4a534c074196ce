/*
 * Dialog button handler that only cancels its dialog; the PembelianClickListener it is given is
 * stored but not read by onClick.
 */
package com.alderex.myapplication;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener
{
    final PembelianClickListener parent;

    CancelDialogListener2(PembelianClickListener listener)
    {
        this.parent = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
