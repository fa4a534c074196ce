/*
 * Opens the Home screen from ProdukAcer, passing the email given at construction under the "Email"
 * extra key of the new intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukAcerHomeClickListener implements View.OnClickListener
{
    final ProdukAcer activity;
    final String email;

    ProdukAcerHomeClickListener(ProdukAcer activity,String email)
    {
        this.activity = activity;
        this.email = email;
    }
    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity,Home.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
