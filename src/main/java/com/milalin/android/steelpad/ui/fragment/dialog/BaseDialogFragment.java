/*
 * Base class for the app's dialog fragments. show and dismiss catch and print the exceptions they
 * raise, and onDestroy closes the dialog before the fragment is torn down. The lifecycle callbacks
 * report the fragment's class name to a tracing agent on create, start and pause.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * Description：自定义DialogFragment类加入异常保护
 */
@NBSInstrumented
public class BaseDialogFragment extends DialogFragment {

   @Override
   public void show(FragmentManager manager, String tag) {
       try {
           // IllegalStateException here usually means the activity's state is already saved; the
           // dialog is then not shown and the caller gets no signal.
           super.show(manager, tag);
       } catch (IllegalStateException e) {
           e.printStackTrace();
       }
   }

   @Override
   public void dismiss() {
       try {
           super.dismiss();
       } catch (Exception e) {
           e.printStackTrace();
       }
   }

   /**
    * 销毁前先关闭对话框
    */
   @Override
   public void onDestroy() {
       // Goes through the guarded dismiss, so a failure while closing cannot stop super.onDestroy
       // from running.
       dismiss();

       super.onDestroy();
   }

  @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
       super.setUserVisibleHint(isVisibleToUser);
   }

  @Override
  public void setMenuVisibility(boolean menuVisible) {
    super.setMenuVisibility(menuVisible);
  }


  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    NBSTraceEngine.startTracing(getClass().getName());
  }

  public void onPause()
  {
    NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
    super.onPause();
  }

  public void onStart()
  {
    NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
    super.onStart();
  }


}
