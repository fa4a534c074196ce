/*
 * Opens DetailProduct when a row of the monitor list is tapped. It reads the product id and store
 * price from the tapped row's txtIdProductPosisi and txtHargaTokoPosisi text views rather than
 * from position, sends them as IDPro and Harga together with the Email held by
 * MonitorProductLoader6, and starts the screen from that loader's activity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MonitorItemClickListener18 implements AdapterView.OnItemClickListener
{
    final MonitorProductLoader6 monitorProductLoader6;
    MonitorItemClickListener18(MonitorProductLoader6 monitorProductLoader6)
    {
        this.monitorProductLoader6 = monitorProductLoader6;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id)
    {
        String IDPro = ((TextView) itemClicked.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaproduk = ((TextView) itemClicked.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(monitorProductLoader6.activity,DetailProduct.class);
        intent.putExtra("IDPro",IDPro);
        intent.putExtra("Harga",hargaproduk);
        intent.putExtra("Email",monitorProductLoader6.email);
        monitorProductLoader6.activity.startActivity(intent);
    }
}
