/*
 * Opens the product detail screen for a tapped charger row, passing that row's shown product id
 * and price text and the email the loader took from the activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PanasonicChargerItemClickListener implements android.widget.AdapterView.OnItemClickListener{
    final PanasonicChargerLoader loader;

    PanasonicChargerItemClickListener(PanasonicChargerLoader loader){
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values are read from the tapped row's own view, as the adapter bound it.
        TextView idProdukTag = view.findViewById(R.id.txtIdProductPosisi);
        String IdProduk = idProdukTag.getText().toString();

        TextView txtHarga = view.findViewById(R.id.txtHargaTokoPosisi);
        String hrg = txtHarga.getText().toString();

        // The price goes on as displayed text, not as a number.
        Intent intent = new Intent(loader.activity,DetailProduct.class);
        intent.putExtra("IDPro",IdProduk);
        intent.putExtra("Harga",hrg);
        intent.putExtra("Email",loader.email);
        loader.activity.startActivity(intent);
    }
}
