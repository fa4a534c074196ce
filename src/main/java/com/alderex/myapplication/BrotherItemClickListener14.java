/*
 * Opens the product detail screen for a tapped row of the list that the matching product task
 * fills; that task installs this listener in onPostExecute. The id and price are read as text from
 * the tapped row's own views, and the e-mail comes from the task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BrotherItemClickListener14 implements AdapterView.OnItemClickListener {
    final BrotherProductTask3 task;

    BrotherItemClickListener14(BrotherProductTask3 task) {
        super();
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        TextView txtIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idProduct = txtIdProduct.getText().toString();

        TextView txtHargaToko = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHargaToko.getText().toString();

        Intent intDetail = new Intent(task.activity, DetailProduct.class);
        intDetail.putExtra("IDPro", idProduct);
        intDetail.putExtra("Harga", harga);
        // Null when the activity was started without an Email extra, since the task reads it with
        // getStringExtra.
        intDetail.putExtra("Email", task.email);
        task.activity.startActivity(intDetail);
    }
}
