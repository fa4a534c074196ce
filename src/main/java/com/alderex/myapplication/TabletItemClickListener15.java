/*
 * Opens the detail screen for a tapped tablet row, passing along the row's id, its price text and
 * the email that the task read from its activity's launch intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TabletItemClickListener15 implements AdapterView.OnItemClickListener {
    final TabletProductTask task;
    TabletItemClickListener15(TabletProductTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l){

        // The row must contain both views, or findViewById returns null and reading its text
        // throws; both values are the row's displayed text, so the price arrives as a formatted
        // string.
        TextView klikidP = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView klikharga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);

        String idP = klikidP.getText().toString();
        String harga = klikharga.getText().toString();

        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro", idP);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);

    }
}
