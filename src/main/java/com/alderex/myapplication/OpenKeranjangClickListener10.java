/*
 * On tap, opens the Keranjang screen from KategoriCharger and carries the email given to this
 * listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangClickListener10 implements View.OnClickListener {

    final KategoriCharger activity;
    final String email;

    OpenKeranjangClickListener10(KategoriCharger activity,String email)
    {
        this.activity =activity;
        this.email = email;
    }


    public void onClick(View v) {

        Intent openKeranjangActivity = new Intent(activity, Keranjang.class);

        // Stored under "Email", the same key ProductLoadTask7 reads from KategoriCharger's intent.
        openKeranjangActivity.putExtra("Email", email);

        activity.startActivity(openKeranjangActivity);


    }

}
