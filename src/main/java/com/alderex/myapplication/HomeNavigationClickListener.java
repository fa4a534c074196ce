/*
 * On click, opens the Home screen from the KategoriTaslaptop activity. It forwards the email
 * captured at construction under the "Email" extra, and every click starts a new activity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeNavigationClickListener implements View.OnClickListener {
    final KategoriTaslaptop activity;
    final String email;

    HomeNavigationClickListener(KategoriTaslaptop activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Home.class);
        intent.putExtra("Email", email);

        activity.startActivity(intent);
    }
}
