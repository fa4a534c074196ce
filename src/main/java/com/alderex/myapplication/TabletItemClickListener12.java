/*
 * Opens DetailProduct for a tapped row in the list shown by LoadTabletTask. It takes the product
 * id and price from that row's text views and forwards the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TabletItemClickListener12 implements AdapterView.OnItemClickListener
{
    final LoadTabletTask task;
    TabletItemClickListener12(final LoadTabletTask task)
    {
        this.task=task;
    }
    public void onItemClick(AdapterView<?> parent,View view,int position,long id)
    {
        // Both values come from the clicked row view rather than from adapter data, so they match
        // the text the row shows.
        TextView clickedProductCode= (TextView)view.findViewById(R.id.txtIdProductPosisi);
        String productCode=clickedProductCode.getText().toString();
        TextView hargaproduk= (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        // The price is forwarded as the displayed string under "Harga", not parsed into a number.
        String harga=hargaproduk.getText().toString();
        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",productCode);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);

    }
}
