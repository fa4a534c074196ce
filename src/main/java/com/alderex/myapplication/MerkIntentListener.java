/*
 * Click handler that opens the Merk screen from a KategoriVrglasses activity and sends the stored
 * email along as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class MerkIntentListener implements View.OnClickListener {

    final KategoriVrglasses activity ;
    final String email ;

    MerkIntentListener(KategoriVrglasses activity, String email) {

        this.activity = activity ;
        this.email = email ;

    }

    @Override
    public void onClick(View v) {

        // A new intent is made on each click, so every tap starts another Merk screen.
        Intent intent = new Intent(activity, Merk.class);
        intent.putExtra("Email",email );
        activity.startActivity(intent);


    }
}
