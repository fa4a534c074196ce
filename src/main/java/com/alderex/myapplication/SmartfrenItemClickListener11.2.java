package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row, reading id and price from the row's TextViews, not its
 * position.
 */
class SmartfrenItemClickListener11 implements AdapterView.OnItemClickListener {
    final SmartfrenLoadTask3 task;

    SmartfrenItemClickListener11(SmartfrenLoadTask3 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        String IDPro = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga =((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",IDPro);
        intent.putExtra("Harga",Harga);
        // Forwards the email the task read from its activity's intent.
        intent.putExtra("Email",task.email);

        task.activity.startActivity(intent);

    }
}
