package com.bx.activity.weigt;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.util.BxUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择本机图片: extra "key" 最多张数, "default_list" 预选的路径.
 * 确定后返回 RESULT_OK 和 "select_result" (所选文件路径).
 * 图片来自媒体库; 媒体库没有时扫描相册和图片目录.
 */
public class XinDeImageSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private int max;
    private final ArrayList<String> images = new ArrayList<String>();
    private final ArrayList<String> selected = new ArrayList<String>();
    private TextView tvOk;
    private ImageAdapter adapter;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_image_select);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        max = Math.max(1, getIntent().getIntExtra("key", 1));
        ArrayList<String> defaults = getIntent().getStringArrayListExtra("default_list");
        if (defaults != null) {
            for (String path : defaults) {
                if (selected.size() < max && !selected.contains(path)) {
                    selected.add(path);
                }
            }
        }
        ((TextView) findViewById(R.id.text_title)).setText("选择图片");
        findViewById(R.id.layout_return).setOnClickListener(this);
        tvOk = (TextView) findViewById(R.id.text_right);
        tvOk.setVisibility(View.VISIBLE);
        tvOk.setOnClickListener(this);
        GridView grid = (GridView) findViewById(R.id.grid_image);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        loadImages();
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        loadImages();
    }

    /** 新的在前; 预选的路径总在列表里 */
    private void loadImages() {
        images.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    images.add(path);
                }
            }
            cursor.close();
        }
        if (images.isEmpty()) {
            scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
            scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        }
        for (int i = selected.size() - 1; i >= 0; i--) {
            if (!images.contains(selected.get(i))) {
                images.add(0, selected.get(i));
            }
        }
        adapter.notifyDataSetChanged();
        updateCount();
    }

    private void scan(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                scan(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif")) {
                images.add(file.getAbsolutePath());
            }
        }
    }

    private void updateCount() {
        tvOk.setText("完成(" + selected.size() + "/" + max + ")");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = images.get(position);
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (max == 1) {
            selected.clear();
            selected.add(path);
        } else if (selected.size() < max) {
            selected.add(path);
        } else {
            showMessage("最多选择" + max + "张图片");
            return;
        }
        adapter.notifyDataSetChanged();
        updateCount();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.text_right:
                if (selected.isEmpty()) {
                    showMessage("请选择图片");
                    return;
                }
                Intent data = new Intent();
                data.putStringArrayListExtra("select_result", new ArrayList<String>(selected));
                setResult(RESULT_OK, data);
                finish();
                break;
        }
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
            if (convertView == null) {
                convertView = LayoutInflater.from(XinDeImageSelectActivity.this)
                        .inflate(R.layout.item_image_select, parent, false);
            }
            String path = images.get(position);
            ImageView photo = (ImageView) convertView.findViewById(R.id.img_photo);
            photo.setImageDrawable(null);
            BxUtil.myBitMap(path, photo);
            ((ImageView) convertView.findViewById(R.id.img_check))
                    .setImageResource(selected.contains(path) ? R.mipmap.bianji2 : R.mipmap.bianji1);
            return convertView;
        }
    }
}
