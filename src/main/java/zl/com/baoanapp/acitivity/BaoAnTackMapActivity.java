/*
 * Shows one guard's movement track for a chosen day on a Baidu map, with a calendar for picking
 * the day. initView reads the guard id and name from the intent and builds today's date string;
 * initData then asks the presenter for the dates that have records and for that day's points. The
 * presenter answers through baoAnDataPosition, which marks those dates on the calendar, and
 * baoAnListData, which redraws the map. Picking a day in onCalendarSelect rebuilds the date string
 * and requests a new point list, so nowData and baoAnId are the state shared between the calendar
 * side and the map side.
 */
package zl.com.baoanapp.acitivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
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
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import ezy.ui.layout.LoadingLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zl.com.baoanapp.R;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.BaoAnTackListEntity;
import zl.com.baoanapp.presenter.BaoAnTackPresent;
import zl.com.baoanapp.view.BaoAnTackView;

public class BaoAnTackMapActivity extends BaseActivity<BaoAnTackView, BaoAnTackPresent> implements BaoAnTackView, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {
    /**
     * Year shown on the year selector; set from the calendar in initView and onCalendarSelect.
     */
    private int mYear;
    private BaiduMap mBaiduMap;
    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.img_back)
    RelativeLayout img_back;

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.loading)
    LoadingLayout mLoadingLayout;
    @Bind(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @Bind(R.id.calendarView)
    CalendarView mCalendarView;
    @Bind(R.id.tv_month_day)
    TextView mTextMonthDay;
    @Bind(R.id.tv_year)
    TextView mTextYear;
    @Bind(R.id.tv_lunar)
    TextView mTextLunar;
    @Bind(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @Bind(R.id.fl_current)
    FrameLayout fl_current;
    /**
     * Start and end marker icons and the arrow texture are loaded once when the activity object is
     * created and reused for every redraw.
     */
    private BitmapDescriptor StartIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ico_lifestart_nor);
    private BitmapDescriptor EndIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ico_lifefinsh_nor);

    private BitmapDescriptor mBlueTexture = BitmapDescriptorFactory.fromAsset("Icon_road_blue_arrow.png");
    private String baoAnId;
    private int mDay;
    private int mMonth;
    /**
     * Day sent to the presenter as "yyyy-MM-dd"; starts empty and is filled in initView before
     * initData uses it.
     */
    private String nowData = "";

    @Override
    protected BaoAnTackPresent createPresenter() {
        return new BaoAnTackPresent(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_baoantack;
    }

    @Override
    public void initView() {
        // Month and day get a leading zero below 10, so month 3 and day 5 give "03" and "05".
        Calendar now = Calendar.getInstance();
        mYear = now.get(Calendar.YEAR);
        mMonth = now.get(Calendar.MONTH) + 1;
        mDay = now.get(Calendar.DATE);
        String nMonth, nDate;
        if (mMonth < 10) {
            nMonth = "0" + mMonth;
        } else {
            nMonth = mMonth + "";
        }
        if (mDay < 10) {
            nDate = "0" + mDay;
        } else {
            nDate = mDay + "";
        }
        nowData = mYear + "-" + nMonth + "-" + nDate;
        // baoAnId must be set here because initData and onCalendarSelect pass it to every
        // presenter request.
        baoAnId = getIntent().getStringExtra("yhid");
        tv_title.setText(getIntent().getStringExtra("userName"));
        // Turns the 1-based month back to the 0-based form of Calendar.MONTH after it has been
        // used for nowData.
        mMonth -= 1;
        // The loading view stays up until baoAnListData switches it to content or empty.
        mLoadingLayout.showLoading();
        initMap();
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        // mYear is overwritten with the calendar's own current year, which is the value the year
        // selector opens on.
        mYear = mCalendarView.getCurYear();

        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
    }

    private void initMap() {
        // Location display is switched on and the zoom buttons and tilt gesture are switched off.
        mBaiduMap = mMapView.getMap();
        UiSettings mUiSettings = mBaiduMap.getUiSettings();
        mBaiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);
        mUiSettings.setOverlookingGesturesEnabled(false);

    }

    @Override
    public void initData() {
        // Two requests: the dates that have records, and the points for the day in nowData.
        mPresenter.getLocationData(baoAnId);
        mPresenter.getLocationList(baoAnId, nowData);
    }

    /**
     * Builds a marked calendar day with the given color and text, plus one empty scheme and two
     * green schemes labelled "假" and "节".
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    @Override
    public void initListener() {
        img_back.setOnClickListener(v -> finish());
        fl_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });
        // First tap on the date text only expands a collapsed calendar; a tap while expanded opens
        // the year selector on mYear, hides the lunar and year texts and puts the year in their
        // place until onCalendarSelect shows them again.
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });
    }

    /**
     * Centers the map at zoom 15 on the middle point; with 5 points i is 5 / 2 = 2, the third
     * point.
     */
    public void ShowZoom(List<BaoAnTackListEntity.DataBean> beans) {
        int i = 0;
        if (beans.size() != 0)
            i = beans.size() / 2;
        if (beans.get(i).getLat().equals("4.9E-324")) {//4.9E-324 marks an invalid location
            return;
        }
        LatLng ll = new LatLng(Double.parseDouble(beans.get(i).getLat()),
                Double.parseDouble(beans.get(i).getLng()));
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(ll).zoom(15.0f).build());
        mBaiduMap.setMapStatus(status);
        mMapView.showZoomControls(false);
    }

    /**
     * Points with an empty longitude or the sentinel latitude are skipped; the line is drawn only
     * when at least two points remain, since one point cannot form a segment.
     */
    private void DrawLocationLine(List<BaoAnTackListEntity.DataBean> listLocat) {
        //设置轨迹线路
        List<LatLng> gps = new ArrayList<>();
        for (BaoAnTackListEntity.DataBean locat : listLocat) {
            if (!TextUtils.isEmpty(locat.getLng())) {
                if (!locat.getLat().equals("4.9E-324"))
                    gps.add(new LatLng(Double.parseDouble(locat.getLat()), Double.parseDouble(locat.getLng())));
            }
        }
        if (gps.size() > 1) {
            OverlayOptions polyline_Line = new PolylineOptions().width(8)//线宽
                    .color(0xAA2E89FB)//颜色
                    .points(gps);
            mBaiduMap.addOverlay(polyline_Line);
        }
    }

    /**
     * Every point gets texture index 0, so every segment is drawn with mBlueTexture, the only
     * entry in customTextureList.
     */
    protected void drawMyRoute(List<BaoAnTackListEntity.DataBean> listLocat) {
        List<LatLng> gps = new ArrayList<>();
        for (BaoAnTackListEntity.DataBean locat : listLocat) {
            if (!TextUtils.isEmpty(locat.getLng())) {
                gps.add(new LatLng(Double.parseDouble(locat.getLat()), Double.parseDouble(locat.getLng())));
            }
        }
        List<BitmapDescriptor> customTextureList = new ArrayList<BitmapDescriptor>();

        //设置轨迹上的纹理点，列表搭配颜色列表、索引列表使用
        customTextureList.add(mBlueTexture);


        //绑定颜色索引点
        List<Integer> textureIndexs = new ArrayList<Integer>();

        for (int i = 0; i < gps.size(); i++) {
            textureIndexs.add(0);
        }

        OverlayOptions polylineOptions = new PolylineOptions().textureIndex(textureIndexs) // 纹理绘制
                .customTextureList(customTextureList)
                .dottedLine(true).color(0xAAFF0000).width(15).points(gps);
        //添加到地图上
        mBaiduMap.addOverlay(polylineOptions);
    }

    /**
     * Puts the start icon on the first point and the end icon on the last point; both are raised
     * above other overlays so the track line does not hide them.
     */
    public void AddStartEndIcon(List<BaoAnTackListEntity.DataBean> listLocat) {

        OverlayOptions Startoptions = new MarkerOptions()
                .position(new LatLng(Double.parseDouble(listLocat.get(0).getLat()), Double.parseDouble(listLocat.get(0).getLng())))
                .icon(StartIcon).zIndex(10).draggable(false)
                .animateType(MarkerOptions.MarkerAnimateType.grow);
        // 在地图上添加起点标记并置顶
        Marker marker_start = (Marker) mBaiduMap.addOverlay(Startoptions);
        marker_start.setToTop();
        OverlayOptions Endoptions = new MarkerOptions()
                .position(new LatLng(Double.parseDouble(listLocat.get(listLocat.size() - 1).getLat()), Double.parseDouble(listLocat.get(listLocat.size() - 1).getLng())))
                .icon(EndIcon).zIndex(10).draggable(false)
                .animateType(MarkerOptions.MarkerAnimateType.grow);
        // 在地图上添加终点标记并置顶
        Marker marker_end = (Marker) mBaiduMap.addOverlay(Endoptions);
        marker_end.setToTop();
    }

    @Override
    public void baoAnListData(List<BaoAnTackListEntity.DataBean> listLocat) {
        // Clears all earlier markers and lines so tracks from a previously selected day do not
        // stay on the map.
        mBaiduMap.clear();
        // Points with no longitude are left out, as DrawLocationLine leaves them out.
        for (int i = listLocat.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(listLocat.get(i).getLng())) listLocat.remove(i);
        }
        if (listLocat.size() != 0) {
            if (mCalendarLayout.isExpand()) {
                mCalendarLayout.shrink();
            }
            // One point gets only a start marker and a wider view at zoom 12; two or more get
            // start and end markers, the line and the zoom 15 centering of ShowZoom.
            if (listLocat.size() == 1) {
                OverlayOptions options = new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(listLocat.get(0).getLat()), Double.parseDouble(listLocat.get(0).getLng())))
                        .icon(StartIcon).zIndex(10).draggable(false)
                        .animateType(MarkerOptions.MarkerAnimateType.grow);
                // 在地图上添加该标记并置顶
                Marker marker = (Marker) mBaiduMap.addOverlay(options);
                marker.setToTop();
                LatLng ll = new LatLng(Double.parseDouble(listLocat.get(0).getLat()), Double.parseDouble(listLocat.get(0).getLng()));
                MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(ll).zoom(12.0f).build());
                mBaiduMap.setMapStatus(status);

            } else {
                AddStartEndIcon(listLocat);
                DrawLocationLine(listLocat);
                ShowZoom(listLocat);
            }
            mLoadingLayout.showContent();
        } else {
            mLoadingLayout.setEmptyText("此人轨迹为空");
            mLoadingLayout.showEmpty();
            Toast.makeText(this, "此人无当天无轨迹信息", Toast.LENGTH_SHORT).show();
            // With no points the map falls back to a fixed center at zoom 13, and the loading view
            // shows the empty text.
            LatLng ll = new LatLng(29.868518, 121.586689);
            MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(ll).zoom(13.0f).build());
            mBaiduMap.setMapStatus(status);
            mMapView.showZoomControls(false);

        }
    }

    @Override
    public void baoAnDataPosition(List<String> dates) {
        // Keying by the marked day's string form means a date listed twice produces one mark.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (String dateText : dates) {
            java.util.Calendar date = java.util.Calendar.getInstance();
            // Quote characters are stripped before parsing; an entry that does not match
            // "yyyy-MM-dd" is printed and skipped while the rest are still marked.
            SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date.setTime(simple.parse(dateText.replace("\"", "")));
                int nYear, nMonth, nDay;
                nYear = date.get(java.util.Calendar.YEAR);
                // Calendar.MONTH is 0-based, so 1 is added to match the 1-based month of the
                // calendar view.
                nMonth = 1 + date.get(java.util.Calendar.MONTH);
                nDay = date.get(java.util.Calendar.DATE);

                map.put(getSchemeCalendar(nYear, nMonth, nDay, 0xFF40DB25, "班").toString(),
                        getSchemeCalendar(nYear, nMonth, nDay, 0xFF40DB25, "班"));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Replaces the whole set of marked dates with this map.
        mCalendarView.setSchemeDate(map);
    }

    @Override
    public void OnError(String e) {

    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        // Restores the texts hidden by the year selector and shows the chosen day.
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        String nMonth, nDate;
        // Same zero padding as initView: month 7 and day 12 give "07" and "12".
        if (calendar.getMonth() < 10) {
            nMonth = "0" + calendar.getMonth();
        } else {
            nMonth = calendar.getMonth() + "";
        }
        if (calendar.getDay() < 10) {
            nDate = "0" + calendar.getDay();
        } else {
            nDate = calendar.getDay() + "";
        }
        nowData = mYear + "-" + nMonth + "-" + nDate;
        // The list request answers through baoAnListData, which ends the loading state.
        mLoadingLayout.showLoading();
        mPresenter.getLocationList(baoAnId, nowData);
    }

    @Override
    public void onYearChange(int year) {
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the base class has finished its own teardown.
        mMapView.onDestroy();
    }


}
