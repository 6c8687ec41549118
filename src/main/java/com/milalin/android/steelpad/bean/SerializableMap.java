/*
 * Wraps a Map of String to ValueBean in a Serializable holder; serialization succeeds only if the
 * map and every ValueBean in it are serializable.
 */
package com.milalin.android.steelpad.bean;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap implements Serializable {
    private Map<String,ValueBean> map;

    public Map<String, ValueBean> getMap() {
        return map;
    }

    public void setMap(Map<String, ValueBean> map) {
        this.map = map;
    }

    public SerializableMap(Map<String, ValueBean> map){
        this.map=map;
    }
}
