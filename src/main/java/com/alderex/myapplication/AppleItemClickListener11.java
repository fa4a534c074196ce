package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row. The id and price are read from the row's TextViews, not
 * from the list data.
 */
class AppleItemClickListener11 implements AdapterView.OnItemClickListener {
    final AppleProductsLoadTask2 task;

    AppleItemClickListener11(AppleProductsLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Membuat objek Text View dari nilai digambar dan di file xml
        TextView textIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        // txtHargaTokoPosisi holds text that is already formatted, such as "1.250.000".
        TextView tevHargaToko = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);

        // Membuat String dari nilai text View
        String idProduct = textIdProduct.getText().toString();
        String hargaToko = tevHargaToko.getText().toString();

        // Membuat object intent terhadap dua kelas class
        Intent intent = new Intent(task.activity, DetailProduct.class);

        // Membuat intent dan data
        intent.putExtra("IDPro", idProduct);
        // The price is passed as display text, not as a number, so the receiving screen has to
        // parse it if it needs the value.
        intent.putExtra("Harga", hargaToko);
        // The email comes from the intent that started the task's activity.
        intent.putExtra("Email", task.email);

        // menjalankan intent
        task.activity.startActivity(intent);

    }
}
