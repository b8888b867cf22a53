/*
 * Abstract adapter that adds nothing to BaseAdapter; subclasses implement its abstract methods.
 */
package com.solnezo.lib.widget;

import android.widget.BaseAdapter;

public abstract class PandaBaseAdapter extends BaseAdapter {

}
