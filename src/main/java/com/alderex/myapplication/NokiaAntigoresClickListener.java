/*
 * Opens DetailProduct for a tapped row of the Nokia ANTIGORES list. It passes the row's product id
 * and price text, plus the email its NokiaAntigoresLoader read from the starting intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class NokiaAntigoresClickListener implements AdapterView.OnItemClickListener
{
    final NokiaAntigoresLoader loader;

    NokiaAntigoresClickListener(NokiaAntigoresLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Both values come from the row's TextViews rather than from the item list. ID and Harga
        // are therefore whatever text that row currently shows.
        TextView txt = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String ID = txt.getText().toString();

        TextView txtharga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = txtharga.getText().toString();

        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", ID);
        intent.putExtra("Harga", Harga);
        // email is null when the list screen was started without an Email extra, and DetailProduct
        // then receives a null extra.
        intent.putExtra("Email", loader.email);

        loader.activity.startActivity(intent);
    }
}
