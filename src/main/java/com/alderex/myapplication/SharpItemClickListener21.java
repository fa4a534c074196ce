/*
 * Opens DetailProduct for a tapped row of the Sharp flashdisk list. It sends the row's product id,
 * its displayed store price and the loader's email as the "IDPro", "Harga" and "Email" extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SharpItemClickListener21 implements AdapterView.OnItemClickListener {

    final SharpProductLoader8 loader;

    SharpItemClickListener21(SharpProductLoader8 loader) {

        this.loader = loader;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Both values are read from the tapped row's own TextViews, not from position i, so they
        // arrive as the text the row shows.
        String kodebarang = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargatoko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", kodebarang);
        intent.putExtra("Harga", hargatoko);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);

    }
}
