/*
 * Returns from the projector screen to Home when clicked and passes along the email that the
 * listener was given.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProyektorToHomeListener implements View.OnClickListener
{
    final KategoriProyektor proyektor;
    final String email;

    ProyektorToHomeListener(KategoriProyektor proyektor, String email)
    {
        this.proyektor = proyektor;
        this.email = email;
    }

    @Override
    public void onClick(View v)
    {
        // KategoriProyektor serves as the Intent's context, so it must be a Context.
        Intent intent = new Intent(proyektor, Home.class);
        intent.putExtra("Email", email);
        proyektor.startActivity(intent);
    }
}
