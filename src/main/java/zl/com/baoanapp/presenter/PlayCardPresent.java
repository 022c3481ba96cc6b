/*
 * Fetches the GEBAOANPLAYCARD entries for one ba_id in a single request and passes the data part
 * of the parsed PlayCardListEntity to PlayCardView. Code "0" selects platCardListData. Any other
 * code sends the server's msg to OnError, and a transport failure sends a fixed network-failure
 * text.
 */
package zl.com.baoanapp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.PlayCardListEntity;
import zl.com.baoanapp.view.PlayCardView;

public class PlayCardPresent extends BasePresenter<PlayCardView> {
    public PlayCardPresent(PlayCardView view) {
        super(view);
    }

    /**
     * Paging is pinned to page "1" with rows "500", so a single call asks for the first 500 rows.
     * Rows beyond that are never requested by this method.
     */
    public void GetPlayCardList(String baId){
        OkGo.<String>post(WanService.BASE_URL + WanService.GEBAOANPLAYCARD)
                        .tag(this)
                        .params("ba_id", baId)
                        .params("page", "1")
                        .params("rows", "500")
                        .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("Tag", "onSuccess: " + response);
                PlayCardListEntity playCardListEntity = new Gson().fromJson(response.body(), PlayCardListEntity.class);
                if (playCardListEntity.getCode().equals("0")){
                    // Only getData() is handed on; the code and msg of a successful reply go no
                    // further.
                    getView().platCardListData(playCardListEntity.getData());
                }else {
                    getView().OnError(playCardListEntity.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.i("Tag", "onSuccess: " + response);
                getView().OnError("服务连接失败，请检查网络");
            }
        });
    }
}
