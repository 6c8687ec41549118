/*
 * Shows a grid of sub-breeds in a PopupWindow directly below a RecyclerView anchor, with an arrow
 * image shifted right by the given offset. The constructor inflates the layout and configures the
 * window; show() displays it. Every tap path ends in dismiss(). Tapping a cell calls openBreed,
 * which starts one of two activities with the breed's id and name. Tapping anywhere else on the
 * root view closes the popup.
 */
package com.milalin.android.steelpad.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.SonbreedEntity;
import com.milalin.android.steelpad.ui.activity.BreedActivity;
import com.milalin.android.steelpad.ui.activity.BreedHomeActivity;

import java.util.List;

/**
 * 首页子品种栏下方弹出的下级品种，箭头指向点中的品种
 */
public class BreedPopupWindow {

    private Context context;
    private PopupWindow popupWindow;
    private View anchor;

    /**
     * @param arrowOffset 箭头中心距左边的距离
     * @param anchor      弹窗显示在它的下方
     * @param height      弹窗的高度
     */
    public BreedPopupWindow(Context context, List<SonbreedEntity.BreedsBeans> breeds, float arrowOffset, RecyclerView anchor, int height) {
        this.context = context;
        this.anchor = anchor;
        // The root is inflated with no parent because the PopupWindow sets its own width and
        // height below.
        View root = LayoutInflater.from(context).inflate(R.layout.popup_sonbreed, null);
        ImageView arrow = (ImageView) root.findViewById(R.id.iv_arrow);
        arrow.setTranslationX(arrowOffset);
        RecyclerView list = (RecyclerView) root.findViewById(R.id.rv_sonbreed);
        // The grid has four cells per row.
        list.setLayoutManager(new GridLayoutManager(context, 4));
        list.setAdapter(new SonBreedAdapter(breeds));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The window spans the full width and uses the caller's height. The true flag makes it
        // focusable, so it takes input while it is shown.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        // A transparent background is set together with outside touch, so a tap outside the window
        // closes it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
    }

    public void show() {
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * The isShowing check makes a second call, or a call made before show(), do nothing.
     */
    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Both activities receive breedId, breedName and source "2". The four listed ids open
     * BreedHomeActivity. Any other id opens BreedActivity with an extra pos of 0. getId() must not
     * return null, because equals is called on it.
     */
    private void openBreed(SonbreedEntity.BreedsBeans breed) {
        Bundle bundle = new Bundle();
        bundle.putString("breedId", breed.getId());
        bundle.putString("breedName", breed.getName());
        bundle.putString("source", "2");
        Intent intent;
        if (breed.getId().equals("04") || breed.getId().equals("05") || breed.getId().equals("08") || breed.getId().equals("0311")) {
            intent = new Intent(context, BreedHomeActivity.class);
        } else {
            bundle.putInt("pos", 0);
            intent = new Intent(context, BreedActivity.class);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
        // The popup closes once the new screen has been requested.
        dismiss();
    }

    private class SonBreedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<SonbreedEntity.BreedsBeans> breeds;

        SonBreedAdapter(List<SonbreedEntity.BreedsBeans> breeds) {
            this.breeds = breeds;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous ViewHolder is used because the holder keeps no fields. The name
            // view is looked up again on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_breed, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final SonbreedEntity.BreedsBeans breed = breeds.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_breed_name)).setText(breed.getName());
            // A new listener is created on every bind and captures this position's breed, so a
            // recycled cell opens the breed it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBreed(breed);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty grid instead of throwing.
            return breeds != null ? breeds.size() : 0;
        }
    }
}
