/*
 * Handles taps on the list built by LoadSmartphoneTask3. It takes the product id and price text
 * from the tapped row's TextViews, then starts DetailProduct with those and the task's email as
 * extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartphoneItemClickListener21 implements AdapterView.OnItemClickListener {

    final LoadSmartphoneTask3 task;

    SmartphoneItemClickListener21(LoadSmartphoneTask3 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values come from the clicked row view, not from position or id.
        final TextView txtId = view.findViewById(R.id.txtIdProductPosisi);
        final TextView Harga = view.findViewById(R.id.txtHargaTokoPosisi);
        String Id = txtId.getText().toString();
        String harga = Harga.getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro",Id);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}
