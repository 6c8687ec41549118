/*
 * Callback contract over IBaseView for price list, banner, xpic and no-permission data.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.google.gson.JsonObject;
import com.milalin.android.steelpad.bean.EBE.EBPriceNoPermissionEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetXpicEntity;

public interface IPriceView extends IBaseView{
    /**
     * Receives a raw Gson JsonObject rather than a typed entity, so the implementer must read the
     * fields itself.
     */
    void loadListData(JsonObject bean);
    void loadBanner(GetAdvEntity bean);
    void loadXpic(GetXpicEntity bean);

    void nonpermissions(EBPriceNoPermissionEntity entity);
}
