/*
 * Opens DetailProduct when a row of the cooler list is tapped, passing the row's id and shown
 * price as extras, together with the email held by the SandiskCoolerLoader that installed this
 * listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SandiskCoolerClickListener implements AdapterView.OnItemClickListener {
    final SandiskCoolerLoader loader;
    SandiskCoolerClickListener(SandiskCoolerLoader cargador) {
        loader = cargador;
    }

    public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
        // The id and price are taken from the row's TextViews, so Harga is display text, for
        // example 15.000, not a numeric value.
        TextView txtIDProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String IDProduct=txtIDProduct.getText().toString();
        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga=txtHarga.getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro",IDProduct);
        intent.putExtra("Harga", Harga);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }

};
