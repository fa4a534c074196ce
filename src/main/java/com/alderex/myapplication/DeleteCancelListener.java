/*
 * Negative-button handler for the delete dialog; it only cancels the dialog and leaves both the
 * cart row and tbDummy untouched.
 */
package com.alderex.myapplication;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener
{
    final DeleteItemClickListener parent;

    DeleteCancelListener(DeleteItemClickListener listener)
    {
        this.parent = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
