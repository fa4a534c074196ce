/*
 * Opens the DetailProduct screen for a tapped row of the headset list. It passes the row's id
 * text, the text of its txtHargaTokoPosisi view and the task's Email value as the IDPro, Harga and
 * Email extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HeadsetItemClickListener2 implements AdapterView.OnItemClickListener {
    final HeadsetProductTask owner;

    HeadsetItemClickListener2(HeadsetProductTask owner) {
        this.owner = owner;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read from the clicked row's views, not from the adapter's data.
        TextView txtIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView harga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);

        String idproduct = txtIdProduct.getText().toString();
        String hrg = harga.getText().toString();
        Intent intent = new Intent(owner.activity, DetailProduct.class);
        intent.putExtra("IDPro", idproduct);
        intent.putExtra("Harga", hrg);
        intent.putExtra("Email", owner.email);
        owner.activity.startActivity(intent);
    }
}
