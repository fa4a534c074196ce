/*
 * Opens the product details screen when a list row is tapped, sending the product id and store
 * price shown in that row plus the email held by the task that filled the list.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

//Class untuk showproduct dan pindah ke activity detailproduct

class CasingItemClickListener5 implements AdapterView.OnItemClickListener {
    final CasingProductTask task;

    CasingItemClickListener5(CasingProductTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long longPos) {
        // Taken from the tapped row's text views rather than by position, so each value arrives
        // exactly as the row displays it.
        String IdPos = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String HargaProDet = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(this.task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IdPos);
        intent.putExtra("Harga", HargaProDet);
        intent.putExtra("Email", this.task.email);
        this.task.activity.startActivity(intent);
    }
}
