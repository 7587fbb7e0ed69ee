package com.pridator.map.uicontroller;

public enum MapControlResult {
    SUCCESS,
    /** The control was already at its limit, so nothing changed. */
    TARGET
}
