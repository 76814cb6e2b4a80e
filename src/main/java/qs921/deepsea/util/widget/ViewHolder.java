/*
 * Looks up children of one root by id. An id that is not in the tree gives null, and setInVisible
 * then throws NullPointerException.
 */
package qs921.deepsea.util.widget;

import android.view.View;

public class ViewHolder {
	private final View root;

	public ViewHolder(View root) {
		this.root = root;
	}

	public View getView(int id) {
		return root.findViewById(id);
	}

	public void setInVisible(int id) {
		getView(id).setVisibility(View.INVISIBLE);
	}
}
