/*
 * Sends a tapped mouse or keyboard row to DetailProduct. The id and price are read from TextViews
 * inside the tapped row view, and the email comes from the owning LoadMouseKeyboardTask7.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped row. The task's activity starts it.
 */
class MouseKeyboardItemClickListener16 implements AdapterView.OnItemClickListener{

    final LoadMouseKeyboardTask7 task;

    MouseKeyboardItemClickListener16(LoadMouseKeyboardTask7 task){

        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Because the price is taken from the row's shown text, it arrives as a formatted string
        // rather than a number.
        String IDProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",IDProduct);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);

    }
}
