/*
 * Steps the quantity field of the product detail screen down by one per click, stopping at 1.
 */
package com.alderex.myapplication;

import android.view.View;
import android.widget.EditText;

class DecrementClickListener implements View.OnClickListener {


    final EditText quantityField;
    final DetailProduct product;



    /**
     * Only the field is read in onClick, and the product screen is just stored.
     */
    DecrementClickListener(DetailProduct product, EditText quantityField) {


        this.product = product;
        this.quantityField = quantityField;
    }

    @Override
    public void onClick(View v) {

        // An empty field and "0" are both reset to 1 instead of being decremented.
        if (quantityField.getText().toString().equals("")){
            quantityField.setText("1");
        }

        else if (quantityField.getText().toString().equals("0")){
            quantityField.setText("1");
        }

        else {

            // Text that is not an integer makes parseInt throw NumberFormatException.
            int quantity = Integer.parseInt(quantityField.getText().toString());

            // For example, "5" becomes "4", while "1" stays "1".
            if (quantity != 1) {
                quantity = quantity - 1;
                quantityField.setText(String.valueOf(quantity));
            } else {
                quantityField.setText(String.valueOf(1));
            }

        }

    }
}
