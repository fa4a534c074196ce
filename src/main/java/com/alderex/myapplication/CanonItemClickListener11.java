/*
 * Opens the product detail screen for a tapped row of the list that CanonProductLoader9 fills. It
 * sends that row's ID and shop price, plus the email the loader read from its activity's launch
 * intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CanonItemClickListener11 implements AdapterView.OnItemClickListener {
    final CanonProductLoader9 loader;
    CanonItemClickListener11(CanonProductLoader9 loader){
        this.loader=loader;
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read from the tapped row's TextViews, so the price sent is the text as
        // displayed, not a number taken from the loader; position and id are not used.
        final String IDproduk = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String Hargaproduk = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        final Intent Pindah = new Intent(loader.activity, DetailProduct.class);
        Pindah.putExtra("IDPro", IDproduk);
        Pindah.putExtra("Harga", Hargaproduk);
        Pindah.putExtra("Email", loader.email);
        loader.activity.startActivity(Pindah);
    }
}
