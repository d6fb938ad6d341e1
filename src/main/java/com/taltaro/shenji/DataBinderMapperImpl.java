/*
 * Routes data-binding lookups for the app module. Its own getDataBinder and getLayoutId answer
 * null and 0, so every layout resolves through one of the nine mappers that collectDependencies
 * returns. The data-binding runtime merges those mappers and asks each of them in turn.
 * convertBrIdToString knows only BR id 0.
 */
package com.taltaro.shenji;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The app module's mapper. The app's own layouts bind nothing; it hands every lookup on to the
 * module mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Null means this module owns no binding for layoutId, so the lookup falls through to the
    // dependency mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR id 0 is data binding's _all, which stands for every property. Any other id is unknown
    // here and gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below. A module with bound layouts must be
    // listed here, or DataBindingUtil finds no binding for its layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltaro.lib_common.DataBinderMapperImpl());
    result.add(new com.taltaro.lib_core.DataBinderMapperImpl());
    result.add(new com.taltaro.module_dao.DataBinderMapperImpl());
    result.add(new com.taltaro.module_devtool.DataBinderMapperImpl());
    result.add(new com.taltaro.module_mine.DataBinderMapperImpl());
    result.add(new com.taltaro.module_course.DataBinderMapperImpl());
    result.add(new com.taltaro.module_question.DataBinderMapperImpl());
    result.add(new com.taltaro.module_shop.DataBinderMapperImpl());
    return result;
  }
}
