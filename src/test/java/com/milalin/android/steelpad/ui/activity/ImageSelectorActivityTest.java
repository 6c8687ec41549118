/*
 * Checks picture picking and cropping on the device's media store, played by the Pictures
 * provider. It serves two PNG files that @Before writes into the cache directory. The selector is
 * started as the app starts it, either from the thread-creation screen or through
 * ImageSelectorActivity.start. The intent it sends is then opened with Robolectric, and results
 * are passed back by hand with receiveResult. Native graphics mode makes bitmaps and view sizes
 * real, so the cropping and the cell sizes can be checked.
 */
package com.milalin.android.steelpad.ui.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.ui.view.imageselect.view.ImageCropActivity;
import com.milalin.android.steelpad.ui.view.imageselect.view.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device's pictures, picked from its media store, and cropped. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSelectorActivityTest extends ServerTestBase {

    /** The device's media store: the pictures written by the test. */
    public static class Pictures extends ContentProvider {
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query gets one DATA column holding each path in list order, whatever the uri,
            // projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void twoPicturesOnTheDevice() throws Exception {
        Pictures.paths.clear();
        Pictures.paths.add(picture("wide.png", 640, 240));
        Pictures.paths.add(picture("square.png", 200, 200));
        // "media" is the media store's authority, so the selector's queries reach this provider.
        Robolectric.setupContentProvider(Pictures.class, "media");
    }

    /**
     * Writes a solid-colour PNG of the given size and returns its path, which the provider then
     * serves.
     */
    private String picture(String name, int width, int height) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E9E5B);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void picturesPickedForAThreadGoBeforeTheAddTile() throws Exception {
        logIn("10001");
        CreatethreadActivity create = Robolectric.buildActivity(CreatethreadActivity.class).setup().get();
        // Child 0 of the image list is the add tile that starts the picker.
        click(create.rycImg.getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick.intent).setup().get();
        GridView grid = (GridView) selector.findViewById(R.id.gv_selector_images);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        // Both pictures are picked in order, so the result lists them as Pictures.paths lists
        // them.
        grid.performItemClick(null, 1, 1);
        click(selector.findViewById(R.id.tv_selector_done));

        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        Intent result = shadowOf(selector).getResultIntent();
        assertEquals(Pictures.paths, result.getSerializableExtra("outputList"));
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, result);
        // The two picked pictures plus the add tile make 3 items, the tile coming last.
        assertEquals(3, create.rycImg.getAdapter().getItemCount());
    }

    @Test
    public void theCellsHaveASizeAndATapSelectsOne() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSelectorActivity.start(caller, 9, 1, true, false, false, null);
        Intent pick = shadowOf(caller).getNextStartedActivityForResult().intent;
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        GridView grid = (GridView) selector.findViewById(R.id.gv_selector_images);
        View cell = grid.getChildAt(0);
        // Cells are a third of the grid's width and as tall as they are wide.
        assertEquals(grid.getWidth() / 3, cell.getWidth());
        assertEquals(grid.getWidth() / 3, cell.getHeight());

        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        // A real down and up at the cell's centre goes through the grid's touch handling, which
        // performItemClick would skip.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // The tap is delivered by a posted callback, so the main looper is run on before checking.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The done button counts picked pictures against the limit of 9 passed to start.
        assertEquals("完成(1/9)", ((TextView) selector.findViewById(R.id.tv_selector_done)).getText().toString());
        // A picked cell's background changes to this colour.
        assertEquals(0xFF1E88E5, ((ColorDrawable) grid.getChildAt(0).getBackground()).getColor());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCroppedPictureIsWhatTheSelectorGivesBack() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSelectorActivity.start(caller, 1, 2, true, false, true, CropImageView.CropMode.RATIO_4_3);
        ShadowActivity.IntentForResult pick = shadowOf(caller).getNextStartedActivityForResult();
        // The selector is started for result with request code 66.
        assertEquals(66, pick.requestCode);
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick.intent).setup().get();
        ((GridView) selector.findViewById(R.id.gv_selector_images)).performItemClick(null, 0, 0);

        ShadowActivity.IntentForResult toCrop = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(ImageCropActivity.REQUEST_CODE_CROP, toCrop.requestCode);
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, toCrop.intent).setup().get();
        // tv_inte confirms the crop and returns the cropped file's path under OUTPUT_PATH.
        click(crop.findViewById(R.id.tv_inte));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String cropped = shadowOf(crop).getResultIntent().getStringExtra(ImageCropActivity.OUTPUT_PATH);

        // The crop result is passed back by hand; the selector then finishes with the cropped path
        // as the first output.
        shadowOf(selector).receiveResult(toCrop.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        List<String> output = (List<String>) shadowOf(selector).getResultIntent().getSerializableExtra("outputList");
        assertEquals(cropped, output.get(0));
    }

    @Test
    public void aPictureThatCannotBeReadClosesTheCrop() throws Exception {
        File broken = new File(app.getCacheDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // A single byte is not a PNG, so the picture cannot be decoded.
            out.write('x');
        }
        // The unreadable file replaces the first picture, so tapping position 0 sends it to the
        // crop screen.
        Pictures.paths.set(0, broken.getPath());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSelectorActivity.start(caller, 1, 2, true, false, true, CropImageView.CropMode.RATIO_4_3);
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        ((GridView) selector.findViewById(R.id.gv_selector_images)).performItemClick(null, 0, 0);

        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class,
                shadowOf(selector).getNextStartedActivityForResult().intent).setup().get();
        // The crop screen finishes itself during setup when it cannot read the picture.
        assertTrue(crop.isFinishing());
    }
}
