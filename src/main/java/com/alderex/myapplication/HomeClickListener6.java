/*
 * Opens the Home activity from ProdukSharp and hands on the email string the listener was built
 * with, under the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeClickListener6 implements View.OnClickListener{
    final ProdukSharp activity;
    final String email;

    HomeClickListener6( final ProdukSharp activity, final String email)
    {
        this.activity=activity;
        this.email=email;
    }
    public void onClick(View v)
    {
        // The Intent targets Home explicitly, and ProdukSharp is used as the context that starts
        // it.
        Intent goHome = new Intent(activity,Home.class);
        goHome.putExtra("Email",email);
        activity.startActivity(goHome);
    }
}
