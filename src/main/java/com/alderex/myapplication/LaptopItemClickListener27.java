/*
 * Opens DetailProduct when a row of the list filled by LaptopProductLoader9 is tapped. It passes
 * on the product id and price text from that row and the email held by the loader.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LaptopItemClickListener27 implements AdapterView.OnItemClickListener {
    final LaptopProductLoader9 gettedLoader;

    LaptopItemClickListener27(LaptopProductLoader9 loader)
    {
        gettedLoader=loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The values are read from the tapped row's views, so they are whatever text the adapter
        // placed in that row.
        String gottedIdProduct=((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String gottedHarga=((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent gottedDetail=new Intent(gettedLoader.activity,DetailProduct.class);
        gottedDetail.putExtra("IDPro",gottedIdProduct);
        gottedDetail.putExtra("Harga",gottedHarga);
        gottedDetail.putExtra("Email", gettedLoader.email);
        gettedLoader.activity.startActivity(gottedDetail);
    }
}
