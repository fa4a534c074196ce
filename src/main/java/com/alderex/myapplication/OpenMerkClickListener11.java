/*
 * On tap, opens the Merk screen from KategoriCharger, carrying the email this listener was built
 * with.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkClickListener11 implements View.OnClickListener {
    final KategoriCharger activity;
    final String email;

    OpenMerkClickListener11(KategoriCharger activity,String email)
    {
        this.activity = activity;
        this.email = email;
    }


    public void onClick(View v) {
        Intent openMerk = new Intent(activity, Merk.class);
        // The key "Email" matches the extra ProductLoadTask7 reads from KategoriCharger's intent.
        openMerk.putExtra("Email", email);

        activity.startActivity(openMerk);
    }

}
