/*
 * Opens DetailProduct when a row of the HP headset list is tapped. It passes on the product id and
 * price shown in that row, plus the email that HpProductLoadTask2 read from the activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HpItemClickListener17 implements AdapterView.OnItemClickListener {
    final HpProductLoadTask2 loadTask;

    HpItemClickListener17(HpProductLoadTask2 loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The values come from the tapped row's TextViews, not from the adapter or from position.
        TextView txtIDPro = view.findViewById(R.id.txtIdProductPosisi);
        TextView text_Harga = view.findViewById(R.id.txtHargaTokoPosisi);
        String IDPro=txtIDPro.getText().toString();
        String Harga=text_Harga.getText().toString();
        Intent intent = new Intent(loadTask.headset, DetailProduct.class);
        intent.putExtra("IDPro",IDPro);
        intent.putExtra("Harga",Harga);
        intent.putExtra("Email",loadTask.email);
        loadTask.headset.startActivity(intent);
    }
}
