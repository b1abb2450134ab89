/*
 * Stand-in for the Color-O-Matic colour picker (not served by any registry): the channels the
 * picker offers a slider for (ARGB: alpha, red, green, blue).
 */
package es.dmoral.coloromatic.colormode;

public enum ColorMode {
    ARGB
}
