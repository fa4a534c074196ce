/*
 * Opens DetailProduct for a tapped product row and sends the row's id and price text. It takes the
 * screen and the email from the LoadAdvanTask it holds, whose activity and email fields it reads.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PowerbankBrandItemClickListener implements AdapterView.OnItemClickListener {
    final LoadAdvanTask task;

    PowerbankBrandItemClickListener(LoadAdvanTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Both values come from the tapped row's own views, so the row layout must have both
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
