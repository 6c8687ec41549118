/*
 * Binds RegisterActivityThree's views by id into its fields and forwards clicks on five views to
 * its single onClick. Each clickable view is kept in a field of its own so unbind can detach its
 * listener. ll_aboutdoft and ll_phone are bound only for clicks and are never stored on the
 * activity. unbind nulls the activity's fields and listeners, and it throws if called a second
 * time.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class RegisterActivityThree_ViewBinding implements Unbinder
{
	private RegisterActivityThree target;
	
	/**
	 * These five fields are the only handles to the listener-bearing views; unbind needs every one
	 * of them to be non-null.
	 */
	private View viewRlBack;
	
	private View viewRlF;
	
	private View viewTvLogin;
	
	private View viewLlAboutdoft;
	
	private View viewLlPhone;
	
	@UiThread
	public RegisterActivityThree_ViewBinding(RegisterActivityThree target)
	{
		// The decor view is used as the search root, so any id in the activity's window can be
		// found.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public RegisterActivityThree_ViewBinding(final RegisterActivityThree target, 
			                                 View source)
	{
		this.target = target;
		// If rl_back is missing, findRequiredView fails at once, and the text names the field and
		// click method in the error.
		View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method "
						+ "'onClick'");
		target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", 
							RelativeLayout.class);
		this.viewRlBack = view;
		// The debouncing listener drops rapid repeat taps and passes the tapped view to
		// target.onClick, which switches on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
				}
		});
		// tv_title is bound only as a field here, with no click listener.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", 
							AppCompatTextView.class);
		view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
		target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
		this.viewRlF = view;
		// rl_f forwards clicks like the others, but RegisterActivityThree.onClick has no case for
		// its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// rl_s is bound without a listener; the activity hides it in initViews.
		target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
		target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
		this.viewTvLogin = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", 
				RelativeLayout.class);
		target.edpassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edpassword'", 
				EditText.class);
		target.edname = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edname'", EditText.class);
		// These two views exist only as click sources, so the activity has no field for them and
		// unbind clears only the listener and this reference.
		this.viewLlAboutdoft = Utils.findRequiredView(source, R.id.ll_aboutdoft, "method 'onClick'");
		this.viewLlAboutdoft.setOnClickListener(new DebouncingOnClickListener() {
			@Override
		    public void doClick(View v) {
				target.onClick(v);
			}
		}
		);

		this.viewLlPhone = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
		this.viewLlPhone.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		}
		);
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		RegisterActivityThree target = this.target;
		// A null target shows that unbind already ran, so the second call throws instead of
		// touching nulled fields.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		else {
			// target is cleared first, so a later call fails the null check above.
			this.target = null;
			target.rlBack = null;
			target.tvTitle = null;
			target.rlF = null;
			target.rlS = null;
			target.tvLogin = null;
			target.rlLoading = null;
			target.edpassword = null;
			target.edname = null;
			// The listeners are removed after the activity's fields are cleared; each one captured
			// target, so removing them releases the activity from the views.
			this.viewRlBack.setOnClickListener(null);
			this.viewRlBack = null;
			this.viewRlF.setOnClickListener(null);
			this.viewRlF = null;
			this.viewTvLogin.setOnClickListener(null);
			this.viewTvLogin = null;

			this.viewLlAboutdoft.setOnClickListener(null);
			this.viewLlAboutdoft = null;

			this.viewLlPhone.setOnClickListener(null);
			this.viewLlPhone = null;
		}
	}
}
