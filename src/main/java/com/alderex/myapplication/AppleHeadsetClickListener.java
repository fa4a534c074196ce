/*
 * Reacts to a tap on the task's headset list by opening DetailProduct with the row's id, the row's
 * displayed price and the email kept by the task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AppleHeadsetClickListener implements AdapterView.OnItemClickListener {
    final AppleHeadsetTask task;

    AppleHeadsetClickListener(final AppleHeadsetTask task) {
        this.task=task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Values are read from the tapped row's text views, so the price is sent as formatted text
        // like "1.500.000".
        TextView textView = view.findViewById(R.id.txtIdProductPosisi);
        String id = textView.getText().toString();
        TextView hrg = view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = hrg.getText().toString();
        Intent intent = new Intent(task.kategoriHeadset, DetailProduct.class);
        intent.putExtra("IDPro", id);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email",task.email);
        task.kategoriHeadset.startActivity(intent);
    }
}
