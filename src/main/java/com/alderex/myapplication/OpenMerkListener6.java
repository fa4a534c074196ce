/*
 * Starts the Merk screen from KategoriSmartphone when the attached view is tapped, passing on the
 * email given at construction under the Email key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkListener6 implements View.OnClickListener {
    final KategoriSmartphone smartphone;
    final String email;
    OpenMerkListener6(KategoriSmartphone smartphone, String email) { this.smartphone = smartphone; this.email=email; }
    @Override
    public void onClick(View v) {
        Intent merkIntent = new Intent(smartphone, Merk.class);
        merkIntent.putExtra("Email",email);
        smartphone.startActivity(merkIntent);
    }
}
