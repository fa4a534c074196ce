package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

/**
 * Opens Kategori and forwards the email under the same "Email" extra key.
 */
class ProdukAcerKategoriClickListener implements View.OnClickListener
{
    final ProdukAcer activity;
    final String email;

    ProdukAcerKategoriClickListener(ProdukAcer activitybaru,String emailbaru)
    {
        activity = activitybaru;
        email = emailbaru;
    }
    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity,Kategori.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
