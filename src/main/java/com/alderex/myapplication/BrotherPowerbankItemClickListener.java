/*
 * Handles taps on the BROTHER powerbank list that BrotherPowerbankLoadTask builds. It opens
 * DetailProduct with the tapped row's product id and price text, and the email from that task,
 * which may be null.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BrotherPowerbankItemClickListener implements AdapterView.OnItemClickListener {
    final BrotherPowerbankLoadTask task;

    BrotherPowerbankItemClickListener(BrotherPowerbankLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Read from the tapped row's views, not from position, so the row layout must provide both
        // TextViews.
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
