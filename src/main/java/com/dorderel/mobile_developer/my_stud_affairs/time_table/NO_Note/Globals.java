package com.dorderel.mobile_developer.my_stud_affairs.time_table.NO_Note;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns the note list into the JSON text kept in the preferences, and back.
 */
public class Globals {

    /**
     * Text that is not a JSON array of notes gives an empty list.
     */
    public static ArrayList<NotificationNote> jsonToNoteList(String json) {
        ArrayList<NotificationNote> notes = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                notes.add(new NotificationNote(o.getInt("id"), o.getString("title"),
                        o.getString("text"), o.getBoolean("isVisible")));
            }
        } catch (JSONException e) {
            notes.clear();
        }
        return notes;
    }

    public static String noteListToJson(ArrayList<NotificationNote> notes) {
        JSONArray array = new JSONArray();
        try {
            for (NotificationNote note : notes)
                array.put(new JSONObject().put("id", note.id).put("title", note.title)
                        .put("text", note.text).put("isVisible", note.isVisible));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }
}
