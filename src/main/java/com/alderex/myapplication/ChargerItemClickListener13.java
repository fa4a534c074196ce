/*
 * Starts DetailProduct for a tapped CHARGER row. It hands over the row's product id, its
 * txtHargaTokoPosisi text and the email stored in ChargerProductLoadTask3.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ChargerItemClickListener13 implements AdapterView.OnItemClickListener{
    final ChargerProductLoadTask3 task;

    ChargerItemClickListener13(ChargerProductLoadTask3 chargerproductloadtask3)
    {
        task = chargerproductloadtask3;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // These are read from the tapped row's TextViews instead of the adapter item at position,
        // so they are the strings as shown on screen.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(task.activity,DetailProduct.class);
        i.putExtra("IDPro",idProduct);
        i.putExtra("Harga",harga);
        i.putExtra("Email",task.email);
        task.activity.startActivity(i);
    }
}
