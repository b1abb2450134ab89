/*
 * Stand-in for the Color-O-Matic colour picker (not served by any registry): what the picker calls
 * with the chosen colour.
 */
package es.dmoral.coloromatic;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
