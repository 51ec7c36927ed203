/*
 * Holds a floating view's settings as public fields, using the FloatingX library's gravity,
 * margin, animation and listener types. BaseBuilder keeps its own copies of the settings. build()
 * gets an instance from the subclass through createInstance, works out offsetX and offsetY from
 * padding, margin, the edge offset and the gravity, then copies its fields onto the instance.
 * bindScope creates scopeInfo only when needScope is set, and reset clears just the view and the
 * attached flag.
 */
package floating;

import android.view.View;
import android.widget.FrameLayout;

import com.petterp.floatingx.assist.FxGravity;

import com.petterp.floatingx.assist.FxAnimation;
import com.petterp.floatingx.assist.FxBorderMargin;
import com.petterp.floatingx.assist.FxOffset;
import com.petterp.floatingx.listener.IFxScrollListener;
import com.petterp.floatingx.listener.IFxViewLifecycle;
import com.petterp.floatingx.util.FxScopeInfo;

import kotlin.jvm.internal.Intrinsics;

public class FloatingConfig {
    public boolean attached;
    public boolean autoHide = true;
    public int sizeHint;
    public FxAnimation animListener;
    public boolean clickable;
    public View.OnClickListener clickListener;
    public FxGravity gravity = FxGravity.DEFAULT;
    public int gravityType;
    public IFxScrollListener dragListener;
    public boolean enableDrag = true;
    public FrameLayout.LayoutParams layoutParams;
    public IFxViewLifecycle viewCallback;
    public FxBorderMargin margin = new FxBorderMargin(0.0f, 0.0f, 0.0f, 0.0f, 15, null);
    public float offsetX;
    public float offsetY;
    public View view;
    public boolean hasOffset;
    public boolean needScope;
    public boolean hasPadding;
    public float offsetAll;
    public FxOffset offsetConfig;
    public boolean enableEdge = true;
    public int zIndex;
    public boolean enableAnim = true;
    public long animDuration = 300L;
    public String scopeTag = "";
    public FxScopeInfo scopeInfo;

    /**
     * T is the concrete builder type, so the chained setters can return (T) this; B is the config
     * type that build() fills.
     */
    public static abstract class BaseBuilder<T, B extends FloatingConfig> {
        private FrameLayout.LayoutParams layoutParams;
        private boolean attached;
        private float offsetX;
        private float offsetY;
        private float offsetAll;
        private View view;
        private boolean enableDrag;
        private boolean hasOffset;
        private FxBorderMargin margin;
        private boolean clickable;
        private boolean enableAnim;
        private boolean autoHide;
        private boolean hasPadding;
        private boolean needScope;
        private FxBorderMargin padding;
        private FxAnimation animListener;
        private IFxScrollListener dragListener;
        private IFxViewLifecycle viewCallback;
        private View.OnClickListener clickListener;
        private String scopeTag;
        private boolean enableEdge;
        private int gravityType;
        private FxGravity gravity;
        private long animDuration;

        {
            enableAnim = true;
            enableEdge = true;
            enableDrag = true;
            // padding and margin each start as their own all-zero FxBorderMargin; setPadding
            // changes padding in place.
            padding = new FxBorderMargin(0.0f, 0.0f, 0.0f, 0.0f, 15, null);
            margin = new FxBorderMargin(0.0f, 0.0f, 0.0f, 0.0f, 15, null);
            animDuration = 300L;
            gravity = FxGravity.DEFAULT;
            scopeTag = "";
        }

