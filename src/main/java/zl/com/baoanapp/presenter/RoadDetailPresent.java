/*
 * Sends the route-detail screen's requests to the server and reports the results through
 * RoadDetailView. Each method posts form fields with OkGo to WanService.BASE_URL plus its own
 * endpoint and tags the request with this presenter. On success it parses the body with Gson or
 * JSONObject and calls one view method chosen by the reply's code, msg, data or status. Only
 * getDetail shows transport failures to the user; the other calls just log them.
 */
package zl.com.baoanapp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.BaoAnOldPointEntity;
import zl.com.baoanapp.entity.RoadDetailEntity;
import zl.com.baoanapp.view.RoadDetailView;

/**
 * 线路详情
 */
public class RoadDetailPresent extends BasePresenter<RoadDetailView>{
    public RoadDetailPresent(RoadDetailView view) {
        super(view);
    }
    /**
     * 获取路线详情接口
     */
    public void getDetail(String yhid,String xlid){
        // Tagging with this lets OkGo cancel all of this presenter's pending requests together by
        // tag.
        OkGo.<String>post(WanService.BASE_URL + WanService.ROADDETAIL)
                .tag(this)
                .params("yhid",yhid)
                .params("xlid",xlid)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag","onSuccess: "+response);
                        // Gson maps the whole body onto RoadDetailEntity; a body that is not valid
                        // JSON throws out of onSuccess instead of reaching OnError.
                        RoadDetailEntity roadDetailEntity = new Gson().fromJson(response.body(),RoadDetailEntity.class);
                        // Success needs msg to contain "成功" and data to be non-null; anything else
                        // gives the generic detail error.
                        if(roadDetailEntity.getMsg().contains("成功")&&(roadDetailEntity.getData()!=null)) {
                            getView().getDetail(roadDetailEntity.getData());
                        }else{
                            getView().OnError("详情获取失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag","onSuccess: "+response);
                        // Network or HTTP failures reach the view as a connection message.
                        getView().OnError("服务连接失败，请检查网络");
                    }
                });
    }

    /**
     * 获取已巡逻的点
     */
    public void getRoad(String yhid, String route_baxx_id){
        // Fetches the points already patrolled for one route_baxx_id; getBaRoad posts the same
        // request but reports through getbaoldpoint and noBaPoint instead.
        OkGo.<String>post(WanService.BASE_URL + WanService.GETXLPOINT)
                .tag(this)
                .params("yhid", yhid)
                .params("route_baxx_id", route_baxx_id)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag","onSuccess: "+response);
                        BaoAnOldPointEntity oldPointEntity = new Gson().fromJson(response.body(),BaoAnOldPointEntity.class);
                        // Code "1" means success; any other code produces no view callback at all.
                        if(oldPointEntity.getCode().equals("1")) {
                            if(oldPointEntity.getData()!=null&&oldPointEntity.getData().size()>0) {
                                getView().getoldpoint(oldPointEntity.getData());
                            }else{
                                // An empty or missing point list is shown as an error message.
                                getView().OnError("巡逻点位获取为空");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag","onSuccess: "+response);
                    }
                });
    }

    /**
     * 获取保安已巡逻的点
     */
    public void getBaRoad(String yhid, String route_baxx_id){
        OkGo.<String>post(WanService.BASE_URL + WanService.GETXLPOINT)
                .tag(this)
                .params("yhid", yhid)
                .params("route_baxx_id", route_baxx_id)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag","onSuccess: "+response);
                        BaoAnOldPointEntity oldPointEntity = new Gson().fromJson(response.body(),BaoAnOldPointEntity.class);
                        if(oldPointEntity.getCode().equals("1")) {
                            if(oldPointEntity.getData()!=null&&oldPointEntity.getData().size()>0) {
                                getView().getbaoldpoint(oldPointEntity.getData());
                            }else{
                                // An empty result calls noBaPoint rather than OnError, leaving the
                                // view to decide how to show an assignment with no points.
                                getView().noBaPoint();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures here only reach the log; the view is not told.
                        Log.i("Tag","onSuccess: "+response);
                    }
                });
    }

    /**
     * 开始巡逻的的接口
     */
    public void goStart(String yhid,String xlid){
        OkGo.<String>post(WanService.BASE_URL + WanService.STARTROAD)
                .tag(this)
                .params("yhid",yhid)
                .params("xlid",xlid)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag","onSuccess: "+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // The start counts as done only when the data field is exactly "成功"; a
                            // missing field throws JSONException and gives the same error text.
                            if(jsonObject.getString("data").equals("成功")){
                                getView().startSuccess();
                            }else{
                                getView().OnError("无法开始巡逻");
                            }
                        } catch (JSONException e) {
                            getView().OnError("无法开始巡逻");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport failure is only logged, so neither startSuccess nor OnError
                        // is called.
                        Log.i("Tag","onSuccess: "+response);
                    }
                });
    }

    /**
     * 获取巡逻状态
     */
    public void getStatus(String yhid,String xlid){
        OkGo.<String>post(WanService.BASE_URL + WanService.GETXLSTATUS)
                .tag(this)
                .params("yhid", yhid)
                .params("xlid", xlid)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag","onSuccess: "+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // status sits inside the data object: "0" not started, "1" patrolling,
                            // "2" finished; other values call nothing, and a reply that cannot be
                            // parsed this way is treated as finished.
                            String status = jsonObject.getJSONObject("data").getString("status");
                            //未开始
                            if(status.equals("0")){
                                getView().noLocus();
                            }else if(status.equals("1")){
                                //巡逻中
                                getView().onLocus();
                            }else if(status.equals("2")){
                                getView().finishLocus();
                            }
                        } catch (JSONException e) {
                            //结束巡逻
                            getView().finishLocus();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag","onSuccess: "+response);
                    }
                });
    }

    /**
     * 提交反馈
     */
    public void feedBack(String yhid,String xlid,String msg){
        OkGo.<String>post(WanService.BASE_URL + WanService.FEEDBACK)
                .tag(this)
                .params("yhid", yhid)
                .params("xlid", xlid)
                .params("content",msg)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag","onSuccess: "+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Feedback succeeds only when code is "1"; other codes and parse
                            // failures show the same failure text.
                            String status = jsonObject.getString("code");
                            if(status.equals("1")){
                                getView().feedSuccess();
                            }else {
                                getView().OnError("反馈失败");
                            }
                        } catch (JSONException e) {
                            getView().OnError("反馈失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag","onSuccess: "+response);
                    }
                });
    }
}
