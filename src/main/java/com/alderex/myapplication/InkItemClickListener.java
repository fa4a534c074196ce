/*
 * Opens DetailProduct for a tapped row in the list that InkProductLoadTask fills, sending the
 * row's product id, its shown price and the email that task read from its launching intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class InkItemClickListener implements AdapterView.OnItemClickListener {

    final InkProductLoadTask loader;

    InkItemClickListener(InkProductLoadTask loader){
        this.loader=loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Id and price come from the row's text views, so the price travels as display text, e.g.
        // "1.250.000", not as a number.
        TextView txtIdProdukApple=(TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idProdukApple=txtIdProdukApple.getText().toString();

        TextView txtHargaApple=(TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String HargaApple=txtHargaApple.getText().toString();

        Intent intent= new Intent(this.loader.activity,DetailProduct.class);

        intent.putExtra("IDPro", idProdukApple);
        intent.putExtra("Harga", HargaApple);
        intent.putExtra("Email",  this.loader.email);
        this.loader.activity.startActivity(intent);
    }
}
