/*
 * Opens DetailProduct for a tapped row of the list that SandiskMouseKeyboardLoadTask fills,
 * passing the row's shown id and Harga text plus the email the task read from its activity's
 * intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MouseKeyboardItemClickListener12 implements AdapterView.OnItemClickListener {
    final SandiskMouseKeyboardLoadTask task;

    MouseKeyboardItemClickListener12(SandiskMouseKeyboardLoadTask task){
        this.task=task;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Values come from the row's own TextViews rather than from position, so whatever the
        // adapter wrote there is what DetailProduct receives as IDPro and Harga.
        String idklik = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaklik = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent detailProduk = new Intent(task.activity, DetailProduct.class);
        detailProduk.putExtra("IDPro", idklik);
        detailProduk.putExtra("Harga", hargaklik);
        detailProduk.putExtra("Email",this.task.email);
        task.activity.startActivity(detailProduk);
    }
}
