/*
 * Opens DetailProduct for the tapped product row. The product id and store price are read as text
 * from the tapped row's own views, not looked up by position, and the loader's email goes along as
 * the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SharpItemClickListener20 implements AdapterView.OnItemClickListener {

    final SharpProductLoader7 loader;

    SharpItemClickListener20(SharpProductLoader7 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String IDPro = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDPro);
        intent.putExtra("Harga", Harga);
        // Email is null when the list screen was started without that extra, and it is passed on
        // unchanged.
        intent.putExtra("Email",loader.email);

        loader.activity.startActivity(intent);
    }
}
