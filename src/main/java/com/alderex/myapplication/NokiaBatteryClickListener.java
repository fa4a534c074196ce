/*
 * Opens DetailProduct for a tapped row of the Nokia BATERAI list. It forwards the id and price
 * text shown in that row, plus the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class NokiaBatteryClickListener implements AdapterView.OnItemClickListener
{
    final NokiaBatteryLoader loader;

    NokiaBatteryClickListener(NokiaBatteryLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Values are taken from the row's TextViews, so they are the displayed strings, not fields
        // of a ProductItem.
        TextView txt = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String ID = txt.getText().toString();

        TextView txtharga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = txtharga.getText().toString();

        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", ID);
        intent.putExtra("Harga", Harga);
        // A null email is passed on unchanged when the list screen had no Email extra.
        intent.putExtra("Email", loader.email);

        loader.activity.startActivity(intent);
    }
}
