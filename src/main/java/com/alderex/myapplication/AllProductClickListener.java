/*
 * Opens DetailProduct for a tapped row of the mousepad list, passing the row's product id and
 * price along with the email kept by the loading task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AllProductClickListener implements AdapterView.OnItemClickListener
{
    AllProductClickListener(AllMousepadProductsTask mTask)
    {
        task = mTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Id and price come from the tapped row's text views, not from the adapter by position, so
        // they are passed on as displayed.
        TextView txt = view.findViewById(R.id.txtIdProductPosisi);
        String idProduct = txt.getText().toString();
        TextView txtHarga = view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHarga.getText().toString();
        Intent intent = new Intent(task.mousepad,DetailProduct.class);
        intent.putExtra("IDPro",idProduct);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email",task.email);
        task.mousepad.startActivity(intent);
    }

    final AllMousepadProductsTask task;
}
