/*
 * Opens the DetailProduct screen for a tapped product row, passing its ID, store price text and
 * the user's email as the "IDPro", "Harga" and "Email" extras.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ModemItemClickListener implements AdapterView.OnItemClickListener {
    final Activity activity;
    final String email;

    /**
     * Of ModemProductLoader's paths, only the KategoriModem path builds this listener, and
     * task.modem is set on that path.
     */
    ModemItemClickListener(ModemProductLoader task) {
        this.activity = task.modem;
        this.email = task.email;
    }

    ModemItemClickListener(AcerModemProductTask task) {
        this.activity = task.activity;
        this.email = task.email;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Values are read from the tapped row's own TextViews, so the price passed on is the
        // dotted display string.
        TextView idText = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idProduct = idText.getText().toString();
        TextView priceText = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String hrg = priceText.getText().toString();
        Intent intent = new Intent(activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", hrg);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
