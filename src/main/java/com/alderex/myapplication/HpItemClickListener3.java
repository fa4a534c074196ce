/*
 * Opens DetailProduct when a row in the HP modem list is tapped. It passes that row's product id
 * and shop price, read from the row's TextViews, together with the email held by HpModemLoader.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HpItemClickListener3 implements AdapterView.OnItemClickListener{
    final HpModemLoader task;

    HpItemClickListener3(HpModemLoader task) {
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The values come from the tapped row's own views rather than from position, so they
        // always match what that row currently shows.
        String idproduk = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaToko = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",idproduk);
        intent.putExtra("Harga",hargaToko);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}
