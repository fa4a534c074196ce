/*
 * Adds one to the number in the given EditText on each click, writing 1 when the field is empty,
 * so 4 becomes 5.
 */
package com.alderex.myapplication;

import android.view.View;
import android.widget.EditText;

// Tombol untuk meningkatkan nilai di EditText pada DetailProduct
class QuantityIncrementListener implements View.OnClickListener {
    final DetailProduct productActivity;
    final EditText editText;

    QuantityIncrementListener(DetailProduct productActivity, EditText editText) {
        this.productActivity = productActivity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        if (editText.getText().toString().equals("")) {
            editText.setText("1");
        } else {
            // Text that is not a plain integer makes parseInt throw NumberFormatException, and at
            // Integer.MAX_VALUE the increment wraps around to Integer.MIN_VALUE.
            int value = Integer.parseInt(editText.getText().toString());
            value++;
            editText.setText(String.valueOf(value));
        }
    }
}
