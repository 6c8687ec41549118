/*
 * Displays one image, given by a path argument, in a pinch-zoomable view. A tap posts a
 * SelectImageEntity with false on the event bus and closes the host activity. onCreate, onStart
 * and onPause report the fragment to the tracing session.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.SelectImageEntity;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoViewAttacher;

@NBSInstrumented
public class ImageselectFragemgt extends Fragment {

    public static final String PATH = "path";

    /**
     * The path is stored in the arguments under PATH, so it survives fragment recreation.
     */
    public static ImageselectFragemgt newInstance(String path) {
        ImageselectFragemgt fragment = new ImageselectFragemgt();
        Bundle bundle = new Bundle();
        bundle.putString(PATH, path);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_imageselect, container, false);
        ImageView im_tupian = (ImageView) rootView.findViewById(R.id.im_tupian);

        // The attacher adds zoom and pan gestures to the ImageView and supplies the tap callback
        // used below.
        PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(
                im_tupian);
        String path = getArguments().getString(PATH);
        // An empty path loads nothing and leaves the view blank. Otherwise RGB_565 stores two
        // bytes per pixel instead of four, and white covers both the wait and a failed load.
        if(!StringUtils.isEmpty(path))
        Picasso.with(getActivity()).load(path).tag("pic").config(Bitmap.Config.RGB_565).
                placeholder(R.color.white).error(R.color.white).into(im_tupian);

        photoViewAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // A tap anywhere on the image dismisses the whole viewer activity, not just this
                // fragment.
                EventBus.getDefault().post(new SelectImageEntity(false));
                getActivity().finish();
            }
        });

        return rootView;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
        super.onPause();
    }

    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
        super.onStart();
    }
}
