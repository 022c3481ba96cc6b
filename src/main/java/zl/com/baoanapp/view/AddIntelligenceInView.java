/*
 * Callbacks extending BaseView: picture and voice uploads report their path, and a no-argument
 * call signals the final upload.
 */
package zl.com.baoanapp.view;

import zl.com.baoanapp.base.BaseView;

public interface AddIntelligenceInView extends BaseView {

    void UpPicUploadSuccess(String path);

    void UpLoadSuccess();

    void UpVoiceUploadSuccess(String voicePath);
}
