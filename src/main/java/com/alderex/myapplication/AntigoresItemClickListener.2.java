package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Row click handler tied to an AntigoresLoadTask3; it opens DetailProduct for the tapped product.
 */
class AntigoresItemClickListener implements AdapterView.OnItemClickListener {
    final AntigoresLoadTask3 task;

    AntigoresItemClickListener(AntigoresLoadTask3 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int pos, long id) {

        // Get the product the user clicked
        final TextView tvIDPro =
                (TextView)
                        view.findViewById(R.id.txtIdProductPosisi);
        // The row layout must contain txtIdProductPosisi and txtHargaTokoPosisi, or findViewById
        // returns null and this throws.
        final String idProduct = tvIDPro.getText().toString();

        final TextView tvHarga =
                (TextView)
                        view.findViewById(R.id.txtHargaTokoPosisi);
        final String harga = tvHarga.getText().toString();

        // Launch a new activity, "detail" activity
        Intent intent = new Intent(task.activity,
                DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        // The price is sent as the displayed text, not as a number; the email comes from the task.
        intent.putExtra("Harga", harga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);

    }

}
