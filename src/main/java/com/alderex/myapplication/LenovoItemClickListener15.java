/*
 * Opens the product detail screen for a tapped row of the brand-wide list filled by the loader
 * task it holds. It passes the row's product id and shop price plus the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LenovoItemClickListener15 implements AdapterView.OnItemClickListener {
    final LenovoProductLoadTask2 task;

    LenovoItemClickListener15(LenovoProductLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The values come from the row's text views, not from the list position, so they match
        // exactly what the row displays.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String dataHarga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",idProduct);
        intent.putExtra("Harga",dataHarga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}
