/*
 * Handles a tap on a HUAWEI product row by opening DetailProduct with the row's product id, its
 * store price text and the task's email, using the KategoriPrinter activity as the Context.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HuaweiItemClickListener9 implements AdapterView.OnItemClickListener {

    final HuaweiProductTask2 task;

    HuaweiItemClickListener9(HuaweiProductTask2 task){
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

        // Values come from the tapped row's TextViews rather than from position, so the row layout
        // must contain both views.
        TextView id_product = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String id_produk = id_product.getText().toString();
        TextView harga_toko = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String hrg = harga_toko.getText().toString();
        Intent intent = new Intent(task.printer, DetailProduct.class);
        intent.putExtra("IDPro", id_produk);
        intent.putExtra("Harga", hrg);
        intent.putExtra("Email", task.email);
        task.printer.startActivity(intent);

    }
}
