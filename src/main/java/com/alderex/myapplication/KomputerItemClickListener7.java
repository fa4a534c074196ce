/*
 * Opens DetailProduct for a tapped product row, passing the row's id and price text plus the email
 * kept by the task that built the list.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class KomputerItemClickListener7 implements AdapterView.OnItemClickListener {

    final KomputerProductTask3 task;

    KomputerItemClickListener7(KomputerProductTask3 task) {
        this.task = task;
    }

    /**
     * Reads the id and price straight from the tapped row's TextViews and ignores position and id,
     * so every row layout must contain both views.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView textIDProd = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String strIDDetail = textIDProd.getText().toString();
        TextView textHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String strHargaDetail = textHarga.getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", strIDDetail);
        intent.putExtra("Harga",strHargaDetail);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}
