/*
 * On click, starts the Home screen from a KategoriSpeaker activity, carrying the stored email
 * along as the "Email" intent extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenHomeListener3 implements View.OnClickListener {

    final String email;
    final KategoriSpeaker activity;

    OpenHomeListener3(KategoriSpeaker activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, Home.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
