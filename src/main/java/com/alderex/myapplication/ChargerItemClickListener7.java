/*
 * Sends a tap on a row of the LoadChargerTask2 list to DetailProduct. It passes the row's id and
 * price text plus the email the task read from its activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ChargerItemClickListener7 implements AdapterView.OnItemClickListener{
    final LoadChargerTask2 loader;
    ChargerItemClickListener7(final LoadChargerTask2 loader){
        this.loader=loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String IDPro=((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga=((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(loader.activity, DetailProduct.class);
        i.putExtra("IDPro",IDPro);
        i.putExtra("Harga",Harga);
        // Email is null when the activity was launched without an "Email" extra, and it is
        // forwarded as is.
        i.putExtra("Email",loader.email);
        loader.activity.startActivity(i);
    }
}
