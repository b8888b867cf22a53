/*
 * Callback interface that reports which item position is being acted on.
 */
package com.solnezo.grep.ui;

/**
 * 保存正在操作的项目索引
 */
public interface PositionListener {
	void onPositionSelected(int position);
}
