package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the data-binding runtime (not served by any registry): the base of the generated
 * binding classes. It maps a layout's views into the binding's slots (by "layout/name_N" and
 * "binding_N" tags, by id, and included layouts by their root tags), and runs a binding's
 * executeBindings once its data changed, on the next main-thread turn or when asked.
 */
public abstract class ViewDataBinding {
    private static final String LAYOUT_TAG = "layout/";
    private static final String BINDING_TAG = "binding_";
    private static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();

    final DataBindingComponent bindingComponent;
    private final View mRoot;
    private ViewDataBinding containingBinding;
    private boolean pendingRebind;
    private boolean executing;
    private final Runnable rebind = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = (DataBindingComponent) bindingComponent;
        this.mRoot = root;
    }

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public View getRoot() {
        return mRoot;
    }

    /** Runs the pending bindings now (through the outermost binding that contains this one). */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    void forceExecuteBindings() {
        executeBindings();
    }

    private void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Schedules the bindings to run on the root's next main-thread turn (once attached). */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mRoot.post(rebind);
    }

    /** Nothing registers property callbacks on these bindings, so there is no one to tell. */
    protected void notifyPropertyChanged(int fieldId) {
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.containingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        BOUND.put(view, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            BOUND.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : BOUND.get(view);
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static <T> T getFromList(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    protected static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    protected static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static char safeUnbox(Character boxed) {
        return boxed == null ? '\u0000' : boxed;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent component, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(component, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && text != null && text.startsWith(LAYOUT_TAG)) {
            index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (text != null && text.startsWith(BINDING_TAG)) {
            index = Integer.parseInt(text.substring(BINDING_TAG.length()));
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = index >= 0 && includes != null ? includes.find(index, child.getTag()) : -1;
            if (include >= 0) {
                int slot = includes.indexes[index][include];
                // An included <merge> layout stands as several siblings tagged layout/name_0, _1...:
                // they bind together, as one binding over all its roots.
                int last = i;
                String prefix = ((String) child.getTag()).substring(0, ((String) child.getTag()).lastIndexOf('_') + 1);
                while (last + 1 < group.getChildCount() && group.getChildAt(last + 1).getTag() instanceof String
                        && ((String) group.getChildAt(last + 1).getTag()).startsWith(prefix)
                        && !((String) group.getChildAt(last + 1).getTag()).endsWith("_0")) {
                    last++;
                }
                if (bindings[slot] == null) {
                    if (last == i) {
                        bindings[slot] = DataBindingUtil.bind(component, child, includes.layoutIds[index][include]);
                    } else {
                        View[] roots = new View[last - i + 1];
                        for (int k = i; k <= last; k++) {
                            roots[k - i] = group.getChildAt(k);
                        }
                        bindings[slot] = DataBindingUtil.bind(component, roots, includes.layoutIds[index][include]);
                    }
                }
                i = last;
            } else {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The layouts included in each bound view group, with the slots their bindings go to. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** Which include of the group at this slot a child is, by its root tag "layout/name_0". */
        int find(int index, Object childTag) {
            if (layouts[index] == null || !(childTag instanceof String)) {
                return -1;
            }
            String tag = (String) childTag;
            if (!tag.startsWith(LAYOUT_TAG) || tag.lastIndexOf('_') <= LAYOUT_TAG.length()) {
                return -1;
            }
            String name = tag.substring(LAYOUT_TAG.length(), tag.lastIndexOf('_'));
            for (int i = 0; i < layouts[index].length; i++) {
                if (name.equals(layouts[index][i])) {
                    return i;
                }
            }
            return -1;
        }
    }
}
