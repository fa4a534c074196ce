/*
 * On tap, opens the Akun screen from KategoriCharger and passes along the email given at
 * construction.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunClickListener11 implements View.OnClickListener {


    final KategoriCharger activity;
    final String email;

    OpenAkunClickListener11(KategoriCharger activity,String email)
    {
        this.activity  =activity;
        this.email = email;
    }


    public void onClick(View v) {
        Intent openAkun = new Intent(activity, Akun.class);
        // Uses the same "Email" key that ProductLoadTask7 reads from KategoriCharger's own intent.
        openAkun.putExtra("Email", email);

        activity.startActivity(openAkun);
    }

}
