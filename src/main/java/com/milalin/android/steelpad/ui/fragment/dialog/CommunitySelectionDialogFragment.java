package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ab;
import android.support.annotation.ac;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BbsReplysEntity;
import com.milalin.android.steelpad.ui.activity.CommunitypagedetailActivity;
import com.milalin.android.steelpad.utils.PreferenceUtils;

/**
 * Options dialog for a reply. The positive button opens a reply dialog, and the negative button
 * opens the thread.
 */
public class CommunitySelectionDialogFragment extends BaseDialogFragment {

    private BbsReplysEntity entity;
    private String status = "";


    public static CommunitySelectionDialogFragment newInstance(BbsReplysEntity entity ,String status) {
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        args.putString("status", status);

        CommunitySelectionDialogFragment fragment = new CommunitySelectionDialogFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public void b(@ac Bundle savedInstanceState) {
        super.b(savedInstanceState);
        if (n() != null) {
            entity = (BbsReplysEntity) n().getSerializable("entity");
            // A missing status falls back to "", which the check below treats as not "0".
            status = n().getString("status","");
        }
    }

    @ab
    @Override
    public Dialog a(Bundle savedInstanceState) {
        MaterialDialog.a_2 builder = new MaterialDialog.a_2(r());
        builder.a("更多")
                .b("您可以进行以下操作：")
                .k(t().getColor(R.color.font_text_body))
                .b(true)
                .d("取消")
                .E(t().getColor(R.color.font_text_body))
                .e("查看原文")
                .A(t().getColor(R.color.bg_red));
        String neutralText = "";
        // The reply action only shows for another user's entry with a status other than "0". An
        // empty neutral label leaves that button hidden.
        if (!(entity.getUserId().equals(PreferenceUtils.getString(q(), "com.milalin.android.steelpad.userid", ""))) && !status.equals("0")) {
            neutralText = "回复评论";
        }
               builder.c(neutralText).w(t().getColor(R.color.bg_blue))
                .d(new MaterialDialog.g() {
                      @Override
                      public void a(@ab MaterialDialog dialog, @ab DialogAction which) {
                          switch (which) {
                              case POSITIVE:
                                  // Closes this dialog before showing the reply dialog on the same
                                  // fragment manager.
                                  CommunitySelectionDialogFragment.this.a();
                                  ReplyDialogFragment.newInstance(entity).a(u(),
                                          "ReplyDialogFragment");
                                  break;
                              // The neutral button has no action here.
                              case NEUTRAL:
                                  break;
                              case NEGATIVE:
                                  Intent intent = new Intent(q(), CommunitypagedetailActivity
                                          .class);
                                  intent.putExtra("threadId",entity.getThreadId());
                                  CommunitySelectionDialogFragment.this.a(intent);
                                  CommunitySelectionDialogFragment.this.a();
                                  break;
                          }
                      }
                  });
        return builder.i();
    }

}
