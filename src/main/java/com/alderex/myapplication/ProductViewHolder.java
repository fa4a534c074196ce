/*
 * Plain holder for one product row's image view and its five text views.
 */
package com.alderex.myapplication;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {
    ImageView image;
    TextView nameText;
    TextView priceText;
    TextView userPriceText;
    TextView colorText;
    TextView idText;
}
