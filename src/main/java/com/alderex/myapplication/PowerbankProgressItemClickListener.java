/*
 * Opens DetailProduct for a row tapped in the list that PowerbankProgressLoadTask fills. It passes
 * the row's product id and price text, and the task's email, which may be null if no Email extra
 * was given.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PowerbankProgressItemClickListener implements AdapterView.OnItemClickListener {
    final PowerbankProgressLoadTask task;

    PowerbankProgressItemClickListener(PowerbankProgressLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Found in the tapped row's views, so the adapter's row layout must contain both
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
