/*
 * Holds both view modes and style modes in one enum, all of which changeMapMode accepts.
 */
package com.pridator.map.uicontroller;

public enum EnumMapUI {
    CarUp_2D,
    CarUp_3D,
    NorthUP_2D,
    Type_Light,
    Type_Night,
    Type_AUTO_LIGHT_Night
}
