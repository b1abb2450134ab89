/*
 * Stand-in for the Color-O-Matic colour picker (not served by any registry): a dialog with a
 * slider (0-255) for each channel of the colour, a swatch with the colour's code, and OK / Cancel;
 * OK hands the colour to the listener.
 */
package es.dmoral.coloromatic;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import es.dmoral.coloromatic.colormode.ColorMode;

public class ColorOMaticDialog extends DialogFragment {

    /** Alpha, red, green, blue: the bit shift of each 8-bit channel in an ARGB colour. */
    private static final int[] SHIFTS = {24, 16, 8, 0};
    private static final String NAMES = "ARGB";

    private OnColorSelectedListener listener;
    private int color;

    public static class Builder {
        private int initialColor = 0xFF808080;
        private OnColorSelectedListener listener;
        private boolean showColorIndicator;

        public Builder initialColor(int initialColor) {
            this.initialColor = initialColor;
            return this;
        }

        /** ARGB is the only mode: the dialog always has the four sliders. */
        public Builder colorMode(ColorMode colorMode) {
            return this;
        }

        /** HEX is the only mode: the code is always written as #AARRGGBB. */
        public Builder indicatorMode(IndicatorMode indicatorMode) {
            return this;
        }

        public Builder onColorSelected(OnColorSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder showColorIndicator(boolean show) {
            this.showColorIndicator = show;
            return this;
        }

        public ColorOMaticDialog create() {
            ColorOMaticDialog dialog = new ColorOMaticDialog();
            Bundle args = new Bundle();
            args.putInt("color", initialColor);
            args.putBoolean("indicator", showColorIndicator);
            dialog.setArguments(args);
            dialog.listener = listener;
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        color = getArguments().getInt("color");
        LinearLayout view = new LinearLayout(getActivity());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(32, 32, 32, 0);
        final View swatch = new View(getActivity());
        view.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 96));
        final TextView code = new TextView(getActivity());
        code.setVisibility(getArguments().getBoolean("indicator") ? View.VISIBLE : View.GONE);
        view.addView(code);
        swatch.setBackgroundColor(color);
        code.setText(String.format("#%08X", color));
        for (int i = 0; i < SHIFTS.length; i++) {
            final int shift = SHIFTS[i];
            TextView name = new TextView(getActivity());
            name.setText(NAMES.substring(i, i + 1));
            view.addView(name);
            SeekBar bar = new SeekBar(getActivity());
            bar.setMax(255);
            bar.setProgress((color >>> shift) & 0xFF);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    color = (color & ~(0xFF << shift)) | (progress << shift);
                    swatch.setBackgroundColor(color);
                    code.setText(String.format("#%08X", color));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            view.addView(bar);
        }
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After the screen is rebuilt the caller's listener is gone: nothing to tell.
                        if (listener != null) {
                            listener.onColorSelected(color);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
