package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped product row. It passes the product id and price read from the
 * row's own TextViews, plus the email that the loader took from its activity's intent.
 */
class VivoItemClickListener12 implements AdapterView.OnItemClickListener {
    final VivoProductLoader6 loader;

    VivoItemClickListener12(VivoProductLoader6 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values come from the tapped row view rather than from position or id, so they are
        // whatever the adapter last bound into that row.
        String customerId = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String customerPrice = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", customerId);
        intent.putExtra("Harga", customerPrice);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
