/*
 * On click, opens the Keranjang activity from KategoriHeadset and passes the email given at
 * construction under the extra key "Email".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class EmailIntentListenerKeranjang implements View.OnClickListener {
    final KategoriHeadset activity;
    /**
     * Fixed at construction, so every click sends the same value, null included.
     */
    final String email;
    EmailIntentListenerKeranjang(KategoriHeadset activity, String email){
        this.activity = activity;
        this.email = email;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,Keranjang.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
