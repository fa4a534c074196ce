/*
 * Click handler that opens the Keranjang screen from a KategoriVrglasses activity, passing the
 * email it was created with under the "Email" extra key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KeranjangIntentListener implements View.OnClickListener {

    final KategoriVrglasses activity ;
    final String email ;

    KeranjangIntentListener(KategoriVrglasses activity, String email) {

        this.activity = activity ;
        this.email = email ;

    }

    @Override
    public void onClick(View v) {

        // A fresh intent per click; the email is fixed when the listener is built, not read again
        // from the activity.
        Intent intent = new Intent(activity, Keranjang.class);
        intent.putExtra("Email",email );
        activity.startActivity(intent);


    }
}
