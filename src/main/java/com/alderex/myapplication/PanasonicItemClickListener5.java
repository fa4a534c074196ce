/*
 * Handles a tap on a row of the Panasonic product list by opening DetailProduct. It passes the
 * row's product id, its price text and the loader's email as the "IDPro", "Harga" and "Email"
 * extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PanasonicItemClickListener5 implements AdapterView.OnItemClickListener {
    final LoadPanasonicProducts loader;

    PanasonicItemClickListener5(LoadPanasonicProducts loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Id and price come from the tapped row's own TextViews, not from position i, so they
        // always match what that row shows on screen.
        String idProduct =((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String price =((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent detailMember = new Intent(loader.activity, DetailProduct.class);
        detailMember.putExtra("IDPro", idProduct);
        detailMember.putExtra("Harga",price);
        detailMember.putExtra("Email", loader.email);
        loader.activity.startActivity(detailMember);
    }
}
