/*
 * Opens DetailProduct for a tapped row of the ASUS tablet list, passing the row's product id, its
 * store price text and the loader's email as extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TabletItemClickListener4 implements AdapterView.OnItemClickListener {
    final TabletProductLoader loader;

    TabletItemClickListener4(TabletProductLoader tabletProductLoader) {
        loader = tabletProductLoader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The values are taken from the row's own TextViews, so they match whatever text the
        // adapter placed in them.
        TextView txtIDPro = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        String IDPro = txtIDPro.getText().toString();
        TextView txtHargaToko = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = txtHargaToko.getText().toString();

        Intent intent = new Intent(loader.activity, DetailProduct.class);

        intent.putExtra("IDPro", IDPro);
        intent.putExtra("Harga", Harga);
        // Null if the screen that built the loader had no "Email" extra.
        intent.putExtra("Email", loader.email);

        loader.activity.startActivity(intent);
    }
}
