/*
 * Builds a filter panel of label groups and a 0–10 rating range from a list of FilterItem, then
 * turns the user's choices into FilterItem copies plus a query map. setFilterData empties the
 * content rows and adds one inflated row per item: RATING items get a RangeSeekBar, all others a
 * GridLayout of CheckedTextView labels. It can then re-check an earlier selection, and it stores
 * the list for the reset button. Each row's grid or seek bar carries its source FilterItem as its
 * view tag, and each label carries its query value, so collectSelectedData reads the choices back
 * from the views alone. The confirm button hands the result and a key-to-value map to the
 * OnFilterSelectListener, and the Companion builds the default groups and counts selections.
 */
package com.gh.zqzs.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.view.MainActivity;
import com.jaygoo.widget.RangeSeekBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import app.util2.BindingAdapters;
import app.util2.CommonExtensionsKt;

public final class GameFilterView extends LinearLayout {

    public static final Companion Companion = new Companion(null);

    /**
     * Parent of the per-item rows; setFilterData empties it on every call, and every lookup by
     * title, label_container or rating_range walks its direct children.
     */
    private final LinearLayout contentContainer;

    /**
     * 当前筛选分类信息
     */
    private List<FilterItem> contents;

    /**
     * Optional; while it is null, confirm still collects the selection but delivers it nowhere.
     */
    private OnFilterSelectListener onSelectListener;

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; other bits
     * are ignored.
     */
    public GameFilterView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public GameFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View containerView;
        // Both layouts must provide content_container, reset and confirm ids, because the lines
        // below cast and dereference them without null checks.
        if (context instanceof MainActivity) {
            containerView = LayoutInflater.from(context).inflate(R.layout.game_filter_container_for_home_page, this);
        } else {
            containerView = LayoutInflater.from(context).inflate(R.layout.game_filter_container, this);
        }

