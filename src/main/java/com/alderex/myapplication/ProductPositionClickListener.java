/*
 * Opens DetailProduct for a tapped list row. The product id and store price are read from the
 * row's TextViews. They are passed with the email held by the AntigoresProductsLoadTask stored in
 * the field named activity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductPositionClickListener implements AdapterView.OnItemClickListener {
    final AntigoresProductsLoadTask activity;

    ProductPositionClickListener(AntigoresProductsLoadTask activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String IdProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        // The field activity holds the load task; activity.activity is the screen used as the
        // intent context and to start DetailProduct.
        Intent Detail = new Intent(activity.activity, DetailProduct.class);
        Detail.putExtra("IDPro", IdProduct);
        Detail.putExtra("Harga",Harga);
        Detail.putExtra("Email", activity.email);
        activity.activity.startActivity(Detail);
    }
}
