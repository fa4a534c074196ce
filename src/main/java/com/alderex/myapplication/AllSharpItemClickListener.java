/*
 * Opens the product detail screen for a tapped row of the SHARP list. It passes on the row's
 * product id, the text of its txtHargaTokoPosisi view and the email that the
 * AllSharpProductLoadTask holds.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AllSharpItemClickListener implements AdapterView.OnItemClickListener{
    final AllSharpProductLoadTask task;

    AllSharpItemClickListener(AllSharpProductLoadTask allsharpproductloadtask)
    {
        task = allsharpproductloadtask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Both values are read from the row's TextViews, not from the adapter item at position, so
        // they are the formatted text shown in the row.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(task.activity,DetailProduct.class);
        i.putExtra("IDPro",idProduct);
        i.putExtra("Harga",harga);
        i.putExtra("Email",task.email);
        task.activity.startActivity(i);
    }
}
