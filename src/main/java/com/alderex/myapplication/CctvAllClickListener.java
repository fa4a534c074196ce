/*
 * Handles taps in a product list filled by LoadAllProductsTask. The id and price extras come
 * straight from the tapped row's TextViews, so every row view must hold both ids, and the launch
 * goes through the loader's activity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CctvAllClickListener implements AdapterView.OnItemClickListener {

    /**
     * Read on every tap for activity and email, so both must be set before any row is tapped.
     */
    final LoadAllProductsTask loader;

    CctvAllClickListener(LoadAllProductsTask loader) {
        this.loader = loader;
    }

    /**
     * Opens DetailProduct for the tapped row. It passes the ID and shop price as the row's
     * TextViews show them, plus the Email from the loader.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectedId = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

       Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", selectedId);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
