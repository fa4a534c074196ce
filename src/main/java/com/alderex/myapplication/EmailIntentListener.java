/*
 * Click handler that opens the Kategori screen from a KategoriVrglasses activity and carries the
 * stored email along as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class EmailIntentListener implements View.OnClickListener {

    final KategoriVrglasses activity ;
    final String email ;

    EmailIntentListener(KategoriVrglasses activity, String email) {

        this.activity = activity ;
        this.email = email ;

    }

    @Override
    public void onClick(View v) {

        // A new intent is built on each click, so repeated taps each start another Kategori
        // screen.
        Intent intent = new Intent(activity, Kategori.class);
        intent.putExtra("Email",email );
        activity.startActivity(intent);

    }
}
