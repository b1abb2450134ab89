/*
 * Exercises the group screens (Create_Group, Main_Groups, Show_Group, ALL_Groups, Update_Group and
 * Delete_Group) through the statically imported GroupScreens helpers. Before each test four
 * students are stored. Camal gets 0 as the third argument and the others get 3, which the
 * assertions match with YEARS[3], so the year refusals have a student from another year to pick.
 * Spinner indexes follow insertion order: 0 Ali, 1 Badr, 2 Camal, 3 Dina, and 4 Emad where he is
 * added. Tests check toasts, on-screen counts, member dialogs and stored group rows. They also
 * check that a list built earlier still routes its taps to its own rows after a newer screen of
 * the same kind is built.
 */
package com.dorderel.mobile_developer.my_stud_affairs.groups;

import static com.dorderel.mobile_developer.my_stud_affairs.Steps.laidOut;
import static com.dorderel.mobile_developer.my_stud_affairs.groups.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.students.Fragment_Stud.Main_Frag_Stud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    @Before
    public void students() {
        student("Ali", "1", 3);
        student("Badr", "2", 3);
        student("Camal", "3", 0);
        student("Dina", "4", 3);
    }

    /**
     * The count label opens a dialog holding rec_member; this reads how many members that dialog
     * lists.
     */
    private static int members(Dialog dialog) {
        return ((RecyclerView) dialog.findViewById(R.id.rec_member)).getAdapter().getItemCount();
    }

    /** The group's data, then two students of its year; the count opens the member list. */
    @Test
    public void createsAGroup() {
        // The trailing numbers are student picks: 0 and 1 add Ali and Badr, so the count reads 2
        // and the toast names Badr, the last student added.
        Create_Group create = createGroup("G1", "101", 3, 0, 1);
        assertEquals(string(R.string.add_success) + " Badr " + string(R.string.to_group) + " G1", toast());
        assertEquals("2", text(create, R.id.tv_create_count));
        // Both member rows must carry the same serial, name, year, place and second time.
        assertEquals("Ali,Badr", groups("students", "SERIAL = ? AND NAME = ? AND school_year = ?"
                + " AND group_place = ? AND group_time2 = ?", "101", "G1", YEARS[3], "hall G1", "tue 4"));
        create.findViewById(R.id.tv_create_count).performClick();
        assertEquals(2, members(ShadowDialog.getLatestDialog()));
    }

    /** Create_Group's refusals: a blank field, a used name or serial, another year, a member. */
    @Test
    public void createRefusals() {
        // A blank name is refused before anything is stored.
        createGroup("", "100", 3);
        assertEquals(string(R.string.toast_required_note), toast());
        // Index 2 is Camal, from another year, so only Ali joins G1.
        Create_Group create = createGroup("G1", "101", 3, 0, 2);
        assertEquals(string(R.string.group_nofound_year), toast());
        // Picking Ali a second time is refused as a repeat, naming his group.
        pick(create, R.id.auto_create_search_byname, 0);
        create.findViewById(R.id.btn_create_add).performClick();
        assertEquals(string(R.string.toast_group_repeat) + " G1", toast());
        // The same name with a new serial, and a new name with a used serial, are both refused as
        // existing.
        createGroup("G1", "102", 3);
        assertEquals(string(R.string.toast_alerady_exist), toast());
        createGroup("G2", "101", 3);
        assertEquals(string(R.string.toast_alerady_exist), toast());
        // "1" as the condition matches every row, so Ali's is the only stored row.
        assertEquals("Ali", groups("students", "1"));
    }

    /** The year can change while the group has no student; once one is in, it stays locked. */
    @Test
    public void createLocksTheYearOnceAStudentIsIn() {
        // Year 0 is Camal's year, so adding Ali at index 0 is refused, and the year spinner stays
        // enabled while the group is empty.
        Create_Group create = createGroup("G1", "101", 0, 0);
        assertEquals(string(R.string.group_nofound_year), toast());
        assertTrue(create.findViewById(R.id.auto_com_create_year).isEnabled());
        // Switching to YEARS[3] lets Ali join. After that, Camal at index 2 is refused and the
        // year spinner is disabled.
        pick(create, R.id.auto_com_create_year, 3);
        pick(create, R.id.auto_create_search_byname, 0);
        create.findViewById(R.id.btn_create_add).performClick();
        pick(create, R.id.auto_create_search_byname, 2);
        create.findViewById(R.id.btn_create_add).performClick();
        assertEquals(string(R.string.group_nofound_year), toast());
        assertFalse(create.findViewById(R.id.auto_com_create_year).isEnabled());
        // Ali's single row keeps the year chosen after the switch.
        assertEquals("Ali|" + YEARS[3], groups("students || '|' || school_year", "1"));
    }

    /** "show" picks a group for Show_Group; ALL_Groups lists; a member opens their profile. */
    @Test
    public void showsAGroup() {
        Main_Groups menu = mainGroups();
        menu.findViewById(R.id.btn_main_group_show).performClick();
        // With no group stored, the show button toasts nul3 instead of opening its picker.
        assertEquals(string(R.string.nul3), toast());
        createGroup("G1", "101", 3, 0, 1);
        // G2, serial 102, gets Dina at index 3.
        createGroup("G2", "102", 3, 3);

        menu.findViewById(R.id.btn_main_group_show).performClick();
        Dialog pickGroup = ShadowDialog.getLatestDialog();
        ((Spinner) pickGroup.findViewById(R.id.ed_dialog_serial_search2)).setSelection(0);
        // Index 0 of the serial spinner is 101, so Show_Group receives myserial 101.
        pickGroup.findViewById(R.id.btn_dialog_serial_search).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals("101", next.getStringExtra("myserial"));
        Show_Group show = Robolectric.buildActivity(Show_Group.class, next).setup().get();
        assertEquals("G1", text(show, R.id.tv_sh_basic_name));
        assertEquals(YEARS[3], text(show, R.id.auto_com_sh_basic_year));
        assertEquals("2", text(show, R.id.tv_sh_basic_count));
        // This list is kept: its rows are tapped again after G2's screen has been built.
        RecyclerView members = laidOut((RecyclerView) show.findViewById(R.id.rec_show_basic));

        menu.findViewById(R.id.btn_main_group_show).performClick();
        // The picker's forget link opens ALL_Groups instead of Show_Group.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_serial_forget).performClick();
        ALL_Groups all = Robolectric.buildActivity(ALL_Groups.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        RecyclerView list = laidOut((RecyclerView) all.findViewById(R.id.rec_all_data_group));
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 1 is G2. The started intent is read from the application's shadow rather than from
        // menu.
        list.getChildAt(1).performClick();
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Show_Group.class.getName(), shown.getComponent().getClassName());
        assertEquals("102", shown.getStringExtra("myserial"));

        // G2's screen, built last, leaves G1's member list answering its own taps.
        Robolectric.buildActivity(Show_Group.class, shown).setup();
        // Child 1 of G1's member list is Badr; his profile must open, not that of a G2 member.
        members.getChildAt(1).performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Main_Frag_Stud.class.getName(), profile.getComponent().getClassName());
        assertEquals("Badr", profile.getStringExtra("sname"));
    }

    /** The stored year shows; rename and move; add and remove members; refusals. */
    @Test
    public void updatesAGroup() {
        // Emad is a YEARS[3] student in no group, free to join.
        student("Emad", "5", 3);
        createGroup("G1", "101", 3, 0, 1);
        createGroup("G2", "102", 3, 3);
        Update_Group update = open(R.id.btn_main_group_update, Update_Group.class);
        // Picking serial 101 loads G1, and the year spinner must show its stored year.
        pick(update, R.id.ed_Gupdate_serial, 0);
        assertEquals(YEARS[3], ((Spinner) update.findViewById(R.id.auto_com_Gupdate_year)).getSelectedItem());
        type(update, R.id.ed_Gupdate_name, "G1b");
        type(update, R.id.ed_Gupdate_place, "lab");
        // The new name and place are applied to both member rows.
        update.findViewById(R.id.btn_Gupdate_sure).performClick();
        assertEquals(string(R.string.update_success), toast());
        assertEquals("2", text(update, R.id.tv_Gupdate_count));
        assertEquals("Ali,Badr", groups("students", "SERIAL = ? AND NAME = ? AND school_year = ?"
                + " AND group_place = ?", "101", "G1b", YEARS[3], "lab"));

        // Emad joins, so the count goes from 2 to 3.
        pick(update, R.id.auto_Gupdate_add_byname, 4);
        update.findViewById(R.id.btn_Gupdate_add).performClick();
        assertEquals("3", text(update, R.id.tv_Gupdate_count));
        // Dina already belongs to G2, so the refusal names G2.
        pick(update, R.id.auto_Gupdate_add_byname, 3);
        update.findViewById(R.id.btn_Gupdate_add).performClick();
        assertEquals(string(R.string.toast_group_repeat) + " G2", toast());
        // Removing Ali brings the count back to 2.
        pick(update, R.id.auto_Gupdate_delete_byname, 0);
        update.findViewById(R.id.btn_Gupdate_delete).performClick();
        assertEquals(string(R.string.student_delteted), toast());
        assertEquals("2", text(update, R.id.tv_Gupdate_count));
        // Camal is not a member, so the removal is refused.
        pick(update, R.id.auto_Gupdate_delete_byname, 2);
        update.findViewById(R.id.btn_Gupdate_delete).performClick();
        assertEquals(string(R.string.toast_nodstudent2), toast());
        update.findViewById(R.id.tv_Gupdate_count).performClick();
        assertEquals(2, members(ShadowDialog.getLatestDialog()));

        assertEquals("Badr,Emad", groups("students", "SERIAL = ? AND NAME = ? AND school_year = ?"
                + " AND group_place = ?", "101", "G1b", YEARS[3], "lab"));
        // A fresh Show_Group for 101 counts from the stored rows, so the updates must have been
        // saved.
        Show_Group show = Robolectric.buildActivity(Show_Group.class,
                new Intent().putExtra("myserial", "101")).setup().get();
        assertEquals("2", text(show, R.id.tv_sh_basic_count));
    }

    /** Load a group, see its members, confirm: its rows go, its serial untouched till then. */
    @Test
    public void deletesAGroup() {
        createGroup("G1", "101", 3, 0, 1);
        createGroup("G2", "102", 3, 3);
        // Built before the deletion and kept for the back-stack check at the end.
        RecyclerView before = laidOut((RecyclerView) allGroups().findViewById(R.id.rec_all_data_group));
        Delete_Group delete = open(R.id.btn_main_group_delete, Delete_Group.class);
        // Serial 101 loads G1's name, year and member count.
        pick(delete, R.id.ed_gp_del_search_number, 0);
        delete.findViewById(R.id.btn_gp_del_search).performClick();
        assertEquals("G1", text(delete, R.id.ed_gp_del_name));
        assertEquals(YEARS[3], text(delete, R.id.auto_com_gp_del_year));
        assertEquals("2", text(delete, R.id.tv_gp_del_count));
        // Up to the confirmation, both of G1's rows still carry serial 101.
        assertEquals("101,101", groups("SERIAL", "NAME = ?", "G1"));
        delete.findViewById(R.id.tv_gp_del_count).performClick();
        assertEquals(2, members(ShadowDialog.getLatestDialog()));

        delete.findViewById(R.id.btn_gp_del_sure_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's listener runs only once the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(string(R.string.group_delteted2), toast());
        assertEquals("", groups("students", "NAME = ?", "G1"));
        // G1's rows are gone, and only G2's Dina remains in the table.
        assertEquals("Dina", groups("students", "1"));
        // The list opened before, still on the back stack, answers its own taps after a newer one.
        allGroups();
        // Row 1 of the older list is G2, serial 102, and it still starts Show_Group with its own
        // serial.
        before.getChildAt(1).performClick();
        assertEquals("102", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("myserial"));
    }
}
