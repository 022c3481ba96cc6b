package zl.com.baoanapp.acitivity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;

import zl.com.baoanapp.R;

public class StartLocusActivity$$ViewBinder<T extends StartLocusActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
        target.mMapView = (MapView) finder.castView(view, R.id.bmapView, "field 'mMapView'");
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
        target.img_back = (RelativeLayout) finder.castView(view, R.id.img_back, "field 'img_back'");
        view = (View) finder.findRequiredView(source, R.id.btn_end, "field 'btn_end'");
        target.btn_end = (Button) finder.castView(view, R.id.btn_end, "field 'btn_end'");
    }

    @Override
    public void unbind(T target) {
        target.mMapView = null;
        target.img_back = null;
        target.btn_end = null;
    }
}