        private final void calculateOffsets() {
            // 没有设置padding且Gravity不是默认值时，无需计算偏移
            if (!hasPadding && !gravity.isDefault()) {
                return;
            }

            // offsetAll is added to every side, but only when enableEdge is on.
            float edgeOffset = enableEdge ? offsetAll : 0f;
            // Example: padding left 10, margin left 5 and offsetAll 4 with edge on give totalLeft
            // 19. LEFT_OR_TOP then sets offsetX to 19.
            float totalLeft = padding.getL() + margin.getL() + edgeOffset;
            float totalTop = padding.getT() + margin.getT() + edgeOffset;
            float totalRight = padding.getR() + margin.getR() + edgeOffset;
            float totalBottom = padding.getB() + margin.getB() + edgeOffset;

            // Reset first, so an axis the gravity does not set ends at 0. For example,
            // RIGHT_OR_CENTER leaves offsetY at 0.
            offsetX = 0f;
            offsetY = 0f;

            // Left and top totals enter as positive values, right and bottom as negated ones. For
            // example, RIGHT_OR_BOTTOM with totalRight 12 and totalBottom 8 gives offsetX -12 and
            // offsetY -8. A gravity not among these cases keeps both at 0.
            switch (gravity) {
                case DEFAULT,
                     LEFT_OR_TOP -> {
                    offsetX = totalLeft;
                    offsetY = totalTop;
                }
                case RIGHT_OR_TOP -> {
                    offsetX = -totalRight;
                    offsetY = totalTop;
                }
                case RIGHT_OR_CENTER -> {
                    offsetX = -totalRight;
                }
                case RIGHT_OR_BOTTOM -> {
                    offsetX = -totalRight;
                    offsetY = -totalBottom;
                }
                case BOTTOM_OR_CENTER -> {
                    offsetY = -totalBottom;
                }
                case LEFT_OR_BOTTOM -> {
                    offsetX = totalLeft;
                    offsetY = -totalBottom;
                }
                case LEFT_OR_CENTER -> {
                    offsetX = totalLeft;
                }
                case TOP_OR_CENTER -> {
                    offsetY = totalTop;
                }
            }
        }

        /**
         * 创建FloatingConfig实例，先根据padding和margin计算偏移，<br/>
         * 再将结果赋值给FloatingConfig
         */
        public B build() {
            // calculateOffsets rewrites the builder's offsetX and offsetY, so each build
            // recomputes them. The copies below must come after it.
            B config = createInstance();
            calculateOffsets();
            // 通用的配置
            config.attached = attached;
            config.gravityType = gravityType;
            config.view = view;
            config.gravity = gravity;
            config.animDuration = animDuration;
            config.layoutParams = layoutParams;
            config.offsetX = offsetX;
            config.offsetY = offsetY;
            config.offsetAll = offsetAll;
            config.enableDrag = enableDrag;
            config.enableEdge = enableEdge;
            config.hasOffset = hasOffset;
            // The reference is copied, so the built config and the builder share one
            // FxBorderMargin object.
            config.margin = margin;
            config.clickable = clickable;
            config.enableAnim = enableAnim;
            config.autoHide = autoHide;
            config.hasPadding = hasPadding;
            config.needScope = needScope;
            config.scopeTag = scopeTag;
            config.viewCallback = viewCallback;
            config.animListener = animListener;
            config.dragListener = dragListener;
            config.clickListener = clickListener;
            return config;
        }

        /**
         * 设置padding，并标记hasPadding
         */
        public final T setPadding(float left, float top, float right, float bottom) {
            // Setting hasPadding lets calculateOffsets run for any gravity, not only DEFAULT.
            hasPadding = true;
            padding.setL(left);
            padding.setT(top);
            padding.setR(right);
            padding.setB(bottom);
            return (T) this;
        }

        protected abstract B createInstance();

        /**
         * Also drops any view set on the builder, so the built config gets no view unless one is
         * set again afterwards.
         */
        public final T setGravityValue(int gravity) {
            view = null;
            gravityType = gravity;
            return (T)this;
        }
    }

    /**
     * Leaves every other setting in place, so the same config can be attached again.
     */
    public final void reset() {
        view = null;
        attached = false;
    }

    /**
     * When needScope is false, scopeInfo keeps its previous value. Otherwise the key joins scope
     * and scopeTag with '-', so scope "main" and tag "top" give "main-top".
     */
    public final void bindScope(String scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        if (needScope) {
            scopeInfo = FxScopeInfo.Companion.create(scope + '-' + scopeTag);
        }
    }
}
