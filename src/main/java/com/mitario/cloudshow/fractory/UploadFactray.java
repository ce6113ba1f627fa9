/*
 * Uploads one image file under the form name "files", first writing a smaller copy when the file
 * is over 512 KB. It reports progress, the server's data string and completion to the widget's
 * ProgressCallback. The Cancelable of the latest upload is kept so that onStop can cancel it.
 */
package com.mitario.cloudshow.fractory;

import com.elvatra.framework.http.ProgressCallBack;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.XFileUtil;
import com.elvatra.framework.utils.XImageUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.widget.ImageEntity;
import com.elvatra.widget.OnUpload;
import com.elvatra.widget.ProgressCallback;

import java.io.File;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

public class UploadFactray implements OnUpload {
    /**
     * Holds only the most recent upload, and each onUpload overwrites it, so onStop cancels that
     * one and no earlier uploads.
     */
    private org.xutils.common.Callback.Cancelable call;

    @Override
    public void onUpload(ImageEntity entity, final ProgressCallback progressCallback) {
        File file = new File(entity.getOriginalPath());


            //图片超过 512KB 时先压缩
            if (file.length() > (1024 * 512)) {
                // For example, a 600 KB file is 614400 bytes, above 524288, so it is written to a
                // new timestamp-named .jpg.
                try {
                    String newfilename  = XFileUtil.getImageDownloadDir(x.app()) + System.currentTimeMillis() + ".jpg";
                    XImageUtil.ratioAndGenThumb(entity.getOriginalPath(),newfilename, 512, false);
                    // Assigned only after the thumbnail call returns, so on any exception file
                    // still points to the original, and the original is uploaded.
                    file =new File(newfilename);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        call = x.http().upload(null,
                "index.php/app/yyapp/upload_file.html",
                null, "files", file, new ProgressCallBack() {

                    @Override
                    public void onProgress(long total, long current) {
                        // For example, total 2000 and current 500 give 25; a total of 0 yields NaN
                        // or Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
                        int progress = (int) ((current * 1.0 / total) * 100);
                        progressCallback.onProgress(progress);
                    }

                }, new XCallback.XCallbackJson() {

                    @Override
                    public void onSuccess(JSONObject data) {
                        // optInt returns 0 when code is absent, so a reply without code counts as
                        // success, and optString then passes "" if data is missing.
                        if (data.optInt("code") == 0) {
                            LogUtil.d(data.toString());
                            progressCallback.onSuccess(data.optString("data"));
                        } else {
                            XToastUtil.showToast(x.app(), data.optString("msg"));
                        }
                    }


                    @Override
                    public void onFinished() {
                        progressCallback.onFinished();
                    }
                });
    }


    @Override
    public void onStop() {
        if (call != null) {
            call.cancel();
        }
    }

}
