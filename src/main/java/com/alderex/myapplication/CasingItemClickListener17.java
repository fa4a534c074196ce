/*
 * Opens DetailProduct for a tapped row of the VIVO casing list; LoadCasingTask3.onPostExecute sets
 * it on the list view.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CasingItemClickListener17 implements AdapterView.OnItemClickListener {
    final LoadCasingTask3 task;


    CasingItemClickListener17(LoadCasingTask3 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // The id and price come from the tapped row's TextViews. The "Email" value is the task's
        // and is null when the launching intent had none.
        String SelectedIDPro = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Hrg = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent btnintent = new Intent(task.activity, DetailProduct.class);
        btnintent.putExtra("IDPro", SelectedIDPro);
        btnintent.putExtra("Harga", Hrg);
        btnintent.putExtra("Email", task.email);
        task.activity.startActivity(btnintent);
    }
}
