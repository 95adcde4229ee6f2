package com.talrelin.fastandroiddev3;

import android.databinding.DataBinderMapper;

/**
 * The mapper of the fastandroiddev3 module, which the app's module mappers list as a dependency.
 * None of that module's layouts is bound through a hand-written binding class, so it maps none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
