/*
 * Opens DetailProduct when a row of the mouse pad list is tapped. It reads the product id and
 * store price from the tapped row's txtIdProductPosisi and txtHargaTokoPosisi text views rather
 * than from position, sends them as IDPro and Harga with the Email held by MousePadProductLoader,
 * and starts the screen from that loader's activity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MousePadItemClickListener5 implements AdapterView.OnItemClickListener
{
    final MousePadProductLoader mousePadProductLoader;
    MousePadItemClickListener5(MousePadProductLoader mousePadProductLoader)
    {
        this.mousePadProductLoader = mousePadProductLoader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id)
    {
        String IDPro = ((TextView) itemClicked.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaproduk = ((TextView) itemClicked.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(mousePadProductLoader.activity,DetailProduct.class);
        intent.putExtra("IDPro",IDPro);
        intent.putExtra("Harga",hargaproduk);
        intent.putExtra("Email",mousePadProductLoader.email);
        mousePadProductLoader.activity.startActivity(intent);
    }
}
