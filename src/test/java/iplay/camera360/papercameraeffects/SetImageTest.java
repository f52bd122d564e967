/*
 * Drives SetImage under Robolectric and checks what it shows, writes, starts and logs. Each test
 * builds the activity from an intent that may carry KEY_PATH, the path of a generated
 * single-colour PNG. It then presses views such as the frame strip, the opacity slider and the
 * save, share, fb and edit buttons. Results are read back from the ImageViews, from files in the
 * flodername folder on external storage, from started intents, and from the Android log, where the
 * ad and analytics stubs write.
 */
package iplay.camera360.papercameraeffects;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetImageTest {
    /**
     * ARGB with full alpha, because the TYPE_INT_RGB image drops alpha and getPixel and getRGB
     * report it as 0xFF; every pixel of the generated photo gets this value.
     */
    static final int PHOTO = 0xFF0000FF;
    static final String STORE = "https://play.google.com/store/apps/details?id=iplay.camera360.papercameraeffects";

    /**
     * Gives each test a fresh folder for photo.png, removed after the test, so no file name
     * clashes between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * With withPhoto false the intent has no KEY_PATH, which is the empty case checked in
     * opensEmptyWithoutPath.
     */
    ActivityController<SetImage> open(boolean withPhoto) throws Exception {
        Intent intent = new Intent();
        if (withPhoto) {
            BufferedImage photo = new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 80; x++) for (int y = 0; y < 60; y++) photo.setRGB(x, y, PHOTO);
            File file = tmp.newFile("photo.png");
            ImageIO.write(photo, "png", file);
            intent.putExtra("KEY_PATH", file.getPath());
        }
        // setup() runs the lifecycle through create, start and resume, so views and listeners are
        // ready when this returns.
        return Robolectric.buildActivity(SetImage.class, intent).setup();
    }

    static Bitmap shown(ImageView view) {
        // Gives null when the view has no drawable. Otherwise it assumes a BitmapDrawable, and the
        // cast fails for any other drawable type.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static Bitmap frame(SetImage activity, int id) {
        return BitmapFactory.decodeResource(activity.getResources(), id);
    }

    /** The folder on external storage that string flodername names. */
    static File folder(SetImage activity) {
        // Joins by plain string concatenation, so no separator is added between the storage root
        // and flodername.
        return new File(Environment.getExternalStorageDirectory() + activity.getString(R.string.flodername));
    }

    /** Presses the button and reads back the one file it wrote into flodername, at 320x470. */
    static File pressAndReadBack(SetImage activity, int button, String name) throws Exception {
        activity.findViewById(button).performClick();
        File[] written = folder(activity).listFiles();
        assertEquals(1, written.length);
        assertTrue(written[0].getName().matches(name));
        BufferedImage image = ImageIO.read(written[0]);
        assertEquals(320, image.getWidth());
        assertEquals(470, image.getHeight());
        return written[0];
    }

    /**
     * Compares the blue, green and red bytes (shifts 0, 8 and 16) and ignores alpha, allowing 24
     * per channel for JPEG loss. For example, 0xFF1010F0 against 0xFF0000FF differs by 16, 16 and
     * 15, so it counts as near.
     */
    static boolean near(int rgb, int expected) {
        for (int shift = 0; shift <= 16; shift += 8)
            if (Math.abs(((rgb >> shift) & 0xFF) - ((expected >> shift) & 0xFF)) > 24) return false;
        return true;
    }

    @Test
    public void opensPhotoUnderFrameOne() throws Exception {
        SetImage activity = open(true).get();
        ImageView photo = activity.findViewById(R.id.resultown);
        ImageView overlay = activity.findViewById(R.id.result);
        Bitmap scaled = shown(photo);
        // Converts 500 dp to pixels with rounding: at density 1 that is 500 px, at density 1.5 it
        // is 750.5, truncated to 750.
        int px = (int) (500 * activity.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(px, scaled.getWidth());
        assertEquals(px, scaled.getHeight());
        // The centre pixel must keep the photo colour after scaling to the square size.
        assertEquals(PHOTO, scaled.getPixel(px / 2, px / 2));
        Bitmap one = frame(activity, R.drawable.one);
        assertTrue(shown(overlay).sameAs(one));
        // Opacity and slider start at the same value, 128, so the slider position matches the
        // frame's alpha.
        assertEquals(128, overlay.getImageAlpha());
        assertEquals(128, ((SeekBar) activity.findViewById(R.id.seekBar1)).getProgress());
        assertEquals(25, ((Gallery) activity.findViewById(R.id.gallery1)).getAdapter().getCount());
    }

    @Test
    public void opensEmptyWithoutPath() throws Exception {
        SetImage activity = open(false).get();
        assertNull(((ImageView) activity.findViewById(R.id.resultown)).getDrawable());
        assertNull(((ImageView) activity.findViewById(R.id.result)).getDrawable());
    }

    @Test
    public void tapOnStripChoosesFrame() throws Exception {
        SetImage activity = open(true).get();
        Gallery gallery = activity.findViewById(R.id.gallery1);
        // Position 3, with no child view, must select the fourth entry of mFrameIds.
        gallery.performItemClick(null, 3, 3);
        Bitmap overlay = shown((ImageView) activity.findViewById(R.id.result));
        assertTrue(overlay.sameAs(frame(activity, activity.mFrameIds[3])));
    }

    @Test
    public void sliderFadesFrame() throws Exception {
        SetImage activity = open(true).get();
        ((SeekBar) activity.findViewById(R.id.seekBar1)).setProgress(40);
        assertEquals(40, ((ImageView) activity.findViewById(R.id.result)).getImageAlpha());
    }

    @Test
    public void saveWritesFrameOverPhotoAndShowsAd() throws Exception {
        SetImage activity = open(true).get();
        BufferedImage image = ImageIO.read(pressAndReadBack(activity, R.id.save, "photo-\\d+\\.jpg"));
        // The centre of the 320x470 output must come from the photo. The pixel three rows from the
        // top, by contrast, must come from the frame: it must not match the photo and its red byte
        // must exceed 64.
        assertTrue(near(image.getRGB(160, 235), PHOTO));
        int border = image.getRGB(160, 3);
        assertFalse(near(border, PHOTO));
        assertTrue(((border >> 16) & 0xFF) > 64);

        // A successful save shows the popup_data dialog. Its positive button must dismiss it and
        // show the interstitial, which the stub logs under the InterstitialAd tag only when show
        // runs on a loaded ad.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.popup_data), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    @Test
    public void saveNeitherFakesSuccessNorReplacesEarlierPhotos() throws Exception {
        SetImage activity = open(true).get();
        File folder = folder(activity);
        // A plain file where the folder should be makes directory creation impossible. Save must
        // then report failure with a toast and show no success dialog.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        activity.findViewById(R.id.save).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        assertTrue(folder.delete() && folder.mkdirs());
        // Fills names photo-0 to photo-9999 with one-byte files. Save must pick an unused name,
        // giving 10001 files, and every earlier file must keep its single byte.
        for (int n = 0; n < 10000; n++) Files.write(new File(folder, "photo-" + n + ".jpg").toPath(), new byte[1]);
        activity.findViewById(R.id.save).performClick();
        File[] written = folder.listFiles();
        assertEquals(10001, written.length);
        for (File file : written) assertTrue(file.getName().matches("photo-\\d+\\.jpg"));
        for (int n = 0; n < 10000; n++) assertEquals(1, new File(folder, "photo-" + n + ".jpg").length());
    }

    @Test
    public void shareWritesScreenAndOpensChooser() throws Exception {
        SetImage activity = open(true).get();
        File shared = pressAndReadBack(activity, R.id.share, "\\d+\\.jpg");
        // Share must register exactly one image with the external MediaStore images table.
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent. That intent must carry the written file as its
        // stream and the store link in its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
    }

    @Test
    public void facebookOpensAppElseWebSharer() throws Exception {
        SetImage activity = open(true).get();
        activity.findViewById(R.id.fb).performClick();
        Intent app = shadowOf(activity).getNextStartedActivity();
        // The first press targets the app package directly, with the bare store link as its text.
        assertEquals("com.facebook.katana", app.getComponent().getPackageName());
        assertEquals(STORE, app.getStringExtra(Intent.EXTRA_TEXT));

        String sharer = "https://www.facebook.com/sharer/sharer.php?u=" + STORE;
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(sharer));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Registers a browser only for the web sharer URL. checkActivities(true) makes starting an
        // unresolvable intent throw, so the package intent now fails and the press must fall back
        // to the web intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.fb).performClick();
        Intent fallback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fallback.getAction());
        assertEquals(sharer, fallback.getDataString());
    }

    @Test
    public void editHandsLayersToEditClass() throws Exception {
        SetImage activity = open(true).get();
        activity.findViewById(R.id.edit).performClick();
        assertNotNull(Constansts.bitmapown);
        assertNotNull(Constansts.bitmapone);
        Intent in = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, EditClass.class), in.getComponent());
        // The photo path is forwarded unchanged to EditClass.
        assertEquals(activity.getIntent().getStringExtra("KEY_PATH"), in.getStringExtra("KEY_PATH"));

        EditClass edit = Robolectric.buildActivity(EditClass.class, in).setup().get();
        // assertSame shows EditClass displays the very Bitmap objects held in Constansts.
        assertSame(Constansts.bitmapown, shown((ImageView) edit.findViewById(R.id.firstimageown)));
        assertSame(Constansts.bitmapone, shown((ImageView) edit.findViewById(R.id.firstimage)));
    }

    @Test
    public void analyticsHearsPressesAndScreen() throws Exception {
        ActivityController<SetImage> controller = open(true);
        controller.get().findViewById(R.id.fb).performClick();
        // Stopping the controller runs onStop, which must log the stop line alongside the start
        // line written during setup.
        controller.stop();
        List<String> logged = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EasyTracker")) logged.add(item.msg);
        String name = SetImage.class.getName();
        assertTrue(logged.contains("start " + name));
        assertTrue(logged.contains("stop " + name));
        int hits = 0;
        // After one press of fb, exactly two logged hits mention Start_button_pressed.
        for (String line : logged) if (line.startsWith("hit ") && line.contains("Start_button_pressed")) hits++;
        assertEquals(2, hits);
    }
}
