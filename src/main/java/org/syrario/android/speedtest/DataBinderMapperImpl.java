/*
 * Maps layout resource ids to binding classes for the data-binding runtime. A static block fills
 * layoutIdLookup with seven layouts, giving each a small index from 1 to 7. getDataBinder
 * translates the incoming layout id through that table, checks the root view's tag against one
 * expected string and constructs the matching binding. collectDependencies supplies three more
 * mappers, one from the androidx base adapters package and two from other library packages.
 */
package org.syrario.android.speedtest;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local index from 1 to 7, and the capacity of 7 matches the
   * number of entries the static block adds. A key that was never added reads back as 0, which
   * getDataBinder treats as a layout it does not handle.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(7);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call, holding one new instance of each dependency mapper; the
    // capacity of 3 matches the three adds.
    List<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dranenor.appcommon.DataBinderMapperImpl());
    result.add(new com.dranenor.engine.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown id, so any layout not registered in the static
    // block skips the switch and reaches the final return null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A registered layout without a tag is a hard error rather than a null result, because the
      // tag is what confirms which binding to build.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Each case accepts exactly one tag string. For example, a view from fragment_side_menu
        // must carry the tag "layout/fragment_side_menu_0"; any other tag throws
        // IllegalArgumentException reporting the tag actually received.
        switch(localizedLayoutId) {
        case  1:
         if("layout/fragment_create_account_0".equals(tag)) {
            return new org.syrario.android.speedtest.databinding.SignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
        case  2:
         if("layout/fragment_side_menu_0".equals(tag)) {
            return new org.syrario.android.speedtest.databinding.FragmentSideMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_side_menu is invalid. Received: " + tag);
        case  3:
         if("layout/fragment_side_menu_divider_0".equals(tag)) {
            return new org.syrario.android.speedtest.databinding.FragmentSideMenuDividerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_side_menu_divider is invalid. Received: " + tag);
        case  4:
         if("layout/fragment_side_menu_home_0".equals(tag)) {
            return new org.syrario.android.speedtest.databinding.SideMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_side_menu_home is invalid. Received: " + tag);
        case  5:
         if("layout/fragment_side_menu_item_0".equals(tag)) {
            return new org.syrario.android.speedtest.databinding.FragmentSideMenuItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_side_menu_item is invalid. Received: " + tag);
        case  6:
         if("layout/fragment_side_menu_policy_0".equals(tag)) {
            return new org.syrario.android.speedtest.databinding.SideMenuPolicyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_side_menu_policy is invalid. Received: " + tag);
        case  7:
         if("layout/fragment_side_menu_support_0".equals(tag)) {
            return new org.syrario.android.speedtest.databinding.SideMenuSupportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_side_menu_support is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIdLookup, because every index the table can
    // yield either returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // For a registered layout only the first view's tag is checked, and a missing tag throws; in
    // every other case this overload returns null.
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }


  static {
    // Registration order fixes each index, from fragment_create_account at 1 through
    // fragment_side_menu_support at 7, and these match the case labels in getDataBinder. Adding a
    // layout needs both a put here and a new case there.
    layoutIdLookup.put(org.syrario.android.speedtest.china.R.layout.fragment_create_account, 1);
    layoutIdLookup.put(org.syrario.android.speedtest.china.R.layout.fragment_side_menu, 2);
    layoutIdLookup.put(org.syrario.android.speedtest.china.R.layout.fragment_side_menu_divider, 3);
    layoutIdLookup.put(org.syrario.android.speedtest.china.R.layout.fragment_side_menu_home, 4);
    layoutIdLookup.put(org.syrario.android.speedtest.china.R.layout.fragment_side_menu_item, 5);
    layoutIdLookup.put(org.syrario.android.speedtest.china.R.layout.fragment_side_menu_policy, 6);
    layoutIdLookup.put(org.syrario.android.speedtest.china.R.layout.fragment_side_menu_support, 7);
  }
}
