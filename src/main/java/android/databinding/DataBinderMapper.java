package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper that the data binding 1.3.1 runtime creates (DataBindingUtil calls the no-argument
 * constructor). This instance hands on to the module mappers and, recursively, to every mapper
 * they list in collectDependencies(); the module mappers subclass it and override the lookups.
 */
public class DataBinderMapper {
    public static final int TARGET_MIN_SDK = 19;

    private final List<DataBinderMapper> mappers = new ArrayList<>();

    /** The module mappers, app first; a module whose classes are not in the build is skipped. */
    private static final String[] MODULES = {"com.dallera.lzh.DataBinderMapperImpl",
            "com.dallera.order.DataBinderMapperImpl", "com.dallera.common.DataBinderMapperImpl",
            "top.talrator.ibase.DataBinderMapperImpl"};

    public DataBinderMapper() {
        if (getClass() != DataBinderMapper.class) {
            return;
        }
        for (String name : MODULES) {
            try {
                add((DataBinderMapper) Class.forName(name).newInstance());
            } catch (ReflectiveOperationException e) {
                // not in this build
            }
        }
    }

    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper m : mappers) {
            if (m.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}
