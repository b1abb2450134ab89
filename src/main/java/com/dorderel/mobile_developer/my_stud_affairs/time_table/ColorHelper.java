/*
 * Picks a random color from the material_colors array resource, falling back to black for an entry
 * that holds no color.
 */
package com.dorderel.mobile_developer.my_stud_affairs.time_table;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import com.dorderel.mobile_developer.my_stud_affairs.R;

public class ColorHelper {

    @ColorInt
    public static int getRandomMaterialColor(@NonNull Context context) {
        int returnColor;
        TypedArray colors = context.getResources().obtainTypedArray(R.array.material_colors);
        // Math.random() is in [0,1), so the index runs from 0 to length-1; with 10 colors, 0.57
        // gives 5.7, truncated to 5.
        int index = (int) (Math.random() * colors.length());
        returnColor = colors.getColor(index, Color.BLACK);
        colors.recycle();
        return returnColor;
    }

}
