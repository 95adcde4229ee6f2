/*
 * Binding for a header with a back image and label above tabs, a line and a BaseViewPager. The
 * root RelativeLayout is mapped to slot 0, and the six other views are passed to the base. There
 * are no variables or observed fields. The only work in the binding pass is setting the tab bar
 * height to 90 and the line height to 1 whenever the full-invalidate bit 0x1 is set.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewPager;
import com.dallera.lzh.R;
import top.talrator.utils.BindingAdapters;

public class TabPagerBinding extends TabBarBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	/**
	 * Ids map header to 3, back image to 4, label to 5 and pager to 6; tabs (1) and line (2) are
	 * the other slots the constructor casts.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		sViewsWithIds.put(R.id.header, 3);
		sViewsWithIds.put(R.id.left_back, 4);
		sViewsWithIds.put(R.id.label, 5);
		sViewsWithIds.put(R.id.viewPager, 6);
	}

	/**
	 * -1 sets every bit, so pending bindings are reported until the first pass.
	 */
	private long mDirtyFlags = -1L;

	@NonNull
	private final RelativeLayout mRoot;

	public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 7 sizes the array to cover slots 0 to 6.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order must match the base constructor: slot 3 header, 5 label, 4 back image, 1
		// tabs, 2 line, 6 pager.
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[3]
				, (TextView) bindings[5]
				, (ImageView) bindings[4]
				, (TabLayout) bindings[1]
				, (View) bindings[2]
				, (BaseViewPager) bindings[6]
		);

		mRoot = (RelativeLayout) bindings[0];
		mRoot.setTag(null);
		tabs.setTag(null);
		line.setTag(null);

		setRootTag(root);

		// bind all values
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x1 is the bit executeBindings checks, so each call reapplies the two heights.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;

		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		// True on the first pass because the constructor calls invalidateAll and the flags start
		// at -1; the values go through BindingAdapters.setHeight.
		if ((dirtyFlags & 0x1L) != 0) {
			BindingAdapters.setHeight(this.tabs, 90);
			BindingAdapters.setHeight(this.line, 1);
		}
	}
	
}
