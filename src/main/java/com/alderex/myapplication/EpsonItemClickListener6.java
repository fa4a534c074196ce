/*
 * Opens the product detail screen when a row in the list filled by EpsonProductLoader3 is tapped.
 * The product id and shop price are read back from the tapped row's text views and sent as the
 * IDPro and Harga extras, with the loader's email as Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class EpsonItemClickListener6 implements AdapterView.OnItemClickListener {
    final EpsonProductLoader3 loader;

    EpsonItemClickListener6(EpsonProductLoader3 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int i, long id) {
        String IDPro = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Hrg = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDPro);
        intent.putExtra("Harga", Hrg);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
