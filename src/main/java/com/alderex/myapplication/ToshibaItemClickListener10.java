/*
 * Opens DetailProduct when a row of the Toshiba printer list is tapped, and passes that row's data
 * on as Intent extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ToshibaItemClickListener10 implements AdapterView.OnItemClickListener
{
    final ToshibaProductLoadTask task;

    ToshibaItemClickListener10(ToshibaProductLoadTask task)
    {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long id)
    {
        // Both values are read from the tapped row's own views, not looked up by position.
        String idProduct = ((TextView)(v.findViewById(R.id.txtIdProductPosisi))).getText().toString();
        String hrgtk = ((TextView)(v.findViewById(R.id.txtHargaTokoPosisi))).getText().toString();

        Intent intent = new Intent(task.printer, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", hrgtk);
        // task.email is the "Email" extra that the task read from the printer screen's launching
        // intent.
        intent.putExtra("Email", task.email);

        task.printer.startActivity(intent);

    }
}
