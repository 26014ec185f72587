/*
 * Abstract binding base that only holds a WeekdayItem data source for subclasses and adds no
 * views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.WeekdayItem;

public abstract class ContentBinding2 extends ViewDataBinding {
  protected WeekdayItem dataSource;

  protected ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
