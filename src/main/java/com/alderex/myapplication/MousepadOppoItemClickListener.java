/*
 * Opens DetailProduct when a row of the OPPO mousepad list is tapped. It sends the text of the
 * row's txtIdProductPosisi and txtHargaTokoPosisi views as IDPro and Harga, and the loader's email
 * as Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MousepadOppoItemClickListener implements AdapterView.OnItemClickListener {
    final MousepadOppoLoader loader;

    MousepadOppoItemClickListener(MousepadOppoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Values come from the tapped row's own views, not from position i; if the row lacks
        // either view, findViewById returns null and getText throws.
        TextView txtIdProduct = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHarga = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String id = txtIdProduct.getText().toString();
        String harga = txtHarga.getText().toString();

        Intent intent = new Intent(loader.mousepad,DetailProduct.class);
        intent.putExtra("IDPro",id);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email", loader.email);
        loader.mousepad.startActivity(intent);
    }
}
