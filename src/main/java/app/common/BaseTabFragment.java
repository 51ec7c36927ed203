/*
 * Base of list tabs that add an edit mode and a button under the list. createLayoutView wraps the
 * base list in a vertical layout with a hidden button. switchEditMode shows or hides that button
 * and fires the edit hook, and a tap on it runs the delete hook chain. The hooks are chains of
 * overridable methods ending in empty defaults, so a subclass can override any one link. The track
 * methods send events carrying the page path and the shared tracking parameters.
 */
package app.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import app.base2.BaseListFragment;
import app.base2.FooterAdapter;
import kotlin.Pair;
import tracking.TrackingPages;

/**
 * A tab of the "my games" page (played, reserved, collected): a list with an empty state that
 * offers a way out, and an edit mode the page switches on, where the rows can be ticked and a bar
 * under the list acts on them (remove, cancel).
 *
 * The tabs name the hooks in their own words; each default hands on to the next form, so a tab
 * overrides whichever it names.
 */
public abstract class BaseTabFragment<T> extends BaseListFragment<T, T> {
    /**
     * Null until createLayoutView runs, which is why every use checks it first.
     */
    private Button bottomButton;
    private boolean editMode;

    public abstract FooterAdapter<T> createAdapter();

    @Override
    public FooterAdapter<T> createListAdapter() {
        return createAdapter();
    }

    @Override
    public View createLayoutView(ViewGroup parent) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Width -1 (match parent), height 0 and weight 1 let the list take all the height the
        // button leaves; the button gets -2, wrap content.
        root.addView(super.createLayoutView(parent), new LinearLayout.LayoutParams(-1, 0, 1f));
        bottomButton = new Button(parent.getContext());
        bottomButton.setVisibility(View.GONE);
        // Taps go through onDeleteClick, onDeleteAction and onBottomButtonClick, whose default
        // does nothing.
        bottomButton.setOnClickListener(v -> onDeleteClick());
        root.addView(bottomButton, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    public final FooterAdapter<T> getAdapter() {
        return getListAdapter();
    }

    public final void scrollToPosition(int position) {
        scrollToPosition2(position);
    }

    public final boolean isEditMode() {
        return editMode;
    }

    /**
     * Called by the page when its edit switch is tapped (and with false when the tab is left).
     */
    public final void switchEditMode(boolean editMode) {
        // The flag is kept even before the view exists. The button text and visibility are set
        // only once the button has been made, and the hook runs in either case.
        this.editMode = editMode;
        if (bottomButton != null) {
            bottomButton.setText(getDeleteButtonText());
            bottomButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }
        onEditModeChanged(editMode);
    }

    /**
     * The default hands on to setEditMode, which does nothing unless overridden.
     */
    public void onEditModeChanged(boolean editMode) {
        setEditMode(editMode);
    }

    public void setEditMode(boolean editMode) {
    }

    /**
     * The chain runs getDeleteButtonText, getDeleteText, then getBottomButtonText. The last
     * returns "" by default, so a tab that overrides none of them shows a blank button.
     */
    public String getDeleteButtonText() {
        return getDeleteText();
    }

    public String getDeleteText() {
        return getBottomButtonText();
    }

    public String getBottomButtonText() {
        return "";
    }

    public void onDeleteClick() {
        onDeleteAction();
    }

    public void onDeleteAction() {
        onBottomButtonClick();
    }

    public void onBottomButtonClick() {
    }

    /**
     * Shows how many rows are ticked on the bar's button.
     */
    public final void updateSelectedCount(int count) {
        if (bottomButton != null) {
            // With a text of Remove, a count of 3 shows Remove(3), while a count of 0 or below
            // shows Remove alone.
            bottomButton.setText(count > 0 ? getDeleteButtonText() + "(" + count + ")" : getDeleteButtonText());
        }
    }

    // The empty state: the list's own "no content" view, given the tab's text and button.

    @Override
    public void showNoContentState() {
        // The base state is set up first, then setupEmptyView, initEmptyView and showEmptyView run
        // in turn; only the last is empty by default.
        super.showNoContentState();
        setupEmptyView();
    }

    public void setupEmptyView() {
        initEmptyView();
    }

    public void initEmptyView() {
        showEmptyView();
    }

    public void showEmptyView() {
    }

    /**
     * Both getters return getErrorTv, the list's own message view.
     */
    public final TextView getEmptyView() {
        return getErrorTv();
    }

    public final TextView getEmptyTextView() {
        return getErrorTv();
    }

    public final void setEmptyButton(String text, View.OnClickListener listener) {
        setErrorButton(text, listener);
    }

    // Tracking of the tab's taps, dialogs and their buttons.

    @SafeVarargs
    private final void track(String event, String actionId, Pair<String, String>... kv) {
        // Starts from a copy of the shared extra parameters, so their map is left untouched.
        // page_name, action_id and the pairs are then put in that order, so a pair with the same
        // key wins.
        Map<String, Object> properties = new HashMap<>(TrackingPages.INSTANCE.getExtraParams());
        properties.put("page_name", getPageTrack().getPath());
        if (actionId != null) {
            properties.put("action_id", actionId);
        }
        for (Pair<String, String> pair : kv) {
            properties.put(pair.getFirst(), pair.getSecond());
        }
        TrackingPages.INSTANCE.trackEvent(event, properties);
    }

    @SafeVarargs
    public final void trackClick(Pair<String, String>... kv) {
        // trackClick and trackEvent send my_game_click with no action_id.
        track("my_game_click", null, kv);
    }

    @SafeVarargs
    public final void trackEvent(Pair<String, String>... kv) {
        trackClick(kv);
    }

    @SafeVarargs
    public final void trackAction(String actionId, Pair<String, String>... kv) {
        // trackAction, trackActionEvent and trackActionClick all send my_game_click with the given
        // action_id, which is left out when null.
        track("my_game_click", actionId, kv);
    }

    @SafeVarargs
    public final void trackActionEvent(String actionId, Pair<String, String>... kv) {
        trackAction(actionId, kv);
    }

    @SafeVarargs
    public final void trackActionClick(String actionId, Pair<String, String>... kv) {
        trackAction(actionId, kv);
    }

    @SuppressWarnings("unchecked")
    public final void trackDialogShow(String actionId, String popUpsSessionId, String title) {
        // The popup id and title go under popups_id and popups_title.
        track("my_game_popup_show", actionId, new Pair<>("popups_id", popUpsSessionId), new Pair<>("popups_title", title));
    }

    public final void trackPopupShow(String actionId, String popUpsSessionId, String title) {
        trackDialogShow(actionId, popUpsSessionId, title);
    }

    public final void showConfirmDialog(String actionId, String popUpsSessionId, String title) {
        // Only records the popup-show event, the same as trackPopupShow.
        trackDialogShow(actionId, popUpsSessionId, title);
    }

    @SuppressWarnings("unchecked")
    public final void trackDialogClick(String popUpsSessionId, String title, String button) {
        // The click event carries no action_id, only the popup id, the title and the button's
        // name.
        track("my_game_popup_click", null, new Pair<>("popups_id", popUpsSessionId), new Pair<>("popups_title", title),
                new Pair<>("button_name", button));
    }

    public final void trackPopupClick(String popUpsSessionId, String title, String button) {
        trackDialogClick(popUpsSessionId, title, button);
    }
}
