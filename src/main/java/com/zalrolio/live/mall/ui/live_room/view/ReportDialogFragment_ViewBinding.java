/*
 * Binds ReportDialogFragment's picker and confirm text from its inflated layout and clears them on
 * unbind. It attaches no listeners; the fragment sets the confirm click itself in
 * onActivityCreated.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.widget.PickerView;

public class ReportDialogFragment_ViewBinding implements Unbinder {
  private ReportDialogFragment target;

  @UiThread
  public ReportDialogFragment_ViewBinding(ReportDialogFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type.
    target.reportInfoPickerView = Utils.findRequiredViewAsType(source, R.id.report_info_pickerView, "field 'reportInfoPickerView'", PickerView.class);
    target.reportCurrentTxt = Utils.findRequiredViewAsType(source, R.id.report_current_txt, "field 'reportCurrentTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDialogFragment target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportInfoPickerView = null;
    target.reportCurrentTxt = null;
  }
}
