/*
 * Opens DetailProduct for a tapped row of the HP product list. It passes the row's product id and
 * shop price, plus the email held by the LoadAllHpTask that attached this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AllHpItemClickListener implements AdapterView.OnItemClickListener{
    final LoadAllHpTask loader;
    AllHpItemClickListener(final LoadAllHpTask loader){
        this.loader=loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values come from the row's text views, so Harga is the formatted display text, such
        // as "25.000", not a number.
        String IDPro=((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga=((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(loader.activity, DetailProduct.class);
        i.putExtra("IDPro",IDPro);
        i.putExtra("Harga",Harga);
        i.putExtra("Email",loader.email);
        loader.activity.startActivity(i);
    }
}
