/*
 * Opens DetailProduct for a row clicked in the list that SamsungProductLoader6 fills.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SamsungItemClickListener14 implements AdapterView.OnItemClickListener {
    final SamsungProductLoader6 task;

    SamsungItemClickListener14(SamsungProductLoader6 loaderTask) {
        task = loaderTask;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
        // The id and price are taken from the text displayed in the clicked row, so Harga is a
        // display string, not a number. Email comes from the loader.
        TextView ID = (TextView) v.findViewById(R.id.txtIdProductPosisi);
        String IDPro = ID.getText().toString();
        TextView Harga= (TextView)v.findViewById(R.id.txtHargaTokoPosisi);
        String hargaToko= Harga.getText().toString();

        Intent i = new Intent(task.activity, DetailProduct.class);
        i.putExtra("IDPro",IDPro);
        i.putExtra("Harga",hargaToko);
        i.putExtra("Email",task.email);
        task.activity.startActivity(i);
    }
}
