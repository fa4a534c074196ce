/*
 * Opens DetailProduct when a row is tapped in the list that MousePadLoadTask fills.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MousePadItemClickListener implements AdapterView.OnItemClickListener {
    final MousePadLoadTask task;
    MousePadItemClickListener(MousePadLoadTask task) {
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id and price come from the row's TextViews, as the displayed strings, rather than
        // from position. The task's email is sent under "Email".
        String IDProduct = ((TextView)view.findViewById( R.id.txtIdProductPosisi )).getText().toString();
        String HargaProduct =((TextView)view.findViewById( R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent( task.activity, DetailProduct.class );
        intent.putExtra("IDPro",IDProduct);
        intent.putExtra("Harga",HargaProduct);
        intent.putExtra("Email",task.email);
        task.activity.startActivity( intent );
    }
}
