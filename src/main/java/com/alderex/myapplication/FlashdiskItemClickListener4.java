/*
 * Opens the product detail screen when a row is tapped in the list that FlashdiskLoadTask2 fills.
 * It reads the id and price from the tapped row's own TextViews, not from the adapter data at
 * position, and passes them on as the IDPro and Harga extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FlashdiskItemClickListener4 implements AdapterView.OnItemClickListener
{
    final FlashdiskLoadTask2 task;

    FlashdiskItemClickListener4(FlashdiskLoadTask2 task)
    {
        this.task = task;
    }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        TextView productIdTxt = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String ProId=productIdTxt.getText().toString();
        TextView Harga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String HargaString=Harga.getText().toString();
        Intent intent=new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro",ProId);
        intent.putExtra("Harga",HargaString);
        // The email comes from the task, which read it from the intent that started the activity,
        // so it is null when that intent had no Email extra.
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}
