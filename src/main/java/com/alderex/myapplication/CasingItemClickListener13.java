/*
 * Starts DetailProduct for the tapped row of the CASING list. It sends the row's product id, its
 * txtHargaTokoPosisi text and the email from CasingProductLoadTask4.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CasingItemClickListener13 implements AdapterView.OnItemClickListener{
    final CasingProductLoadTask4 task;

    CasingItemClickListener13(CasingProductLoadTask4 casingproductloadtask4)
    {
        task = casingproductloadtask4;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Values are taken from the clicked row's own TextViews rather than from the item at
        // position, so they match the text on screen.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(task.activity,DetailProduct.class);
        i.putExtra("IDPro",idProduct);
        i.putExtra("Harga",harga);
        i.putExtra("Email",task.email);
        task.activity.startActivity(i);
    }
}
