/*
 * Binds a list of Rotation banner entries to RecyclerView items. Each item shows the entry's big
 * picture, and entries whose type is "game" also get an overlay with the game's name, version
 * suffix, score, tag text, server open time, up to three welfare tags and a brief.
 * onCreateViewHolder inflates one LanneliaBannerItemBinding per holder, and onBindViewHolder fills
 * it from dataList at the given position, the same list getItemCount measures. Each bound picture
 * gets a click listener that logs tracking events and routes through RouteDispatcher with a page
 * track extended by pageName and the entry name.
 */
package app.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.data.Tag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

import app.util2.BindingAdapters;
import app.util2.EventTracker;
import app.util2.ImageLoader;
import app.util2.RouteDispatcher;
import app.util2.TimeFormatter;

import app.model.Game;
import app.model.Rotation;
import app.model.RowData;

import app.binding.LanneliaBannerItemBinding;

import kotlin.collections.CollectionsKt;

public final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private List<Rotation> dataList;
    /**
     * pageTrack and pageName are read only inside the click listener, where they build the track
     * passed to RouteDispatcher.
     */
    private final PageTrack pageTrack;
    private final String pageName;

    /**
     * All four arguments are checked up front, so a null fails here rather than at bind time; the
     * list is stored by reference, so later changes the caller makes to it show up in binding and
     * in getItemCount.
     */
    public BannerAdapter(LayoutInflater mLayoutInflater, List<Rotation> mDataList,
                         PageTrack mPageTrack, String mPageName) {
        Intrinsics.checkNotNullParameter(mLayoutInflater, "mLayoutInflater");
        Intrinsics.checkNotNullParameter(mDataList, "mDataList");
        Intrinsics.checkNotNullParameter(mPageTrack, "mPageTrack");
        Intrinsics.checkNotNullParameter(mPageName, "mPageName");
        this.inflater = mLayoutInflater;
        this.dataList = mDataList;
        this.pageTrack = mPageTrack;
        this.pageName = mPageName;
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches every banner view through its fields
     * instead of looking views up on each bind.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final LanneliaBannerItemBinding binding;

        public ViewHolder(LanneliaBannerItemBinding binding) {
            // super runs with binding.getRoot() before the null check, so a null binding fails
            // inside getRoot rather than at checkNotNullParameter.
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final LanneliaBannerItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LanneliaBannerItemBinding binding = holder.getBinding();
        // bl3 is true when the list has entries; with an empty list nothing is bound and no click
        // listener is set.
        boolean bl3 = true ^ this.dataList.isEmpty();
        CharSequence charSequence = null;
        if (bl3) {
            Rotation item = this.dataList.get(position);
            ImageLoader.loadImageIfNotEmpty(binding.bannerIv.getContext(), item.getBigPicture(), binding.bannerIv);
            // Both branches set the overlay's visibility because holders are recycled: a holder
            // last bound to a game entry would otherwise keep showing its overlay for a
            // picture-only entry. areEqual is null-safe, so a null type takes the else branch.
            if (Intrinsics.areEqual(item.getType(), "game")) {
                Collection collection = null;

                View view = binding.infoBackground;
                Intrinsics.checkNotNullExpressionValue(view, "viewBgGameInfo");
                view.setVisibility(View.VISIBLE);

                View linearLayout = binding.gameInfoLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "layoutGameInfo");
                linearLayout.setVisibility(View.VISIBLE);

                TextView textView = binding.nameText;
                Game game = item.getGameData();
                String string = "";
                // Missing game data or a null show name both give an empty name, so a recycled
                // holder never keeps the previous game's text.
                String string3 = game == null || (string3 = game.getGameShowName()) == null ? "" : string3;

                textView.setText(string3);


                TextView textView2 = binding.versionSuffixText;

                CharSequence charSequence2;
                Game game2 = item.getGameData();
                if (game2 == null || (charSequence2 = game2.getVersionSuffix()) == null) {
                    charSequence2 = "";
                }

                textView2.setText(charSequence2);


                TextView textView3 = binding.versionSuffixText;
                Game game3 = item.getGameData();

                if (game3 != null) {
                    charSequence = game3.getVersionSuffix();
                }

                // bl is true when the suffix is null or empty, and then the suffix view is hidden;
                // charSequence starts null, so with no game data the view is hidden too.
                boolean bl = !(charSequence == null || charSequence.length() == 0) ? false: true;
                textView3.setVisibility(bl ? View.GONE : View.VISIBLE);


                TextView textView4 = binding.scoreText;
                Game game4 = item.getGameData();
                // charSequence is reused here: it first holds the score or an empty string for the
                // text, then is read again below to decide visibility.
                if (game4 == null || (charSequence = game4.getOfficialScore()) == null) {
                    charSequence = "";
                }

                textView4.setText(charSequence);

                TextView textView5 = binding.scoreText;
                Game game5 = item.getGameData();
                charSequence = game5 != null ? game5.getOfficialScore() : null;
                boolean bl4 = charSequence == null || charSequence.length() == 0;
                // The score view is visible only when the raw score is non-empty; for example, an
                // empty score sets the text to "" and hides the view.
                textView5.setVisibility(bl4 ^ true ? View.VISIBLE : View.GONE);

                TextView textView6 = binding.descText;
                Game game6 = item.getGameData();
                List themeTags = game6 != null ? game6.getThemeTags() : null;
                Game game7 = item.getGameData();
                List playTags = game7 != null ? game7.getPlayTags() : null;
                Game game8 = item.getGameData();
                // Each tag list is passed as null when the game data is missing, which leaves the
                // handling of absent lists to bindTagsText.
                BindingAdapters.bindTagsText(textView6, themeTags, playTags, game8 != null ? game8.getStyleTags() : null);

                TextView textView7 = binding.openServerTimeText;
                Game game9 = item.getGameData();

                String serverTimeText;
                // A missing link in the chain, a blank value, or a value that does not parse as a
                // long all give an empty string: "abc" fails toLongOrNull and "   " is dropped as
                // blank. A numeric string is formatted by TimeFormatter, and a null result from it
                // also becomes empty.
                if (game9 != null) {
                    RowData rowData2 = game9.getServerTime();
                    if (rowData2 != null) {
                        String serverTime = rowData2.getValue();
                        if (serverTime != null) {
                            String nonBlankTime = StringsKt.isBlank(serverTime) ? null : serverTime;
                            Number number;
                            if (nonBlankTime != null && (number = StringsKt.toLongOrNull(nonBlankTime)) != null)  {
                                long value = number.longValue();
                                String formatted = TimeFormatter.INSTANCE.formatServerOpenTime(value);
                                if (formatted == null) {
                                    serverTimeText = "";
                                }else{ serverTimeText = formatted;}

                            }else serverTimeText = "";
                        }else serverTimeText = "";

                    }else serverTimeText = "";

                }else serverTimeText = "";

                textView7.setText(serverTimeText);

                View linearLayout2 = binding.welfareTagsLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "layoutGameWelfareTags");
                Game game11 = item.getGameData();
                collection = game11 != null ? game11.getWelfareTags() : null;


                // The welfare row is shown only when the game has at least one welfare tag; a null
                // tag list counts as empty.
                boolean nonEmpty = (collection == null || collection.isEmpty()) ^ true;
                linearLayout2.setVisibility(nonEmpty ? View.VISIBLE : View.GONE);

                ArrayList<Tag> welfareTags;

                TagView tagView = binding.welfareTag1;
                Game game12 = item.getGameData();
                // The three tag slots take indices 0, 1 and 2 through getOrNull. With two tags the
                // third slot is bound with null, and any tags past the third are not shown.
                BindingAdapters.bindTag(tagView, game12 != null && (welfareTags = game12.getWelfareTags()) != null ? CollectionsKt.getOrNull(welfareTags, 0) : null);

                TagView tagView2 = binding.welfareTag2;
                Game game13 = item.getGameData();

                BindingAdapters.bindTag(tagView2,game13 != null && (welfareTags = game13.getWelfareTags()) != null ? CollectionsKt.getOrNull(welfareTags, 1) : null);

                TagView tagView3 = binding.welfareTag3;
                Game game14 = item.getGameData();

                BindingAdapters.bindTag(tagView3,game14 != null && (welfareTags = game14.getWelfareTags()) != null ?  CollectionsKt.getOrNull(welfareTags, 2) : null);

                // the brief is shown only when there are no welfare tags
                View view2 = binding.briefText;
                Intrinsics.checkNotNullExpressionValue(view2, "tvGameBrief");
                Game game15 = item.getGameData();
                Collection collection2 = game15 != null ? game15.getWelfareTags() : null;

                // n uses the same test as the welfare row above, so the brief and the welfare row
                // are never visible together.
                int n = (collection2 == null || collection2.isEmpty()) ^ true ? 1 : 0;
                view2.setVisibility(n != 0 ? View.GONE : View.VISIBLE);

                TextView textView8 = binding.briefText;
                Game game16 = item.getGameData();

                String brief;
                // string still holds the empty string it got when the name was bound, so a missing
                // game or brief clears the text.
                if (game16 != null && (brief = game16.getBrief()) != null) {
                    string = brief;
                }

                textView8.setText(string);

            } else {

                // if type != game
                View view3 = binding.infoBackground;
                Intrinsics.checkNotNullExpressionValue(view3, "viewBgGameInfo");
                view3.setVisibility(View.GONE);

                View linearLayout3 = binding.gameInfoLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "layoutGameInfo");
                linearLayout3.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind and captures this bind's position and item.
            // Both events report the position 1-based: position 0 with name "A" logs "1" and
            // "1_A".
            binding.bannerIv.setOnClickListener(view -> {
                EventTracker.logEvent("slide_image_click",  "展示序号", String.valueOf(position + 1));

                EventTracker.logEvent("slide_image_click",
                        "展示序号_内容名称",
                       (position + 1) + "_" + item.getName()
                );

                // Link and name are each passed twice. The track is extended with pageName plus
                // the entry name, so pageName "P" and name "A" append "P-轮播图[A]".
                RouteDispatcher.route(
                        binding.getRoot().getContext(),
                        item.getType(),
                        item.getLink(),
                        item.getName(),
                        item.getShowType(),
                        item.getLink(),
                        item.getName(),
                        this.pageTrack.append(this.pageName + "-轮播图[" + item.getName() + ']'),
                        item.getGameId());

                // After routing, one more event records the banner category; types other than the
                // five cases log nothing further.
                switch (item.getType()) {
                    case "article":
                        EventTracker.logEvent("slide_image_click", "轮播图类型", "文章", "文章", item.getName());
                        break;
                    case "game":
                        EventTracker.logEvent("slide_image_click", "轮播图类型", "游戏", "游戏名称", item.getName());
                        break;
                    case "h5":
                        // For h5 entries the link is read again from dataList at the captured
                        // position. Only two specific link values produce an activity event; any
                        // other h5 link logs nothing here.
                        String link = this.dataList.get(position).getLink();
                        if (Intrinsics.areEqual(link, "2020_spring_festival")) {
                            EventTracker.logEvent("slide_image_click",  "轮播图类型",  "活动",  "活动类型",  "春节活动");
                        } else if (Intrinsics.areEqual(link,  "2020_labor_day")) {
                            EventTracker.logEvent("slide_image_click",  "轮播图类型",  "活动",  "活动类型",  "五一活动");
                        }
                        break;
                    case "topic":
                        EventTracker.logEvent("slide_image_click",  "轮播图类型",  "专题",  "专题名字",  item.getName());
                        break;
                    case "url":
                        EventTracker.logEvent("slide_image_click", "轮播图类型", "网页", "网页", item.getName());
                        break;
                }
            });
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches item views itself.
        LanneliaBannerItemBinding binding =
                LanneliaBannerItemBinding.inflate(this.inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(mLayoutInflater, parent, false)");
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Reads the size of the same live list that onBindViewHolder indexes, so bound positions
        // fall within it while the list is unchanged.
        return this.dataList.size();
    }
}
