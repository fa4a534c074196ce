/*
 * Starts DetailProduct when a row of the ASUS powerbank list is tapped. It sends the row's product
 * id and price text, plus the email held by AsusPowerbankLoadTask, which is null if the screen had
 * no Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AsusPowerbankItemClickListener implements AdapterView.OnItemClickListener {
    final AsusPowerbankLoadTask task;

    AsusPowerbankItemClickListener(AsusPowerbankLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Taken from the tapped row's own TextViews, so the row layout used by the adapter must
        // contain both ids.
        String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi))
                .getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi))
                .getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro",idProduct);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
