/*
 * Loads one page of the patrol-route list for a user and hands it to RoadListView. GetListData
 * posts yhid, the page number and a fixed page size of 10, then parses the reply into
 * RoadListEntity. It passes the whole entity on when code is "0", or the server's msg otherwise.
 */
package zl.com.baoanapp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.RoadListEntity;
import zl.com.baoanapp.view.RoadListView;

/**
 * 巡逻路线列表
 */
public class RoadListPresent extends BasePresenter<RoadListView>{
    public RoadListPresent(RoadListView view) {
        super(view);
    }

    /**
     * 获取列表数据
     */
    public void GetListData(String yhid,int page) {
        OkGo.<String>post(WanService.BASE_URL + WanService.ROADLIST)
                .params("yhid",yhid)
                .params("page",page)
                .params("rows","10")
                .tag(this)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag","onSuccess: "+response);
                        RoadListEntity roadListEntity = new Gson().fromJson(response.body(),RoadListEntity.class);
                        // Unlike RoadDetailPresent, whose point and feedback replies succeed on
                        // code "1", this endpoint succeeds on "0".
                        if(roadListEntity.getCode().equals("0")) {
                            // Data is passed only while the view is attached; a code-0 reply with
                            // null data gives no callback at all.
                            if(roadListEntity.getData()!=null&&isViewAttached()) {
                                getView().GetListData(roadListEntity);
                            }
                        }else{
                            getView().OnError(roadListEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures show a connection message.
                        getView().OnError("服务连接失败，请检查网络");
                        Log.i("Tag","onSuccess: "+response);
                    }
                });
    }
}
