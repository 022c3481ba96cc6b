/*
 * Shows a police officer's on-duty guards on a Baidu map and sends them text or voice
 * instructions. Startup reads the officer id from preferences, prepares the map, voice recorder,
 * playback service binding and location client, then asks the presenter for the guard list.
 * Results come back through the PoliceMapAView callbacks, which draw markers, center the map or
 * report errors. The roster dataBeans, each bean's click flag, IsSelectAll and BaoAnIds together
 * decide who receives an instruction. A voice instruction is uploaded first and sent from
 * UploadSuccess with the file URL. Select-all first fetches every id, then toggles the selection
 * in SelectAllBaoAn.
 */
package zl.com.baoanapp.acitivity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.adapter.MapSearchAdapter;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.LocationEntity;
import zl.com.baoanapp.entity.UserPositionEntity;
import zl.com.baoanapp.presenter.PoliceMapPresent;
import zl.com.baoanapp.service.LocationService;
import zl.com.baoanapp.service.PlayService;
import zl.com.baoanapp.utils.AppCache;
import zl.com.baoanapp.utils.CustomPopupWindow;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.utils.Static;
import zl.com.baoanapp.utils.Utils;
import zl.com.baoanapp.view.PoliceMapAView;
import zl.com.baoanapp.widget.ProgressDialog;

