/*
 * Lets the user pick up to max images through the system picker and uploads them one at a time
 * when the host asks for the submit value. A tap on the add cell calls pick(), which starts the
 * picker from a headless PickFragment; its result comes back to onPicked, which copies each image
 * into the cache dir and redraws the grid. getSubmitParameter walks the list in order through
 * upload(), starting each next step from the previous image's onFinished and skipping images that
 * already have a server path. The round counter tags each pass so that callbacks from a stopped or
 * replaced pass are ignored.
 */
package com.elvatra.widget;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvatra.framework.R;
import com.elvatra.framework.utils.XFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 多图选择：从系统相册选图，提交时逐张上传
 * XML: app:choice_upload 上传类（实现 OnUpload，无参构造）的完整类名，app:choice_max 最多张数（默认 9），
 * app:choice_columns 每行张数（默认 4）
 * 相册结果通过一个无界面的 Fragment 返回，宿主 Activity 不需要处理 onActivityResult
 */
public class MultipleChoiceView extends LinearLayout {

    /**
     * Request code that PickFragment checks; results for any other code are ignored.
     */
    private static final int REQUEST_PICK = 1001;

    /**
     * Picked images in display and upload order; onPicked keeps the size at or below max, and
     * tapping a cell removes its entry.
     */
    private List<ImageEntity> images = new ArrayList<>();
    private OnUpload onUpload;
    private int max;
    private int columns;
    /**
     * Callback of the running pass: non-null only while a pass is in progress, cleared on
     * completion or stop, and stopGetSubmitParameter uses it to tell whether there is anything to
     * stop.
     */
    private OnParameterGetCompleted completed;
    /**
     * 每次提交加一，停止后旧的上传回调不再处理
     */
    private int round;

    public MultipleChoiceView(Context context) {
        this(context, null);
    }

