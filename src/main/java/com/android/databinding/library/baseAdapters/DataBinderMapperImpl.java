package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

/**
 * The mapper of the data binding adapters module, which the module mappers list as a dependency.
 * That module (adapters 1.3.1) has no layouts, so this one maps none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
