/*
 * Click handler that opens Keranjang from either a Home or a ProdukHimax screen. On every click it
 * forwards a fixed email under the "Email" extra.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class KeranjangNavListener implements View.OnClickListener {

    /**
     * Typed as the common Activity supertype, so that both constructors share one onClick.
     */
    final Activity activity;
    final String email;

    KeranjangNavListener(Home activity, String email)
    {
        this.activity = activity;
        this.email = email;

    }

    KeranjangNavListener(ProdukHimax activity, String email) {
        this.activity=activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        // The launching activity is whichever screen the listener was built with.
        Intent loadKeranjang = new Intent(activity, Keranjang.class);
        loadKeranjang.putExtra("Email", email);
        activity.startActivity(loadKeranjang);
    }
}
