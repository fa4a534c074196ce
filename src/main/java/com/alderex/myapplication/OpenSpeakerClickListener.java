/*
 * Click handler that opens KategoriSpeaker, forwarding the email it was built with as the Email
 * extra; a null email is forwarded unchanged.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenSpeakerClickListener implements View.OnClickListener {
    final Kategori activity;
    final String email;
    OpenSpeakerClickListener(Kategori activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, KategoriSpeaker.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
