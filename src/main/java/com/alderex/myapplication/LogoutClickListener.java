/*
 * When clicked, shows a Logout confirmation dialog over the Akun activity. The Yes button goes to
 * LogoutYesListener and the No button to CancelDialogListener3, and both are built around this
 * listener.
 */
package com.alderex.myapplication;

import android.app.AlertDialog;
import android.view.View;

class LogoutClickListener implements View.OnClickListener{

    final Akun activity;
    final String email;

    LogoutClickListener(Akun activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("Logout");
        dialog.setMessage("Anda ingin Logout ?");
        dialog.setPositiveButton("Yes", new LogoutYesListener(LogoutClickListener.this));
        dialog.setNegativeButton("No", new CancelDialogListener3(LogoutClickListener.this));
        // show() creates the dialog and displays it in a single call.
        dialog.show();
    }

}
