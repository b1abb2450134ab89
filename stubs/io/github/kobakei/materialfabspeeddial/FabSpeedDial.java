/*
 * Stand-in for the material FAB speed-dial library (not served by any registry): a floating button
 * that opens the items of its menu (app:fab_menu) as small buttons with labels; a tap on one closes
 * the list and tells the listeners which item it was.
 */
package io.github.kobakei.materialfabspeeddial;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FabSpeedDial extends LinearLayout {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(FloatingActionButton miniFab, TextView label, int itemId);
    }

    private final List<OnMenuItemClickListener> listeners = new ArrayList<>();
    private final LinearLayout items;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        items = new LinearLayout(context);
        items.setOrientation(VERTICAL);
        items.setGravity(Gravity.END);
        items.setVisibility(GONE);
        addView(items);

        FloatingActionButton main = new FloatingActionButton(context);
        main.setImageResource(android.R.drawable.ic_input_add);
        main.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                items.setVisibility(items.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        addView(main);

        // The menu comes from the layout's app:fab_menu attribute.
        int menuRes = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("fab_menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                addItem(menu.getItem(i));
            }
        }
    }

    private void addItem(final MenuItem item) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        final TextView label = new TextView(getContext());
        label.setText(item.getTitle());
        label.setBackgroundColor(Color.WHITE);
        label.setTextColor(Color.DKGRAY);
        label.setPadding(16, 8, 16, 8);
        final FloatingActionButton miniFab = new FloatingActionButton(getContext());
        miniFab.setSize(FloatingActionButton.SIZE_MINI);
        miniFab.setId(item.getItemId());
        if (item.getIcon() != null) {
            miniFab.setImageDrawable(item.getIcon());
        }
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                items.setVisibility(GONE);
                for (OnMenuItemClickListener listener : new ArrayList<>(listeners)) {
                    listener.onMenuItemClick(miniFab, label, item.getItemId());
                }
            }
        };
        label.setOnClickListener(click);
        miniFab.setOnClickListener(click);
        row.addView(label);
        row.addView(miniFab);
        items.addView(row);
    }

    public void addOnMenuItemClickListener(OnMenuItemClickListener listener) {
        listeners.add(listener);
    }
}
