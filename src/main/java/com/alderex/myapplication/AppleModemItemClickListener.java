/*
 * Opens DetailProduct for the tapped row of the list that AppleModemLoader filled, passing the
 * product id, the HargaToko text and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AppleModemItemClickListener implements AdapterView.OnItemClickListener
{
    final AppleModemLoader task;

    AppleModemItemClickListener(AppleModemLoader task)
    {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        TextView txtidproduct = view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHargaToko = view.findViewById(R.id.txtHargaTokoPosisi);
        // Both values come from the row's text views, not from position, so "Harga" carries the
        // displayed string rather than a number.
        String IdProduct = txtidproduct.getText().toString();
        String hargatoko = txtHargaToko.getText().toString();
        Intent i = new Intent(task.activity,DetailProduct.class);
        i.putExtra("IDPro",IdProduct);
        i.putExtra("Harga",hargatoko);
        i.putExtra("Email",task.email);
        task.activity.startActivity(i);

    }
}
