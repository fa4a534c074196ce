/*
 * Starts DetailProduct when a monitor row is tapped. It forwards the row's product id (IDPro), its
 * store price text (Harga) and the loader's email (Email), which MonitorProductLoader2 read from
 * the activity's intent and may be null.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

class MonitorItemClickListener3 implements ListView.OnItemClickListener{
    final MonitorProductLoader2 loader;
    MonitorItemClickListener3(MonitorProductLoader2 loader)  {
        this.loader = loader;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // findViewById is called on the tapped row view, so each tap reads that row's own fields.
        TextView idText = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String IDP = idText.getText().toString();

        TextView priceText = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = priceText.getText().toString();

        Intent intent = new Intent(loader.activity,DetailProduct.class);
        intent.putExtra("IDPro",IDP);
        intent.putExtra("Harga",harga);

        intent.putExtra("Email",loader.email);

        loader.activity.startActivity(intent);
    }
}
