/*
 * Gson model whose channels key becomes a list of ChannelsBean, returned as held.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetChannelEntity extends BaseEntity {

    @SerializedName("channels")
    private List<ChannelsBean> channels;

    public List<ChannelsBean> getChannels() {
        return channels;
    }
}
