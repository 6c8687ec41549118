/*
 * A Glide module that, when Glide applies its options, makes ViewTarget keep its request under the
 * R.id.glide_tag_id key rather than a view's plain tag, which leaves setTag free for app use. It
 * registers no components.
 */
package com.milalin.android.steelpad.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.milalin.android.steelpad.R;

public class GlideConfiguration implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        // 使用单独的 tag id，避免与 View 自身的 setTag 冲突
        ViewTarget.setTagId(R.id.glide_tag_id);

    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
