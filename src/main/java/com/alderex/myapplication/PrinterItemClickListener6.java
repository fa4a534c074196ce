/*
 * Opens DetailProduct when a row is tapped in the list that LoadPrinterTask2 binds. It sends along
 * the row's product id, its price and the email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PrinterItemClickListener6 implements AdapterView.OnItemClickListener {
    final LoadPrinterTask2 loadTask;
    PrinterItemClickListener6(LoadPrinterTask2 loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(  AdapterView<?> parent, View view, int position,long id) {
        // Reads the id and price from the tapped row's text views rather than from position, so
        // the extras match what the row shows.
        String txtidproduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String txtharga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(loadTask.activity, DetailProduct.class);
        i.putExtra("IDPro", txtidproduct);
        i.putExtra("Harga", txtharga);
        // Email the task read from the launching intent; may be null.
        i.putExtra("Email", loadTask.email);
        loadTask.activity.startActivity(i);
    }
}
