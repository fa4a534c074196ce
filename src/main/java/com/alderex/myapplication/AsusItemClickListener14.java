/*
 * Handles a tap on a row of the list that LoadAsusEarphoneTask fills by opening DetailProduct with
 * that row's product id and store price plus the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AsusItemClickListener14 implements AdapterView.OnItemClickListener {
    final LoadAsusEarphoneTask task;

    AsusItemClickListener14(LoadAsusEarphoneTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Both values are read as displayed text from the tapped row's own views, so position and
        // id are not used; the extras are keyed "IDPro", "Harga" and "Email".
        TextView idProd = view.findViewById(R.id.txtIdProductPosisi);
        String idProduct = idProd.getText().toString();
        TextView HargaTokoTV = view.findViewById(R.id.txtHargaTokoPosisi);
        String ht = HargaTokoTV.getText().toString();
        Intent i = new Intent(task.activity, DetailProduct.class);
        i.putExtra("IDPro", idProduct);
        i.putExtra("Harga", ht);
        i.putExtra("Email", task.email);
        task.activity.startActivity(i);
    }
}
