/*
 * Starts the detail screen for a tapped row of the mousepad list; LoadMousepadTask registers it
 * after binding its products.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MousepadItemClickListener2 implements AdapterView.OnItemClickListener{
    final LoadMousepadTask activity;

    MousepadItemClickListener2(LoadMousepadTask activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Id and price come as shown text from the tapped row's views, so position and id go
        // unused.
        TextView txtID = view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHarga = view.findViewById(R.id.txtHargaTokoPosisi);
        String IDPro = txtID.getText().toString();
        String Harga = txtHarga.getText().toString();
        Intent SendDetailProduk = new Intent(activity.activity, DetailProduct.class);
        SendDetailProduk.putExtra("IDPro",IDPro);
        SendDetailProduk.putExtra("Harga",Harga);
        // Taken by the task from its screen's Email extra, so it is null if that extra is absent.
        SendDetailProduk.putExtra("Email",activity.email);
        activity.activity.startActivity(SendDetailProduk);
    }

}
