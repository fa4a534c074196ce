package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/*
 * Class ini berfungsi untuk menghandle semua event onItemClick pada AdapterView sebuah produk
 * Ketika event onItemClick dipicu event listener akan membuat Intent dengan DetailProduct sebagai tujuan
 * selanjutnya menyisipkan id produk dan harga produk karena kedua parameter tersebut untuk menampilkan di layar DetailProduct
 * serta tetap menyisipkan Email
 */
class SamsungVrGlassesItemClickListener implements AdapterView.OnItemClickListener {
    final SamsungVrGlassesLoadTask task;
    SamsungVrGlassesItemClickListener(SamsungVrGlassesLoadTask activity){
        task=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The id and price are read back from the clicked row's TextViews, so the price is the
        // formatted text shown, e.g. "125.000".
        TextView txtIDPro= (TextView)view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHarg=(TextView)view.findViewById(R.id.txtHargaTokoPosisi);

        String IDPro=txtIDPro.getText().toString();
        String harga=txtHarg.getText().toString();

        Intent intent=new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",IDPro);
        intent.putExtra("Harga",harga);
        // This email comes from the loading task's intent and may be null.
        intent.putExtra("Email",task.email);

        task.activity.startActivity(intent);
    }
}
