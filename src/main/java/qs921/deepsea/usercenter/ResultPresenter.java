/*
 * Presenter that sends no requests; it only keeps an attached ResultView.
 */
package qs921.deepsea.usercenter;

import qs921.deepsea.base.BasePresenter;

public class ResultPresenter extends BasePresenter<ResultView> {
}
