/*
 * Click handler that opens the Akun screen from a KategoriVrglasses activity and passes on the
 * email it was built with under the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class AkunIntentListener implements View.OnClickListener {

    final KategoriVrglasses activity ;
    final String email ;

    AkunIntentListener(KategoriVrglasses activity, String email) {

        this.activity = activity ;
        this.email = email ;

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, Akun.class);
        // The key is the same "Email" used by every other intent listener in this package.
        intent.putExtra("Email",email );
        activity.startActivity(intent);


    }
}
