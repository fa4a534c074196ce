/*
 * Opens DetailProduct for a tapped row of the full mouse/keyboard list, reading the product id and
 * shop price from that row's text views and adding the email held by the task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MousekeyboardItemClickListener implements AdapterView.OnItemClickListener {
    MousekeyboardItemClickListener(MousekeyboardProductTask task) {
        this.task = task;
    }

    final MousekeyboardProductTask task;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String IdProductKey,Harga;

        TextView IdProductText=(TextView)view.findViewById(R.id.txtIdProductPosisi);
        IdProductKey=IdProductText.getText().toString();

        TextView HargaText=(TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        Harga=HargaText.getText().toString();

        // Sent under IDPro, Harga and Email; Email is what the task took from the activity's
        // launch intent, or null if it was not set.
        Intent intent=new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro",IdProductKey);
        intent.putExtra("Harga",Harga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);

    }
}
