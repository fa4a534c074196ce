/*
 * Opens DetailProduct when a row of the printer list is clicked, passing the id and price text
 * from the clicked row's views plus the email held by LoadPrinterTask4.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PrinterItemClickListener11 implements AdapterView.OnItemClickListener {
    final LoadPrinterTask4 task;
    PrinterItemClickListener11(LoadPrinterTask4 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        String IdPro = ((TextView)v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        // Both values are read from the row's TextViews as displayed rather than from productList,
        // so the extras carry the adapter's text.
        String price = ((TextView)v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",IdPro);
        intent.putExtra("Harga",price);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);

    }
}
