/*
 * Requests one page of entries from the ZHILINGLIST endpoint for a user and passes the parsed
 * result to the InstructionListView. The body is parsed twice: first as BaseEntity to read its
 * code, then as ZlStatusEntity for the view, and the second parse happens only when that code is
 * "0".
 */
package zl.com.baoanapp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.BaseEntity;
import zl.com.baoanapp.entity.ZlStatusEntity;
import zl.com.baoanapp.view.InstructionListView;

public class InstructionListPresent extends BasePresenter<InstructionListView> {
    public InstructionListPresent(InstructionListView view) {
        super(view);
    }

    /**
     * page is sent as given and rows is fixed at "10", so page 3 asks for the third block of ten
     * rows. tag(this) files the request under this presenter for OkGo's tag-based cancellation.
     */
    public void GetListData(String userId,int  page){
        OkGo.<String>post(WanService.BASE_URL+WanService.ZHILINGLIST).params("yhid", userId)
                .params("page", page)
                .params("rows", "10")
                .tag(this)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("Tag", "onSuccess: " + response);
                BaseEntity info = new Gson().fromJson(response.body(), BaseEntity.class);
                // The constant is on the left of equals, so a missing code goes to the else branch
                // instead of throwing.
                if("0".equals(info.getCode())){
                    ZlStatusEntity zlStatusEntity = new Gson().fromJson(response.body(), ZlStatusEntity.class);
                    if (isViewAttached()){
                        getView().GetListData(zlStatusEntity);
                    }
                }else {
                    getView().OnError(info.getMsg());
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
