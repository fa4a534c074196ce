/*
 * Opens the DetailProduct screen for a tapped row of the HP mousepad list. It passes on the row's
 * product id and store price, along with the email that HpMousepadTask took from the activity's
 * intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HpItemClickListener6 implements AdapterView.OnItemClickListener {

    final HpMousepadTask task;

    HpItemClickListener6(HpMousepadTask task){
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read as text from the tapped row's own views, so they carry whatever
        // text the adapter put there.
        TextView idtext = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String barang = idtext.getText().toString();

        TextView hargaTokoText = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String hargaToko = hargaTokoText.getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", barang);
        intent.putExtra("Harga", hargaToko);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
