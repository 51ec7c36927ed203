/*
 * Shows a list of games in a RecyclerView, drawing every literal occurrence of the current search
 * keyword in red within each game's name and version suffix. Items arrive through submitList2,
 * which replaces the whole list and rebinds all rows. bindItem reads the keyword field at bind
 * time, so a keyword passed to setKeyword only shows on rows bound after it is set. The adapter
 * registers itself as its own footer callback: the footer gets an end-of-list hint string, and
 * clicking it does nothing.
 */
package app.voucher2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util2.ContextUtils;

import app.model.Game;

import app.binding.TextPairBinding;

import app.base2.FooterAdapter;

import kotlin.text.StringsKt;

public final class GameNameAdapter
        extends FooterAdapter<Game>
        implements FooterAdapter.FooterCallback {

    /**
     * Search text to highlight; it starts empty and is read on every bind, not when it is set.
     */
    private String keyword;
    private final Context context;

    /**
     * Keeps the row binding so bindItem can reach both text views directly.
     */
    public final static class GameNameViewHolder extends RecyclerView.ViewHolder {
        private final TextPairBinding binding;
        public GameNameViewHolder(TextPairBinding textPairBinding) {
            super(textPairBinding.getRoot());
            Intrinsics.checkNotNullParameter(textPairBinding, "binding");
            this.binding = textPairBinding;
        }

        public final TextPairBinding getBinding() {
            return this.binding;
        }
    }

    public GameNameAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.keyword = "";
        this.context = context;
        setFooterCallback(this);
    }

    /**
     * Colours each non-overlapping, case-sensitive match of the keyword. For example, keyword "aa"
     * in "aaaa" gives two spans, 0-2 and 2-4, while "Ab" in "abab" gives none. Flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of a match is not
     * coloured.
     */
    private final SpannableString highlight(String input, String highlight) {
        SpannableString spannableString = new SpannableString(input);
        // The keyword is matched literally, not as a regular expression
        Matcher matcher = Pattern.compile(Pattern.quote(highlight)).matcher(spannableString);
        while (matcher.find()) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4751")), matcher.start(), matcher.end(), 33);
        }
        return spannableString;
    }

    @Override // app.base2.FooterAdapter
    public void bindItem(RecyclerView.ViewHolder holder, Game item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (holder instanceof GameNameViewHolder) {
            TextPairBinding textPairBinding = ((GameNameViewHolder) holder).getBinding();
            TextView textView = textPairBinding.tvTop;
            SpannableString spannableStringHighlight = highlight(item.getShowName(), this.keyword);
            textView.setText(spannableStringHighlight);
            TextView textView2 = textPairBinding.tvBottom;
            // A null suffix is replaced by an empty string, so highlight always receives a
            // non-null string.
            SpannableString spannableStringHighlight2 = highlight(item.getVersionSuffix() == null ? "" : item.getVersionSuffix(), this.keyword);
            textView2.setText(spannableStringHighlight2);
            TextView textView3 = textPairBinding.tvBottom;
            Intrinsics.checkNotNullExpressionValue(textView3, "tvGameVersionSuffix");
            String versionSuffix = item.getVersionSuffix();
            // i is 1 when the suffix is null, empty or whitespace only. The bottom line is then
            // GONE (8) and takes no space; otherwise it is VISIBLE (0).
            int i = (versionSuffix == null || StringsKt.isBlank(versionSuffix)) ? 1 : 0;
            textView3.setVisibility(i != 0 ? 8 : 0);
        }
    }

    public final void setKeyword(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.keyword = str;
    }

    @Override // app.base2.FooterAdapter.FooterCallback
    public void onEndClick() {
    }

    @Override // app.base2.FooterAdapter.FooterCallback
    public String getEndHint() {
        // Text the footer shows once the end of the list is reached.
        String string = this.context.getString(R.string.no_more_a);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.no_more_a)");
        return string;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Uses the host Activity's inflater when the parent's context leads to one, and otherwise
        // falls back to an inflater for the parent's own context.
        final Activity activity = ContextUtils.findActivity(context);
        LayoutInflater layoutInflater;
        if (activity == null || (layoutInflater = activity.getLayoutInflater()) == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // attachToRoot is false because the RecyclerView attaches the row itself. The layout must
        // produce a TextPairBinding, or the cast below throws ClassCastException.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_game_name, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
        TextPairBinding textPairBinding = (TextPairBinding) binding;
        return new GameNameViewHolder(textPairBinding);
    }

    @Override
    public void submitList2(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Copies the list so later changes to the caller's list do not reach the adapter. The
        // count is kept equal to the item count, and every row is redrawn because no diff is
        // computed.
        setItems(new ArrayList(list));
        setCount(getItems().size());
        notifyDataSetChanged();
        onDataChanged();
    }
}
