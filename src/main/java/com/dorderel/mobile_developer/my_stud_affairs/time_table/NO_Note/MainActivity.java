/*
 * Keeps an in-memory note list loaded from preferences and shared by reference with the adapter.
 * After every change it syncs two places: showOrHide sends the note's state to
 * NotificationService, and store rewrites the whole list as JSON. The adapter reports row taps and
 * check box clicks back through the NotesController methods. The editing position links a tap to
 * the next save.
 */
package com.dorderel.mobile_developer.my_stud_affairs.time_table.NO_Note;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.time_table.ColorHelper;

import java.util.ArrayList;

/**
 * The notes screen: writes a note (title, text), lists the saved ones; a tap loads a note for
 * editing and its check box shows or hides it in the notification bar. The list is kept as JSON in
 * the "MainActivity" preferences under "notes", where BootCompletedReceiver reads it.
 */
public class MainActivity extends AppCompatActivity implements NotesController {

    /**
     * NotesAdapter gets this same list object, so changes made here appear once the adapter is
     * notified.
     */
    private ArrayList<NotificationNote> notes;
    private NotesAdapter adapter;
    private EditText et_note_title, et_note_text;
    private Button btn_note_save;
    // Position of the note being edited, or -1 while a new note is written
    private int editing = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);

        et_note_title = (EditText) findViewById(R.id.et_note_title);
        et_note_text = (EditText) findViewById(R.id.et_note_text);
        btn_note_save = (Button) findViewById(R.id.btn_note_save);

        // A missing preference defaults to "[]", which gives an empty list. Text that fails to
        // parse also gives an empty list, and the next store overwrites it.
        notes = Globals.jsonToNoteList(getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
                .getString("notes", "[]"));
        adapter = new NotesAdapter(notes, this);
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_notes);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        btn_note_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNote();
            }
        });

        // From Android 13 on, notifications show only once the user allows them
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
    }

    /**
     * A new note is added shown in the notification bar; an edited one keeps its state.
     */
    private void saveNote() {
        String title = et_note_title.getText().toString().trim();
        String text = et_note_text.getText().toString().trim();
        if (title.isEmpty() && text.isEmpty()) {
            Toast.makeText(getApplicationContext(), R.string.note_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        NotificationNote note;
        if (editing < 0) {
            // The new id is one past the largest id in use, starting at 1. For example, notes with
            // ids 1, 4 and 2 give 5, and no notes give 1. The id is also the notification id, so a
            // fresh id keeps the new note from replacing another note's notification.
            int id = 1;
            for (NotificationNote n : notes)
                id = Math.max(id, n.id + 1);
            note = new NotificationNote(id, title, text, true);
            notes.add(note);
        } else {
            // Edits the note in place. Its id and isVisible are kept, so the same notification is
            // updated, or it stays cancelled.
            note = notes.get(editing);
            note.title = title;
            note.text = text;
            // Returns to add mode, so the next save creates a new note.
            editing = -1;
        }
        et_note_title.setText("");
        et_note_text.setText("");
        btn_note_save.setText(R.string.note_add);
        // The whole list is refreshed, because either a row was added or an existing one changed.
        adapter.notifyDataSetChanged();
        // A visible note is posted again under its id with the new text. A hidden one receives
        // another cancel.
        showOrHide(note);
        store();
    }

    @Override
    public void onNoteClicked(int position) {
        // Only the position is stored; saveNote later reads notes.get(editing) with it. The button
        // label switching to the save text is the sign of edit mode.
        editing = position;
        et_note_title.setText(notes.get(position).title);
        et_note_text.setText(notes.get(position).text);
        btn_note_save.setText(R.string.note_save);
    }

    @Override
    public void onNoteCheckedChanged(int position, boolean isChecked) {
        NotificationNote note = notes.get(position);
        // The new state is stored with the list, so it survives a restart of the app.
        note.isVisible = isChecked;
        showOrHide(note);
        store();
    }

    /**
     * Sends the note's full state every time. NotificationService posts or cancels by id, so
     * sending the same state twice still leaves at most one notification.
     */
    private void showOrHide(NotificationNote note) {
        startService(new Intent(getApplicationContext(), NotificationService.class)
                .putExtra("ID", note.id)
                .putExtra("SHOW", note.isVisible)
                .putExtra("TITLE", note.title)
                .putExtra("TEXT", note.text));
    }

    /**
     * The whole list is rewritten, not just the changed note. apply returns before the write
     * reaches disk.
     */
    private void store() {
        getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
                .putString("notes", Globals.noteListToJson(notes)).apply();
    }

    /**
     * Shows rows of the shared note list. It holds no state beyond that list and the controller it
     * calls back.
     */
    static class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.Holder> {

        private final ArrayList<NotificationNote> notes;
        private final NotesController controller;

        NotesAdapter(ArrayList<NotificationNote> notes, NotesController controller) {
            this.notes = notes;
            this.controller = controller;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.note_item, parent, false);
            // The color is picked when a row view is created, not when it is bound. A recycled row
            // therefore keeps its color while showing a different note.
            view.setBackgroundColor(ColorHelper.getRandomMaterialColor(parent.getContext()));
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            NotificationNote note = notes.get(position);
            holder.title.setText(note.title);
            holder.text.setText(note.text);
            holder.show.setChecked(note.isVisible);
        }

        @Override
        public int getItemCount() {
            return notes.size();
        }

        class Holder extends RecyclerView.ViewHolder {

            final TextView title, text;
            final CheckBox show;

            Holder(View view) {
                super(view);
                title = (TextView) view.findViewById(R.id.tv_note_title);
                text = (TextView) view.findViewById(R.id.tv_note_text);
                show = (CheckBox) view.findViewById(R.id.cb_note_show);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition gives the row's current place in the adapter, which
                        // is the index into the notes list.
                        controller.onNoteClicked(getAdapterPosition());
                    }
                });
                // A click listener, so that setting the box while binding calls nothing
                show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The box has already toggled by the time onClick runs, so isChecked is
                        // the new state.
                        controller.onNoteCheckedChanged(getAdapterPosition(), show.isChecked());
                    }
                });
            }
        }
    }
}
