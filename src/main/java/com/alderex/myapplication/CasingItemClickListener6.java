/*
 * Starts DetailProduct when a row in the list from LoadCasingTask2 is tapped. It forwards that
 * row's product id, its displayed shop price and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CasingItemClickListener6 implements AdapterView.OnItemClickListener{
    final LoadCasingTask2 loader;
    CasingItemClickListener6(final LoadCasingTask2 loader){
        this.loader=loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row layout must contain both text views; if one is missing, findViewById returns
        // null and getText throws a NullPointerException.
        String IDPro=((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga=((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(loader.activity, DetailProduct.class);
        i.putExtra("IDPro",IDPro);
        i.putExtra("Harga",Harga);
        i.putExtra("Email",loader.email);
        loader.activity.startActivity(i);
    }
}
