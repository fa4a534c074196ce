/*
 * Handles a tap on a product row by starting DetailProduct. It passes the row's product id, its
 * txtHargaTokoPosisi text and the email held by AntigoresProductLoadTask3.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AntigoresItemClickListener12 implements AdapterView.OnItemClickListener{
    final AntigoresProductLoadTask3 task;

    AntigoresItemClickListener12(AntigoresProductLoadTask3 antigoresproductloadtask3)
    {
        task = antigoresproductloadtask3;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The id and price come from the tapped row's TextViews, so the price passed on is the
        // formatted text as displayed.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(task.activity,DetailProduct.class);
        i.putExtra("IDPro",idProduct);
        i.putExtra("Harga",harga);
        i.putExtra("Email",task.email);
        task.activity.startActivity(i);
    }
}
