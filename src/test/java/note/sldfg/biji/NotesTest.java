/*
 * Exercises the 笔记 tab end to end: a new note with pictures from the media picker, editing today's
 * note, removing a picture from an older note, row reuse, refusing an empty note, the all-files
 * permission path, and the picker's unchecked and empty cases. Notes are written straight to the
 * LitePal store with note() and read back newest first with notes(). Screens are reached as the
 * app starts them, through startNext. Dialogs are checked by finding a shown TextView with exactly
 * the expected text in the latest dialog. The picker reads a provider registered under the media
 * authority that lists the given paths.
 */
package note.sldfg.biji;

import static note.sldfg.biji.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.*;
import java.text.SimpleDateFormat;
import java.util.*;

import note.sldfg.biji.activty.*;
import note.sldfg.biji.adapter.Tab2Adapter;
import note.sldfg.biji.entity.DataModel;

import org.junit.*;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * Returns the first shown TextView whose text matches exactly, or null. A view under a hidden
     * parent is not shown either, so nothing inside a gone layout or an off-screen page matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Fails with the text as the message when the latest dialog lacks it; the returned view can be
     * clicked to press that button.
     */
    static View dialog(String text) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, v);
        return v;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void tapItem(RecyclerView list, int pos) {
        // A row has no holder until a layout pass binds it, so the wait comes before the click.
        waitUntil(() -> list.findViewHolderForAdapterPosition(pos) != null);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    /**
     * Writes a real 4x4 PNG into the cache directory so the app can decode a file at that path;
     * reusing a name overwrites the earlier file.
     */
    static String pic(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * Saves a note directly, bypassing the screens; day uses the yyyyMMdd form that today()
     * produces, e.g. 20200101.
     */
    static void note(String day, String text, String... imgs) {
        DataModel m = new DataModel();
        m.setPerfectTime(day);
        m.setContent(text);
        m.setImgs(Arrays.asList(imgs));
        m.save();
    }

    static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    static List<DataModel> notes() {
        // Descending id puts the row saved last at index 0.
        return LitePal.order("id desc").find(DataModel.class);
    }

    /** Tab 笔记's ＋ on a fresh MainActivity. */
    static void plus() {
        click(startMainOnTab(0), R.id.addSome);
    }

    static NoteActivity plusNote() {
        plus();
        return startNext(NoteActivity.class);
    }

    /** The picker as NoteActivity opens it, over a media store holding the given pictures. */
    static PickerMediaActivity picker(NoteActivity note, String... paths) {
        // Each query returns one row per given path, in order, under the requested projection. A
        // row supplies a single value, so the query must ask for one column. With no paths the
        // cursor is empty.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(p);
                for (String path : paths) c.addRow(new Object[]{path});
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        click(note, R.id.addimg);
        return startNext(PickerMediaActivity.class);
    }

    static RecyclerView grid(Activity a) {
        return a.findViewById(R.id.recycler_picker_video);
    }

    @Test
    public void newNoteWithTwoPicturesIsSavedAndListedFirst() throws Exception {
        note("20200101", "old");
        NoteActivity note = plusNote();
        String a = pic("a.png"), b = pic("b.png");
        PickerMediaActivity p = picker(note, a, b);
        // The grid fills asynchronously from the provider, so both items must be present before
        // they are tapped in order.
        waitUntil(() -> grid(p).getAdapter().getItemCount() == 2);
        tapItem(grid(p), 0);
        tapItem(grid(p), 1);
        click(p, R.id.qmui_dialog_edit_right_icon);
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        // The picker and the note were built separately, so the picker's result intent is handed
        // to the note with receiveResult.
        shadowOf(note).receiveResult(new Intent(note, PickerMediaActivity.class), Activity.RESULT_OK, shadowOf(p).getResultIntent());
        ((EditText) note.findViewById(R.id.content)).setText("new");
        click(note, R.id.topbar_right_btn);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(note.isFinishing());
        DataModel m = notes().get(0);
        // Pictures keep their tap order, and a new note is dated today in yyyyMMdd form.
        assertEquals(Arrays.asList(a, b), m.getImgs());
        assertEquals(today(), m.getPerfectTime());
        // A fresh MainActivity reloads the list, where the new note precedes the 20200101 one.
        RecyclerView list = startMainOnTab(0).findViewById(R.id.list);
        waitUntil(() -> find(list, "new") != null);
        assertEquals("new", ((Tab2Adapter) list.getAdapter()).getItem(0).getContent());
        // Tapping the note's second picture previews its pictures from that one.
        tapItem(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imglist), 1);
        ViewGroup preview = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The preview's pager sits two levels inside the dialog content. Current item 1 means it
        // opened on the tapped second picture.
        assertEquals(1, ((ViewPager2) ((ViewGroup) preview.getChildAt(0)).getChildAt(0)).getCurrentItem());
    }

    @Test
    public void todaysNoteAsksToEditAndSavingReplacesIt() {
        note(today(), "first");
        plus();
        // A note dated today makes ＋ ask first, and confirming opens the editor on that note.
        dialog("您今天已经写了日记，是否要修改？");
        dialog("确定").performClick();
        idle();
        NoteActivity note = startNext(NoteActivity.class);
        EditText content = note.findViewById(R.id.content);
        assertEquals("first", content.getText().toString());
        content.setText("second");
        click(note, R.id.topbar_right_btn);
        // Saving replaces today's note instead of adding one, so the count stays at 1.
        assertEquals(1, notes().size());
        assertEquals("second", notes().get(0).getContent());
    }

    @Test
    public void tappedNoteLosesARemovedPictureAndKeepsItsDayAndTheDaysOtherNote() throws Exception {
        String a = pic("a.png"), b = pic("b.png");
        note("20200101", "old", a, b);
        // A second note of the same day must survive the edit.
        note("20200101", "other");
        // The pictured note is at list position 1, with the day's other note listed first.
        tapItem(startMainOnTab(0).findViewById(R.id.list), 1);
        NoteActivity note = startNext(NoteActivity.class);
        // Tapping the first picture asks to remove it; after 删除, only b is left.
        tapItem(note.findViewById(R.id.list), 0);
        dialog("确定要移除这张图片吗？");
        dialog("删除").performClick();
        idle();
        click(note, R.id.topbar_right_btn);
        assertEquals(2, notes().size());
        // The edited note now has the highest id, so the save stores it as a new row while the
        // day's other note is kept.
        assertEquals(Arrays.asList(b), notes().get(0).getImgs());
        assertEquals("20200101", notes().get(0).getPerfectTime());
        assertEquals("other", notes().get(1).getContent());
    }

    @Test
    public void reusedRowOfANoteWithoutPicturesShowsNone() throws Exception {
        // Thirty plain notes on one day and one pictured note on a later day. The wait below shows
        // that the pictured row is among those first laid out.
        for (int i = 0; i < 30; i++) note("20200101", "plain " + i);
        note("20200102", "pictured", pic("a.png"));
        RecyclerView list = startMainOnTab(0).findViewById(R.id.list);
        waitUntil(() -> find(list, "pictured") != null);
        // Scrolled a row at a time, the pictured note's row is reused for notes without pictures.
        for (int step = 0; step < 40; step++) {
            list.scrollBy(0, 100);
            idle();
            // A picture strip with items may appear only in the row showing the pictured note. Any
            // other row must have no adapter or an empty one, which catches a picture adapter left
            // on a reused holder.
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView imgs = list.getChildAt(i).findViewById(R.id.imglist);
                assertTrue(find(list.getChildAt(i), "pictured") != null || imgs.getAdapter() == null
                        || imgs.getAdapter().getItemCount() == 0);
            }
        }
    }

    @Test
    public void emptyNoteIsRefused() {
        NoteActivity note = plusNote();
        click(note, R.id.topbar_right_btn);
        dialog("请输入内容");
        assertFalse(note.isFinishing());
        assertTrue(notes().isEmpty());
    }

    @Test
    public void deniedPermissionOpensOnlyItsSettings() {
        // Marks all-files access as errored for this app, so ＋ must send the user to that
        // permission's settings screen.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ERRORED);
        plus();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, nextStarted().getAction());
        // The start queue is empty after the settings intent, so the editor was not opened as
        // well.
        assertNull(nextStarted());
    }

    @Test
    public void pickerWithNothingCheckedShowsATip() throws Exception {
        PickerMediaActivity p = picker(plusNote(), pic("a.png"));
        waitUntil(() -> grid(p).getAdapter().getItemCount() == 1);
        // One picture is listed but none is checked, so confirming shows a tip and the picker
        // stays open.
        click(p, R.id.qmui_dialog_edit_right_icon);
        dialog("请选择照片");
        assertFalse(p.isFinishing());
    }

    @Test
    public void pickerWithoutPicturesShowsEmptyView() {
        PickerMediaActivity p = picker(plusNote());
        // With no paths the provider returns an empty cursor, and the picker's empty view shows
        // 暂无图片.
        waitUntil(() -> find(p.findViewById(R.id.empty_view), "暂无图片") != null);
    }
}
