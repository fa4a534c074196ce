/*
 * Opens DetailProduct for a tapped row of the list that DellCoolerLoader fills, and sends it the
 * row's product id, its price text and the email the loader took from its launch intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DellCoolerItemClickListener implements android.widget.AdapterView.OnItemClickListener{
    private final DellCoolerLoader loader;

    DellCoolerItemClickListener(DellCoolerLoader loader){
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String harga;
        // Both values are read from the row's TextViews, so Harga holds the text as displayed, not
        // a number.
        String id_product = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent1 = new Intent(loader.activity, DetailProduct.class);
        intent1.putExtra("IDPro", id_product);
        intent1.putExtra("Harga", harga);
        intent1.putExtra("Email", loader.email);
        loader.activity.startActivity(intent1);
    }
}
