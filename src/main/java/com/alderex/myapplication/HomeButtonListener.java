/*
 * Opens the Home activity when clicked, handing on the email captured at construction under the
 * "Email" extra; a null email is passed on as a null extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeButtonListener  implements View.OnClickListener {
    final KategoriSmartwatch activity;
    final String email;
    HomeButtonListener(KategoriSmartwatch activity, String email) {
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
