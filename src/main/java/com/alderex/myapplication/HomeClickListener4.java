/*
 * Click handler that opens Home from the ProdukPanasonic screen and passes on the email it was
 * built with.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeClickListener4 implements View.OnClickListener
{
    final ProdukPanasonic activity;

    final String email;

    HomeClickListener4(ProdukPanasonic activity, String email)
    {
        this.activity = activity;

        this.email = email;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, Home.class);

        // A null email is passed on as null under the same key.
        intent.putExtra("Email",email);

        activity.startActivity(intent);
    }
}
