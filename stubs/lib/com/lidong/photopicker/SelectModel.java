// Stands in for com.lidong.photopicker.SelectModel (photopicker library): the selection model of the
// picker; MULTI lets the user tick up to the intent's maximum (without it the picker takes one photo).
package com.lidong.photopicker;

public enum SelectModel {
    MULTI
}
