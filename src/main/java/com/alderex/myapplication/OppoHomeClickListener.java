/*
 * Opens the Home screen from ProdukOppo on a click and passes on the email this listener was built
 * with under the Email extra, even when that email is null.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OppoHomeClickListener implements View.OnClickListener  {

    final ProdukOppo activity;
    final String email;

    OppoHomeClickListener(ProdukOppo activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Home.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
