/*
 * Starts the Merk activity from the KategoriCctv screen on click, forwarding the constructor's
 * email under the "Email" extra so it reaches the next screen unchanged.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkListener17 implements View.OnClickListener {
    final KategoriCctv activity;
    final String email;
    OpenMerkListener17(KategoriCctv act, String email) {

        activity = act;
        this.email= email;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, Merk.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
