/*
 * Opens DetailProduct for the tapped row of the Acer product list, built from the values that row
 * shows.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AcerItemClickListener6 implements AdapterView.OnItemClickListener {
    final LoadAcerProductsTask task;
    AcerItemClickListener6(LoadAcerProductsTask task) { this.task=task; }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        TextView tvProdukId = view.findViewById(R.id.txtIdProductPosisi);

        TextView hargaToko = view.findViewById(R.id.txtHargaTokoPosisi);
        // The id and shop price are read from the tapped row's own text views, so position and id
        // are not used.
        String idBarang = tvProdukId.getText().toString();
        String harga = hargaToko.getText().toString();
        // The task supplies the activity to start from and the Email extra that activity received,
        // passed on under the same key.
        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",idBarang);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);

    }
}
