package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row, passing the row's product id, its price text and the
 * email.
 */
class SharpItemClickListener6 implements AdapterView.OnItemClickListener {
    final MousekeyboardSharpLoader loader;

    SharpItemClickListener6(MousekeyboardSharpLoader mousekeyboardLoader) {
        loader = mousekeyboardLoader;
    }

    public void onItemClick(AdapterView<?> list, View v, int position, long id) {
        // Both values are read from the row's TextViews, so "Harga" carries the displayed text,
        // not a number.
        TextView tbDaftarIdToko = (TextView) v
                .findViewById(R.id.txtIdProductPosisi);
        String str_IdCb = tbDaftarIdToko.getText().toString();
        TextView tbDaftarIdCb = (TextView) v
                .findViewById(R.id.txtHargaTokoPosisi);
        String str_Idc = tbDaftarIdCb.getText().toString();
        Intent detailpage = new Intent(loader.activity,
                DetailProduct.class);
        detailpage.putExtra("IDPro", str_IdCb);
        detailpage.putExtra("Harga", str_Idc);
        detailpage.putExtra("Email", loader.email);
        loader.activity.startActivity(detailpage);

    }
}
