/*
 * Opens DetailProduct for a tapped row of the list filled by NokiaProductLoader4. It passes the id
 * and price text shown in that row, and the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class NokiaProductLoaderClickListener implements AdapterView.OnItemClickListener
{
    final NokiaProductLoader4 loader;

    NokiaProductLoaderClickListener(NokiaProductLoader4 loader)
    {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Read from the row's TextViews, so these are the exact strings the row displays.
        TextView txt = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String ID = txt.getText().toString();

        TextView txtharga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = txtharga.getText().toString();

        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", ID);
        intent.putExtra("Harga", Harga);
        // This is null when the list screen was started without an Email extra.
        intent.putExtra("Email", loader.email);

        loader.activity.startActivity(intent);
    }
}
