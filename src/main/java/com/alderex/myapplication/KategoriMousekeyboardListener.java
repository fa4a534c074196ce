/*
 * Click handler that opens KategoriMousekeyboard from a Kategori activity and passes the stored
 * email as the "Email" extra; the email is fixed when the listener is built.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriMousekeyboardListener implements View.OnClickListener {

    final Kategori activity;
    final String email;

    KategoriMousekeyboardListener(Kategori activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, KategoriMousekeyboard.class);
        intent.putExtra("Email", this.email);
        activity.startActivity(intent);
    }
}