    public MultipleChoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultipleChoiceView);
        String upload = a.getString(R.styleable.MultipleChoiceView_choice_upload);
        // Defaults are 9 images and 4 per row; columns must be at least 1 because showImages
        // divides by it.
        max = a.getInt(R.styleable.MultipleChoiceView_choice_max, 9);
        columns = a.getInt(R.styleable.MultipleChoiceView_choice_columns, 4);
        a.recycle();
        // In the layout editor the upload class is not loaded, so the preview works without it.
        if (!TextUtils.isEmpty(upload) && !isInEditMode()) {
            try {
                // The named class needs a public no-argument constructor and must implement
                // OnUpload; otherwise inflation fails with IllegalArgumentException wrapping the
                // cause.
                onUpload = (OnUpload) Class.forName(upload).newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("choice_upload: " + upload, e);
            }
        }
        // With no images yet this draws just the add cell.
        showImages();
    }

    /**
     * 上传还没上传的图片，全部结束后回调一次（只含上传成功的路径）
     */
    public void getSubmitParameter(OnParameterGetCompleted onParameterGetCompleted) {
        // A new call replaces any earlier callback, and the round bump below orphans the earlier
        // pass's pending callbacks.
        completed = onParameterGetCompleted;
        // Pre-increment gives this pass an id that differs from every earlier pass.
        upload(++round, 0);
    }

    /**
     * 停止上传，之后不再回调；可重复调用
     */
    public void stopGetSubmitParameter() {
        if (completed != null) {
            completed = null;
            // Any callback still in flight from the stopped pass now fails the round check in
            // upload() and returns.
            round++;
            if (onUpload != null) {
                onUpload.onStop();
            }
        }
    }

    private void upload(final int uploadRound, final int index) {
        // Drops steps of stale passes: if pass 1 is stopped, round becomes 2, and its late
        // onFinished calls upload(1, k), which returns here.
        if (uploadRound != round || completed == null) {
            return;
        }
        // Past the last image: join in list order the server paths that are set, so failed uploads
        // add nothing and an empty list gives "".
        if (index >= images.size()) {
            StringBuilder parameter = new StringBuilder();
            for (ImageEntity entity : images) {
                if (!TextUtils.isEmpty(entity.getServerPath())) {
                    if (parameter.length() > 0) {
                        parameter.append(",");
                    }
                    parameter.append(entity.getServerPath());
                }
            }
            // completed is cleared before the call so the callback may start a new submit and the
            // result is delivered only once.
            OnParameterGetCompleted callback = completed;
            completed = null;
            callback.onParameterGetCompleted(parameter.toString());
            return;
        }
        final ImageEntity entity = images.get(index);
        // Images with a server path are skipped, so a resubmit uploads only the rest; with no
        // uploader the pass runs straight to the end.
        if (!TextUtils.isEmpty(entity.getServerPath()) || onUpload == null) {
            upload(uploadRound, index + 1);
            return;
        }
        onUpload.onUpload(entity, new ProgressCallback() {
            // An onFinished fired more than once still advances the pass only once.
            private boolean finished;

            @Override
            public void onProgress(int progress) {
                LogUtil.d("上传进度 " + progress);
            }

            @Override
            public void onSuccess(String serverPath) {
                // This only records the path; onFinished is what advances, so an upload that fails
                // and only calls onFinished leaves the path empty and moves on.
                entity.setServerPath(serverPath);
            }

            @Override
            public void onFinished() {
                if (!finished) {
                    finished = true;
                    // The next image starts only after this one finishes, which keeps uploads
                    // strictly sequential.
                    upload(uploadRound, index + 1);
                }
            }
        });
    }

    /**
     * 打开系统相册
     */
    private void pick() {
        // When no Activity is found in the context chain, nothing opens.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag includes the view id so each view in an Activity gets its own fragment; two
        // views with the same id, both without one included, share a fragment.
        String tag = MultipleChoiceView.class.getName() + getId();
        PickFragment fragment = (PickFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new PickFragment();
            Bundle arguments = new Bundle();
            // Saved so that a recreated fragment, which has lost its view reference, can find the
            // view again by id.
            arguments.putInt("viewId", getId());
            fragment.setArguments(arguments);
            fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
            // Runs the add at once so the fragment is attached before startActivityForResult is
            // called on it.
            fragmentManager.executePendingTransactions();
        }
        // Set on every pick because the fragment can outlive an earlier instance of this view.
        fragment.view = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Asks for multiple selection; a picker that ignores this returns a single Uri in getData.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            fragment.startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            // Fallback when no app handles GET_CONTENT: pick from the media store's external
            // images.
            fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
        }
    }

    private void onPicked(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        // Several images arrive as ClipData and a single one as getData; when both are absent
        // nothing is added.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // Takes images only until max: with max 9 and 7 already chosen, only 2 of 5 newly
            // picked are kept.
            if (images.size() >= max) {
                break;
            }
            // A failed copy is skipped and uses no slot.
            String path = copy(uri);
            if (path != null) {
                images.add(new ImageEntity(path));
            }
        }
        showImages();
    }

    /**
     * 把选中的图片复制到缓存目录，返回本地路径
     */
    private String copy(Uri uri) {
        // file: Uris are used in place and not copied.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The extension comes from the content MIME type, falling back to jpg when it is unknown.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContext().getContentResolver().getType(uri));
        // The name joins the current time with the current count, so images copied within one pick
        // usually get distinct files.
        File file = new File(getContext().getCacheDir(), "choice_" + System.currentTimeMillis() + "_" + images.size() + "." + (extension == null ? "jpg" : extension));
        return XFileUtil.copy(getContext(), uri, file) ? file.getAbsolutePath() : null;
    }

    /**
     * 显示已选图片（点击删除）和添加按钮
     */
    private void showImages() {
        removeAllViews();
        // One extra cell for the add button until max is reached: 5 images with max 9 give 6
        // cells, 9 images give 9 cells and no add button.
        int count = images.size() < max ? images.size() + 1 : images.size();
        // Ceiling division: 6 cells in 4 columns give 2 rows.
        int rows = (count + columns - 1) / columns;
        int margin = dp(4);
        for (int row = 0; row < rows; row++) {
            LinearLayout line = new LinearLayout(getContext());
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            for (int column = 0; column < columns; column++) {
                int index = row * columns + column;
                // Zero width with weight 1 makes every column the same width.
                LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                params.setMargins(margin, margin, margin, margin);
                View cell;
                if (index < images.size()) {
                    final ImageEntity entity = images.get(index);
                    ImageView image = new SquareImageView(getContext());
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setImageBitmap(decode(entity.getOriginalPath()));
                    image.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removing also drops the entry's server path, and the grid is rebuilt
                            // from scratch.
                            images.remove(entity);
                            showImages();
                        }
                    });
                    cell = image;
                } else if (index < count) {
                    ImageView add = new SquareImageView(getContext());
                    add.setId(R.id.choice_add);
                    add.setScaleType(ImageView.ScaleType.CENTER);
                    add.setBackgroundColor(0xffeeeeee);
                    add.setImageResource(android.R.drawable.ic_input_add);
                    add.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pick();
                        }
                    });
                    cell = add;
                } else {
                    // Empty filler so cells in a short last row keep the same width as the rows
                    // above.
                    cell = new View(getContext());
                }
                line.addView(cell, params);
            }
        }
    }

    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        int size = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles the sample size until the longest side is at most 400: for 3000 px it goes 1, 2,
        // 4, 8, giving 375 px; an unreadable file gives size -1, skips the loop and decodes to
        // null.
        while (size / options.inSampleSize > 400) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private Activity getActivity() {
        Context context = getContext();
        // Walks the base contexts because the view's context may be a wrapper, such as a themed
        // one, around the Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 正方形的图片格子
     */
    private static class SquareImageView extends ImageView {

        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measuring height with the width spec makes each cell as tall as its column is wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    /**
     * 无界面的 Fragment，接收相册返回的结果
     */
    public static class PickFragment extends Fragment {

        /**
         * Set by pick(); null after the fragment is recreated, in which case onActivityResult
         * looks the view up by id.
         */
        MultipleChoiceView view;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Cancelled picks, empty results and other request codes are ignored.
            if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            // A restored fragment has no view reference, so the view is found by the id saved in
            // its arguments.
            if (view == null && getActivity() != null) {
                View found = getActivity().findViewById(getArguments().getInt("viewId"));
                if (found instanceof MultipleChoiceView) {
                    view = (MultipleChoiceView) found;
                }
            }
            if (view != null) {
                view.onPicked(data);
            }
        }
    }
}