public class PoliceMapActivity extends BaseActivity<PoliceMapAView, PoliceMapPresent> implements PoliceMapAView {
    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.img_voice)
    ImageView img_voice;
    @Bind(R.id.edt_input)
    EditText edt_input;
    @Bind(R.id.voice_recorder)
    VoiceRecorderView voiceRecorderView;
    @Bind(R.id.tv_mine)
    TextView tv_mine;
    @Bind(R.id.rel_user)
    CardView rel_user;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_danwei)
    TextView tv_danwei;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.tv_instruction)
    TextView tv_instruction;
    @Bind(R.id.tv_duizhang)
    TextView tv_duizhang;
    @Bind(R.id.image_refresh)
    ImageView image_refresh;
    @Bind(R.id.rel_search)
    RelativeLayout rel_search;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.edt_dwmc)
    EditText edt_dwmc;
    @Bind(R.id.edt_name)
    EditText edt_name;
    @Bind(R.id.img_location)
    ImageView img_location;
    @Bind(R.id.image_selectall)
    ImageView image_selectall;
    @Bind(R.id.tv_jfgl)
    TextView tv_jfgl;
    @Bind(R.id.img_jf)
    ImageView img_jf;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_numbaoan)
    TextView tv_numbaoan;
    /**
     * Set only by the refresh button. OnError and PositionSuccess stop the refresh spin only when
     * it is non-null, that is, once a refresh has run at least once.
     */
    private Animation rotate;

    /**
     * Shown before uploads, sends and refreshes, and dismissed in OnError, PositionSuccess and
     * SendZhilingSuccess. tv_send returns early while it is showing, which blocks a second send
     * during one in flight.
     */
    private ProgressDialog progressDialog;
    /**
     * Kept in a field so onDestroy can unbind the same connection that BindServiceVoice bound.
     */
    private PlayServiceConnection mPlayServiceConnection;
    //定位
    private LocationService mLocationService;
    /**
     * Taken from mMapView in initMap. Every marker, polyline and camera move goes through it, so
     * initMap must run before any of them.
     */
    private BaiduMap mBaiduMap;
    /**
     * Holds the most recent search popup; each ShowPopupWindow call replaces it. tv_search
     * dismisses it when both search fields are empty.
     */
    private CustomPopupWindow popupWindow;

    /**
     * Guard marker icons come in normal and selected pairs chosen by isdz: "0" uses
     * bdnormal/bdselect, "1" uses Sairnormalselect/Sairbdselect, and "2" uses
     * wgyInconNor/wgyInconSelect.
     */
    private BitmapDescriptor bdnormal = BitmapDescriptorFactory.fromResource(R.mipmap.ico_baoan_nor);
    private BitmapDescriptor bdselect = BitmapDescriptorFactory.fromResource(R.mipmap.ico_baoan_selected);
    //网格员
    private BitmapDescriptor wgyInconNor = BitmapDescriptorFactory.fromResource(R.mipmap.ico_wangge_nor);
    private BitmapDescriptor wgyInconSelect = BitmapDescriptorFactory.fromResource(R.mipmap.ico_wangge_select);

    private BitmapDescriptor Sairbdselect = BitmapDescriptorFactory.fromResource(R.mipmap.ico_duizhang_selected);
    private BitmapDescriptor Sairnormalselect = BitmapDescriptorFactory.fromResource(R.mipmap.ico_duizhang_nor);

    /**
     * Start and end icons for route polylines. These markers carry no extra info, which the marker
     * click handler relies on to ignore them.
     */
    private BitmapDescriptor SairnormalStart = BitmapDescriptorFactory.fromResource(R.mipmap.ico_lifestart_nor);
    private BitmapDescriptor SairnormalEnd = BitmapDescriptorFactory.fromResource(R.mipmap.ico_lifefinsh_nor);

    /**
     * The only texture in each route polyline's texture list, so every texture index used is 0.
     */
    private BitmapDescriptor mBlueTexture = BitmapDescriptorFactory.fromAsset("Icon_road_blue_arrow.png");
    /**
     * true means keyboard text mode with tv_send shown. false means hold-to-talk mode, where
     * touches on edt_input go to voiceRecorderView.
     */
    private Boolean isTextInput = true;
    /**
     * Bean from the last clicked marker; img_location reads its id and name. It is null until a
     * marker has been clicked.
     */
    private UserPositionEntity.DataBean PositiondataBean;
    /**
     * Read from SPUtils key "policeId" with default "" in initView and onNewIntent. It is passed
     * to every presenter request on this screen.
     */
    private String PoliceId = "";
    /**
     * Last search terms, taken from edt_name and edt_dwmc when tv_search is pressed.
     */
    private String Xm = "";
    private String fwdwname = "";
    /**
     * Current roster from PositionSuccess, empty until one arrives. Selection lives in each bean's
     * click flag, and the send paths build their id lists from it.
     */
    private List<UserPositionEntity.DataBean> dataBeans = new ArrayList<>();
    /**
     * Id string from GetAllBaIdsData. When IsSelectAll is true it is sent exactly as received,
     * without the trailing-comma trimming used for hand-picked ids.
     */
    private String BaoAnIds = "";
    /**
     * Flipped by SelectAllBaoAn, with image_selectall at alpha 0.5 while it is true. The refresh
     * button and SendZhilingSuccess set it back to false.
     */
    private Boolean IsSelectAll = false;


    //定位监听器
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        // Only moves the camera; it never draws markers. Only the emptiness of Static.PoliceLot is
        // tested, so a non-empty value requires both Static.PoliceLat and Static.PoliceLot to
        // parse as doubles. The fixed fallback point uses zoom 12 and the officer's point uses
        // zoom 15.
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location != null) {
                // Server error, offline failure and criteria exception results leave the camera
                // where it is.
                if (location.getLocType() == BDLocation.TypeServerError) {
                } else if (location.getLocType() == BDLocation.TypeOffLineLocationFail) {
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                } else {
                    if (TextUtils.isEmpty(Static.PoliceLot)) {
                        LatLng point = new LatLng(29.875832,121.560475);
                        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(12).build());
                        mBaiduMap.setMapStatus(u);
                        mMapView.showZoomControls(false);
                    }else{
                        LatLng point = new LatLng(Double.parseDouble(Static.PoliceLat), Double.parseDouble(Static.PoliceLot));
                        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(15).build());
                        mBaiduMap.setMapStatus(u);
                        mMapView.showZoomControls(false);
                    }
                }
            }
        }
    };

    /**
     * The presenter receives this activity as its view and answers through the callbacks
     * implemented below.
     */
    @Override
    protected PoliceMapPresent createPresenter() {
        return new PoliceMapPresent(this);
    }

    /**
     * The order matters. The dialog exists before any presenter callback can dismiss it, PoliceId
     * is read before getPositionList uses it, and the map and location client are ready before
     * PositionSuccess can draw markers or start location.
     */
    @Override
    public void initView() {
        progressDialog = new ProgressDialog(this);
        Beta.checkUpgrade(false,true);
        PoliceId = (String) SPUtils.get(this,"policeId","");
        initMap();
        initVoice();
        BindServiceVoice();
        initPlayLocation();
        getPositionList();
    }

    /**
     * After the base class's own setup, requests position data for the current PoliceId.
     */
    @Override
    public void initData() {
        super.initData();
        mPresenter.getPositionData(PoliceId);
    }

    /**
     * Same request the refresh button issues, keyed only by PoliceId.
     */
    private void getPositionList() {
        mPresenter.getBaoAnList(PoliceId);
    }

    /**
     * Creates the location client, registers mListener and sets the SignIn purpose, but does not
     * start it. PositionSuccess starts it only when the roster is empty.
     */
    private void initPlayLocation() {
        // -----------location config ------------
        mLocationService = new LocationService(this);
        //获取locationservice实例，建议应用中只初始化1个location实例，然后使用，可以参考其他示例的activity，都是通过此种方式获取locationservice实例的
        mLocationService.registerListener(mListener);
        //注册监听
        LocationClientOption mOption = mLocationService.getOption();
        mOption.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
        mLocationService.setLocationOption(mOption);
    }

    /**
     * Refreshes PoliceId only; no list is reloaded here, so the map keeps the previous officer's
     * markers until the next refresh.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PoliceId = (String) SPUtils.get(this,"policeId","");
    }

    /**
     * Supplies the 14 frames the recorder cycles through while recording, plus the two cancel hint
     * texts.
     */
    private void initVoice() {
        voiceRecorderView.setDrawableAnimation(new Drawable[]{
                getResources().getDrawable(R.drawable.ease_record_animate_01),
                getResources().getDrawable(R.drawable.ease_record_animate_02),
                getResources().getDrawable(R.drawable.ease_record_animate_03),
                getResources().getDrawable(R.drawable.ease_record_animate_04),
                getResources().getDrawable(R.drawable.ease_record_animate_05),
                getResources().getDrawable(R.drawable.ease_record_animate_06),
                getResources().getDrawable(R.drawable.ease_record_animate_07),
                getResources().getDrawable(R.drawable.ease_record_animate_08),
                getResources().getDrawable(R.drawable.ease_record_animate_09),
                getResources().getDrawable(R.drawable.ease_record_animate_10),
                getResources().getDrawable(R.drawable.ease_record_animate_11),
                getResources().getDrawable(R.drawable.ease_record_animate_12),
                getResources().getDrawable(R.drawable.ease_record_animate_13),
                getResources().getDrawable(R.drawable.ease_record_animate_14),});
        voiceRecorderView.setShowMoveUpToCancelHint("松开手指，取消发送");
        voiceRecorderView.setShowReleaseToCancelHint("手指上滑，取消发送");
    }

    /**
     * Enables the my-location layer, hides zoom buttons and disables tilt gestures, so the map
     * stays flat.
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        mBaiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);
        uiSettings.setOverlookingGesturesEnabled(false);
    }

    /**
     * BIND_AUTO_CREATE creates PlayService if it is not running. The connection then stores it in
     * AppCache, where the voice touch handler finds it to stop playback.
     */
    private void BindServiceVoice() {
        Intent intentPlay = new Intent();
        intentPlay.setClass(this, PlayService.class);
        mPlayServiceConnection = new PlayServiceConnection();
        PoliceMapActivity.this.bindService(intentPlay,
                mPlayServiceConnection, Context.BIND_AUTO_CREATE);
    }

    //根据数据填充，并编辑marker 样式
    private void putDataToMarkerOptions(LatLng point,UserPositionEntity.DataBean nearFriend) {
        MarkerOptions markerOptions = null;
        if (nearFriend.isClick()) {
            // Selected leaders ("1") get zIndex 10, while every other case here uses 15.
            if (nearFriend.getIsdz().equals("1")) {
                markerOptions = new MarkerOptions().position(point).icon(Sairbdselect).zIndex(10)
                        .draggable(false).animateType(MarkerOptions.MarkerAnimateType.grow);
            }else if (nearFriend.getIsdz().equals("0")) {
                markerOptions = new MarkerOptions().position(point).icon(bdselect).zIndex(15)
                        .draggable(false).animateType(MarkerOptions.MarkerAnimateType.grow);
            }else if (nearFriend.getIsdz().equals("2")) {
                // For isdz "2" the position comes from the bean's own last_lat/last_lng, not from
                // the point argument.
                LatLng beanPoint = new LatLng(Double.parseDouble(nearFriend.getLast_lat()), Double.parseDouble(nearFriend.getLast_lng()));
                markerOptions = new MarkerOptions().position(beanPoint).icon(wgyInconSelect).zIndex(15)
                        .draggable(false).animateType(MarkerOptions.MarkerAnimateType.grow);
            }
        } else {
            if (nearFriend.getIsdz().equals("1")) {
                markerOptions = new MarkerOptions().position(point).icon(Sairnormalselect).zIndex(15)
                        .draggable(false).animateType(MarkerOptions.MarkerAnimateType.grow);
            }else if (nearFriend.getIsdz().equals("0")) {
                markerOptions = new MarkerOptions().position(point).icon(bdnormal).zIndex(15)
                        .draggable(false).animateType(MarkerOptions.MarkerAnimateType.grow);
            }else if (nearFriend.getIsdz().equals("2")) {
                LatLng beanPoint = new LatLng(Double.parseDouble(nearFriend.getLast_lat()), Double.parseDouble(nearFriend.getLast_lng()));
                markerOptions = new MarkerOptions().position(beanPoint).icon(wgyInconNor).zIndex(15)
                        .draggable(false).animateType(MarkerOptions.MarkerAnimateType.grow);
            }

        }
        Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
        Bundle bundle = new Bundle();
        bundle.putSerializable("nearFriend", nearFriend);
        marker.setExtraInfo(bundle);
        marker.setToTop();
    }

    /**
     * Draws the whole roster with unselected icons whatever each bean's click flag is. Beans are
     * skipped when their longitude is empty or equals either listed string; latitude is not
     * checked and is parsed as it stands.
     */
    private void putDataToMarkerOptions(List<UserPositionEntity.DataBean> dataBeans) {
        for (UserPositionEntity.DataBean nearFriend : dataBeans) {
            if (TextUtils.isEmpty(nearFriend.getLast_lng()) || nearFriend.getLast_lng().equals("5e-324")||nearFriend.getLast_lng().equals("4.9E-324")) {
                continue;
            }
            MarkerOptions markerOptions = null;
            if (nearFriend.getIsdz().equals("1")) {
                LatLng point = new LatLng(Double.parseDouble(nearFriend.getLast_lat()), Double.parseDouble(nearFriend.getLast_lng()));
                markerOptions = new MarkerOptions().position(point).icon(Sairnormalselect).zIndex(10)
                        .draggable(false).animateType(MarkerOptions.MarkerAnimateType.grow);
            }else if (nearFriend.getIsdz().equals("0")) {
                LatLng point = new LatLng(Double.parseDouble(nearFriend.getLast_lat()), Double.parseDouble(nearFriend.getLast_lng()));
                markerOptions = new MarkerOptions().position(point).icon(bdnormal).zIndex(15)
                        .draggable(false).animateType(MarkerOptions.MarkerAnimateType.grow);
            }else if (nearFriend.getIsdz().equals("2")) {
                LatLng point = new LatLng(Double.parseDouble(nearFriend.getLast_lat()), Double.parseDouble(nearFriend.getLast_lng()));
                markerOptions = new MarkerOptions().position(point).icon(wgyInconNor).zIndex(15)
                        .draggable(false).animateType(MarkerOptions.MarkerAnimateType.grow);
            }

            Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
            Bundle bundle = new Bundle();
            bundle.putSerializable("nearFriend", nearFriend);
            marker.setExtraInfo(bundle);
            marker.setToTop();
        }
    }

    /**
     * Wires every on-screen handler. All of them use mBaiduMap, so this must run after initMap has
     * set it.
     */
    @Override
    public void initListener() {
        // Each click removes the marker and draws a new one for the same person with the flipped
        // flag, so the icon swaps between normal and selected.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Route start and end markers carry no person.
                if (marker.getExtraInfo() == null) {
                    return false;
                }
                marker.remove();
                rel_user.setVisibility(View.VISIBLE);
                // The serialized copy from the marker is matched by id; the click flag is flipped
                // on the bean in the roster list.
                UserPositionEntity.DataBean clickedBean = (UserPositionEntity.DataBean) marker.getExtraInfo().getSerializable("nearFriend");
                PositiondataBean = clickedBean;
                // If no id matches (a search result not in the roster), the marker's own bean is
                // toggled, decides the card visibility and gets redrawn.
                UserPositionEntity.DataBean person = clickedBean;
                for (int i = 0;i<dataBeans.size();i++){
                    if (dataBeans.get(i).getId().equals(clickedBean.getId())){
                        person = dataBeans.get(i);
                        break;
                    }
                }
                person.setClick(!person.isClick());

                if (person.isClick()){
                    rel_user.setVisibility(View.VISIBLE);
                }else{
                    rel_user.setVisibility(View.GONE);
                }

                // The label follows the clicked bean's isdz: "0" hides it, and "1" and "2" show
                // one of two fixed labels. Any other value leaves the previous label as it was.
                if (clickedBean.getIsdz().equals("0")){
                    tv_duizhang.setVisibility(View.GONE);
                }else if (clickedBean.getIsdz().equals("1")){
                    tv_duizhang.setVisibility(View.VISIBLE);
                    tv_duizhang.setText("(分队长)");
                }else if (clickedBean.getIsdz().equals("2")){
                    tv_duizhang.setVisibility(View.VISIBLE);
                    tv_duizhang.setText("(中队长)");
                }
                tv_name.setText(clickedBean.getXm());
                tv_phone.setText(clickedBean.getLxdh());
                tv_danwei.setText(clickedBean.getFwdwname());
                // Points show only when colum1 is non-zero and isjf is "1". For example, colum1 12
                // with isjf "1" shows "12" and the icon, while colum1 12 with isjf "0" shows blank
                // text and hides the icon.
                if (clickedBean.getColum1()!=0 && clickedBean.getIsjf().equals("1")){
                    tv_jfgl.setText(clickedBean.getColum1()+"");
                    img_jf.setVisibility(View.VISIBLE);
                }else {
                    tv_jfgl.setText("");
                    img_jf.setVisibility(View.GONE);
                }

                // Redrawn at the removed marker's position, so a guard of type "2" is still placed
                // from its own coordinates.
                putDataToMarkerOptions(marker.getPosition(), person);
                return false;
            }
        });
        // Hides the card only; selection flags and marker icons stay as they are.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                rel_user.setVisibility(View.GONE);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        // In text mode it returns false so the EditText handles the touch normally. In voice mode,
        // ACTION_DOWN stops any playing voice through AppCache's PlayService before the event goes
        // to the recorder.
        edt_input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (!isTextInput) {
                    if (motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                        if (PlayService.isPlaying){
                            AppCache.getPlayService().stopPlayVoiceAnimation();
                        }
                    }
                    return voiceRecorderView.onPressToSpeakBtnTouch(view, motionEvent, new VoiceRecorderView.EaseVoiceRecorderCallback() {
                        @Override
                        public void onVoiceRecordComplete(String file, int recordTime) {
                            Log.i("FilePath", "文件路径" + file);
                            String strids = "";
                            for (UserPositionEntity.DataBean dataBean : dataBeans){
                                if (dataBean.isClick()){
                                    strids += dataBean.getId()+",";
                                }
                            }
                            if (TextUtils.isEmpty(strids)){
                                Toast.makeText(PoliceMapActivity.this,"请选择要发送指令的保安",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            progressDialog.show();
                            progressDialog.SetText("拼命上传中…");
                            mPresenter.UpLoadFile(file,recordTime);
                        }
                    });
                }
                return false;
            }

        });

        // Flips between the two input modes. setFocusableInTouchMode(true) also makes the view
        // focusable again, so the text branch undoes both calls made by the voice branch.
        img_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTextInput) {
                    isTextInput = false;
                    img_voice.setImageResource(R.mipmap.btn_text_nor);
                    edt_input.setFocusable(false);
                    edt_input.setFocusableInTouchMode(false);
                    edt_input.setText("按住发送语音消息");
                    edt_input.setGravity(Gravity.CENTER);
                    tv_send.setVisibility(View.GONE);
                } else {
                    isTextInput = true;
                    img_voice.setImageResource(R.mipmap.btn_voice_nor);
                    edt_input.setFocusableInTouchMode(true);
                    edt_input.setText("");
                    edt_input.setGravity(Gravity.LEFT);
                    tv_send.setVisibility(View.VISIBLE);
                }
            }
        });
        // Opens MineActivity only when Utils.isFastClick returns true.
        tv_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()){
                    startActivity(new Intent(PoliceMapActivity.this, MineActivity.class));
                }
            }
        });
        // The extra "baoanId" is read from preferences again rather than from the PoliceId field.
        tv_instruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()){
                    Intent intent = new Intent(PoliceMapActivity.this,InstructionListActivity.class);
                    intent.putExtra("baoanId", (String) SPUtils.get(PoliceMapActivity.this,"policeId",""));
                    startActivity(intent);
                }
            }
        });

        // The first SendZhiLing argument is "" because a text instruction has no file URL; the
        // voice path passes the URL and "" for the text.
        tv_send.setOnClickListener(view -> {
            if (progressDialog.isShowing()){
                return;
            }
            if (TextUtils.isEmpty(edt_input.getText().toString())) {
                Toast.makeText(PoliceMapActivity.this, "请输入要发送的指令内容", Toast.LENGTH_SHORT).show();
                return;
            }
            String strids = "";
            // Hand-picked ids are joined with a trailing comma, and the last character is cut off
            // at the send. For example, ids 7 and 9 give "7,9," and then "7,9". BaoAnIds is sent
            // unchanged.
            if (IsSelectAll){
                strids = BaoAnIds;
            }else {
                for (UserPositionEntity.DataBean dataBean : dataBeans){
                    if (dataBean.isClick()){
                        strids += dataBean.getId()+",";
                    }
                }
            }

            if (TextUtils.isEmpty(strids)){
                Toast.makeText(PoliceMapActivity.this,"请选择要发送指令的保安",Toast.LENGTH_SHORT).show();
                return;
            }
            progressDialog.show();
            progressDialog.SetText("拼命上传中…");
            if (IsSelectAll){
                mPresenter.SendZhiLing("", strids, PoliceId, edt_input.getText().toString());
            }else{
                mPresenter.SendZhiLing("", strids.substring(0,strids.length()-1), PoliceId, edt_input.getText().toString());
            }
        });
        // Resets the search fields, keyboard, card and select-all state, then reloads the roster.
        // Click flags on the old beans are not cleared here, and BaoAnIds keeps its value until
        // SelectAllBaoAn or SendZhilingSuccess clears it.
        image_refresh.setOnClickListener(view -> {
            mBaiduMap.clear();
            rotate = AnimationUtils.loadAnimation(PoliceMapActivity.this, R.anim.rotate_anim);
            if (rotate != null) {
                image_refresh.startAnimation(rotate);
            } else {
                image_refresh.setAnimation(rotate);
                image_refresh.startAnimation(rotate);
            }
            edt_name.setText("");
            edt_dwmc.setText("");
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hides the soft keyboard through the decor view's window token, so it closes
            // whichever field had focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
            progressDialog.show();
            mPresenter.getBaoAnList(PoliceId);
            rel_user.setVisibility(View.GONE);
            image_selectall.setAlpha(1.0f);
            IsSelectAll = false;
        });

        // At least one of name or unit must be filled in. With both empty, an open result popup is
        // closed and a toast is shown instead of searching.
        tv_search.setOnClickListener(view -> {
            if (edt_dwmc.getText().toString().equals("")&&edt_name.getText().toString().equals("")){
                if (popupWindow!=null&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                Toast.makeText(this,"请输入姓名或服务单位",Toast.LENGTH_SHORT).show();
                return;
            }
            Xm = edt_name.getText().toString();
            fwdwname = edt_dwmc.getText().toString();
            mPresenter.getBaoAnList(PoliceId,Xm,fwdwname);
        });

        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tv_phone.getText().toString());
                intent.setData(data);
                startActivity(intent);
            }
        });

        // Uses the bean from the last clicked marker, passing its id as "yhid" and its name as
        // "userName".
        img_location.setOnClickListener(view -> {
            if (Utils.isFastClick()){
                Intent intent = new Intent(PoliceMapActivity.this,BaoAnTackMapActivity.class);
                intent.putExtra("yhid",PositiondataBean.getId());
                intent.putExtra("userName",PositiondataBean.getXm());
                startActivity(intent);
            }
        });
        // Fetches every id first. GetAllBaIdsData then stores them and calls SelectAllBaoAn, so
        // each press flips the selection once the reply arrives.
        image_selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getBaoAnsId(PoliceId);
            }
        });
    }

    /**
     * Redraws only beans with a latitude, after clearing the map. When select-all is on, it
     * unflags them, empties BaoAnIds and restores alpha 1. When it is off, it flags them, dims the
     * button to 0.5 and shows a toast. Beans with an empty latitude keep their flag and get no
     * marker.
     */
    public void SelectAllBaoAn(){
        mBaiduMap.clear();
        if (IsSelectAll){
            for (int i = 0;i<dataBeans.size();i++) {
                if (TextUtils.isEmpty(dataBeans.get(i).getLast_lat())) {
                    continue;
                }
                dataBeans.get(i).setClick(false);
                LatLng point = new LatLng(Double.parseDouble(dataBeans.get(i).getLast_lat()), Double.parseDouble(dataBeans.get(i).getLast_lng()));
                putDataToMarkerOptions(point,dataBeans.get(i));
            }
            IsSelectAll = false;
            BaoAnIds = "";
            image_selectall.setAlpha(1.0f);
        }else {
            for (int i = 0;i<dataBeans.size();i++) {
                if (TextUtils.isEmpty(dataBeans.get(i).getLast_lat())) {
                    continue;
                }
                dataBeans.get(i).setClick(true);
                LatLng point = new LatLng(Double.parseDouble(dataBeans.get(i).getLast_lat()), Double.parseDouble(dataBeans.get(i).getLast_lng()));
                putDataToMarkerOptions(point,dataBeans.get(i));
            }
            IsSelectAll = true;
            image_selectall.setAlpha(0.5f);
            Toast.makeText(PoliceMapActivity.this,"已选择辖区内所有保安!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * On connect it publishes the bound PlayService in AppCache. Disconnect leaves AppCache
     * unchanged.
     */
    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName,
                                       IBinder iBinder) {
            PlayService ps = ((PlayService.PlayBinder) iBinder)
                    .getService();
            Log.e("onServiceConnected----", "onServiceConnected");
            AppCache.setPlayService(ps);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }

    /**
     * Also stops the refresh spin and closes the progress dialog. Selection state and markers are
     * left as they were.
     */
    @Override
    public void OnError(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        if (rotate!= null) {
            image_refresh.clearAnimation();
        }
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * The field takes the presenter's list itself, so later flag changes act on that same list.
     * The count label shows the list size, including beans without coordinates.
     */
    @Override
    public void PositionSuccess(List<UserPositionEntity.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        if (rotate!= null) {
            image_refresh.clearAnimation();
        }
        tv_numbaoan.setText("在岗"+dataBeans.size()+"人");
        // With nobody on duty the map is centered through the location listener instead.
        if (dataBeans.size() == 0) {
            Toast.makeText(this,"暂无保安在岗",Toast.LENGTH_SHORT).show();
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();
                return;
            }else{
                mLocationService.start();
                return;
            }
        }
        putDataToMarkerOptions(dataBeans);
        //当前巡警没有经纬度，采用巡警附近保安点来初始化地图位置
        if (TextUtils.isEmpty(Static.PoliceLot)){
            String LatString = "";
            String LotString = "";
            // The scan starts at the middle index. For example, with 5 beans it checks indexes 2,
            // 3 and 4 only. Latitude and longitude are kept separately, so when one is blank the
            // pair can come from two different beans.
            for (int i = (dataBeans.size()/2);i<dataBeans.size();i++ ){
                if (dataBeans.get(i).getLast_lat()!=null&&!dataBeans.get(i).getLast_lat().equals("")){
                    LatString = dataBeans.get(i).getLast_lat();
                }
                if (dataBeans.get(i).getLast_lng()!=null&&!dataBeans.get(i).getLast_lng().equals("")){
                    LotString =  dataBeans.get(i).getLast_lng();
                }
                if (!LatString.equals("")&&!LotString.equals("")){
                    break;
                }
            }
            if (!LatString.equals("")&&!LotString.equals("")) {
                LatLng point = new LatLng(Double.parseDouble(LatString), Double.parseDouble(LotString));
                MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(12).build());
                mBaiduMap.setMapStatus(u);
                mMapView.showZoomControls(false);
            }else{
                // No officer longitude and no guard position: the location listener's fixed
                // fallback center.
                LatLng point = new LatLng(29.875832,121.560475);
                MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(12).build());
                mBaiduMap.setMapStatus(u);
                mMapView.showZoomControls(false);
            }
        }else{
            // Here both Static.PoliceLat and Static.PoliceLot must parse as doubles. The zoom is
            // 12, unlike the 15 used by the location listener.
            LatLng point = new LatLng(Double.parseDouble(Static.PoliceLat), Double.parseDouble(Static.PoliceLot));
            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(12).build());
            mBaiduMap.setMapStatus(u);
            mMapView.showZoomControls(false);
        }
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Builds recipients the same way as tv_send. The hand-picked branch needs at least one flagged
     * bean, which the check before upload ensures.
     */
    @Override
    public void UploadSuccess(String FileUrl) {
        String strids = "";
        if (IsSelectAll){
            strids = BaoAnIds;
            mPresenter.SendZhiLing(FileUrl, strids, PoliceId, "");
        }else{
            for (UserPositionEntity.DataBean dataBean : dataBeans){
                if (dataBean.isClick()){
                    strids += dataBean.getId()+",";
                }
            }
            mPresenter.SendZhiLing(FileUrl, strids.substring(0,strids.length()-1), PoliceId, "");
        }

    }

    /**
     * After a send, select-all and every click flag are cleared, and the roster is redrawn with
     * unselected icons.
     */
    @Override
    public void SendZhilingSuccess() {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        Toast.makeText(PoliceMapActivity.this,"发送指令成功!",Toast.LENGTH_SHORT).show();

        BaoAnIds = "";
        IsSelectAll = false;
        image_selectall.setAlpha(1.0f);
        for (int i = 0;i<dataBeans.size();i++){
            dataBeans.get(i).setClick(false);
        }
        mBaiduMap.clear();
        rel_user.setVisibility(View.GONE);
        putDataToMarkerOptions(dataBeans);
        // Re-applies the current mode's input state without switching modes. This clears sent text
        // in text mode and restores the hold-to-talk hint in voice mode.
        if (!isTextInput) {
            isTextInput = false;
            img_voice.setImageResource(R.mipmap.btn_text_nor);
            edt_input.setFocusable(false);
            edt_input.setFocusableInTouchMode(false);
            edt_input.setText("按住发送语音消息");
            edt_input.setGravity(Gravity.CENTER);
            tv_send.setVisibility(View.GONE);
        } else {
            isTextInput = true;
            img_voice.setImageResource(R.mipmap.btn_voice_nor);
            edt_input.setFocusableInTouchMode(true);
            edt_input.setText("");
            edt_input.setGravity(Gravity.LEFT);
            tv_send.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty result shows a toast and leaves any earlier popup and markers alone. Otherwise the
     * card is hidden and the results are listed.
     */
    @Override
    public void PersonalListSuccess(List<UserPositionEntity.DataBean> dataBean) {
        if (dataBean.size() == 0){
            Toast.makeText(this,"搜索无保安", Toast.LENGTH_SHORT).show();
            return;
        }
        rel_user.setVisibility(View.GONE);
        ShowPopupWindow(dataBean);
    }

    /**
     * BaoAnIds must be stored before SelectAllBaoAn runs, because tv_send and UploadSuccess read
     * it while IsSelectAll is true.
     */
    @Override
    public void GetAllBaIdsData(String AllIds) {
        BaoAnIds = AllIds;
        SelectAllBaoAn();
    }

    /**
     * Adds a dotted, textured polyline for every route of every returned entry, on top of existing
     * markers. Start and end markers are added only for routes with more than two points. Those
     * markers have no extra info, so marker clicks on them do nothing.
     */
    @Override
    public void locationData(List<LocationEntity.DataBean> dataBean) {
        if (dataBean.size()!=0){
            for (LocationEntity.DataBean data : dataBean){
                for (List<LocationEntity.DataBean.RoutelistBean> route : data.getRoutelist()){
                    //创建位置集合保存绘制路线的位置点
                    List<LatLng> points = new ArrayList<>();
                    for (LocationEntity.DataBean.RoutelistBean routePoint : route){
                        LatLng point = new LatLng(routePoint.getLat(), routePoint.getLng());
                        points.add(point);
                    }
                    List<BitmapDescriptor> textureList = new ArrayList<>();
                    textureList.add(mBlueTexture);
                    List<Integer> textureIndexs = new ArrayList<>();
                    // One texture index per point, all 0, so every segment uses mBlueTexture.
                    for (int j=0;j<points.size();j++) {
                        textureIndexs.add(0);
                    }
                    // 将画图的所有参数设置到一个OverlayOptions中
                    OverlayOptions pathOverlay = new PolylineOptions().textureIndex(textureIndexs)
                            .customTextureList(textureList).dottedLine(true).color(0xAAFF0000).width(15).points(points);
                    // 在地图上添加图层
                    mBaiduMap.addOverlay(pathOverlay);
                    if (points.size()>2){
                        OverlayOptions mOverlayOptions = new MarkerOptions().position(points.get(0)).icon(SairnormalStart)
                                .zIndex(10).draggable(false).animateType(MarkerOptions.MarkerAnimateType.grow);
                        mBaiduMap.addOverlay(mOverlayOptions);

                        OverlayOptions mOverlayOptionsEnd = new MarkerOptions().position(points.get((points.size()-1))).icon(SairnormalEnd)
                                .zIndex(10).draggable(false).animateType(MarkerOptions.MarkerAnimateType.grow);
                        mBaiduMap.addOverlay(mOverlayOptionsEnd);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client, the PlayService binding and the map view end with the screen.
        mLocationService.unregisterListener(mListener); //注销掉监听
        mLocationService.stop();
        unbindService(mPlayServiceConnection);
        mMapView.onDestroy();
    }

    /**
     * Layout inflated by the base activity; it must contain every id bound to the fields above.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_baoanmap;
    }

    //显示选项框
    public void ShowPopupWindow(List<UserPositionEntity.DataBean> dataBeans) {
        MapSearchAdapter adapter;
        View view = getLayoutInflater().inflate(R.layout.popwindow_chose, null);
        if ((dataBeans.size())>5){
            popupWindow = new CustomPopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, 600, true,this);
        }else{
            popupWindow = new CustomPopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true,this);
        }

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        int 	xPos = (rel_search.getWidth()/2) -475;
        popupWindow.showAsDropDown(rel_search, xPos, 20);
        RecyclerView rel_view = view.findViewById(R.id.rel_view);
        ImageView dismiss = view.findViewById(R.id.dismiss);
        TextView tv_allselect = view.findViewById(R.id.tv_allselect);
        // The adapter receives the same list instance that the all-select action later assigns to
        // this.dataBeans.
        adapter = new MapSearchAdapter(dataBeans);
        rel_view.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        rel_view.setLayoutManager(new LinearLayoutManager(this));
        rel_view.setAdapter(adapter);
        // Flags and draws every result that has a latitude, then makes the result list the roster,
        // so sends and marker clicks use it from then on.
        tv_allselect.setOnClickListener(v -> {
            mBaiduMap.clear();
            if (popupWindow != null&&popupWindow.isShowing()){
                popupWindow.dismiss();
            }
            for (int i=0;i<dataBeans.size();i++){
                if (TextUtils.isEmpty(dataBeans.get(i).getLast_lat())) {
                    continue;
                }
                dataBeans.get(i).setClick(true);
                LatLng latLng = new LatLng(Double.parseDouble(dataBeans.get(i).getLast_lat()),Double.parseDouble(dataBeans.get(i).getLast_lng()));
                putDataToMarkerOptions(latLng,dataBeans.get(i));
            }
            this.dataBeans = dataBeans;
        });
        // Clears the map and draws only the chosen result, at zoom 16, using its current click
        // flag. With an empty latitude the map stays cleared and only a toast appears.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            mBaiduMap.clear();
            popupWindow.dismiss();
            UserPositionEntity.DataBean dataBean = adapter.getData().get(position);
            if (TextUtils.isEmpty(dataBean.getLast_lat())){
                Toast.makeText(this,"该用户位置异常",Toast.LENGTH_SHORT).show();
                return;
            }
            LatLng latLng = new LatLng(Double.parseDouble(dataBean.getLast_lat()),Double.parseDouble(dataBean.getLast_lng()));
            putDataToMarkerOptions(latLng,dataBean);
            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16).build());
            mBaiduMap.setMapStatus(u);
        });
        dismiss.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
    }

}
