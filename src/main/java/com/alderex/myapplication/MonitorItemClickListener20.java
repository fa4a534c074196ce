/*
 * Opens the DetailProduct screen for a tapped row of the list that MonitorProductTask3 fills,
 * passing the row's product id, its price text and the email held by that task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MonitorItemClickListener20 implements AdapterView.OnItemClickListener {

    final MonitorProductTask3 task;

    MonitorItemClickListener20(MonitorProductTask3 task) {

        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Id and price are read back from the row's own TextViews, so the row layout must contain
        // both views or the lookup fails.
        TextView itemIDPRO = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String IDPRO = itemIDPRO.getText().toString();

        TextView itemHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = itemHarga.getText().toString();

        Intent i = new Intent(task.activity, DetailProduct.class);
        i.putExtra("IDPro", IDPRO);
        i.putExtra("Harga", Harga);
        i.putExtra("Email", task.email);

        task.activity.startActivity(i);
    }

}
