/*
 * Handles taps on the product list: reads the tapped row's product id and store price from its
 * TextViews, then opens DetailProduct with them and the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CctvItemClickListener implements AdapterView.OnItemClickListener
{
    final CctvProductLoader loader;
    CctvItemClickListener(CctvProductLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Values come from the row's own views, not from position, so the extras match what that
        // row displays.
        String idPro = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idPro);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
