/*
 * Handles taps on the Panasonic ink list, where PanasonicProductLoader6 sets it as the click
 * listener, by opening DetailProduct. The product id and price are the texts shown in the tapped
 * row; the email is taken from the loader.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PanasonicItemClickListener14 implements AdapterView.OnItemClickListener {
    final PanasonicProductLoader6 loader;

    PanasonicItemClickListener14(PanasonicProductLoader6 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Reading from the clicked view ties the extras to exactly what that row displays.
        String idProduct=((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Hargas=((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent=new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro",idProduct);
        intent.putExtra("Harga",Hargas);
        intent.putExtra("Email",loader.email);
        loader.activity.startActivity(intent);
    }
}
