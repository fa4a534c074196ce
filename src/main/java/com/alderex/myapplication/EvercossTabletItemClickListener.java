/*
 * Opens the detail screen for a tapped tablet row. It reads the product id and price from the
 * row's own text views and passes them, with the user's email held by the owning task, to
 * DetailProduct.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class EvercossTabletItemClickListener implements
        AdapterView.OnItemClickListener
{

    /**
     * The task that filled the list; it supplies the activity to start from and the email to pass
     * on.
     */
    final EvercossTabletTask loader;

    EvercossTabletItemClickListener(EvercossTabletTask producttask)
    {
        loader = producttask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Both values are read back from the tapped row's views rather than from the adapter.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        // The price string is forwarded exactly as shown in the row, dot grouping included.
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
