/*
 * Starts the detail screen when a CCTV row is tapped. It passes the row's product id, its
 * txtHargaTokoPosisi text and the email that CctvProductLoadTask read.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CctvItemClickListener3 implements AdapterView.OnItemClickListener{
    final CctvProductLoadTask task;

    CctvItemClickListener3(CctvProductLoadTask cctvproductloadtask)
    {
        task = cctvproductloadtask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Both strings come from the row view that was clicked, not from the adapter data, so they
        // are the text as displayed.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(task.activity,DetailProduct.class);
        i.putExtra("IDPro",idProduct);
        i.putExtra("Harga",harga);
        i.putExtra("Email",task.email);
        task.activity.startActivity(i);
    }
}
