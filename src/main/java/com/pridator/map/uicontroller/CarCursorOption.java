/*
 * Describes the car cursor as resource ids and an optional bitmap, built through its Builder.
 * destroy recycles the bitmap, and clone copies the bitmap, so one option can be destroyed while
 * the other is still shown.
 */
package com.pridator.map.uicontroller;

import android.graphics.Bitmap;

public class CarCursorOption implements Cloneable {

    private int carCursorRes;
    private int naviCursorRes;
    private Bitmap carCursorBmp;

    public int getCarCursorRes() {
        return carCursorRes;
    }

    public Bitmap getCarCursorBmp() {
        return carCursorBmp;
    }

    public void destroy() {
        // Skipping an already-recycled bitmap lets destroy be called more than once without error.
        if (carCursorBmp != null && !carCursorBmp.isRecycled()) {
            carCursorBmp.recycle();
        }
    }

    /**
     * The clone holds its own copy of the bitmap, so destroying it leaves this option whole.
     */
    @Override
    public CarCursorOption clone() throws CloneNotSupportedException {
        CarCursorOption option = (CarCursorOption) super.clone();
        if (carCursorBmp != null) {
            option.carCursorBmp = carCursorBmp.copy(carCursorBmp.getConfig(), false);
        }
        return option;
    }

    public static class Builder {

        private final CarCursorOption option = new CarCursorOption();

        public Builder carCursorRes(int carCursorRes) {
            option.carCursorRes = carCursorRes;
            return this;
        }

        public Builder naviCursorRes(int naviCursorRes) {
            option.naviCursorRes = naviCursorRes;
            return this;
        }

        public Builder carCursorBmp(Bitmap carCursorBmp) {
            option.carCursorBmp = carCursorBmp;
            return this;
        }

        /**
         * Returns the same instance on every call, so builder calls made after build change
         * options that were already handed out.
         */
        public CarCursorOption build() {
            return option;
        }
    }
}
