/*
 * Builds a MaterialDialog of follow-up actions for one community reply. The negative button opens
 * the reply's thread in CommunitypagedetailActivity, the positive button opens ReplyDialogFragment
 * for that reply, and the neutral button does nothing in the callback. The reply entity and a
 * status string come in through newInstance's arguments and are read back in onCreate before
 * onCreateDialog uses them.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BbsReplysEntity;
import com.milalin.android.steelpad.ui.activity.CommunitypagedetailActivity;
import com.milalin.android.steelpad.utils.PreferenceUtils;

public class CommunitySelectionDialogFragment extends BaseDialogFragment {

    private BbsReplysEntity entity;
    /**
     * Empty by default, so a missing argument counts as a status other than "0" and does not by
     * itself hide the reply option.
     */
    private String status = "";


    public static CommunitySelectionDialogFragment newInstance(BbsReplysEntity entity ,String status) {
        Bundle args = new Bundle();
        // The entity is stored as Serializable so that it can live in the arguments bundle next to
        // the status.
        args.putSerializable("entity", entity);
        args.putString("status", status);

        CommunitySelectionDialogFragment fragment = new CommunitySelectionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entity = (BbsReplysEntity) getArguments().getSerializable("entity");
            status = getArguments().getString("status","");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("更多")
                .content("您可以进行以下操作：")
                .contentColor(getResources().getColor(R.color.font_text_body))
                .cancelable(true)
                .neutralText("取消")
                .neutralColor(getResources().getColor(R.color.font_text_body))
                .negativeText("查看原文")
                .negativeColor(getResources().getColor(R.color.bg_red));
        String neutralText = "";
        // The reply label is set only when the reply's author differs from the user id stored in
        // preferences and status is not "0". For example, a reply written by that user, or any
        // reply when status is "0", leaves the positive button with empty text.
        if (!(entity.getUserId().equals(PreferenceUtils.getString(getContext(), "com.milalin.android.steelpad.userid", ""))) && !status.equals("0")) {
            neutralText = "回复评论";
        }
               builder.positiveText(neutralText).positiveColor(getResources().getColor(R.color.bg_blue))
                .onAny(new MaterialDialog.SingleButtonCallback() {
                      @Override
                      public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                          switch (which) {
                              // Closes this dialog and opens the reply editor for the same entity
                              // through the same fragment manager.
                              case POSITIVE:
                                  CommunitySelectionDialogFragment.this.dismiss();
                                  ReplyDialogFragment.newInstance(entity).show(getFragmentManager(),
                                          "ReplyDialogFragment");
                                  break;
                              case NEUTRAL:
                                  break;
                              case NEGATIVE:
                                  // Opens the whole thread this reply belongs to, identified only
                                  // by its thread id, then closes this dialog.
                                  Intent intent = new Intent(getContext(), CommunitypagedetailActivity
                                          .class);
                                  intent.putExtra("threadId",entity.getThreadId());
                                  CommunitySelectionDialogFragment.this.startActivity(intent);
                                  CommunitySelectionDialogFragment.this.dismiss();
                                  break;
                          }
                      }
                  });
        return builder.build();
    }

}
