/*
 * Opens the product detail screen for a tapped tablet row. It passes the row's shown product id
 * and price, plus the email that the NokiaTabletLoadTask read from its activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class NokiaTabletItemClickListener implements AdapterView.OnItemClickListener {
    final NokiaTabletLoadTask nokiaTabletLoadTask;

    NokiaTabletItemClickListener(NokiaTabletLoadTask nokiaTabletLoadTask) {
        this.nokiaTabletLoadTask = nokiaTabletLoadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values come from the tapped row's text views, not from the adapter by position, so
        // DetailProduct receives exactly the text the row displays.
        final String IdProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String Harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        final Intent intent = new Intent(nokiaTabletLoadTask.activity, DetailProduct.class);
        intent.putExtra("IDPro", IdProduct);
        intent.putExtra("Harga", Harga);
        intent.putExtra("Email", nokiaTabletLoadTask.email);
        nokiaTabletLoadTask.activity.startActivity(intent);
    }
}
