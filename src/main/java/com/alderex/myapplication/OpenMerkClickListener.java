/*
 * Opens the Merk screen on click, passing the email captured at construction under the extra key
 * "Email"; the KategoriProyektor reference is both the Intent's context and the caller of
 * startActivity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkClickListener implements View.OnClickListener
{
    final KategoriProyektor proyektor;
    final String email;
    OpenMerkClickListener(KategoriProyektor context, String userEmail) {
        super();
        proyektor = context;
        email = userEmail;

    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(proyektor, Merk.class);
        intent.putExtra("Email", email);
        proyektor.startActivity(intent);
    }
}
