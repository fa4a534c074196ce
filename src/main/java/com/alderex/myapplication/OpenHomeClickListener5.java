/*
 * On click, starts the Home activity from the stored KategoriCctv and passes the saved email
 * string under the "Email" extra key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenHomeClickListener5 implements View.OnClickListener{

    final KategoriCctv activity;
    final String email;

    OpenHomeClickListener5(KategoriCctv activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent goto_Home = new Intent(activity,Home.class);
        goto_Home.putExtra("Email",email);
        activity.startActivity(goto_Home);
    }
}
