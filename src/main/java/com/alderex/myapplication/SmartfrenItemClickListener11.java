/*
 * Opens DetailProduct for a tapped row of a product list, taking the product id and price text
 * from the row's own views. It can be built from either SmartfrenProductLoader2 or
 * SmartfrenLoadTask3 and copies that source's activity and email at construction, so the click
 * handling is identical for both.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartfrenItemClickListener11 implements AdapterView.OnItemClickListener {
    final Activity activity;
    final String email;

    SmartfrenItemClickListener11(SmartfrenProductLoader2 loader) {
        this.activity = loader.activity;
        this.email = loader.email;
    }

    /**
     * Only the activity and email are kept, not the task itself.
     */
    SmartfrenItemClickListener11(SmartfrenLoadTask3 task) {
        this.activity = task.activity;
        this.email = task.email;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //Ambil Nilai Tes di Item Click
        TextView IdPro = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView Harga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        //Pindah Ke Halaman Lain
        Intent intent = new Intent(activity, DetailProduct.class);
        // position and id are ignored; only the tapped row's text views supply the values.
        intent.putExtra("IDPro", IdPro.getText().toString());
        intent.putExtra("Harga", Harga.getText().toString());
        //Passing Variable User
        intent.putExtra("Email", email);
        //Pada Saat Pindah Halaman
        activity.startActivity(intent);
    }
}
