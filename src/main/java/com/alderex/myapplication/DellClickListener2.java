package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DellClickListener2 implements AdapterView.OnItemClickListener {

    final DellLoadTask2 task;

    DellClickListener2(DellLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

        TextView txtIDProduk = arg1.findViewById(R.id.txtIdProductPosisi);
        TextView txtHarga = arg1.findViewById(R.id.txtHargaTokoPosisi);

        String IDProduk = txtIDProduk.getText().toString();
        String Harga = txtHarga.getText().toString();

        Intent intent = new Intent(task.headset, DetailProduct.class);
        // These extra keys are the contract with DetailProduct.
        intent.putExtra("IDPro", IDProduk);
        intent.putExtra("Harga", Harga);
        intent.putExtra("Email", task.email);
        task.headset.startActivity(intent);

    }
}
