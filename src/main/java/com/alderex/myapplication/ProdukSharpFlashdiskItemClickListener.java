/*
 * Opens DetailProduct for a tapped row of the SHARP flashdisk list, passing the product id and
 * outlet price shown in that row along with the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProdukSharpFlashdiskItemClickListener implements AdapterView.OnItemClickListener
{
    final ProdukSharpFlashdiskLoader task;

    ProdukSharpFlashdiskItemClickListener(ProdukSharpFlashdiskLoader task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Read from the tapped row's text views instead of by position, so the price arrives at
        // DetailProduct as text, not as a number.
        String IDPro = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent ProBarangIntent = new Intent(task.activity, DetailProduct.class);
        ProBarangIntent.putExtra("IDPro", IDPro);
        ProBarangIntent.putExtra("Harga", harga);
        ProBarangIntent.putExtra("Email", task.email);
        task.activity.startActivity(ProBarangIntent);
    }
}
