/*
 * View type without methods that TermPresenter attaches.
 */
package qs921.deepsea.usercenter;

public interface TermView {
}
