/*
 * Opens the Home screen from a ProdukLenovo screen when clicked, carrying the Email string given
 * to its constructor under the "Email" key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeButtonListener4 implements View.OnClickListener {
    final ProdukLenovo activity;
    final String email;

    HomeButtonListener4(ProdukLenovo activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,Home.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
