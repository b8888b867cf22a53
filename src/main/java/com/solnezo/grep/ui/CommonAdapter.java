/*
 * Base for list adapters that carry a context for inflating row layouts and one optional
 * PositionListener, which subclasses read through getListener. Item and id both default to the row
 * position.
 */
package com.solnezo.grep.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

/**
 * 适配器基类
 * 
 */
public abstract class CommonAdapter extends BaseAdapter {
	/**
	 * 上下文对象
	 */
	private Context context;
	/**
	 * Null until setListener is called, and reset to null by clearListener.
	 */
	private PositionListener listener;

	public CommonAdapter(Context context) {
		this.listener = null;
		this.context = context;
	}

	/**
	 * Inflates with no parent, so layout params from the row's root are not applied to a parent
	 * here.
	 */
	protected final View inflate(int layoutId) {
		return LayoutInflater.from(context).inflate(layoutId, null);
	}

	protected final PositionListener getListener() {
		return listener;
	}

	public final void setListener(PositionListener listener) {
		this.listener = listener;
	}

	public void clearListener() {
		this.listener = null;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
