/*
 * Opens DetailProduct for a tapped row of the EPSON list. It takes the product id and outlet price
 * from the row's own text views rather than from adapter data, and passes the loader's email
 * along.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener13 implements AdapterView.OnItemClickListener {

    final EpsonProductLoader6 loader;

    ProductItemClickListener13(EpsonProductLoader6 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View itemView,
                            int position, long id) {
        // Both views must exist in the row layout, or getText is called on null and throws.
        TextView txtIdPro = (TextView)itemView.findViewById(R.id.txtIdProductPosisi);
        TextView txtHarga = (TextView)itemView.findViewById(R.id.txtHargaTokoPosisi);
        String IdPro = txtIdPro.getText().toString();
        // Harga carries the text exactly as the row shows it.
        String Harga = txtHarga.getText().toString();
        final Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro",IdPro);
        intent.putExtra("Harga",Harga);
        intent.putExtra("Email",loader.email);
        loader.activity.startActivity(intent);
    }
}
