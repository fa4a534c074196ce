/*
 * Opens the Home screen from the KategoriTablet activity on click, forwarding the email given at
 * construction under the "Email" extra key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriHomeClickListener implements View.OnClickListener {
    final KategoriTablet tablet;
    final String email;
    KategoriHomeClickListener(KategoriTablet tablet, String email){
        this.tablet = tablet;
        this.email = email;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.tablet, Home.class);
        intent.putExtra("Email",this.email);
        this.tablet.startActivity(intent);
    }
}
