/*
 * Opens DetailProduct for a tapped row of the list that ToshibaProductLoader fills. It reads the
 * product id from txtIdProductPosisi and the text of txtHargaTokoPosisi from the clicked row view,
 * then sends them with the loader's email as the IDPro, Harga and Email extras. The clicked row
 * must contain both text views.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ToshibaItemClickListener implements AdapterView.OnItemClickListener {
    final private ToshibaProductLoader loader;

    ToshibaItemClickListener(ToshibaProductLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final String idproduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();

        final String hargatoko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idproduct);
        intent.putExtra("Harga", hargatoko);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
