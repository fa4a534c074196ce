/*
 * When a row in the HIMAX antigores list is tapped, opens DetailProduct with the row's product id,
 * the shown price and the loader's email as extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HimaxAntigoresItemClickListener implements AdapterView.OnItemClickListener {
    final HimaxAntigoresProductLoader loader;

    HimaxAntigoresItemClickListener (HimaxAntigoresProductLoader loader)
    {
        this.loader=loader;
    }

    public void onItemClick(
            AdapterView<?> parent, final View view, int position, long id) {
        // The id and price are read from the tapped row's TextViews rather than looked up by
        // position, so DetailProduct gets exactly the text the adapter put in those views.
        TextView productId = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idProduct = productId.getText().toString();
        TextView prices = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String price = prices.getText().toString();

        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", price);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
