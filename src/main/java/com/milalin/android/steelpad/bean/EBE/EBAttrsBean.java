/*
 * Wraps the AttrsBean list given to the constructor, and the getter returns that same reference,
 * so changes to the list show through.
 */
package com.milalin.android.steelpad.bean.EBE;

import com.milalin.android.steelpad.bean.AttrsBean;

import java.util.List;

public class EBAttrsBean {

    private List<AttrsBean> breedAttrsBeanList;

    public EBAttrsBean(List<AttrsBean> attrsBean) {
        this.breedAttrsBeanList = attrsBean;
    }

    public List<AttrsBean> getAttrsBeanList() {
        return breedAttrsBeanList;
    }
}
