/*
 * Looks up the push-detail screen's views by id, stores them in the activity's fields, and sends
 * clicks on four of them to the activity's onClick. Building the object does all the binding at
 * once, and unbind undoes it. Views that carry a listener are also kept here, because unbind needs
 * them to detach those listeners. A second unbind throws, so each binding can be released only
 * once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class PushDetailActivity_ViewBinding implements Unbinder
{
	/**
	 * Set to null by unbind, and unbind uses that null to tell that the bindings were already
	 * cleared.
	 */
	private PushDetailActivity target;
	
	/**
	 * The four View fields hold the clickable views, so unbind can remove their listeners after
	 * the activity's fields are nulled.
	 */
	private View viewRlBack;
	
	private View viewTvTitle;
	
	private View viewRlF;
	
	private View viewRlS;
	
	@UiThread
	public PushDetailActivity_ViewBinding(PushDetailActivity target)
	{
		// Binding against the window's decor view lets every id in the activity's layout be found.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public PushDetailActivity_ViewBinding(final PushDetailActivity target, View source)
	{
		this.target = target;
		// findRequiredView fails at once when the id is missing, and the text names the field and
		// method for the error message; castView then checks the type.
		View view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method "
				+ "'onClick'");
		target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout
				.class);
		this.viewRlBack = view;
		// Each listener extends DebouncingOnClickListener, which drops quick repeat taps before
		// forwarding the view to target.onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
		target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
		this.viewTvTitle = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// iv_f and iv_s are only assigned to fields and get no click listener, so they have no
		// View field here.
		target.mIvF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'mIvF'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.rl_f, "field 'mRlF' and method 'onClick'");
		target.mRlF = Utils.castView(view, R.id.rl_f, "field 'mRlF'", RelativeLayout.class);
		this.viewRlF = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mIvS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'mIvS'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.rl_s, "field 'mRlS' and method 'onClick'");
		target.mRlS = Utils.castView(view, R.id.rl_s, "field 'mRlS'", RelativeLayout.class);
		this.viewRlS = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// tv_content is the last view bound; it is display-only and gets no listener.
		target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", 
				TextView.class);
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		PushDetailActivity target = this.target;
		// A null target means unbind already ran, so a repeat call throws instead of running
		// again.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		else {
			// The target reference is dropped first, which makes any later unbind call fail at the
			// check above.
			this.target = null;
			target.mRlBack = null;
			target.mTvTitle = null;
			target.mIvF = null;
			target.mRlF = null;
			target.mIvS = null;
			target.mRlS = null;
			target.mTvContent = null;
			// Clearing the listeners stops the views from keeping the activity reachable through
			// the anonymous classes that capture target.
			this.viewRlBack.setOnClickListener(null);
			this.viewRlBack = null;
			this.viewTvTitle.setOnClickListener(null);
			this.viewTvTitle = null;
			this.viewRlF.setOnClickListener(null);
			this.viewRlF = null;
			this.viewRlS.setOnClickListener(null);
			this.viewRlS = null;
		}
	}
}
