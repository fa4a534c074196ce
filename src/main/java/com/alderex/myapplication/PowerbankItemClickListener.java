/*
 * Opens DetailProduct when a row of the list shown by PowerbankLoadTask's showProducts is tapped.
 * It sends that row's product id and price text, and the task's email, which is null without an
 * Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PowerbankItemClickListener implements AdapterView.OnItemClickListener {
    final PowerbankLoadTask task;

    PowerbankItemClickListener(PowerbankLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Read from the tapped row's TextViews rather than found by position, so the row layout
        // must include both ids.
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
