/*
 * List fragment showing games for one search topic, or the hot search list when created without a
 * topic. createInstance stores the topic id, topic name and a hot-search flag in the arguments.
 * createViewModel copies them into fields, gets a fragment-scoped SearchViewModel and sets its
 * keyword to the topic id. onViewCreated starts the first load only when that id is non-empty.
 * SearchResultAdapter reads the fields through the getters when a row is clicked.
 */
package search;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.Game;
import app.model.Topic;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;

import app.base.LoadingFragment;

public final class SearchResultFragment extends BaseListFragment<Game, Game> {
   public static final SearchResultFragment.Companion Companion = new SearchResultFragment.Companion(null);
   /**
    * Argument key shared by createInstance, which writes the flag, and createViewModel, which
    * reads it.
    */
   private static final String IS_HOT_SEARCH = "is_hot_search";
   private String topicId;
   private String topicName;
   private boolean isHotSearch;
   private SearchViewModel viewModel;

   public SearchResultFragment() {
      // Empty defaults keep the getters non-null until createViewModel has read the arguments.
      this.topicId = "";
      this.topicName = "";
   }

   @Override
   public FooterAdapter<Game> createListAdapter() {
      return new SearchResultAdapter(this, this.getPageTrack());
   }

   @Override
   public BaseListViewModel<Game, Game> createViewModel() {
      Bundle arguments = this.getArguments();
      String value;
      if (arguments != null) {
         // Bundle.getString with a default also returns "" when the key maps to null, as it does
         // for a fragment made without a topic. The null check below covers a missing arguments
         // bundle.
         value = arguments.getString("topic_id", "");
      } else {
         value = null;
      }

      if (value == null) {
         value = "";
      }

      this.topicId = value;
      arguments = this.getArguments();
      if (arguments != null) {
         value = arguments.getString("topic_name", "");
      } else {
         value = null;
      }

      if (value == null) {
         value = "";
      }

      this.topicName = value;
      arguments = this.getArguments();
      boolean hotSearch;
      if (arguments != null) {
         // Falls back to the current field, false on a fresh fragment, when the flag is absent.
         hotSearch = arguments.getBoolean(IS_HOT_SEARCH, this.isHotSearch);
      } else {
         hotSearch = this.isHotSearch;
      }

      this.isHotSearch = hotSearch;
      // ViewModelProvider(this) scopes the model to this fragment's ViewModelStore.
      ViewModel model = new ViewModelProvider(this).get(SearchViewModel.class);
      Intrinsics.checkNotNullExpressionValue(model, "if (factory == null) {\n \u2026ry).get(VM::class.java)\n}");
      SearchViewModel searchViewModel = (SearchViewModel) model;
      this.viewModel = searchViewModel;
      if (searchViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
         searchViewModel = null;
      }

      // The topic id is the search keyword. An empty id makes SearchViewModel load the home
      // channel games instead of a topic list.
      searchViewModel.setKeyword(this.topicId);
      SearchViewModel current = this.viewModel;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
         return null;
      } else {
         return current;
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      boolean hasTopic = false;
      // With no topic id, the first load is not started here.
      if (this.topicId.length() > 0) {
         hasTopic = true;
      }

      if (hasTopic) {
         BaseListViewModel model = this.viewModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            model = null;
         }

         model.loadInitial();
      }

   }

   public final String getTopicId() {
      return this.topicId;
   }

   public final String getTopicName() {
      return this.topicName;
   }

   public final boolean isHotSearch() {
      return this.isHotSearch;
   }

   /** The search page's tab for a topic, or the hot search list without one. */
   public static LoadingFragment newInstance(Topic topic) {
      return Companion.createInstance(topic);
   }

   public static final class Companion {
      private Companion() {
      }

      // without a topic the fragment shows the hot search list
      public final LoadingFragment createInstance(Topic topic) {
         SearchResultFragment fragment = new SearchResultFragment();
         Pair[] args = new Pair[3];
         String topicId;
         if (topic != null) {
            topicId = topic.getTopicId();
         } else {
            topicId = null;
         }

         args[0] = TuplesKt.to("topic_id", topicId);
         String topicName;
         if (topic != null) {
            topicName = topic.getTopicName();
         } else {
            topicName = null;
         }

         args[1] = TuplesKt.to("topic_name", topicName);
         // The flag is true exactly when no topic was given, and in that case both topic fields
         // are stored as null.
         args[2] = TuplesKt.to(IS_HOT_SEARCH, topic == null);
         return fragment.withArguments(BundleKt.bundleOf(args));
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
