/*
 * On tap, opens the Kategori screen from KategoriCharger and hands on the email this listener was
 * built with.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriClickListener5 implements View.OnClickListener {

    final KategoriCharger activity;
    final String email;

    OpenKategoriClickListener5(KategoriCharger activity,String email)
    {
        this.activity = activity;
        this.email = email;
    }

    public void onClick(View view)
    {

        Intent openKategoriActivity = new Intent(activity, Kategori.class);

        // The "Email" key matches the extra ProductLoadTask7 reads from KategoriCharger's intent.
        openKategoriActivity.putExtra("Email",email);

        activity.startActivity(openKategoriActivity);

    }
}
