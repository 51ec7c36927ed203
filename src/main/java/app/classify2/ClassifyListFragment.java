/*
 * A paged list screen for one classify id, built on BaseListFragment. newInstance stores the id in
 * the arguments, and createViewModel reads it back into a ClassifyListViewModel obtained through
 * ViewModelProvider. createListAdapter supplies the adapter that renders ClassifyListItem rows.
 * The view model must be created before getViewModel is read.
 */
package app.classify2;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.game.classify.newClassify.ChoiceClassifyListAdapter;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;

import app.model.ChoiceCategory;
import app.model.ClassifyListItem;

import util.ResourceUtils;

import app.factory.ViewModelFactory;

public final class ClassifyListFragment extends BaseListFragment<ChoiceCategory, ClassifyListItem> {

    public static final class Companion {
        private Companion() {

        }

        /**
         * The id travels under the "classify_id" key, which createViewModel reads.
         */
        public final ClassifyListFragment newInstance(final String classifyId) {
            Intrinsics.checkNotNullParameter(classifyId, "classifyId");
            final ClassifyListFragment fragment = new ClassifyListFragment();
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("classify_id", classifyId));
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    /** Companion.newInstance, for Kotlin callers (ClassifyContainerFragment). */
    public static ClassifyListFragment newInstance(String classifyId) {
        return Companion.newInstance(classifyId);
    }

    public ClassifyListViewModel viewModel;

    @Override
    public BaseListViewModel<ChoiceCategory, ClassifyListItem> createViewModel() {

        ViewModelFactory<ClassifyListViewModel> factory = new ViewModelFactory<>(
                new ClassifyListViewModel(ResourceUtils.getApp(), ResourceUtils.getRepository())
        );
        Class VM = ClassifyListViewModel.class;
        // The provider returns the view model already kept for this fragment if there is one, so
        // the factory's instance is used only on first creation.
        ViewModel viewModel = new ViewModelProvider(this, factory).get(VM);

        Intrinsics.checkNotNullExpressionValue(viewModel, "if (factory == null) {\n \u2026ry).get(VM::class.java)\n}");

        setViewModel((ClassifyListViewModel) viewModel);

        // With no arguments or no key, String.valueOf turns the null into the text "null", which
        // then becomes the classify id.
        getViewModel().setClassifyId(String.valueOf(getArguments() != null ? getArguments().getString("classify_id") : null));
        return getViewModel();
    }

    @Override
    public FooterAdapter<ClassifyListItem> createListAdapter() {
        // When the host is MainActivity, an extra segment is appended to the page track; any other
        // host gets the page track unchanged.
        return new ChoiceClassifyListAdapter(this, getActivity() instanceof MainActivity ? getPageTrack().append("首页分类Tab") : getPageTrack());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // -1 is the color int 0xFFFFFFFF, which is opaque white.
        getRecyclerView().setBackgroundColor(-1);
    }

    /**
     * Reading before createViewModel has run fails in Intrinsics.u instead of returning null.
     */
    public final ClassifyListViewModel getViewModel() {
        ClassifyListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        // This call always throws, so the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    public final void setViewModel(ClassifyListViewModel classifyListViewModel) {
        Intrinsics.checkNotNullParameter(classifyListViewModel, "<set-?>");
        this.viewModel = classifyListViewModel;
    }

    @Override
    public String getPageName() {
        return "分类(v3.9.2)";
    }
}
