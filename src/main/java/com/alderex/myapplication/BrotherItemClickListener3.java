package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BrotherItemClickListener3 implements AdapterView.OnItemClickListener {

    private final BrotherProductLoader3 task;

    BrotherItemClickListener3(BrotherProductLoader3 asyncTask) {
        this.task = asyncTask;
    }

    /**
     * Opens DetailProduct for the tapped row. ID and price are read from its text views, so
     * "Harga" is the displayed dotted string, e.g. "875.000", not a number.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        final String IDSel =((TextView) view
                .findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String hargasel =((TextView) view
                .findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent1 = new Intent(task.monitor,DetailProduct.class);
        intent1.putExtra("IDPro",IDSel);
        intent1.putExtra("Harga",hargasel);
        intent1.putExtra("Email",task.email);
        task.monitor.startActivity(intent1);
    }
}
