/*
 * Shows a market note in a scroll view and reports vertical swipes over it to a listener.
 * newInstance stores the note under "marketNote", readArguments reads it back, and initViews puts
 * it in tvNote and installs a touch listener. When the finger lifts, the listener compares its y
 * with the y at touch-down. A move of more than 8 pixels reports true if the finger moved down and
 * false if it moved up. Loading, requestData and the visibility hooks do nothing.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBScrollEntity;

/**
 * 功能说明 市场说明
 */
public class PriceDetailDescriptionFragment extends BaseFragment {

    /**
     * Typed as PriceDetailMerchantsListFragment.ScrollListener, the same type that fragment's
     * setter takes, so one implementation can be set on both fragments. If it is null, swipes are
     * ignored.
     */
    private PriceDetailMerchantsListFragment.ScrollListener scrollListener;

    public void setScrollListener(PriceDetailMerchantsListFragment.ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        public void onScrollEvent(EBScrollEntity scrollEntity);
    }

    /**
     * The key "marketNote" must match the one readArguments reads.
     */
    public static PriceDetailDescriptionFragment newInstance(String marketNote) {
        Bundle args = new Bundle();
        args.putString("marketNote", marketNote);
        PriceDetailDescriptionFragment fragment = new PriceDetailDescriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.sc_loading)
    ScrollView scLoading;

    private String marketNote;


    @Override
    protected void readArguments(Bundle b) {
        if (null != b) {
            // A missing key gives an empty string; a null bundle leaves marketNote null.
            this.marketNote = b.getString("marketNote", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pricedetaildescription;
    }

    @Override
    protected View getLoadingTarget() {
        return scLoading;
    }

    @Override
    protected void initViews() {
        tvNote.setText(marketNote);
        scLoading.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                float x = event.getX();
                float y = event.getY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downX = x;
                        downY = y;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        break;

                    case MotionEvent.ACTION_UP:
                        if (scrollListener != null) {
                            // y grows downward. For example, down at 100 and up at 120 is a
                            // 20-pixel move, so true is reported. Up at 105 reports nothing.
                            if (y > downY && Math.abs(y - downY) > 8) {
                                scrollListener.onScrollEvent(new EBScrollEntity(true));
                            } else if (y < downY && Math.abs(y - downY) > 8) {
                                scrollListener.onScrollEvent(new EBScrollEntity(false));
                            }
                        }
                        break;
                }
                // Returns false so the ScrollView still receives the touch and scrolls.
                return false;
            }
        });
    }

    /**
     * Written on ACTION_DOWN and read on ACTION_UP of the same gesture.
     */
    private float downX = 0;
    private float downY = 0;

    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onInvisible() {


    }

    @Override
    public void requestData(int loadType) {

    }
}
