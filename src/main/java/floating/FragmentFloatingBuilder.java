/*
 * A FloatingConfig that attaches a floating view to a Fragment's root layout.
 * Companion.newBuilder() returns a FragmentBuilder whose createInstance yields this type, so
 * build() produces a config on which attachToFragment can be called. Attaching binds the fragment
 * scope, requires a FrameLayout root and returns an FxScopeControl initialized with that layout.
 */
package floating;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.petterp.floatingx.impl.control.FxScopeControl;
import com.petterp.floatingx.listener.control.IFxScopeControl;
import com.petterp.floatingx.util.FxScopeEnum;

public final class FragmentFloatingBuilder extends FloatingConfig {
    public static final CompanionObject Companion = new CompanionObject(null);

    public static final class CompanionObject {
        private CompanionObject() {
        }

        public CompanionObject(DefaultConstructorMarker marker) {
            this();
        }

        public final FragmentBuilder newBuilder() {
            return new FragmentBuilder();
        }
    }

    public static final class FragmentBuilder extends FloatingConfig.BaseBuilder<FragmentBuilder, FragmentFloatingBuilder> {
        @Override
        protected FragmentFloatingBuilder createInstance() {
            return new FragmentFloatingBuilder();
        }
    }

    public final IFxScopeControl<Fragment> attachToFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // 配置一下Scope
        bindScope(FxScopeEnum.FRAGMENT_SCOPE.getTag());
        // Fragment的根布局必须是FrameLayout
        View view = fragment.getView();
        // getView() returns null before onCreateView, and null fails the instanceof, so an early
        // call reaches the same exception as a non-FrameLayout root.
        FrameLayout frameLayout = view instanceof FrameLayout ? (FrameLayout) view : null;
        if (frameLayout == null) {
            throw new IllegalStateException("Check if your root layout is FrameLayout, or if the init call timing is after onCreateView()!".toString());
        }
        // Each call creates a new control built from this config's current fields and binds it to
        // the frame layout.
        FxScopeControl<Fragment> control = new FxScopeControl<>(this);
        control.initView(frameLayout);
        return control;
    }
}
