/*
 * Value holder that the product load tasks build on their worker threads and hand to the list
 * adapter; every field is final and is set once in the constructor.
 */
package com.alderex.myapplication;

import android.graphics.Bitmap;

/**
 * One row of a product list: thumbnail, name, outlet and user prices (already formatted),
 * colour and IdProduct.
 */
public class ProductItem {
    /**
     * May be null when no cached file or stored image could be decoded.
     */
    private final Bitmap image;
    private final String name;
    /**
     * Both prices arrive as display text such as "2.500.000", so they must be parsed before any
     * arithmetic.
     */
    private final String storePrice;
    private final String userPrice;
    private final String color;
    private final String productId;

    public ProductItem(Bitmap image, String name, String storePrice, String userPrice, String color, String productId) {
        this.image = image;
        this.name = name;
        this.storePrice = storePrice;
        this.userPrice = userPrice;
        this.color = color;
        this.productId = productId;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public String getUserPrice() {
        return userPrice;
    }

    public String getColor() {
        return color;
    }

    public String getProductId() {
        return productId;
    }
}
