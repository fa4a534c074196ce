/*
 * Opens DetailProduct for a tapped list row. It passes the product id and price text read from the
 * row's TextViews, together with the email held by the SonyBateraiTask it was created with.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductListClickListener implements AdapterView.OnItemClickListener
{
    final SonyBateraiTask owner;

    ProductListClickListener(SonyBateraiTask owner)
    {
        this.owner=owner;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Both values are read from the tapped row view, so they are exactly the text shown in
        // that row.
        String gottedIdProduct=((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String gottedHarga=((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent gottedDetail=new Intent(owner.activity,DetailProduct.class);
        gottedDetail.putExtra("IDPro",gottedIdProduct);
        gottedDetail.putExtra("Harga",gottedHarga);
        gottedDetail.putExtra("Email", owner.email);
        owner.activity.startActivity(gottedDetail);
    }
}
