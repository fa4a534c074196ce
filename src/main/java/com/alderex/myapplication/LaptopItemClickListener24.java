/*
 * Item click handler for the list that LoadLaptopTask2 fills. It reads the product id and price
 * from the tapped row's text views and opens DetailProduct with those values and the loader's
 * email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LaptopItemClickListener24 implements AdapterView.OnItemClickListener {
    final LoadLaptopTask2 loader;

    LaptopItemClickListener24(LoadLaptopTask2 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The row layout must contain both view ids. The price is taken exactly as displayed, not
        // recomputed from the database.
        TextView txtIdProduct = (TextView) v.findViewById(R.id.txtIdProductPosisi);
        String strIDP = txtIdProduct.getText().toString();
        TextView TxtHarga = (TextView) v.findViewById(R.id.txtHargaTokoPosisi);
        String strHarga = TxtHarga.getText().toString();

        // loader.activity supplies the context, and loader.email is the email that the loader took
        // from the activity's intent.
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", strIDP);
        intent.putExtra("Harga", strHarga);
        intent.putExtra("Email", loader.email);

        loader.activity.startActivity(intent);
    }
}
