/*
 * Lists every image path in the device media store, newest first, in a grid and returns the user's
 * choice to the caller. In single mode one tap ends the screen, either at once or after a round
 * trip through ImageCropActivity when cropping is on. In multiple mode taps toggle paths in
 * selected, capped at maxSelectNum, and the done label returns them. All results leave through
 * finishWith, so the caller always reads an ArrayList of paths under REQUEST_OUTPUT.
 */
package com.milalin.android.steelpad.ui.view.imageselect.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.activity.BaseActivity;
import com.milalin.android.steelpad.utils.BitmapUtils;

import java.util.ArrayList;

/**
 * 选择本机图片：列出设备上的图片；单选时点一张即返回，多选时最多选maxSelectNum张后点"完成"返回。
 * 以请求码REQUEST_IMAGE(66)返回，所选图片的路径列表(ArrayList&lt;String&gt;)在REQUEST_OUTPUT("outputList")里。
 * 单选且enableCrop时，点的图片先经ImageCropActivity按cropMode裁剪，返回裁剪后的图片。拍照、预览的参数只随Intent带着，这里不做。
 */
public class ImageSelectorActivity extends BaseActivity {

    public static final int REQUEST_IMAGE = 66;
    public static final String REQUEST_OUTPUT = "outputList";
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    /**
     * Paths in media store order; the grid position indexes straight into this list.
     */
    private final ArrayList<String> images = new ArrayList<>();
    /**
     * Paths chosen in multiple mode, in tap order, never more than maxSelectNum.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxSelectNum;
    private int mode;
    private TextView doneView;

    /**
     * isShow and enablePreview are only stored in the Intent; this screen never reads them back.
     */
    public static void start(Activity activity, int maxSelectNum, int mode, boolean isShow, boolean enablePreview,
                             boolean enableCrop, CropImageView.CropMode cropMode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra("maxSelectNum", maxSelectNum);
        intent.putExtra("mode", mode);
        intent.putExtra("isShow", isShow);
        intent.putExtra("enablePreview", enablePreview);
        intent.putExtra("enableCrop", enableCrop);
        intent.putExtra("cropMode", cropMode);
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_selector;
    }

    @Override
    protected void initViews() {
        // Missing extras fall back to a single allowed pick in multiple mode.
        maxSelectNum = getIntent().getIntExtra("maxSelectNum", 1);
        mode = getIntent().getIntExtra("mode", MODE_MULTIPLE);
        ((TextView) findViewById(R.id.tv_title)).setText("选择图片");
        findViewById(R.id.rl_f).setVisibility(View.GONE);
        findViewById(R.id.rl_s).setVisibility(View.GONE);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doneView = (TextView) findViewById(R.id.tv_selector_done);
        // Single mode returns on the first tap, so the done label has no use there.
        doneView.setVisibility(mode == MODE_SINGLE ? View.GONE : View.VISIBLE);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping done with nothing chosen does nothing rather than returning an empty
                // list.
                if (!selected.isEmpty()) {
                    finishWith(selected);
                }
            }
        });
        // The list must be filled before the adapter is attached and before the empty label's
        // visibility is decided below.
        loadImages();
        final GridView grid = (GridView) findViewById(R.id.gv_selector_images);
        final ImageAdapter adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                // Cropping only applies in single mode; the cropped path comes back later through
                // onActivityResult, so this screen stays open meanwhile.
                if (mode == MODE_SINGLE && getIntent().getBooleanExtra("enableCrop", false)) {
                    ImageCropActivity.start(ImageSelectorActivity.this, path,
                            (CropImageView.CropMode) getIntent().getSerializableExtra("cropMode"));
                    return;
                }
                if (mode == MODE_SINGLE) {
                    ArrayList<String> one = new ArrayList<>();
                    one.add(path);
                    finishWith(one);
                    return;
                }
                // A second tap on a chosen path removes it; with maxSelectNum 3 and three chosen,
                // tapping a fourth only shows the toast and the label stays at 3/3.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < maxSelectNum) {
                    selected.add(path);
                } else {
                    showToast("最多选择" + maxSelectNum + "张图片");
                }
                doneView.setText("完成(" + selected.size() + "/" + maxSelectNum + ")");
                // Redraws the cells so the highlight follows the new selection.
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_selector_empty).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void loadImages() {
        // Sorted by DATE_ADDED descending, so the newest image lands at position 0; only the DATA
        // column, the file path, is read.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // With no cursor the list stays empty and the empty label is shown.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            images.add(cursor.getString(0));
        }
        cursor.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop, or one without data, leaves the grid open for another pick.
        if (requestCode == ImageCropActivity.REQUEST_CODE_CROP && resultCode == RESULT_OK && data != null) {
            ArrayList<String> cropped = new ArrayList<>();
            cropped.add(data.getStringExtra(ImageCropActivity.OUTPUT_PATH));
            finishWith(cropped);
        }
    }

    /**
     * Sets RESULT_OK with the paths under REQUEST_OUTPUT and closes the screen.
     */
    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putExtra(REQUEST_OUTPUT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = (ImageView) convertView;
            if (view == null) {
                view = new ImageView(parent.getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setPadding(8, 8, 8, 8);
                view.setCropToPadding(true);
            }
            // Each cell is a square a third of the grid's width, recomputed on every bind.
            int size = parent.getWidth() / 3;
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
            view.setImageBitmap(BitmapUtils.getInstance().decodeFile(images.get(position), 200, 200));
            boolean chosen = selected.contains(images.get(position));
            // Chosen cells get a solid blue frame through the padding and a translucent blue tint
            // over the picture; others clear both, since views are recycled.
            view.setBackgroundColor(chosen ? 0xFF1E88E5 : 0x00000000);
            view.setColorFilter(chosen ? 0x661E88E5 : 0x00000000);
            return view;
        }
    }
}
