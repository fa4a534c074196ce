/*
 * Starts DetailProduct when a row in the full Nokia list is tapped. It sends the row's displayed
 * id and price text together with the email held by its NokiaProductListLoader.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class NokiaProductListClickListener implements AdapterView.OnItemClickListener
{
    final NokiaProductListLoader loader;

    NokiaProductListClickListener(NokiaProductListLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Reading the row's own TextViews means the values match what that row shows.
        TextView txt = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String ID = txt.getText().toString();

        TextView txtharga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = txtharga.getText().toString();

        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", ID);
        intent.putExtra("Harga", Harga);
        // This is null if the list screen was opened without an Email extra.
        intent.putExtra("Email", loader.email);

        loader.activity.startActivity(intent);
    }
}
