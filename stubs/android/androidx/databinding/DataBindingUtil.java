package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the data-binding runtime (not served by any registry): inflates a layout and binds
 * it through the app's generated mapper, com.gh.zqzs.DataBinderMapperImpl, and the mappers it
 * depends on.
 */
public class DataBindingUtil {
    /**
     * The library always binds through its generated androidx.databinding.DataBinderMapperImpl;
     * this stub instead loads the app's mapper by this name on first use.
     */
    private static final String APP_MAPPER = "com.gh.zqzs.DataBinderMapperImpl";
    private static List<DataBinderMapper> mappers;
    /**
     * The stub has no setDefaultComponent, as the library has, so this stays null and the
     * four-argument inflate always binds with a null component.
     */
    private static DataBindingComponent defaultComponent;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
    }

    /** Inflates the layout (attached to the parent when asked) and binds its root. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent component) {
        boolean useChildren = parent != null && attachToParent;
        int start = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!useChildren) {
            return bind(component, view, layoutId);
        }
        int added = parent.getChildCount() - start;
        if (added == 1) {
            return bind(component, parent.getChildAt(start), layoutId);
        }
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) {
            roots[i] = parent.getChildAt(start + i);
        }
        return bind(component, roots, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View[] roots, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** The app's mapper first, then every mapper it depends on, each once. */
    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> all = new ArrayList<>();
            try {
                addWithDependencies((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance(),
                        all, new HashSet<>());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data-binding mapper " + APP_MAPPER, e);
            }
            mappers = all;
        }
        return mappers;
    }

    private static void addWithDependencies(DataBinderMapper mapper, List<DataBinderMapper> all, Set<Class<?>> seen) {
        if (!seen.add(mapper.getClass())) {
            return;
        }
        all.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addWithDependencies(dependency, all, seen);
        }
    }
}
