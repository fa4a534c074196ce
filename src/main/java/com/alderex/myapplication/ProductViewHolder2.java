package com.alderex.myapplication;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fields for one cart row: image, price, quantity, name, id and total.
 */
class ProductViewHolder2 {
    ImageView imageView;
    TextView priceView;
    TextView quantityView;
    TextView nameView;
    TextView idView;
    TextView totalView;
}
