/*
 * Receives the index of a dialog's chosen option, such as ShareCommonDialog's 0 or 1.
 */
package com.evdazo.f3.android.corea.listener;

public interface DialogClickListener {
	void onClick(int which);
}
