/*
 * Two layouts are resolved here, row_im_dialog and view_im_dialog. A layout id becomes a local
 * case number, the root view's tag must equal that layout's tag text, and then the matching
 * binding is built. getLayoutId goes the other way, from tag text to layout id, and
 * convertBrIdToString turns variable ids into names.
 */
package com.jalreren.module_solmetia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes; other layouts are left to the
 * mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ROWIMDIALOG = 1;

  private static final int LAYOUT_VIEWIMDIALOG = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local case numbers start at
   * 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.module_solmetia.R.layout.row_im_dialog, LAYOUT_ROWIMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.module_solmetia.R.layout.view_im_dialog, LAYOUT_VIEWIMDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not one of this module's, and null then tells the caller this mapper
    // has no binding for it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ROWIMDIALOG: {
          // The tag must match exactly; a different tag on a known layout throws instead of
          // returning null.
          if ("layout/row_im_dialog_0".equals(tag)) {
            return new com.jalreren.module_solmetia.databinding.RowImDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_im_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIMDIALOG: {
          if ("layout/view_im_dialog_0".equals(tag)) {
            return new com.jalreren.module_solmetia.databinding.ViewImDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_im_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // After the tag check on the first view, this method returns null for every layout id; no
    // binding is built from several views.
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, meaning no layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0, 1 and 2 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list, and each mapper in it covers its own module's layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalreren.core.DataBinderMapperImpl());
    result.add(new com.jalreren.module_chat.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of this module's BR ids, numbered as in its BR class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "scrollListener");
    }
  }

  /**
   * Keyed by the exact tag text that getDataBinder compares against, so the two must change
   * together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/row_im_dialog_0", com.jalreren.module_solmetia.R.layout.row_im_dialog);
      sKeys.put("layout/view_im_dialog_0", com.jalreren.module_solmetia.R.layout.view_im_dialog);
    }
  }
}
