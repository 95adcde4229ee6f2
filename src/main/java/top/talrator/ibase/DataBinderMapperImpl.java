/*
 * Maps layout resource ids and root-view tags to this module's binding classes. getDataBinder
 * turns a layout resource id into a local index from 1 to 9 through layoutIds. It then checks the
 * root view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * getLayoutId goes the other way, from a tag to a layout resource id through LayoutTags.
 * collectDependencies adds one more mapper from the data binding base adapters library. Both
 * tables are filled in static initializers, so they are complete before any lookup runs.
 */
package top.talrator.ibase;

import android.databinding.ViewDataBinding;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.talrator.ibase.databinding.ConfirmDialogBinding;
import top.talrator.ibase.databinding.ListActivityBinding;
import top.talrator.ibase.databinding.ListFragmentBinding;
import top.talrator.ibase.databinding.PwdKeyboardBinding;
import top.talrator.ibase.databinding.CommonHeaderBinding;
import top.talrator.ibase.databinding.TopTabActivityBinding;
import top.talrator.ibase.databinding.TopTabFragmentBinding;
import top.talrator.ibase.databinding.ToastBinding;
import top.talrator.ibase.databinding.StubInfoBinding;

/**
 * <p>DataBinder for the layout files.</p>
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local index for each layout resource. SparseIntArray.get returns 0 for a missing key, so the
   * indexes start at 1 and 0 means the layout does not belong to this mapper.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.fastkotlindev_activity_list_common, 1);
    layoutIds.put(R.layout.fastkotlindev_activity_top_tab, 2);
    layoutIds.put(R.layout.fastkotlindev_common_header, 3);
    layoutIds.put(R.layout.fastkotlindev_fragment_list_common, 4);
    layoutIds.put(R.layout.fastkotlindev_fragment_top_tab, 5);
    layoutIds.put(R.layout.fastkotlindev_pwd_keyboard, 6);
    layoutIds.put(R.layout.fastkotlindev_toast, 7);
    layoutIds.put(R.layout.fastkotlindev_view_confirm_dialog, 8);
    layoutIds.put(R.layout.fastkotlindev_view_stub_info, 9);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fastkotlindev_toast gives 7 and selects ToastBinding below. An id not
    // in the table gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, not a miss, because the tag is what
      // confirms which layout variant was inflated.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own "_0" tag string. Any other tag throws
      // IllegalArgumentException that names the layout and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fastkotlindev_activity_list_common_0".equals(tag)) {
            return new ListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fastkotlindev_activity_list_common is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fastkotlindev_activity_top_tab_0".equals(tag)) {
            return new TopTabActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fastkotlindev_activity_top_tab is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fastkotlindev_common_header_0".equals(tag)) {
            return new CommonHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fastkotlindev_common_header is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fastkotlindev_fragment_list_common_0".equals(tag)) {
            return new ListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fastkotlindev_fragment_list_common is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fastkotlindev_fragment_top_tab_0".equals(tag)) {
            return new TopTabFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fastkotlindev_fragment_top_tab is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fastkotlindev_pwd_keyboard_0".equals(tag)) {
            return new PwdKeyboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fastkotlindev_pwd_keyboard is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fastkotlindev_toast_0".equals(tag)) {
            return new ToastBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fastkotlindev_toast is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fastkotlindev_view_confirm_dialog_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fastkotlindev_view_confirm_dialog is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fastkotlindev_view_stub_info_0".equals(tag)) {
            return new StubInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fastkotlindev_view_stub_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, the same "not found" value that layoutIds uses.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fastkotlindev_toast_0" maps to R.layout.fastkotlindev_toast. These tag
    // strings must match the ones checked in getDataBinder.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    // Checking for null before unboxing avoids a NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder keeps the tag map apart, and Java builds it on the first use of LayoutTags,
   * which is the first getLayoutId call with a non-null tag.
   */
  private static class LayoutTags {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(9);

    static {
      tagToLayoutId.put("layout/fastkotlindev_activity_list_common_0", R.layout.fastkotlindev_activity_list_common);
      tagToLayoutId.put("layout/fastkotlindev_activity_top_tab_0", R.layout.fastkotlindev_activity_top_tab);
      tagToLayoutId.put("layout/fastkotlindev_common_header_0", R.layout.fastkotlindev_common_header);
      tagToLayoutId.put("layout/fastkotlindev_fragment_list_common_0", R.layout.fastkotlindev_fragment_list_common);
      tagToLayoutId.put("layout/fastkotlindev_fragment_top_tab_0", R.layout.fastkotlindev_fragment_top_tab);
      tagToLayoutId.put("layout/fastkotlindev_pwd_keyboard_0", R.layout.fastkotlindev_pwd_keyboard);
      tagToLayoutId.put("layout/fastkotlindev_toast_0", R.layout.fastkotlindev_toast);
      tagToLayoutId.put("layout/fastkotlindev_view_confirm_dialog_0", R.layout.fastkotlindev_view_confirm_dialog);
      tagToLayoutId.put("layout/fastkotlindev_view_stub_info_0", R.layout.fastkotlindev_view_stub_info);
    }
  }
}
