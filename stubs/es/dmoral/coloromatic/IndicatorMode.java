/*
 * Stand-in for the Color-O-Matic colour picker (not served by any registry): how the picker writes
 * the colour's code beside its swatch (HEX: #AARRGGBB).
 */
package es.dmoral.coloromatic;

public enum IndicatorMode {
    HEX
}
