/*
 * Opens DetailProduct for a tapped row of the list built by ReloadProdukDellTask, sending the
 * row's id and price along with that task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ReloadProdukDellItemClickListener implements AdapterView.OnItemClickListener {

    final ReloadProdukDellTask task;

    ReloadProdukDellItemClickListener(ReloadProdukDellTask activity){
        task = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Id and price come from the row view itself rather than the position, so they match what
        // the adapter bound there.
        String idproduk = ((TextView) view.findViewById(R.id.txtIdProductPosisi))
                .getText().toString();
        String hargaproduk = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi))
                .getText().toString();

        Intent intent = new Intent(task.activity,
                DetailProduct.class);
        intent.putExtra("IDPro", idproduk);
        intent.putExtra("Harga", hargaproduk);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
