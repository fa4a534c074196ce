/*
 * Opens DetailProduct for the clicked product row, passing its id, displayed price text, and the
 * email held by the DellCoolerLoader2 that installed this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DellItemClickListener15 implements AdapterView.OnItemClickListener {

    final DellCoolerLoader2 loader;

    DellItemClickListener15(DellCoolerLoader2 loader) {
            this.loader=loader;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the values from the clicked row's TextViews rather than position i, so the extras
        // carry the text the row shows.
        String idProduct=((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargatoko=((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent myIntent=new Intent(loader.cooler,DetailProduct.class);
        myIntent.putExtra("IDPro",idProduct);
        myIntent.putExtra("Harga",hargatoko);
        myIntent.putExtra("Email",loader.email);
        loader.cooler.startActivity(myIntent);
    }
}
