/*
 * Opens the product detail screen for a tapped row of the DELL smartwatch list. It passes the
 * row's product id and shop price from its views and the email the loader read from the launching
 * intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DellItemClickListener9 implements AdapterView.OnItemClickListener
{
    final DellProductLoader5 loader;

    DellItemClickListener9(DellProductLoader5 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The id and price are read from the row's text views, not derived from position or id, so
        // they are what the adapter displayed.
        TextView txtIDproduk = view.findViewById(R.id.txtIdProductPosisi);
        String IDproduk = txtIDproduk.getText().toString();

        TextView txtHarga = view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = txtHarga.getText().toString();

        Intent intent = new Intent(this.loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDproduk);
        intent.putExtra("Harga", Harga);
        intent.putExtra("Email", loader.email);
        this.loader.activity.startActivity(intent);
    }
}
