/*
 * On click, starts KategoriCasing from the stored Kategori activity and passes the stored email
 * along under the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class CasingNavigationListener implements View.OnClickListener {
    final Kategori activity;
    final String email;
    CasingNavigationListener(Kategori activity, String email){
        this.activity = activity;
        this.email = email;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,KategoriCasing.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
