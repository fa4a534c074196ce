/*
 * Opens DetailProduct for a tapped row of the list that ApplePowerbankLoadTask fills. It passes on
 * the row's product id, the row's price text and the email that the task read from its screen's
 * intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ApplePowerbankItemClickListener implements AdapterView.OnItemClickListener {
    final ApplePowerbankLoadTask task;

    ApplePowerbankItemClickListener(ApplePowerbankLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Both values are read from the tapped row's own views, so the row layout must hold these
        // two TextViews. The price goes on as the text shown, such as 1.500.000, and not as a
        // number.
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
