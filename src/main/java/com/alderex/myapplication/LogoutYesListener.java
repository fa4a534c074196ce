/*
 * Runs when the positive button of the logout dialog is pressed, and reaches the Akun screen
 * through the LogoutClickListener that created it.
 */
package com.alderex.myapplication;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Logs out: forgets the credentials that Login saved, so it does not sign straight back in, and
 * returns to Login with nothing left behind it.
 */
class LogoutYesListener implements DialogInterface.OnClickListener {

    final LogoutClickListener parent;

    LogoutYesListener(LogoutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Akun activity = parent.activity;
        activity.deleteFile("storetext.txt");
        activity.deleteFile("pass.txt");
        Intent login = new Intent(activity, Login.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing Back on Login
        // cannot return to Akun.
        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(login);
        activity.finish();
    }
}
