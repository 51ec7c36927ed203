/*
 * Lists game search results in a FooterAdapter and draws each game name with every occurrence of
 * the current keyword in red. Callers set keyword before rows bind. Rows already on screen keep
 * the old highlight until they are bound again.
 */
package app.search

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.GameSearchResultItemBinding
import app.model.SimplifyGameEntity
import java.util.regex.Pattern

class SearchAdapter : FooterAdapter<SimplifyGameEntity>() {
    var keyword: String = ""

    private fun highlightKeyword(text: String, keyword: String): SpannableString {
        val ss = SpannableString(text)
        // Pattern.quote makes characters such as "." or "+" in the keyword match literally, and
        // the match is case-sensitive.
        val pattern = Pattern.compile(Pattern.quote(keyword))
        val matcher = pattern.matcher(ss)
        // Each non-overlapping match gets its own span, so "aa" in "aaaa" colours two ranges.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            ss.setSpan(ForegroundColorSpan(Color.parseColor("#ff2929")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ss
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: SimplifyGameEntity, position: Int) {
        if (holder is SearchViewHolder) {
            holder.binding.titleText.text = highlightKeyword(item.gameName, keyword)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = GameSearchResultItemBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
        return SearchViewHolder(binding)
    }

    class SearchViewHolder(val binding: GameSearchResultItemBinding) : RecyclerView.ViewHolder(binding.root)
}
