/*
 * Builds every row in code: each holder is a vertical LinearLayout that onBindViewHolder empties
 * and refills with plain TextViews, plus a nested horizontal list for screenshots. Sections always
 * appear in the same order, and a missing or empty one adds nothing. The item list is copied on
 * construction and on updateList, and updateList rebinds every row.
 */
package app.gamedetail2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.PageTrack;

import java.util.ArrayList;
import java.util.List;

import app.model.Article;
import app.model.Game;
import app.model.PopupHolder;
import app.model.RowData;
import app.util2.AppIntents;
import com.gh.zqzs.data.Dorsania;

/**
 * The rows of a game's detail tab, one per PopupHolder, each shown by the field it carries:
 * screenshots (tapping opens the viewer), texts (notice, title, introduction, update content, info,
 * servers, footers), the first comments (open the comment), gift packs (open the pack), articles and
 * related games (open them).
 */
public final class GameDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PopupHolder> items;
    private final Fragment fragment;
    private final String packageName;
    private final PageTrack pageTrack;

    public GameDetailAdapter(List<PopupHolder> items, LayoutInflater inflater, Fragment fragment, String packageName, PageTrack pageTrack) {
        // A copy is kept, so later changes to the caller's list do not show until updateList is
        // called.
        this.items = new ArrayList<>(items);
        this.fragment = fragment;
        this.packageName = packageName;
        this.pageTrack = pageTrack;
    }

    public final void updateList(List<PopupHolder> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        // A recycled row still holds the previous item's views, so they are removed first.
        row.removeAllViews();
        Context context = row.getContext();
        PopupHolder item = items.get(position);
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            // A new nested list and adapter are created on every bind.
            RecyclerView screenshots = new RecyclerView(context);
            screenshots.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            screenshots.setAdapter(new ScreenshotAdapter(item.getImages()));
            row.addView(screenshots, new LinearLayout.LayoutParams(-1, -2));
        }
        if (item.getNotice() != null) {
            for (RowData notice : item.getNotice()) {
                // The title is used when present, otherwise the content. If both are missing,
                // addText skips the row.
                addText(row, notice.getTitle() != null ? notice.getTitle() : notice.getContent(), null);
            }
        }
        addRow(row, item.getTopText());
        addRow(row, item.getColumn());
        addText(row, item.getTitle(), null);
        addText(row, item.getIntroduction(), null);
        if (item.getUpdateContent() != null) {
            addText(row, item.getUpdateContent().getContent(), null);
        }
        if (item.getComment() != null) {
            // The id is read now, for the click lambda.
            String commentId = item.getComment().getId();
            addText(row, item.getComment().getContent(),
                    v -> AppIntents.openCommentDetail(v.getContext(), commentId, pageTrack));
        }
        addText(row, item.getCommentFooter(), null);
        Game info = item.getGameInfo();
        if (info != null) {
            Apk apk = info.getApk();
            // With an apk, version "1.2" and size "80M" show as "1.2  80M". Without one, the
            // game's own version is shown.
            addText(row, apk == null ? info.getVersion() : apk.getVersion() + "  " + apk.getSize(), null);
        }
        Dorsania dorsania = item.getDorsania();
        if (dorsania != null) {
            addText(row, dorsania.getName(),
                    v -> AppIntents.openDorsaniaDetail(v.getContext(), info == null ? "" : info.getId(), dorsania.getId()));
        }
        addRow(row, item.getServerTable());
        if (item.getArticles() != null) {
            for (Article article : item.getArticles()) {
                addText(row, article.getTitle(), v -> AppIntents.openArticleDetail(v.getContext(), article.getId()));
            }
        }
        if (item.getHorizontalGames() != null) {
            for (Game game : item.getHorizontalGames()) {
                addText(row, game.getName(), v -> AppIntents.openGameDetail(v.getContext(), game.getId(), pageTrack));
            }
        }
        addText(row, item.getFooter(), null);
    }

    /**
     * Uses the title if there is one, otherwise the content.
     */
    private static void addRow(LinearLayout row, RowData data) {
        if (data != null) {
            addText(row, data.getTitle() != null ? data.getTitle() : data.getContent(), null);
        }
    }

    private static void addText(LinearLayout row, String text, View.OnClickListener onClick) {
        // Null or empty text adds no view, so a missing section takes no space.
        if (text == null || text.isEmpty()) {
            return;
        }
        TextView view = new TextView(row.getContext());
        view.setText(text);
        view.setOnClickListener(onClick);
        row.addView(view, new LinearLayout.LayoutParams(-1, -2));
    }

    /**
     * The game-info row's holder names the handler that GameDetailInfoBinding hands the row's
     * button taps to.
     */
    public static final class GameInfoViewHolder {
        private GameInfoViewHolder() {
        }

        public interface GameInfoClickHandler {
            void onButtonClick(View view);
        }
    }
}
