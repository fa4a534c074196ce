/*
 * Sends the user from a tapped row of the list filled by ProductNotebookLoader to DetailProduct.
 * The row's product id goes as IDPro, its price text as Harga, and the loader's email goes along
 * as well.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductNotebookClickListener implements AdapterView.OnItemClickListener {
    final ProductNotebookLoader notebookLoader;

    ProductNotebookClickListener(ProductNotebookLoader notebookLoader) { this.notebookLoader = notebookLoader; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Id and price come from the tapped row's TextViews rather than from its position, so they
        // match exactly the text the row displays.
        TextView idText = view.findViewById(R.id.txtIdProductPosisi);
        String idProduct = idText.getText().toString();
        TextView priceText = view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = priceText.getText().toString();
        Intent intent = new Intent(notebookLoader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", notebookLoader.email);
        notebookLoader.activity.startActivity(intent);
    }
}
