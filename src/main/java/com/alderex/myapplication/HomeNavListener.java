/*
 * Click handler that opens the Home screen from KategoriModem. It forwards the email it was built
 * with under the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeNavListener implements View.OnClickListener {

    final KategoriModem activity;
    final String email;

    HomeNavListener(KategoriModem activity, String email)
    {
        this.activity = activity;
        this.email = email;

    }

    @Override
    public void onClick(View v) {
        Intent loadHome = new Intent(activity, Home.class);
        // The email is fixed when the listener is constructed. A null email is forwarded as null.
        loadHome.putExtra("Email", email);
        activity.startActivity(loadHome);
    }
}