        View container = containerView.findViewById(R.id.content_container);
        contentContainer = (LinearLayout) container;
        // Reset rebuilds every row from the stored list with no selection, so labels are unchecked
        // and each rating bar returns to its item's own range; before the first setFilterData it
        // does nothing.
        containerView.findViewById(R.id.reset).setOnClickListener(v -> {
            if (contents != null) {
                setFilterData(contents, null);
            }
        });
        containerView.findViewById(R.id.confirm).setOnClickListener(v -> {
            List<FilterItem> dataList = collectSelectedData();
            HashMap<String, Object> selectMap = new HashMap<>();
            // Rating items and label items are written into one flat map, which is handed to the
            // listener together with the collected list.
            for (FilterItem item : dataList) {
                if (item.getType() == FilterType.RATING) {
                    Pair<Float, Float> pair = item.getRatingRange();
                    // Rating bounds go under fixed keys and the item's own key is ignored; a
                    // missing range writes 0 for both bounds.
                    selectMap.put("official_score_float:start", pair != null ? pair.getFirst() : 0f);
                    pair = item.getRatingRange();
                    selectMap.put("official_score_float:end", pair != null ? pair.getSecond() : 0f);
                    continue;
                }
                Map<String, String> fs = item.getLabels();
                if (fs == null) fs = new LinkedHashMap<>();
                for (Map.Entry<String, String> fi : fs.entrySet()) {
                    // Checked values of one group are comma-joined under that group's key:
                    // checking "20M以下" and "20-50M" gives size = "0-20,20-50".
                    if (selectMap.get(item.getKey()) != null) {
                        selectMap.put(item.getKey(), selectMap.get(item.getKey()) + "," + fi.getValue());
                    } else {
                        selectMap.put(item.getKey(), fi.getValue());
                    }
                }
            }
            if (onSelectListener != null) {
                onSelectListener.onSelect(dataList, selectMap);
            }
        });
    }

    public GameFilterView(Context context) {
        this(context, null, 0);
    }

    public GameFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private void addLabelFilterItem(FilterItem entity) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.game_filter_item, null);
        TextView labelTitle = v.findViewById(R.id.title);
        labelTitle.setText(entity.getTitle());
        BindingAdapters.setTextStrokeWidth(labelTitle, 1.2f);

        GridLayout labelContainer = v.findViewById(R.id.label_container);
        labelContainer.setTag(entity);
        // The column count fixes how many labels share a row; the default groups use 3 or 4.
        labelContainer.setColumnCount(entity.getColumnCount());
        Map<String, String> lm = entity.getLabels();
        if (lm == null) lm = new LinkedHashMap<>();
        for (Map.Entry<String, String> mi : lm.entrySet()) {
            CheckedTextView labelView = new CheckedTextView(getContext());
            // The tag holds the value sent on confirm, and the text holds the map key, which is
            // also what setSelectedData matches on.
            labelView.setTag(mi.getValue());
            labelView.setText(mi.getKey());
            labelView.setTextSize(11);
            labelView.setGravity(Gravity.CENTER);
            labelView.setTextAlignment(TEXT_ALIGNMENT_GRAVITY);
            ColorStateList labelTextColor = getResources().getColorStateList(R.color.game_filter_label_text_selector);
            labelView.setTextColor(labelTextColor);
            labelView.setBackgroundResource(R.drawable.game_filter_label_selector);

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.setMargins(CommonExtensionsKt.dpToPx(4.0F), CommonExtensionsKt.dpToPx(5.0F), CommonExtensionsKt.dpToPx(4.0F), CommonExtensionsKt.dpToPx(5.0F));
            params.height = CommonExtensionsKt.dpToPx(25.0F);
            params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1);
            // Weight 1 in every column spec makes all columns share the row width equally.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
            labelContainer.addView(labelView, params);

            labelView.setOnClickListener(v1 -> {
                // The order matters: the toggle comes first so that clearOtherChecked sees the new
                // state, and the size-label update runs last against the final state of this
                // group.
                labelView.setChecked(!labelView.isChecked());
                clearOtherChecked(entity.isSingleSelect(), labelView, labelContainer);
                updateSizeLabelsEnabled(labelTitle, labelContainer);
            });
        }

        // Short groups are padded with disabled blank cells so that their labels keep full-grid
        // column widths: "游戏状态" has 2 labels in 4 columns, so 2 fillers are added.
        int columnNumber = labelContainer.getColumnCount() - labelContainer.getChildCount();
        if (columnNumber > 0) {
            for (int i = 0; i < columnNumber; i++) {
                TextView labelView = new TextView(getContext());
                labelView.setEnabled(false);

                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1);
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
                labelContainer.addView(labelView, params);
            }
        }

        contentContainer.addView(v);
    }

    /**
     * 选中"预约"时，游戏大小的 label 置灰
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    private void updateSizeLabelsEnabled(TextView labelTitle, GridLayout labelContainer) {
        // Only the group titled "游戏状态" drives this, so clicks in any other group return at once.
        if (!Intrinsics.areEqual(labelTitle.getText(), "游戏状态")) return;

        // 查找 "预约" 标签
        CheckedTextView yuyue = null;
        for (int i = 0, size = labelContainer.getChildCount(); i < size; i++) {
            View v = labelContainer.getChildAt(i);
            if (v instanceof CheckedTextView) {
                CheckedTextView labelView = (CheckedTextView) v;
                if (Intrinsics.areEqual(labelView.getText(), "预约")) {
                    yuyue = labelView;
                    break;
                }
            }
        }

        // It returns when the group has no "预约" label, or, below, when no "游戏大小" row exists.
        if (yuyue == null) return;

        GridLayout gl = findSizeLabelContainer();
        if (gl == null) return;

        for (int i = 0, size = gl.getChildCount(); i < size; i++) {
            View labelView = gl.getChildAt(i);
            if (labelView instanceof CheckedTextView) {
                // While "预约" is checked, every size label is disabled, unchecked and given the
                // countdown color; unchecking "预约" re-enables them and restores the selector
                // colors.
                labelView.setEnabled(!yuyue.isChecked());
                if (yuyue.isChecked()) {
                    ((CheckedTextView) labelView).setChecked(false);
                    ((CheckedTextView) labelView).setTextColor(getResources().getColor(R.color.colorCountDown));
                } else {
                    ColorStateList labelTextColor = getResources().getColorStateList(R.color.game_filter_label_text_selector);
                    ((CheckedTextView) labelView).setTextColor(labelTextColor);
                }
            } else {
                CommonExtensionsKt.reportError$default("labelView must be CheckedTextView", false, 2, null);
            }
        }
    }

    private GridLayout findSizeLabelContainer() {
        GridLayout gl = null;
        for (int i = 0, size = contentContainer.getChildCount(); i < size; i++) {
            View view = contentContainer.getChildAt(i);
            TextView labelTitle = view.findViewById(R.id.title);
            // The title check is null-safe because a row without a title view must not stop the
            // scan; the first matching row wins.
            if (Intrinsics.areEqual(labelTitle != null ? labelTitle.getText() : null, "游戏大小")) {
                gl = view.findViewById(R.id.label_container);
                break;
            }
        }
        return gl;
    }

    private void clearOtherChecked(boolean singleSelect, CheckedTextView labelView, GridLayout labelContainer) {
        // The group is cleared only when the clicked label ended up checked, so unchecking the
        // sole choice in a single-select group leaves it empty.
        if (singleSelect && labelView.isChecked()) {
            for (int i = 0, size = labelContainer.getChildCount(); i < size; i++) {
                View v = labelContainer.getChildAt(i);
                if (v != labelView && v instanceof CheckedTextView) {
                    ((CheckedTextView) v).setChecked(false);
                }
            }
        }
    }

    private void addRatingFilterItem(FilterItem entity) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.game_filter_rating_item, null);
        TextView labelTitle = v.findViewById(R.id.title);
        labelTitle.setText(entity.getTitle());
        BindingAdapters.setTextStrokeWidth(labelTitle, 1.2f);

        RangeSeekBar ratingRange = v.findViewById(R.id.rating_range);
        ratingRange.setTag(entity);
        // The bar always spans 0 to 10, whatever range the item holds.
        ratingRange.setRange(0, 10);
        // The "0" pattern shows whole numbers, and collectSelectedData reuses this format to round
        // the bounds it reads.
        ratingRange.setIndicatorTextDecimalFormat("0");
        Pair<Float, Float> pair = entity.getRatingRange();
        // A missing range places both thumbs at 0, which collectSelectedData then treats as no
        // rating filter.
        ratingRange.setProgress(pair != null ? pair.getFirst() : 0f, pair != null ? pair.getSecond() : 0f);
        contentContainer.addView(v);
    }

    //筛选各类别选中数据
    private List<FilterItem> collectSelectedData() {
        List<FilterItem> dataList = new ArrayList<>();
        for (int i = 0, size = contentContainer.getChildCount(); i < size; i++) {
            View itemView = contentContainer.getChildAt(i);
            ViewGroup labelContainer = itemView.findViewById(R.id.label_container);
            if (labelContainer != null) {
                FilterItem fi;
                Object fiObj = labelContainer.getTag();
                if (fiObj instanceof FilterItem) {
                    FilterItem ofi = (FilterItem) fiObj;
                    // The copy keeps the group's type, title, key, selection mode and column
                    // count, and takes only the checked labels below.
                    fi = new FilterItem(ofi.getType(), ofi.getTitle(), ofi.getKey(), ofi.isSingleSelect(), ofi.getColumnCount(), null, null, 96, null);
                } else {
                    // A grid without a FilterItem tag still yields a COMMON item, but with no
                    // title or key.
                    fi = new FilterItem(FilterType.COMMON, null, null, false, 0, null, null, 126, null);
                }
                LinkedHashMap<String, String> cl = new LinkedHashMap<>();
                for (int j = 0, childSize = labelContainer.getChildCount(); j < childSize; j++) {
                    View labelView = labelContainer.getChildAt(j);
                    if (labelView instanceof CheckedTextView) {
                        CheckedTextView ctv = (CheckedTextView) labelView;
                        if (ctv.isChecked()) {
                            // Each entry maps display text to query value, and LinkedHashMap keeps
                            // the labels in grid order.
                            cl.put(ctv.getText().toString(), ctv.getTag().toString());
                        }
                    }
                }

                // Groups with nothing checked are left out, so an untouched panel yields an empty
                // list.
                if (!cl.isEmpty()) {
                    fi.setLabels(cl);
                    dataList.add(fi);
                }
            }

            Object riObj = null;
            RangeSeekBar ratingRange = itemView.findViewById(R.id.rating_range);
            if (ratingRange != null) {
                riObj = ratingRange.getTag();
            }

            if (ratingRange != null && riObj instanceof FilterItem) {
                DecimalFormat df = ratingRange.getLeftSeekBar().getIndicatorTextDecimalFormat();
                // Thumb values are rounded through the indicator format before use, so 3.6 becomes
                // "4" and then 4.0, and the reported bounds are whole numbers.
                float min = Float.parseFloat(df.format(ratingRange.getRangeSeekBarState()[0].value));
                float max = Float.parseFloat(df.format(ratingRange.getRangeSeekBarState()[1].value));
                // 0–0 and 0–10 both count as no rating filter and add nothing; any other pair,
                // such as 0–7 or 2–10, is reported.
                if (min == 0 && (max == 0 || max == 10)) {
                    //如果范围是 0-0 或 0-10，则不处理
                } else {
                    FilterItem ri = (FilterItem) riObj;
                    // The rating copy carries no key and no labels, only the title, type and
                    // rounded range.
                    dataList.add(new FilterItem(ri.getType(), ri.getTitle(), null, false, 0, null, new Pair<>(min, max), 60, null));
                }
            }
        }

        return dataList;
    }

    public static void setFilterData$default(GameFilterView view, List data, List selectData, int mask, Object obj) {
        // Bit 2 of mask drops selectData; other bits are ignored.
        view.setFilterData(data, (mask & 2) != 0 ? null : selectData);
    }

    public void setFilterData(List<FilterItem> data, List<FilterItem> selectData) {
        // Old rows are removed first, so repeated calls never stack duplicate groups.
        contentContainer.removeAllViews();
        for (FilterItem item : data) {
            if (item.getType() == FilterType.RATING) {
                addRatingFilterItem(item);
            } else {
                addLabelFilterItem(item);
            }
        }
        //如果传入了选中数据，则设置选中项
        if (selectData != null) {
            // The selection is applied only after every row exists, because it is matched against
            // the rows' views.
            setSelectedData(selectData);
        }
        // The list is stored last, and reset rebuilds from exactly this list.
        contents = data;
    }

    private void setSelectedData(List<FilterItem> selectData) {
        // 遍历所有需要设置的选中项
        for (FilterItem selectItem : selectData) {
            // 在界面上找到对应的项
            for (int i = 0, size = contentContainer.getChildCount(); i < size; i++) {
                View itemView = contentContainer.getChildAt(i);
                RangeSeekBar ratingRange = itemView.findViewById(R.id.rating_range);
                GridLayout labelContainer = itemView.findViewById(R.id.label_container);
                TextView labelTitle = itemView.findViewById(R.id.title);

                // 找到匹配的类别
                if (selectItem.getType() == FilterType.RATING) {
                    // Rating selections are matched to a row by its title text, and the first
                    // match ends the scan for that item.
                    if (Intrinsics.areEqual(labelTitle.getText(), selectItem.getTitle())) {
                        // 设置评分范围
                        if (ratingRange != null) {
                            Pair<Float, Float> pair = selectItem.getRatingRange();
                            float min = pair != null ? pair.getFirst() : 0f;
                            float max = pair != null ? pair.getSecond() : 0f;
                            ratingRange.setProgress(min, max);
                        }
                        break;
                    }
                } else {
                    // 设置标签选中状态
                    if (labelContainer != null) {
                        Map<String, String> selectedLabels = selectItem.getLabels();
                        if (selectedLabels == null) selectedLabels = new LinkedHashMap<>();

                        // 遍历要选中的标签
                        for (Map.Entry<String, String> selectedEntry : selectedLabels.entrySet()) {
                            // 在界面上找到对应标签并选中
                            for (int j = 0, childSize = labelContainer.getChildCount(); j < childSize; j++) {
                                View labelView = labelContainer.getChildAt(j);
                                if (labelView instanceof CheckedTextView) {
                                    CheckedTextView ctv = (CheckedTextView) labelView;
                                    if (Intrinsics.areEqual(ctv.getText(), selectedEntry.getKey())) {
                                        // Checking a label here does not call clearOtherChecked,
                                        // so single-select rules are not re-applied during a
                                        // restore.
                                        ctv.setChecked(true);
                                        // 更新相关联的标签
                                        updateSizeLabelsEnabled(labelTitle, labelContainer);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void setOnSelectListener(OnFilterSelectListener listener) {
        onSelectListener = listener;
    }

    /** Kotlin's static forms of the companion's helpers (classify2/ClassifyFragment calls them so). */
    public static List<FilterItem> createFilterData(boolean addOriginalTags) {
        return Companion.createDefaultFilters(addOriginalTags);
    }

    /**
     * A RATING item counts as 1 and a label item counts its labels: a size item holding two labels
     * plus one rating item gives 3.
     */
    public static int getSelectedCount(List<FilterItem> selectData) {
        return Companion.countSelected(selectData);
    }

    public static final class Companion {
        //创建默认筛选参数
        public static /* synthetic */ List createDefaultFilters$default(Companion companion, boolean z, int i, Object obj) {
            // Bit 1 of i replaces z with false.
            if ((i & 1) != 0) {
                z = false;
            }
            return companion.createDefaultFilters(z);
        }

        public final List<FilterItem> createDefaultFilters(boolean addOriginalTags) {
            List<FilterItem> data = new ArrayList();
            LinkedHashMap status = new LinkedHashMap();
            status.put("下载", "on");
            status.put("预约", "reservation");
            // Download status is single-select, with 4 columns for 2 labels, so it is drawn with 2
            // blank fillers.
            data.add(new FilterItem(FilterType.COMMON, "游戏状态", "download_status", true, 4, status, null, 64, null));
            // The type and feature groups exist only when addOriginalTags is true, so a plain
            // panel has four rows.
            if (addOriginalTags) {
                LinkedHashMap type = new LinkedHashMap();
                // A value may itself hold several comma-separated codes, and confirm appends them
                // unchanged.
                type.put("单机", "stand_alone,gj_stand_alone");
                type.put("网游", "welfare,common");
                type.put("国际服", "gj_online_game");
                data.add(new FilterItem(FilterType.COMMON, "游戏类型", "class", false, 3, type, null, 64, null));
                LinkedHashMap originalTags = new LinkedHashMap();
                // These values are sent as given, without parsing, and two-code entries use the
                // same comma form.
                originalTags.put("变态版", "5e006850182f175e3b4fd8eb");
                originalTags.put("满V版", "5e00686c182f170b90023273,5e00687a182f176f8c032770");
                originalTags.put("GM版", "5d6f10b86fc1f800145c90d3");
                originalTags.put("MOD版", "5f2bc047625277000d3cd196");
                originalTags.put("加速版", "5d6f10966fc1f800117f62b4");
                data.add(new FilterItem(FilterType.COMMON, "特色功能", "original_tags", true, 4, originalTags, null, 64, null));
            }
            LinkedHashMap size = new LinkedHashMap();
            size.put("20M以下", "0-20");
            size.put("20-50M", "20-50");
            size.put("50-100M", "50-100");
            size.put("100-500M", "100-500");
            size.put("500M以上", "500");
            data.add(new FilterItem(FilterType.COMMON, "游戏大小", "size", false, 3, size, null, 64, null));
            // The default 0–10 range equals the full bar, which collectSelectedData reports as no
            // rating filter; the empty key is never read, because confirm uses fixed rating keys.
            data.add(new FilterItem(FilterType.RATING, "游戏评分", "", true, -1, null, new Pair(Float.valueOf(0), Float.valueOf(10)), 32, null));
            LinkedHashMap publishTimes = new LinkedHashMap();
            publishTimes.put("过去3天", "3");
            publishTimes.put("过去7天", "7");
            publishTimes.put("过去15天", "15");
            publishTimes.put("过去30天", "30");
            publishTimes.put("过去半年", "180");
            // Publish-time values are day counts, such as "180" for the half-year label, and the
            // group is single-select.
            data.add(new FilterItem(FilterType.COMMON, "发布时间", "publish_time", true, 3, publishTimes, null, 64, null));
            return data;
        }

        /**
         * The caller must pass a non-null list, because it is iterated directly.
         */
        public final int countSelected(List<FilterItem> selectData) {
            int count = 0;
            for (FilterItem item : selectData) {
                if (item.getType() == FilterType.RATING) {
                    count++;
                    continue;
                }
                Map<String, String> map = item.getLabels();
                if (map != null) {
                    count += map.size();
                }
            }
            return count;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
