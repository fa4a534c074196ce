/*
 * Handles taps in the list set up by AcerKomputerProductTask by starting DetailProduct. It passes
 * the text shown in the row's txtIdProductPosisi and txtHargaTokoPosisi views as "IDPro" and
 * "Harga".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class KomputerItemClickListener implements AdapterView.OnItemClickListener {
    final AcerKomputerProductTask task;
    KomputerItemClickListener( AcerKomputerProductTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView txtIDP = view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHarga = view.findViewById(R.id.txtHargaTokoPosisi);
        // Taken from the clicked row's views rather than by position, so these are the strings
        // that row displays.
        String IDP = txtIDP.getText().toString();
        String Harga = txtHarga.getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDP);
        intent.putExtra("Harga", Harga);
        // Reuses the email the task read from its own launching intent.
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
