/*
 * Callbacks for loading a ZlDetailEntity, the no-argument ArriveSuccess, QsZlSuccess and FkSuccess
 * results, a voice upload URL, or an error message.
 */
package zl.com.baoanapp.view;

import zl.com.baoanapp.entity.ZlDetailEntity;

public interface InstructionDetailView {
         void GetZlDetailEntity(ZlDetailEntity zlDetailEntity);
         void OnError(String msg);
         void ArriveSuccess();
         void QsZlSuccess();
         void FkSuccess();
         void UpVoiceUploadSuccess(String url);
}
